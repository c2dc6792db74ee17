/*
 * Bundles an integer action code with a receiver and an extra object, so one callable class can
 * serve as many different zero-argument UI callbacks. invoke casts receiver and extra to the types
 * the chosen code expects, then performs that action. Codes 0–7 cover logout, certificate preview,
 * stopping a run, launching a demo run, back navigation, opening a link, opening the store page
 * for an update and returning home. Any other code verifies an OTP. Each caller must pair a code
 * with the matching receiver and extra types, because a mismatch fails at the cast.
 */
package com.dalvitor.pythiangames.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.core.net.toUri
import androidx.navigation.NavHostController
import com.dalvitor.pythiangames.data.modal.AppUpdateState
import com.dalvitor.pythiangames.data.modal.Certificate
import com.dalvitor.pythiangames.data.modal.DemoRunItem
import com.dalvitor.pythiangames.data.modal.IconItem
import com.dalvitor.pythiangames.data.modal.SharedViewModel

class ActivityAction(
    val action: Int,
    val receiver: Any,
    val extra: Any?
) : () -> Unit {

    /**
     * Takes the context first and stores it as extra, so ActivityAction(ctx, item, 1) builds the
     * same object as ActivityAction(1, item, ctx).
     */
    constructor(context: Context, receiver: Any, action: Int) : this(action, receiver, context)

    override fun invoke() {
        when (action) {
            0 -> {
                val activity = receiver as CertificatesActivity
                val context = extra as Context
                // Logout is delegated to the activity's view model, together with its local data
                // source and the passed context.
                activity.mainViewModel.logout(activity.localDataSource, context)
            }
            1 -> {
                val context = extra as Context
                val intent =
                    Intent(context, CertificatePreviewActivity::class.java)
                val certificate = receiver as Certificate
                // The preview screen gets the certificate through the "type" and "link" keys, the
                // same keys the certificate card in ComposeCallback sends.
                intent.putExtra("type", certificate.certificateType)
                intent.putExtra("link", certificate.certificateLink)
                context.startActivity(intent)
            }
            2 -> {
                val activity = receiver as CounterActivity
                val showStopDialog = extra as MutableState<Boolean>
                // A null service counts as not running. While the timer runs, this only raises the
                // stop-confirmation dialog; otherwise tracking stops and the screen closes at
                // once.
                if (activity.gpsService?.isTimerRunning?.value == true) {
                    showStopDialog.value = true
                } else {
                    activity.stopTracking(true)
                    activity.finish()
                }
            }
            3 -> {
                val context = extra as Context
                val intent =
                    Intent(context, CounterActivity::class.java)
                val demoRun = receiver as DemoRunItem
                // Every extra is sent as a string: event and activity IDs are "0", the saving
                // interval is "3", and "demoRun" is "true".
                intent.putExtra("marathonTitle", demoRun.demoName.toString())
                intent.putExtra("marathonTime", demoRun.duratrionInSecond.toString())
                intent.putExtra("marathonEventID", "0")
                intent.putExtra("marathonActivityID", "0")
                intent.putExtra("marathonDistance", demoRun.distanceInMeters.toString())
                intent.putExtra("marathonDataSavingTime", "3")
                intent.putExtra("marathonFirstLaunch", "yes")
                intent.putExtra("demoRun", "true")
                intent.putExtra("marathonBackgroundImage", demoRun.bgImage.toString())
                context.startActivity(intent)
            }
            4 -> {
                val navController = receiver as NavHostController
                val backRoute = extra as MainActivity
                // On the start destination the activity is asked to close; otherwise go back one screen
                if (navController.currentDestination?.route == navController.graph.startDestinationRoute) {
                    backRoute.isReadyState.value = true
                } else {
                    navController.popBackStack()
                }
            }
            5 -> {
                val iconItem = receiver as IconItem
                val context = extra as Context
                val intent = Intent(Intent.ACTION_VIEW, iconItem.href.toUri())
                context.startActivity(intent)
            }
            6 -> {
                val mainActivity = receiver as MainActivity
                val showUpdateDialog = extra as MutableState<Boolean>
                // Only valid while updateState is already Success with non-null data; any other
                // state throws at this cast or at the !! below, before the store is opened.
                val appUpdateState = mainActivity.mainViewModel.updateState as AppUpdateState.Success
                val updateData = appUpdateState.data!!
                // First tries the store app's details page for this package. If no app handles
                // that URI, it opens the web details page instead and logs the error.
                try {
                    mainActivity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "market://details?id=${mainActivity.packageName}".toUri()
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    mainActivity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://play.google.com/store/apps/details?id=${mainActivity.packageName}".toUri()
                        )
                    )
                    Log.e("MarathonService", e.message.toString())
                }
                // For a forced update the dialog stays open after the store is launched; for an
                // optional update it is closed.
                if (!updateData.forceUpdation) {
                    showUpdateDialog.value = false
                }
            }
            7 -> {
                val navController = receiver as NavHostController
                val sharedViewModel = extra as SharedViewModel
                // Navigates only when home is not already the current destination, so repeated
                // taps do not stack extra home entries.
                if (navController.currentBackStackEntry?.destination?.route != "home") {
                    navController.navigate("home")
                }
                // Posting to the main looper runs onHomeSelected on a later main-thread pass,
                // after this invoke and the navigate call have returned.
                Handler(Looper.getMainLooper()).post {
                    sharedViewModel.onHomeSelected()
                }
            }
            else -> {
                // OTP verify
                val otpActivity = receiver as OtpActivity
                val otpEntered = extra as MutableState<String>
                // The entered code is compared with a fixed string. On a match, CLEAR_TASK with
                // NEW_TASK starts MainActivity in a fresh task, which removes this screen and
                // earlier ones from the back stack.
                if (otpEntered.value == "123456") {
                    val intent = Intent(otpActivity, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    otpActivity.startActivity(intent)
                } else {
                    Toast.makeText(otpActivity, "Invalid OTP", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
