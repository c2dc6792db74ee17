/*
 * Kind decides how the two untyped slots are read. Kind 0 takes a login Ref holder and a Context
 * and adds four fixed profile rows in header, details, menu and actions order. Any other kind
 * takes a list of Notification and a FocusManager and adds one row per notification.
 */
package com.dalvitor.pythiangames.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.focus.FocusManager
import com.dalvitor.pythiangames.data.modal.Notification
import kotlin.jvm.internal.Ref

// Builds the profile screen list content, or the notification list
class ProfileItemsBuilder(
    val kind: Int,
    val currentContent: Any?,
    val items: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                // The header, details and menu rows all get the same holder, so they show the same
                // login state.
                val loginState = currentContent as Ref.ObjectRef<*>
                scope.item {
                    ProfileHeaderItem(
                        displayedContent = loginState
                    )
                }
                scope.item {
                    ProfileDetailsItem(displayedContent = loginState)
                }
                scope.item {
                    ProfileMenuItem(displayedContent = loginState)
                }
                scope.item {
                    // In kind 0 the items slot holds the Context, which only the actions row uses.
                    ProfileActionsItem(context = items as Context)
                }
            }
            else -> {
                val scope = p1 as LazyListScope
                val notifList = currentContent as List<Notification>
                val focusManager = items as FocusManager
                // Rows are keyed by the hash of notificationID, so two notifications whose IDs
                // hash the same would give duplicate keys, which the lazy list rejects by
                // throwing.
                scope.items(
                    notifList,
                    key = { item -> item.notificationID.hashCode() }
                ) { item ->
                    NotificationListItem(
                        item,
                        focusManager
                    )
                }
            }
        }
        // Both kinds return Unit, since their output is the rows added to the scope.
        return Unit
    }
}
