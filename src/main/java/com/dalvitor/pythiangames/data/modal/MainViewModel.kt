/*
 * Holds the app's screen state in Compose state holders and StateFlows, and turns UI calls into
 * coroutines on viewModelScope. Many public methods only launch a top-level suspend function of
 * the same name and pass the view model itself. That function runs inside with(viewModel), so it
 * can write the fields whose setters are internal. The fetch functions shown share one pattern:
 * set an error when no network is reported, build a request, call the repository, then map a
 * Success with status 1 to a success state and anything else to an error. A Failure with code 400
 * usually raises the shared sessionExpired flag, which logout clears together with the stored
 * login.
 */
package com.dalvitor.pythiangames.data.modal

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvitor.pythiangames.core.network.ApiResponse
import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource
import com.dalvitor.pythiangames.data.imterfaces.MarathonRepository
import com.dalvitor.pythiangames.database.FcmTokenDao
import com.dalvitor.pythiangames.receiver.LocationChangeReceiver
import com.dalvitor.pythiangames.utils.LocationUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt builds this with the repository, the Application and the token DAO. These stay internal
 * rather than private so the top-level functions in this file can reach them through
 * with(viewModel).
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    internal val repository: MarathonRepository,
    internal val application: Application,
    internal val fcmTokenDao: FcmTokenDao
) : ViewModel() {

    /**
     * Copies the "isLoggedIn" flag from the "auth" preferences into _isUserLoggedIn. Logout writes
     * false to that same file and key. Until this runs, isUserLoggedIn reports its initial false.
     */
    fun init() {
        viewModelScope.launch {
            _isUserLoggedIn.value  = application.applicationContext.getSharedPreferences("auth",
                Context.MODE_PRIVATE).getBoolean("isLoggedIn",false)
        }
    }

    /**
     * Starts Idle. login sets Loading and then Success or Error, except when there is no network,
     * which goes straight to Error. logout returns it to Idle.
     */
    var loginState by mutableStateOf<LoginState>(LoginState.Idle)
        internal set
    internal val _isUserLoggedIn = MutableStateFlow(false)
    /**
     * Exposes the same flow typed as StateFlow, so outside code gets only the read-only interface.
     * Writes go through _isUserLoggedIn.
     */
    val isUserLoggedIn: StateFlow<Boolean> = _isUserLoggedIn
    /**
     * Most screen states start as Loading, so the UI shows a loading state until the matching
     * fetch first assigns a result.
     */
    var certificateState by mutableStateOf<CertificatesState>(CertificatesState.Loading)
        internal set
    var updateState by mutableStateOf<AppUpdateState>(AppUpdateState.Loading)
        internal set
    var pushState by mutableStateOf<PushProgressState>(PushProgressState.Loading)
        private set

    var activityState by mutableStateOf<ActivitiesState>(ActivitiesState.Loading)
        private set

    // Notifications state
    var notificationState by mutableStateOf<NotificationState>(NotificationState.Loading)
        internal set

    var markNotificationState by mutableStateOf<MarkNotificationState>(MarkNotificationState.Loading)
        internal set

    var adState by mutableStateOf<AdState>(AdState.Loading)
        internal set

    var historyState by mutableStateOf<HistoryState>(HistoryState.Loading)
        internal set

    /**
     * Keyed by the eventId the caller passed, not by the sponsor id actually requested.
     * getSponsorsForEvent replaces the whole map with a modified copy each time, because changing
     * a map in place would not write the state and Compose would not be notified.
     */
    var sponsorsMap by mutableStateOf<Map<Int, SponsorsState>>(emptyMap())
        private set
    var globalSponsorsState by mutableStateOf<SponsorsState>(SponsorsState.Loading)
        internal set


    var eventsState by mutableStateOf<EventsState>(EventsState.Loading)
        internal set

    // Social media icons state
    var iconsState by mutableStateOf<SocialMediaIconsState>(SocialMediaIconsState.Loading)
        internal set

    // Updates state
    var latestUpdatesState by mutableStateOf<LatestUpdatesState>(LatestUpdatesState.Loading)
        internal set

    var yourChallengesState by mutableStateOf<YourChallengesState>(YourChallengesState.Loading)
        internal set

    var userProfileState by mutableStateOf<UserProfileState>(UserProfileState.Loading)
        internal set

    // Menu state
    var menuState by mutableStateOf<MenuState>(MenuState.Loading)
        internal set

    var userEventDetailsState by mutableStateOf<UserEventDetailsState>(UserEventDetailsState.Loading)
        internal set

    var demoRunState by mutableStateOf<DemoRunState>(DemoRunState.Loading)
        internal set


    var sendNotificationDetailsState by mutableStateOf<SendNotificationDetailsState>(
        SendNotificationDetailsState.Loading)
        internal set


    /**
     * Read once when the view model is built. After that it changes only through
     * updateLocationStatus.
     */
    private val _isLocationOn = MutableStateFlow(LocationUtils.isLocationEnabled(application))
    val isLocationOn = _isLocationOn.asStateFlow()

    // StateFlow to hold the list of challenges, will automatically update the UI when changed
    internal val _challenges = MutableStateFlow<List<YourChallengeItem>>(emptyList())
    /**
     * Filled only by getYourChallenges when the response has status 1. A failed or non-1 response
     * leaves the previous list in place.
     */
    val challenges: StateFlow<List<YourChallengeItem>> get() = _challenges

    /**
     * Returns before the repository call finishes, and nothing reports completion back to the
     * caller.
     */
    fun deleteProgress(eventId: Int) {
        viewModelScope.launch {
            repository.clearProgress(eventId)
        }
    }


    fun saveProgress(progress: MarathonProgress) {
        viewModelScope.launch {
            repository.saveProgress(progress)
        }
    }

    /**
     * onResult runs inside the launched coroutine after the repository returns, so it arrives
     * later than this method's return. viewModelScope dispatches on the main thread.
     */
    fun getAllProgress(onResult: (List<MarathonProgress>) -> Unit) {
        viewModelScope.launch {
            val data = repository.getAllProgress()
            onResult(data)
        }
    }

    fun clearDatabase() {
        viewModelScope.launch {
            repository.clearAll()
        }
    }


    fun getProgress(eventId: Int, onResult: (List<MarathonProgress>) -> Unit) {
        viewModelScope.launch {
            val data = repository.getProgressByEvent(eventId)
            onResult(data)
        }
    }


    /**
     * The context is used only for the connectivity check in the top-level login.
     */
    fun login(username: String, password: String, deviceId: String, context: Context) {
        viewModelScope.launch {
            // This inner call has a different parameter list, so it resolves to the top-level
            // suspend login below rather than recursing into this method.
            login(context,this@MainViewModel,username,password,deviceId)
        }
    }

    fun setSelectedEvent(event : EventItem) {
        _selectedEvent.value = event
    }

    fun updateLocationStatus(isOn: Boolean) {
        _isLocationOn.value = isOn
    }


    fun checkAppUpdate(
        versionCode: Int,
        version: String,
        platform: Int,
        context: Context
    ) {
        viewModelScope.launch {
            checkAppUpdate(context,this@MainViewModel,versionCode,version,platform)

        }
    }





    fun getCertificates(userId: Int, authorization: String,context: Context){
        viewModelScope.launch {
            getCertificates(context,this@MainViewModel,userId,authorization)
        }
    }

    private var receiver: LocationChangeReceiver? = null

    /**
     * Unregisters the location receiver only when one has been set.
     */
    override fun onCleared() {
        super.onCleared()
        receiver?.let {
            application.unregisterReceiver(it)
        }
    }

    fun pushUnpushedFcmToken(id: Int, context: Context, retryCount: Int, force: Boolean = false){
        viewModelScope.launch {
            pushUnpushedFcmToken(context,this@MainViewModel,force,id,retryCount)
        }
    }

    private val _fcmToken = mutableStateOf<String?>(null)
    val fcmToken: State<String?> = _fcmToken

    /**
     * Runs on Dispatchers.IO, so the local data source, preference and DAO work stays off the main
     * thread. The state fields logout resets are written from that IO coroutine.
     */
    fun logout(localDataSource: LocalUserDataSource, context: Context, code : Int = 0) {
        viewModelScope.launch(Dispatchers.IO) {
            logout(localDataSource, this@MainViewModel, code,context)
        }
    }
    /**
     * Set to true by a Failure with code 400 in most fetch functions. In this file it is cleared
     * only by logout.
     */
    internal val _sessionExpired = mutableStateOf(false)
    val sessionExpired: State<Boolean> = _sessionExpired

    private val _selectedEvent = mutableStateOf<EventItem?>(null)
    val selectedEvent: State<EventItem?> = _selectedEvent

    // Number of unread notifications
    internal val _notificationCount = mutableStateOf(0)
    /**
     * Written only by getNotifications after a status-1 response. markNotification does not change
     * it.
     */
    val notificationCount: State<Int> = _notificationCount

    fun getAds(context: Context) {
        viewModelScope.launch {
            getAds(context,this@MainViewModel)

        }
    }


    fun getHistory(
        context: Context,
        authorization: String,
        userId: Int
    ) {
        viewModelScope.launch {

            getHistory(context,this@MainViewModel,authorization,userId)
        }
    }


    fun getNotifications(
        userId: Int,
        authorization: String,
        context: Context
    ) {
        viewModelScope.launch {
            getNotifications(context,this@MainViewModel,userId,authorization)
        }
    }

    fun markNotification(
        notificationId: Int,
        authorization: String,
        context: Context,
        userId : Int
    ) {
        viewModelScope.launch {
            markNotification(context,this@MainViewModel,notificationId,authorization,userId)
        }
    }


    /**
     * Makes up to three writes to sponsorsMap for one eventId: Loading, then either a no-network
     * Error or the mapped result. Each write copies the current map, so entries for other events
     * survive, including ones set by calls running at the same time. Example: with {5: Success}, a
     * call for 12 gives {5: Success, 12: Loading}. It then requests sponsor id 13 and stores that
     * result under key 12.
     */
    fun getSponsorsForEvent(eventId: Int, context: Context)  {
        viewModelScope.launch {
            val updatedMap = sponsorsMap.toMutableMap()
            updatedMap[eventId] = SponsorsState.Loading
            sponsorsMap = updatedMap

            if (!NetworkUtils.isNetworkAvailable(context)) {
                val errorMap = sponsorsMap.toMutableMap()
                errorMap[eventId] = SponsorsState.Error("No internet connection")
                sponsorsMap = errorMap
                return@launch
            }

            // Event 12 shares the sponsor list of event 13
            val sponsorId = if (eventId == 12) 13 else eventId
            val request = SponsorsRequest(
                contentType = "application/json",
                accessToken = "YOUR_AUTH_KEY",
                eventID = sponsorId
            )

            val result = repository.getSponsors(request)

            // Status 1 maps to Success even when the data list is empty. Any other status carries
            // the server message as the error.
            val sponsorsState = when (result) {
                is ApiResponse.Success -> {
                    val data = result.value
                    if (data.status == 1) {
                        SponsorsState.Success(data.data)
                    } else {
                        SponsorsState.Error(data.message)
                    }
                }

                is ApiResponse.Failure -> {
                    // A 400 raises sessionExpired but still records an Error for this event, so
                    // the entry does not stay Loading.
                    if (result.code == 400) {
                        _sessionExpired.value = true
                    }
                    SponsorsState.Error(result.message ?: "Something went wrong")
                }

                else -> SponsorsState.Error(result.toString())
            }

            val finalMap = sponsorsMap.toMutableMap()
            finalMap[eventId] = sponsorsState
            sponsorsMap = finalMap
        }
    }

    fun getEvents(context: Context) {
        viewModelScope.launch {

            getEvents(context,this@MainViewModel)
        }
    }

    fun getGlobalSponsors(context: Context) {
        viewModelScope.launch {
            getGlobalSponsors(context,this@MainViewModel)

        }
    }

    fun getSocialMediaIcons(context: Context){
        viewModelScope.launch {
            getSocialMediaIcons(context,this@MainViewModel)
        }
    }

    fun getLatestUpdates(context: Context,page : Int){
        viewModelScope.launch {
            getLatestUpdates(context,this@MainViewModel,page)
        }
    }

    fun getYourChallenges(context: Context,authorization: String,userId:Int){
        viewModelScope.launch {
            getYourChallenges(context,this@MainViewModel,authorization,userId)
        }
    }

    fun getUserProfile(context: Context,userId:Int,authorization: String){
        viewModelScope.launch {
            getUserProfile(context,this@MainViewModel,authorization,userId)
        }
    }

    fun getMenu(context: Context,authorization: String){
        viewModelScope.launch {
            getMenu(context,this@MainViewModel,authorization)
        }
    }

    fun getUserEventDetails(authorization: String, eventId: Int, userId: Int, context: Context) {
        viewModelScope.launch {
            getUserEventDetails(context,this@MainViewModel,authorization,eventId,userId)
        }
    }

    fun getDemoRun(context: Context){
        viewModelScope.launch {
            getDemoRun(context,this@MainViewModel)
        }
    }

    /**
     * More Detail on a challenge: loads the user's details for that event with the login kept in
     * loginData, and opens the details sheet (showDetails).
     */
    fun playGame(gameID: Int, loginData: MutableState<Any?>, context: Context, showDetails: MutableState<Boolean>) {
        // loginData.value must be null or a LoginData, otherwise this cast throws. When it is
        // null, user id 0 is sent.
        val login = loginData.value as LoginData?
        getUserEventDetails(login?.access_token ?: "", gameID, login?.userid ?: 0, context)
        // Set straight away, before the launched request finishes. The sheet therefore first shows
        // whatever userEventDetailsState held before, often the result for a previous event.
        showDetails.value = true
    }

    /**
     * Public setters for a subset of the states whose own setters are internal, so code outside
     * the module can reset them.
     */
    fun setUpdateState(state: AppUpdateState) { updateState = state }
    fun setAdState(state: AdState) { adState = state }
    fun setCertificateState(state: CertificatesState) { certificateState = state }
    fun setDemoRunState(state: DemoRunState) { demoRunState = state }
    fun setEventsState(state: EventsState) { eventsState = state }
    fun setGlobalSponsorsState(state: SponsorsState) { globalSponsorsState = state }
    fun setHistoryState(state: HistoryState) { historyState = state }
}

