/*
 * Builds the main screen's Compose bars and the activity that links them to the GPS tracking
 * service. MainActivity holds Compose states for the login, the tracking flag, the timer text, the
 * session text and the progress, which the composables and runnables read and write. onStart
 * attaches to the service only when it is already running, and onStop clears the callback and
 * unbinds, so service events reach the screen only while it is visible. onEvent moves each event
 * onto the UI thread, and a receiver registered in onCreate and removed in onDestroy reacts to the
 * service stopping. The two suspend classes at the end load start-up data and decide whether the
 * update dialog shows.
 */
package com.dalvitor.pythiangames.activity

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.Manifest
import android.app.AlertDialog
import android.location.Location
import android.os.IBinder
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Badge
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource
import com.dalvitor.pythiangames.data.modal.AppUpdateState
import com.dalvitor.pythiangames.data.modal.LoginData
import com.dalvitor.pythiangames.data.modal.UpdateResponse
import com.dalvitor.pythiangames.service.GpsTrackingService
import com.dalvitor.pythiangames.service.ServiceCallback
import com.dalvitor.pythiangames.utils.LocationUtils
import com.dalvitor.pythiangames.utils.bottomNavItems
import com.dalvitor.pythiangames.utils.isGpsServiceRunning
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowRightAlt
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.dalvitor.pythiangames.R
import com.dalvitor.pythiangames.data.modal.MainViewModel
import com.dalvitor.pythiangames.data.modal.SharedViewModel

/**
 * clickable comes before padding, so the 16dp padding is part of the touch area as well as the
 * spacing.
 */
@Composable
fun DrawerItem(label: String, onClick: () -> Unit) {
    Text(
        text = label,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        fontSize = 16.sp
    )
}

/**
 * The selected item is the one whose route equals currentRoute, so a route that matches no item
 * leaves every item unselected.
 */
@Composable
fun MyBottomBar(
    context: Context, currentRoute: String?, navController: NavHostController, viewModel: MainViewModel
) {
    NavigationBar(
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSurface,
    ) { MyBottomBarContent(viewModel,currentRoute, context, navController) }
}

/**
 * The left group holds the menu button, the avatar and the greeting, and the right column holds
 * settings with its badge. A null userName is written by the string template as the text null.
 */
@Composable
fun MyTopBar(
    profileImageUrl: String?,
    userName: String?,
    navController: NavHostController,
    onMenuClick: () -> Unit,
    sharedViewModel: SharedViewModel?,
    viewModel: MainViewModel
) {
    // SpaceBetween pushes the left group to the start and the settings column to the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Row(
            modifier = Modifier.padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            IconButton(onClick = onMenuClick) {
                MenuIcon()
            }


            // While loading, the user_avatar drawable shows, and it also shows when the URL is
            // null or fails. The 200dp corner radius is more than half of the 40dp size, so the
            // clip and the border are a full circle. Clipping before clickable keeps the ripple
            // inside that circle.
            AsyncImage(
                model = profileImageUrl,
                contentDescription = "Profile image",
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
                    .clip(RoundedCornerShape(200.dp))
                    .clickable(onClick = NavigateAction(navController, 0))
                    .border(
                        3.dp,
                        Color.LightGray,
                        RoundedCornerShape(200.dp)
                    ),
                placeholder = painterResource(id = R.drawable.user_avatar),
                error = painterResource(id = R.drawable.user_avatar),
                contentScale = ContentScale.Crop
            )

            Spacer(modifier = Modifier.width(8.dp))
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Welcome $userName",
                    color = Color.Black,
                    style = MaterialTheme.typography.titleMedium
                )

                // collectAsState subscribes during composition, so the Ready to Run row appears or
                // goes away as soon as the login flag changes.
                if (viewModel.isUserLoggedIn.collectAsState().value) {
                    Row(
                        modifier = Modifier.clickable(
                            onClick = ActivityAction(
                                7, navController, sharedViewModel
                            )
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Ready to Run",
                            color = MaterialTheme.colorScheme.primary
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        Icon(
                            imageVector = Icons.Filled.ArrowRightAlt,
                            contentDescription = "right arrow",
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                }

            }

        }

        // end padding mirrors the 10dp padding on the left group.
        Column(
            modifier = Modifier.padding(end = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // MyTopBarBadge draws nothing for a count of zero, so the settings icon then has no
            // empty badge dot.
            BadgedBox(badge = {
                MyTopBarBadge(viewModel)
            }
            ) {
                MyTopBarSettings(navController)
            }
        }
    }
}

/**
 * Draws one NavigationBarItem for each entry of bottomNavItems, in list order. remember keyed on
 * item, context and navController keeps the same click object across recompositions and builds a
 * new one only when one of those keys changes.
 */
