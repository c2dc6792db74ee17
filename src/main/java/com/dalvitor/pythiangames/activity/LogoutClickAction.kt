/*
 * Bundles several unrelated click callbacks into one class. Invoke casts the three stored values
 * to the types the selected branch needs, so callers must pass them in that branch's order or the
 * click fails with a ClassCastException. The branches raise a flag and close the drawer, save a
 * data URL or a file into public Downloads, open the store listing for an update, count an update
 * skip, or route a bottom navigation item.
 */
package com.dalvitor.pythiangames.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.widget.Toast
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.dalvitor.pythiangames.data.modal.BottomNavItem
import com.dalvitor.pythiangames.data.modal.UpdateResponse
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shared click action; [kind] selects which action runs on the three captured values. */
class LogoutClickAction(val first: Any, val second: Any, val third: Any, val kind: Int) : Function0<Unit> {

    /**
     * Reorders the arguments to skip count, dialog state, then preferences, so that branch 4 finds
     * the dialog flag in second and the preferences in third.
     */
    constructor(skipCount: MutableIntState, sharedPreferences: SharedPreferences, isDialogVisible: MutableState<Boolean>) : this(skipCount, isDialogVisible, sharedPreferences, 4)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // The flag is set before the drawer close is launched; the close suspends in the given
            // scope, so invoke returns before the drawer has finished closing.
            0 -> {
                (second as MutableState<Boolean>).value = true
                val drawerState = third as DrawerState
                (first as CoroutineScope).launch { drawerState.close() }
            }
            1 -> {
                val context = first as Context
                val dataUrl = second as String
                val extension = (third as String).lowercase(Locale.ROOT)
                try {
                    // Only the text after the first comma is decoded, so a prefix such as
                    // data:image/png;base64, is dropped; a value with no comma is decoded whole.
                    val bytes = Base64.decode(dataUrl.substringAfter(","), Base64.DEFAULT)
                    // The millisecond timestamp gives each save its own name, and an extension of
                    // PNG yields certificate_<millis>.png after lowercasing.
                    val fileName = "certificate_" + System.currentTimeMillis() + "." + extension
                    val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    val file = File(downloadsDir, fileName)
                    FileOutputStream(file).use { it.write(bytes) }
                    MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
                    Toast.makeText(context, "Saved to Downloads", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(context, "Failed to save image", Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                try {
                    val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    val extension = (third as String).lowercase(Locale.ROOT)
                    // The name is fixed, so overwrite=true replaces any earlier download. A failed
                    // copy is reported, as a failed image save is above.
                    val target = File(downloadsDir, "downloaded_file.$extension")
                    (second as File).copyTo(target, true)
                    Toast.makeText(first as Context, "File saved to Downloads", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(first as Context, "Failed to save file", Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                val activity = first as MainActivity
                try {
                    // Tries the store app's market scheme first; if no activity handles it, the
                    // catch opens the web listing for the same package instead.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
                    Log.e("MarathonService", e.message.toString())
                }
                // Requires a non-null update response at this point. Only a non-forced update
                // hides the dialog, so a forced update keeps it showing when the user returns.
                val updateResponse = (second as MutableState<UpdateResponse?>).value!!
                if (!updateResponse.forceUpdation) {
                    (third as MutableState<Boolean>).value = false
                }
            }
            4 -> {
                val skipCount = first as MutableIntState
                // For example, a stored count of 2 becomes 3, which is written both to the Compose
                // state and under skip_count in preferences; apply saves asynchronously.
                val newSkipCount = skipCount.intValue + 1
                skipCount.intValue = newSkipCount

                val editor = (third as SharedPreferences).edit()
                editor.putInt("skip_count", newSkipCount)
                editor.apply()
                (second as MutableState<Boolean>).value = false
            }
            else -> {
                val item = first as BottomNavItem
                // The Support item's route is treated as a URI and opened outside the app; every
                // other item's route is used as a navigation destination.
                if (item.name == "Support") {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.route))
                    (second as Context).startActivity(intent)
                } else {
                    (third as NavHostController).navigate(item.route)
                }
            }
        }
    }
}