/**
 * The member getLatestUpdates passes its page argument here, and that value is sent as the
 * request's eventID.
 */
suspend fun getLatestUpdates(context: Context, viewModel: MainViewModel, eventID: Int): Unit = with(viewModel) {

    // Check internet first
    if (!NetworkUtils.isNetworkAvailable(context)) {
        latestUpdatesState = LatestUpdatesState.Error("No internet connection")
        return
    }

    val latestUpdatesResponse = repository.getLatestUpdates(
        LatestUpdatesRequest(
            "application/json",
            accessToken = "YOUR_LATEST_UPDATES_APP_USER_KEY",
            eventID = eventID

        )
    )
    // A status-1 response with null or empty data becomes an Error saying nothing was found, not
    // an empty Success.
    latestUpdatesState = when (latestUpdatesResponse) {
        is ApiResponse.Success -> {
            if (latestUpdatesResponse.value.status == 1) {
                if (latestUpdatesResponse.value.data.isNullOrEmpty()) {
                    LatestUpdatesState.Error( "No updates found")
                } else {
                    LatestUpdatesState.Success(latestUpdatesResponse.value.data)
                }
            } else {
                LatestUpdatesState.Error( latestUpdatesResponse.value.message)
            }
        }

        is ApiResponse.Failure -> {
            val code = latestUpdatesResponse.code
            if (code == 400) {
                _sessionExpired.value = true
            }
            LatestUpdatesState.Error( latestUpdatesResponse.message ?: "Something went wrong")
        }

        else -> LatestUpdatesState.Error(latestUpdatesResponse.toString())
    }
}