@Composable
fun MyBottomBarContent(viewModel: MainViewModel, currentRoute: String?, context: Context, navController: NavHostController) {
    Row {
        bottomNavItems.forEach { item ->
            val selected = currentRoute == item.route
            NavigationBarItem(
                selected = selected,
                onClick = remember(item, context, navController) { LogoutClickAction(item, context, navController, 5) },
                icon = {
                    // The unread count rides on the Notification item.
                    if (item.route == "notification" && viewModel.notificationCount.value > 0) {
                        // For example, a count of 3 wraps the icon with a badge that reads 3, and
                        // a count of 0 takes the plain icon branch. BottomBarIcon(selected,
                        // item)() builds the class and then calls its invoke operator.
                        BadgedBox(badge = { Badge { Text("${viewModel.notificationCount.value}") } }) { BottomBarIcon(selected, item)() }
                    } else {
                        BottomBarIcon(selected, item)()
                    }
                },
                label = { Text(item.name) },
                colors = NavigationBarItemDefaults.colors(indicatorColor = MaterialTheme.colorScheme.primary)
            )
        }
    }
}

@Composable
fun MenuIcon() {
    Icon(Icons.Default.Menu, contentDescription = "Menu")
}

/**
 * Any count of zero or below, negatives included, leaves the badge slot empty.
 */
@Composable
fun MyTopBarBadge(viewModel: MainViewModel) {
    if (viewModel.notificationCount.value > 0) {
        Badge { Text("${viewModel.notificationCount.value}") }
    }
}

@Composable
fun MyTopBarSettings(navController: NavHostController) {
    // Keyed on navController so the handler is rebuilt only when the controller changes.
    IconButton(onClick = remember(navController) { NavigateAction(navController, 1) }) {
        Icon(Icons.Default.Settings, contentDescription = "Settings")
    }
}

