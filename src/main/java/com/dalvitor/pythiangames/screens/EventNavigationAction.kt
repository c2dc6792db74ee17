/*
 * A no-argument callback whose three untyped slots are read according to kind. For kinds 0 and 1
 * they hold an event, a MainViewModel and a NavController. For any other kind they hold a
 * FocusManager, a Context and a Notification. The event kinds store the chosen event in the view
 * model before navigating to the event details route, so the details screen can read it from
 * there. The notification kind clears focus and then starts NotificationDetailActivity with the
 * notification's fields as extras.
 */
package com.dalvitor.pythiangames.screens

import android.content.Context
import android.content.Intent
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController
import com.dalvitor.pythiangames.activity.NotificationDetailActivity
import com.dalvitor.pythiangames.data.modal.EventItem
import com.dalvitor.pythiangames.data.modal.MainViewModel
import com.dalvitor.pythiangames.data.modal.Notification

class EventNavigationAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // A null event does nothing and skips navigation; a non-null slot of another type
                // makes the cast throw.
                val e = first as EventItem?
                if (e != null) {
                    (second as MainViewModel).setSelectedEvent(e)
                    (third as NavController).navigate(Routes.EVENT_DETAILS)
                }
            }
            1 -> {
                val e = first as EventItem?
                if (e != null) {
                    (second as MainViewModel).setSelectedEvent(e)
                    (third as NavController).navigate(Routes.EVENT_DETAILS)
                }
            }
            else -> {
                (first as FocusManager).clearFocus()
                // Focus is cleared before the activity starts, so no text field stays focused
                // behind the detail screen.
                val context = second as Context
                val intent = Intent(context, NotificationDetailActivity::class.java)
                val notification = third as Notification
                intent.putExtra("title", notification.messageTitle)
                intent.putExtra("description", notification.messageBody)
                intent.putExtra("date", notification.notificationSentDate)
                // The id and isRead extras are sent as their toString text, so the receiving
                // activity must read them as strings.
                intent.putExtra("id", notification.notificationID.toString())
                intent.putExtra("isRead", notification.markAsRead.toString())
                context.startActivity(intent)
            }
        }
        return Unit
    }
}