/**
 * Callers pass the raw token because the "Bearer " prefix is added here. A value that already
 * carries the prefix would be sent with it twice.
 */
suspend fun getMenu(context: Context, viewModel: MainViewModel, authorization: String): Unit = with(viewModel) {

    // Check internet first
    if (!NetworkUtils.isNetworkAvailable(context)) {
        menuState = MenuState.Error("No internet connection")
        return
    }

    // Format the authorization with Bearer prefix
    val formattedAuth = "Bearer $authorization"

    val menuResponse = repository.getMenu(
        MenuRequest("application/json",
            accessToken = "YOUR_MENU_APP_USER_KEY",
            forWhat = "App",
            authorization = formattedAuth)
    )

    // As with latest updates, status 1 with no items is reported as an Error.
    menuState = when (menuResponse) {
        is ApiResponse.Success -> {
            if (menuResponse.value.status == 1) {
                if (menuResponse.value.data.isNullOrEmpty()) {
                    MenuState.Error("No menu items found")
                } else {
                    MenuState.Success(menuResponse.value.data)
                }
            } else {
                MenuState.Error(menuResponse.value.message)
            }
        }
        is ApiResponse.Failure -> {
            val code = menuResponse.code
            if (code == 400) {
                _sessionExpired.value = true
            }
            MenuState.Error(menuResponse.message ?: "Something went wrong")
        }
        else -> MenuState.Error(menuResponse.toString())
    }
}

