/*
 * Robolectric tests for the app's messaging service, the view model's token upload, the
 * location-provider broadcast and the sync worker. Services are built with
 * Robolectric.buildService and their callbacks are called directly, as the system would call them
 * when a message or token arrives. Results are read from Android's shadowed system services, from
 * TestBackend's recorded devices and data, from the local token store, or from the main view
 * model. Work that ends on other threads is awaited with awaitMain, which polls a condition until
 * it holds. The sync test removes the progress it pushed itself.
 */
package com.dalvitor.pythiangames.service

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.provider.Settings
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dalvitor.pythiangames.R
import com.dalvitor.pythiangames.TestBackend
import com.dalvitor.pythiangames.activity.MainActivity
import com.dalvitor.pythiangames.awaitMain
import com.dalvitor.pythiangames.data.modal.MarathonProgress
import com.dalvitor.pythiangames.data.sync.SyncWorker
import com.dalvitor.pythiangames.database.FcmTokenEntity
import com.dalvitor.pythiangames.loginAs
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class MessagingTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun messageShowsANotification() {
        // create() runs onCreate, so the service is set up before it gets the message.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // With gcm.n.e set to "1", RemoteMessage reads the gcm.n.* keys as its notification part,
        // so getNotification() carries this title and body.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Race day")
            putString("gcm.n.body", "City Marathon starts on 1 March")
        }))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // single() fails unless exactly one notification was posted.
        val shown = notifications.allNotifications.single()
        assertEquals("fcm_default_channel", shown.channelId)
        assertEquals(R.drawable.kite_logo, shown.smallIcon.resId)
        // android.title is the extras key under which a notification keeps its title.
        assertEquals("Race day", shown.extras.getString("android.title"))
    }

    @Test
    fun newTokenIsKeptAndSentWithTheDeviceInfo() {
        // Evaluated only for whatever its getter sets up before the service calls the backend; the
        // value is unused.
        TestBackend.stub
        // Robolectric lets the test set ANDROID_ID; the check below expects it back as
        // deviceidentifier.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken("token-7")
        // The upload runs off the test thread, so the test polls until a device is filed under the
        // new token.
        awaitMain { TestBackend.stub.devices["token-7"] != null }
        assertEquals("device-7", TestBackend.stub.devices["token-7"]!!.get("deviceidentifier").asString)
        val dao = TestBackend.viewModel().fcmTokenDao
        // The token must also be stored locally and flagged pushed; runBlocking because the DAO
        // call suspends inside awaitMain's poll.
        awaitMain { runBlocking { dao.getAllTokens().any { it.token == "token-7" && it.pushed } } }
    }

    @Test
    fun viewModelSendsATokenNotYetPushedForTheUser() {
        val user = loginAs("runner", "secret123")
        val viewModel = TestBackend.viewModel()
        // This stored token is the one the view model should find still unpushed.
        runBlocking { viewModel.fcmTokenDao.insertToken(FcmTokenEntity(0, "token-8", "Pixel", "device-8")) }
        viewModel.pushUnpushedFcmToken(user.userid, app, 0)
        // The device must be filed under this user's id, not merely stored.
        awaitMain { TestBackend.stub.devices["token-8"]?.get("userid")?.asInt == user.userid }
        // Once it is sent, no unpushed token may remain in the store.
        awaitMain { runBlocking { viewModel.fcmTokenDao.getUnpushedToken() == null } }
    }

    @Test
    fun providerChangeReachesTheMainScreen() {
        TestBackend.stub
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            // Both GPS and network are turned off, then the broadcast the app listens for is sent
            // by hand.
            locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
            locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
            app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
            // on starts true, so the first wait can pass only once the activity reports false.
            var on = true
            // onActivity runs on the main thread, so the value is copied out through on and
            // checked afterwards.
            awaitMain { scenario.onActivity { on = it.mainViewModel.isLocationOn.value }; !on }
            // GPS alone being on must be enough for the view model to report location on again.
            locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
            awaitMain { scenario.onActivity { on = it.mainViewModel.isLocationOn.value }; on }
        }
    }

    @Test
    fun syncWorkerSendsProgressLeftOnTheDevice() {
        // newbie's record is users[1] (userid 102), so its progress is removed here rather than in
        // UserScreensTest's close().
        val user = loginAs("newbie", "firstrun")
        val viewModel = TestBackend.viewModel()
        runBlocking {
            // Saved only on the device; the backend gets nothing until the worker runs.
            viewModel.repository.saveProgress(MarathonProgress(eventid = 12, activityid = 9, latitude = 1.0, longitude = 2.0, timestamp = 1_750_000_000_000, distance = 77, speed = 2f))
        }
        // The enqueued work does not run until the callbacks below report a usable network.
        SyncWorker.enqueue(app)
        // Android tells WorkManager's network callbacks that the device is online.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // INTERNET plus VALIDATED describe a connection that works.
        val online = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        // Each pass hands the capabilities to whatever callbacks WorkManager has registered, and
        // the wait ends on the first pass that had at least one to receive them.
        awaitMain {
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, online) }
            shadowOf(connectivity).networkCallbacks.isNotEmpty()
        }
        val newbie = TestBackend.stub.data.getAsJsonArray("users")[1].asJsonObject
        // 77 is the distance saved above; ?.any gives null while the user has no progress array,
        // and null is not equal to true.
        awaitMain { newbie.getAsJsonArray("progress")?.any { it.asJsonObject.get("distance").asInt == 77 } == true }
        // The local rows must be gone once sent.
        awaitMain { runBlocking { viewModel.repository.getAllProgress().isEmpty() } }
        // 102 ties the logged-in user to users[1], the record read above.
        assertEquals(102, user.userid)
        // The stand-in keeps pushed rows for the JVM's other tests: this user's history is empty again.
        newbie.remove("progress")
    }
}
