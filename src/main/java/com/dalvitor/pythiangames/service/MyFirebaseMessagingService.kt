/*
 * Handles Firebase Cloud Messaging callbacks: a message carrying a notification payload is shown
 * as a local high-importance notification, and a refreshed push token is sent to the backend along
 * with this device's identifier and a readable device name. onNewToken gets the repository through
 * a Hilt entry point on the application component and does the upload on an IO coroutine. The two
 * callbacks share only the log tag.
 */
package com.dalvitor.pythiangames.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationCompat
import com.dalvitor.pythiangames.R
import com.dalvitor.pythiangames.data.modal.DeviceInfo
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {
    private val tag = "FCM_Service"

    override fun onMessageReceived(message: RemoteMessage) {
        Log.d(tag, "From: ${message.from}")

        // Handle notification message
        message.notification?.let { notification ->
            Log.d(tag, "Message Notification Body: ${notification.body}")

            // Show a simple notification
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Every message posts to this one channel id.
            val channelId = "fcm_default_channel"

            val channel = NotificationChannel(
                channelId,
                "FCM Notifications",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                setShowBadge(true)
            }
            // Creating a channel that already exists leaves the importance the user has set
            // unchanged, so repeating this on each message does not reset their choices.
            notificationManager.createNotificationChannel(channel)

            // A missing title or body falls back to fixed placeholder text.
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setContentTitle(notification.title ?: "Title")
                .setContentText(notification.body ?: "Message")
                .setSmallIcon(R.drawable.kite_logo)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)

            // The fixed id 0 means a new message replaces the previous notification instead of
            // stacking.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }

    override fun onNewToken(token: String) {
        Log.d(tag, "Token refreshed")
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // Capitalises only the first letter, e.g. "samsung" with model "SM-G991B" gives "Samsung
        // SM-G991B".
        val manufacturer = Build.MANUFACTURER.replaceFirstChar { if (it.isLowerCase()) it.titlecase(
            Locale.ROOT) else it.toString() }
        val deviceName = "$manufacturer ${Build.MODEL}"
        val appContext = applicationContext
        // The repository comes from the singleton component through this entry point.
        val entryPoint = EntryPointAccessors.fromApplication(appContext, RepositoryEntryPoint::class.java)
        val repository = entryPoint.marathonRepository()

        // The upload runs off the main thread, in a scope created for this call alone.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // If ANDROID_ID is null, the !! throws inside this try, so the failure is only
                // logged.
                repository.pushDeviceInfo(
                    DeviceInfo(
                        devicename = deviceName,
                        deviceidentifier = deviceId!!,
                        pushtoken = token
                    )
                )
                Log.d(tag, "Token saved successfully")
            } catch (e: Exception) {
                Log.e(tag, "Error saving token: ${e.localizedMessage}", e)
            }
        }
    }

}