/**
 * Unlike menu and latest updates, an empty list here becomes NoData rather than Error, so the UI
 * can tell "nothing yet" apart from a failure.
 */
suspend fun getNotifications(context: Context, viewModel: MainViewModel, userId: Int, authorization: String): Unit = with(viewModel) {

    // Check internet first
    if (!NetworkUtils.isNetworkAvailable(context)) {
        notificationState = NotificationState.Error("No internet connection")
        return
    }

    val response = repository.getNotifications(
        NotificationRequest(
            accessToken = "YOUR_NOTIFICATIONS_APP_USER_KEY",
            userid = userId,
            authorization = "Bearer $authorization",
            contentType = "application/json",
        )
    )

    notificationState = when (response) {

        is ApiResponse.Success -> {
            when (response.value.status) {

                1 -> {
                    // Null data is treated as an empty list, so status 1 with no data yields
                    // NoData.
                    val list = response.value.data.orEmpty()
                    if (list.isEmpty()) {
                        NotificationState.NoData("No Notifications found")
                    } else {
                        NotificationState.Success(list)
                    }
                }

                else -> {
                    NotificationState.Error(response.value.message)
                }
            }
        }

        is ApiResponse.Failure -> {
            // The early return also skips the unread count update below, so notificationCount
            // keeps its previous value.
            val code = response.code
            if (code == 400) {
                _sessionExpired.value = true
                // Session expired: leave the state untouched
                return
            }
            NotificationState.Error(
                response.message ?: "Something went wrong"
            )
        }

        else -> {
            NotificationState.Error(response.toString())
        }
    }

    // Recounted only after a successful status-1 response. Example: markAsRead values 0, 1, 0 give
    // a count of 2, and an empty list gives 0.
    if (response is ApiResponse.Success && response.value.status == 1) {
        val count = response.value.data?.count { it.markAsRead == 0 } ?: 0
        _notificationCount.value = count
    }
}