/**
 * The app's main screen: top bar, drawer, bottom bar, dialogs and the NavHost of its routes
 * (MainActivityOnCreateContent). While a run goes on it is bound to the GPS service, whose events
 * feed the home screen's run card.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), ServiceCallback {
    /**
     * Hilt fills this during super.onCreate, so it must not be read before then;
     * MainActivityOnCreateEffect reads it to load the saved login.
     */
    @Inject
    lateinit var localDataSource: LocalUserDataSource

    /**
     * viewModels() creates the model on first access and keeps it across configuration changes;
     * onCreate touches it first through init().
     */
    val mainViewModel: MainViewModel by viewModels()

    /**
     * Stays null until MainActivityOnCreateEffect has loaded the login, and stays null when none
     * is saved.
     */
    @JvmField
    val loginDataState = mutableStateOf<LoginData?>(null)

    /** True while the exit prompt is shown. */
    @JvmField
    val isReadyState = mutableStateOf(false)

    /**
     * Copied from the service's isTimerRunning when the connection is made.
     */
    @JvmField
    val isTrackingState = mutableStateOf(false)

    /**
     * Shown before the first timer_tick event arrives.
     */
    @JvmField
    val timerTextState = mutableStateOf("00:00")

    /**
     * Set on connect to Started at followed by the service's start time text.
     */
    @JvmField
    val sessionTextState = mutableStateOf("")

    @JvmField
    val progressState = mutableFloatStateOf(0f)

    /**
     * Set true on connect; nothing in this class sets it back to false.
     */
    @JvmField
    val isServiceRunningState = mutableStateOf(false)

    /**
     * The Activity Result API needs registration before the activity starts, hence the field
     * initializer. The callback rechecks location whatever was granted or denied.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        checkLocationStatus()
    }

    /**
     * Guards onStop, because unbinding a connection that is not bound throws
     * IllegalArgumentException.
     */
    private var isBound = false
    private var gpsService: GpsTrackingService? = null

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // The cast holds only for the local binder of a service in this same process.
            val gpsService = (service as GpsTrackingService.LocalBinder).getService()
            this@MainActivity.gpsService = gpsService
            isBound = true
            // From here on the service's events arrive in onEvent.
            gpsService.callback = this@MainActivity
            isServiceRunningState.value = true
            // Copies the service's current state so the screen catches up with a run that started
            // earlier.
            isTrackingState.value = gpsService.isTimerRunning.value
            sessionTextState.value = "Started at ${gpsService.startTimeText.value}"
        }

        // The system calls this when the connection is lost, not when unbindService is called.
        override fun onServiceDisconnected(arg0: ComponentName?) {
            isBound = false
        }
    }

    /** The service's broadcast when it stops: the run card goes and the challenges reload. */
    private val stoppedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            MainActivityResetRunnable(this@MainActivity, 0).run()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel.init()
        // RECEIVER_NOT_EXPORTED lets only this app's own broadcasts through, and ContextCompat
        // handles the flag on releases that lack it.
        ContextCompat.registerReceiver(
            this, stoppedReceiver, IntentFilter("com.dalvitor.pythaingames.service.STOPPED"), ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // The content class is built with this activity and then invoked as the composable body.
        setContent { MainActivityOnCreateContent(this)() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate; the receiver stays registered even while the
        // screen is stopped.
        unregisterReceiver(stoppedReceiver)
    }

    /** Joins a run that is going on, as CounterActivity does, while this screen is visible. */
    override fun onStart() {
        super.onStart()
        // Flags of 0 leave out BIND_AUTO_CREATE, so binding never starts the service and only
        // attaches to one that is running.
        if (isGpsServiceRunning(this)) bindService(Intent(this, GpsTrackingService::class.java), serviceConnection, 0)
    }

    override fun onStop() {
        super.onStop()
        if (isBound) {
            // As in CounterActivity: no callbacks into this screen until onStart binds it again.
            if (gpsService?.callback === this) gpsService?.callback = null
            unbindService(serviceConnection)
            isBound = false
        }
    }

    /** The service's events, posted on the UI thread: time left, progress, and the run's end. */
    override fun onEvent(type: String, message: String?) {
        // Unknown types are ignored, and message may be null. The two MainActivityTextRunnable
        // calls differ only in argument order, tick passing the activity first and percent passing
        // the message first.
        when (type) {
            "timer_tick" -> runOnUiThread(MainActivityTextRunnable(this, message))
            "percent_changed" -> runOnUiThread(MainActivityTextRunnable(message, this))
            "timer_complete" -> runOnUiThread(MainActivityResetRunnable(this, 1))
            "service_destroyed" -> runOnUiThread(MainActivityResetRunnable(this, 2))
        }
    }

    /**
     * Location and route updates are not used on this screen.
     */
    override fun onLocationUpdated(location: Location) {}

    override fun onRouteUpdated(route: List<LatLng>?) {}

    /**
     * Asks for the permissions a run needs that are not granted yet (ItemsClickListener requests
     * them all).
     */
    fun checkPermissions(activity: MainActivity) {
        // Keeps only the permissions whose check is not PERMISSION_GRANTED; for example, with
        // location granted, it keeps the activity and notification entries.
        val missing = arrayListOf(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS
        ).filterTo(ArrayList()) { activity.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
        // When every permission is already granted, nothing is shown.
        if (missing.isNotEmpty()) {
            // The dialog has only an Allow button, and the list of missing permissions goes to its
            // listener.
            AlertDialog.Builder(activity)
                .setTitle("Permissions required")
                .setMessage("Location, activity and notification access are needed to track your run.")
                .setPositiveButton("Allow", ItemsClickListener(activity, missing))
                .show()
        }
    }

    /**
     * Passes the current on or off state of location to the view model; the permission launcher
     * calls this after each request.
     */
    fun checkLocationStatus() {
        mainViewModel.updateLocationStatus(LocationUtils.isLocationEnabled(this))
    }
}

/**
 * Runs once when the main screen opens: restores the login and loads the drawer's menu and icons,
 * the update check and, for a logged-in user, the unread count and any FCM token not yet sent.
 */
class MainActivityOnCreateEffect(private val context: Context, private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * The login is loaded first, because the token and the user id that the later calls need come
     * from it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.mainViewModel
        val login = activity.localDataSource.load()
        activity.loginDataState.value = login
        // A missing login gives an empty token, and the menu is still requested with it.
        val token = login?.access_token ?: ""
        viewModel.getMenu(context, token)
        viewModel.getSocialMediaIcons(context)
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // toInt keeps the low 32 bits of longVersionCode, which is the plain versionCode when no
        // major part is set. A null versionName is sent as an empty string.
        viewModel.checkAppUpdate(info.longVersionCode.toInt(), info.versionName ?: "", 1, context)
        // Notifications and the FCM token push need a user id, so they run only for a saved login.
        if (login != null) {
            viewModel.getNotifications(login.userid, token, context)
            viewModel.pushUnpushedFcmToken(login.userid, context, 3)
        }
    }
}

/**
 * Shows the update dialog once per start when the server says an update is out: always when it is
 * forced, else until it has been skipped as often as the server allows.
 */
class MainActivityOnCreateUpdate(
    private val activity: MainActivity,
    private val updateMessage: MutableState<UpdateResponse?>,
    private val skipCount: MutableIntState,
    private val showUpdateDialog: MutableState<Boolean>,
    private val updateChecked: MutableState<Boolean>,
    private val isForceUpdate: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * For example, with showOnFront true and forceUpdation false, a local skip count of 1 against
     * a server limit of 3 shows the dialog, while 3 against 3 hides it. With forceUpdation true
     * the dialog shows at any count, and with showOnFront false it never shows.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns early while the state is not Success, without marking the check, so a later call
        // can still act.
        val update = (activity.mainViewModel.updateState as? AppUpdateState.Success)?.data ?: return
        if (updateChecked.value) return
        // Set before the dialog decision, so the decision is made only once per start even when
        // the dialog stays hidden.
        updateChecked.value = true
        updateMessage.value = update
        isForceUpdate.value = update.forceUpdation
        showUpdateDialog.value = update.showOnFront && (update.forceUpdation || skipCount.intValue < update.skipCount)
    }
}
