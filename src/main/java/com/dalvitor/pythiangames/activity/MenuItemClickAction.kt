/*
 * Handles a drawer menu tap: an item with a usable link either opens it through an external view
 * intent or navigates within the app, and then the drawer is closed.
 */
package com.dalvitor.pythiangames.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController
import com.dalvitor.pythiangames.data.modal.MenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MenuItemClickAction(val menuItem: MenuItem, val context: Context, val navController: NavHostController, val coroutineScope: CoroutineScope, val drawerState: DrawerState) : Function0<Unit> {
    override fun invoke() {
        // Empty links, the literal "null" and "/" all count as no link, so such taps do nothing
        // and leave the drawer open.
        if (menuItem.link != "" && menuItem.link != "null" && menuItem.link != "/") {
            if(menuItem.inNewTab){
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(menuItem.link))
                context.startActivity(i)
            }
            else{
                navController.navigate(menuItem.link)
            }
            coroutineScope.launch { drawerState.close() }
        }
    }
}