/**
 * This one has no empty-list check: status 1 maps to Success with whatever data came back.
 */
suspend fun getSocialMediaIcons(context: Context, viewModel: MainViewModel): Unit = with(viewModel) {

    // Check internet first
    if (!NetworkUtils.isNetworkAvailable(context)) {
        iconsState = SocialMediaIconsState.Error("No internet connection")
        return
    }

    val iconsResponse = repository.getSocialMediaIcons(
        SocialMediaIconRequest(
            accessToken = "YOUR_SOCIAL_ICONS_APP_USER_KEY",
            contentType = "application/json"
        )
    )

    iconsState = when (iconsResponse) {
        is ApiResponse.Success -> {
            if (iconsResponse.value.status == 1) {
                SocialMediaIconsState.Success(iconsResponse.value.data)
            } else {
                SocialMediaIconsState.Error(iconsResponse.value.message)
            }
        }

        is ApiResponse.Failure -> {
            val code = iconsResponse.code
            if (code == 400) {
                _sessionExpired.value = true
            }
            SocialMediaIconsState.Error( iconsResponse.message ?: "Something went wrong")
        }

        else -> SocialMediaIconsState.Error(iconsResponse.toString())
    }
}

/**
 * The raw token gets the "Bearer " prefix here, as in getMenu.
 */
