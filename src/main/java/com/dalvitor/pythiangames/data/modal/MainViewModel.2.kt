package com.dalvitor.pythiangames.data.modal

import android.app.Application
import android.content.Context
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

@HiltViewModel
class MainViewModel @Inject constructor(
    internal val repository: MarathonRepository,
    internal val application: Application,
    internal val fcmTokenDao: FcmTokenDao
) : ViewModel() {

    fun init() {
        viewModelScope.launch {
            // Reads the flag from the "auth" preferences; a missing key counts as logged out.
            // Before init runs, the flow is false.
            _isUserLoggedIn.value  = application.applicationContext.getSharedPreferences("auth",
                Context.MODE_PRIVATE).getBoolean("isLoggedIn",false)
        }
    }

    var loginState by mutableStateOf<LoginState>(LoginState.Idle)
        internal set
    internal val _isUserLoggedIn = MutableStateFlow(false)
    val isUserLoggedIn: StateFlow<Boolean> = _isUserLoggedIn
    var certificateState by mutableStateOf<CertificatesState>(CertificatesState.Loading)
        internal set
    var updateState by mutableStateOf<AppUpdateState>(AppUpdateState.Loading)
        internal set
    var pushState by mutableStateOf<PushProgressState>(PushProgressState.Loading)
        private set

    var activityState by mutableStateOf<ActivitiesState>(ActivitiesState.Loading)
        private set

    var notificationState by mutableStateOf<NotificationState>(NotificationState.Loading)
        internal set

    var markNotificationState by mutableStateOf<MarkNotificationState>(MarkNotificationState.Loading)
        internal set

    var adState by mutableStateOf<AdState>(AdState.Loading)
        internal set

    var historyState by mutableStateOf<HistoryState>(HistoryState.Loading)
        internal set

    /**
     * One SponsorsState per event id; an id that is absent has never been requested.
     */
    var sponsorsMap by mutableStateOf<Map<Int, SponsorsState>>(emptyMap())
        private set
    var globalSponsorsState by mutableStateOf<SponsorsState>(SponsorsState.Loading)
        internal set


    var eventsState by mutableStateOf<EventsState>(EventsState.Loading)
        internal set

    var iconsState by mutableStateOf<SocialMediaIconsState>(SocialMediaIconsState.Loading)
        internal set

    var latestUpdatesState by mutableStateOf<LatestUpdatesState>(LatestUpdatesState.Loading)
        internal set

    var yourChallengesState by mutableStateOf<YourChallengesState>(YourChallengesState.Loading)
        internal set

    var userProfileState by mutableStateOf<UserProfileState>(UserProfileState.Loading)
        internal set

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
     * Seeded from the system setting at construction; later changes arrive only through
     * updateLocationStatus.
     */
    private val _isLocationOn = MutableStateFlow(LocationUtils.isLocationEnabled(application))
    val isLocationOn = _isLocationOn.asStateFlow()

    // StateFlow to hold the list of challenges, will automatically update the UI when changed
    internal val _challenges = MutableStateFlow<List<YourChallengeItem>>(emptyList())
    val challenges: StateFlow<List<YourChallengeItem>> get() = _challenges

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
     * onResult is invoked from viewModelScope and is never called if the ViewModel is cleared
     * before the query finishes.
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
     * Each wrapper launches in viewModelScope and hands this ViewModel to a same-named top-level
     * function, which writes the matching state property; that is why those setters are internal.
     */
    fun login(username: String, password: String, deviceId: String, context: Context) {
        viewModelScope.launch {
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





    fun getCertificates(eventId: Int, authorization: String,context: Context){
        viewModelScope.launch {
            getCertificates(context,this@MainViewModel,eventId,authorization)
        }
    }

    private var receiver: LocationChangeReceiver? = null

    /**
     * Unregisters the location receiver if one was set, so the Application context does not keep a
     * receiver for a destroyed ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        receiver?.let {
            application.unregisterReceiver(it)
        }
    }

    /**
     * force defaults to false; id and retryCount are passed through unchanged to the top-level
     * push function.
     */
    fun pushUnpushedFcmToken(id: Int, context: Context, retryCount: Int, force: Boolean = false){
        viewModelScope.launch {
            pushUnpushedFcmToken(context,this@MainViewModel,force,id,retryCount)
        }
    }

    private val _fcmToken = mutableStateOf<String?>(null)
    val fcmToken: State<String?> = _fcmToken

    fun logout(localDataSource: LocalUserDataSource, context: Context, code : Int = 0) {
        // Runs on the IO dispatcher, unlike the other calls here, so work done inside logout stays
        // off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            logout(localDataSource, this@MainViewModel, code,context)
        }
    }
    /**
     * Raised by failed requests (for example a 400 on sponsors); it is never reset in this class.
     */
    internal val _sessionExpired = mutableStateOf(false)
    val sessionExpired: State<Boolean> = _sessionExpired

    private val _selectedEvent = mutableStateOf<EventItem?>(null)
    val selectedEvent: State<EventItem?> = _selectedEvent

    internal val _notificationCount = mutableStateOf(0)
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
        action : Int
    ) {
        viewModelScope.launch {
            markNotification(context,this@MainViewModel,notificationId,authorization,action)
        }
    }


    fun getSponsorsForEvent(eventId: Int, context: Context)  {
        viewModelScope.launch {
            // Each write builds a new map and reassigns it; Compose only observes the
            // reassignment, so mutating the map in place would not recompose.
            val updatedMap = sponsorsMap.toMutableMap()
            updatedMap[eventId] = SponsorsState.Loading
            sponsorsMap = updatedMap

            // The Loading entry is written before this check, so offline the entry moves Loading
            // then Error instead of keeping a stale result.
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
                authorization = "YOUR_AUTH_KEY",
                ID = sponsorId
            )

            val result = repository.getSponsors(request)

            val sponsorsState = when (result) {
                is ApiResponse.Success -> {
                    // The cast assumes getSponsors always returns a SponsorsResponse on success;
                    // any other type throws ClassCastException inside the coroutine.
                    val data = result.value as SponsorsResponse
                    // A status of 1 means success; any other status surfaces the server's message
                    // as the error.
                    if (data.status == 1) {
                        SponsorsState.Success(data.data)
                    } else {
                        SponsorsState.Error(data.message)
                    }
                }

                is ApiResponse.Failure -> {
                    // A 400 from the sponsors call is treated as an expired session and raises the
                    // shared flag; the entry for this event still becomes Error.
                    if (result.code == 400) {
                        _sessionExpired.value = true
                    }
                    SponsorsState.Error(result.message ?: "Something went wrong")
                }

                else -> SponsorsState.Error(result.toString())
            }

            // The map is copied again from the current value rather than reusing updatedMap, so
            // entries for other events written while this request was in flight are kept.
            val finalMap = sponsorsMap.toMutableMap()
            // The result is stored under the requested eventId, not sponsorId, so event 12 keeps
            // its own entry even though it loads event 13's list.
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



}