suspend fun getUserProfile(context: Context, viewModel: MainViewModel, authorization: String, userId: Int): Unit = with(viewModel) {

    // Check internet first
    if (!NetworkUtils.isNetworkAvailable(context)) {
        userProfileState = UserProfileState.Error("No internet connection")
        return
    }

    // Format the authorization with Bearer prefix
    val formattedAuth = "Bearer $authorization"

    val userProfileResponse = repository.getProfile(
        ProfileRequest(
            "application/json",
            accessToken = "YOUR_PROFILE_APP_USER_KEY",
            userID = userId,
            authorization = formattedAuth
        )
    )
    userProfileState = when (userProfileResponse) {
        is ApiResponse.Success -> {
            if (userProfileResponse.value.status == 1) {
                UserProfileState.Success(userProfileResponse.value.data)
            } else {
                UserProfileState.Error( userProfileResponse.value.message)
            }
        }
        is ApiResponse.Failure -> {
            val code = userProfileResponse.code
            if (code == 400) {
                _sessionExpired.value = true
            }
            UserProfileState.Error( userProfileResponse.message ?: "Something went wrong")
        }
        else -> UserProfileState.Error(userProfileResponse.toString())
    }
}

/**
 * playGame reaches this through the member getUserEventDetails. The result replaces the single
 * shared userEventDetailsState, so concurrent calls for different events overwrite each other.
 */
suspend fun getUserEventDetails(
    context: Context,
    viewModel: MainViewModel,
    authorization: String,
    eventId: Int,
    userId: Int
): Unit = with(viewModel) {

    // Check internet first
    if (!NetworkUtils.isNetworkAvailable(context)) {
        userEventDetailsState = UserEventDetailsState.Error("No internet connection")
        return
    }

    // Format the authorization with Bearer prefix
    val formattedAuth = "Bearer $authorization"

    val userProfileResponse = repository.getUserEventDetails(
        UserEventDetailsRequest(
            "application/json",
            accessToken = "YOUR_EVENT_DETAILS_APP_USER_KEY",
            userId = userId,
            eventID = eventId,
            authorization = formattedAuth
        )
    )
    userEventDetailsState = when (userProfileResponse) {
        is ApiResponse.Success -> {
            if (userProfileResponse.value.status == 1) {
                UserEventDetailsState.Success(userProfileResponse.value.data)
            } else {
                UserEventDetailsState.Error( userProfileResponse.value.message)
            }
        }
        is ApiResponse.Failure -> {
            val code = userProfileResponse.code
            if (code == 400) {
                _sessionExpired.value = true
            }
            UserEventDetailsState.Error( userProfileResponse.message ?: "Something went wrong")
        }
        else -> UserEventDetailsState.Error(userProfileResponse.toString())
    }
}

/**
 * Unlike the other fetches, a Failure here never raises sessionExpired, whatever its code.
 */
suspend fun login(context: Context, viewModel: MainViewModel, username: String, password: String, deviceId: String): Unit = with(viewModel) {
    if (!NetworkUtils.isNetworkAvailable(context)) {
        loginState = LoginState.Error("No internet connection")
        return
    }
    // Set only after the network check passes, so a no-network attempt goes straight from the
    // previous state to Error.
    loginState = LoginState.Loading
    loginState = when (val r = repository.login(LoginRequest(username, password, deviceId))) {
        is ApiResponse.Success -> if (r.value.status == 1) LoginState.Success(r.value.data) else LoginState.Error(r.value.message)
        is ApiResponse.Failure -> LoginState.Error(r.message ?: "Something went wrong")
        else -> LoginState.Error(r.toString())
    }
}

/**
 * Clears the stored login, the logged-in flag and an expired session; the last FCM token is marked
 * unpushed so that it is sent again for the next user.
 */
suspend fun logout(localDataSource: LocalUserDataSource, viewModel: MainViewModel, code: Int, context: Context): Unit = with(viewModel) {
    localDataSource.clearAll()
    // The write uses apply, which is asynchronous. init reads this same file and key.
    context.getSharedPreferences("auth", Context.MODE_PRIVATE).edit().putBoolean("isLoggedIn", false).apply()
    fcmTokenDao.markLastTokenAsUnpushed()
    loginState = LoginState.Idle
    _isUserLoggedIn.value = false
    _sessionExpired.value = false
}

/**
 * Sends the newest token not yet pushed (with force, the last token whatever its state) with the
 * device details for user id, retrying up to retryCount times.
 */
suspend fun pushUnpushedFcmToken(context: Context, viewModel: MainViewModel, force: Boolean, id: Int, retryCount: Int): Unit = with(viewModel) {
    // When no token is found, the function returns before the network check, so
    // sendNotificationDetailsState keeps its previous value.
    val token = (if (force) fcmTokenDao.getLastToken() else fcmTokenDao.getUnpushedToken()) ?: return
    if (!NetworkUtils.isNetworkAvailable(context)) {
        sendNotificationDetailsState = SendNotificationDetailsState.Error("No internet connection")
        return
    }
    // The third request field is 1 exactly when id is 0 and 0 otherwise. The same request object
    // is reused for every attempt.
    val request = NotificationDetailsRequest("YOUR_NOTIFICATION_DETAILS_API_KEY", id, if (id == 0) 1 else 0, "application/json")
    // A retryCount of 2 allows up to 3 attempts, with no delay between them. Each attempt
    // overwrites the state, so after all attempts fail it holds the last error. A negative
    // retryCount makes no attempt at all.
    repeat(retryCount + 1) {
        val r = repository.pushNotificationDetail(request, DeviceInfo(token.deviceName, token.deviceIdentifier, token.token))
        sendNotificationDetailsState = when (r) {
            is ApiResponse.Success -> {
                // The token is marked pushed before the state is set. The check after the when
                // then ends the loop on the first success.
                fcmTokenDao.markAsPushed(token.token)
                SendNotificationDetailsState.Success(r.value.message)
            }
            is ApiResponse.Failure -> SendNotificationDetailsState.Error(r.message ?: "Something went wrong")
            is ApiResponse.Exception -> SendNotificationDetailsState.Error(r.toString())
        }
        if (r is ApiResponse.Success) return
    }
}

/**
 * Only markNotificationState changes here. The unread count stays as it was until getNotifications
 * runs again.
 */
suspend fun markNotification(context: Context, viewModel: MainViewModel, notificationId: Int, authorization: String, userId: Int): Unit = with(viewModel) {
    if (!NetworkUtils.isNetworkAvailable(context)) {
        markNotificationState = MarkNotificationState.Error("No internet connection")
        return
    }
    val request = NotificationReadRequest("YOUR_MARK_NOTIFICATION_API_KEY", userId, "Bearer $authorization", notificationId, "application/json")
    markNotificationState = when (val r = repository.markNotificationRead(request)) {
        is ApiResponse.Success -> if (r.value.status == 1) MarkNotificationState.Success(r.value.message) else MarkNotificationState.Error(r.value.message)
        is ApiResponse.Failure -> {
            if (r.code == 400) _sessionExpired.value = true
            MarkNotificationState.Error(r.message ?: "Something went wrong")
        }
        else -> MarkNotificationState.Error(r.toString())
    }
}

/**
 * The "Bearer " prefix is added here, so callers pass the raw token.
 */
suspend fun getYourChallenges(context: Context, viewModel: MainViewModel, authorization: String, userId: Int): Unit = with(viewModel) {
    if (!NetworkUtils.isNetworkAvailable(context)) {
        yourChallengesState = YourChallengesState.Error("No internet connection")
        return
    }
    val request = YourChallengesRequest("application/json", "YOUR_CHALLENGES_API_KEY", "Bearer $authorization", userId)
    yourChallengesState = when (val r = repository.getYourChallenges(request)) {
        is ApiResponse.Success -> if (r.value.status == 1) {
            // Null data becomes an empty list. The flow is updated before the state is built, so
            // challenges and the Success state hold the same list.
            _challenges.value = r.value.data.orEmpty()
            YourChallengesState.Success(_challenges.value)
        } else YourChallengesState.Error(r.value.message)
        is ApiResponse.Failure -> {
            if (r.code == 400) _sessionExpired.value = true
            YourChallengesState.Error(r.message ?: "Something went wrong")
        }
        else -> YourChallengesState.Error(r.toString())
    }
}
