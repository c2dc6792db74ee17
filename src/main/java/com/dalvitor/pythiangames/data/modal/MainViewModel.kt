package com.dalvitor.pythiangames.data.modal

import android.content.Context

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalvitor.pythiangames.core.network.ApiResponse
import com.dalvitor.pythiangames.data.imterfaces.MarathonRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Each loader launches in viewModelScope, so its request is cancelled when the ViewModel is
 * cleared, and its state starts at Loading until the first call completes.
 */
class MainViewModel(private val repository: MarathonRepository) : ViewModel() {
    // Menu state
    var menuState by mutableStateOf<MenuState>(MenuState.Loading)
        private set

    // Updates state
    var latestUpdatesState by mutableStateOf<LatestUpdatesState>(LatestUpdatesState.Loading)
        private set

    // Notifications state
    var notificationState by mutableStateOf<NotificationState>(NotificationState.Loading)
        private set

    var notificationCount by mutableStateOf(0)
        private set

    // Social media icons state
    var iconsState by mutableStateOf<SocialMediaIconsState>(SocialMediaIconsState.Loading)
        private set

    var userProfileState by mutableStateOf<UserProfileState>(UserProfileState.Loading)
        private set

    var userEventDetailsState by mutableStateOf<UserEventDetailsState>(UserEventDetailsState.Loading)
        private set

    /**
     * This flag is shared by all loaders and is only ever set to true here, so any one call
     * failing with 400 is enough to flip it.
     */
    private val _sessionExpired = MutableStateFlow(false)
    val sessionExpired: StateFlow<Boolean> = _sessionExpired

    // Number of unread notifications
    private val _notificationCount = mutableStateOf(0)
    /**
     * This count is filled from unread notifications; it is separate from notificationCount above,
     * which nothing in this class sets.
     */
    val notificationsCount: State<Int> = _notificationCount

    /**
     * Repeated calls start independent coroutines, and whichever finishes last decides the final
     * state.
     */
    fun getLatestUpdates(context: Context, eventID: Int) {
        viewModelScope.launch {

            // Check internet first
            if (!NetworkUtils.isNetworkAvailable(context)) {
                latestUpdatesState = LatestUpdatesState.Error("No internet connection")
                return@launch
            }

            val latestUpdatesResponse = repository.getLatestUpdates(
                LatestUpdatesRequest(
                    "application/json",
                    appuserkey = "YOUR_LATEST_UPDATES_APP_USER_KEY",
                    EventID = eventID

                )
            )
            // Responses other than Success or Failure are shown as an Error holding their text
            // form.
            latestUpdatesState = when (latestUpdatesResponse) {
                is ApiResponse.Success -> {
                    if (latestUpdatesResponse.value.status == 1) {
                        // A status-1 response with null or empty data is shown as an Error, not a
                        // success with an empty list.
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
                    // Every loader treats an HTTP 400 as an expired session and raises the shared
                    // flag; the state still becomes an Error with the failure message.
                    val code = latestUpdatesResponse.code
                    if (code == 400) {
                        _sessionExpired.value = true
                    }
                    LatestUpdatesState.Error( latestUpdatesResponse.message ?: "Something went wrong")
                }

                else -> LatestUpdatesState.Error(latestUpdatesResponse.toString())
            }
        }
    }

    fun getMenu(context: Context, authorization: String) {
        viewModelScope.launch {

            // Check internet first
            if (!NetworkUtils.isNetworkAvailable(context)) {
                menuState = MenuState.Error("No internet connection")
                return@launch
            }

            // Format the authorization with Bearer prefix
            val formattedAuth = "Bearer $authorization"

            val menuResponse = repository.getMenu(
                MenuRequest("application/json",
                    appuserkey = "YOUR_MENU_APP_USER_KEY",
                    deviceid = "App",
                    Authorization = formattedAuth)
            )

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
    }

    fun getNotifications(context: Context, userId: Int, authorization: String) {
        viewModelScope.launch {

            // Check internet first
            if (!NetworkUtils.isNetworkAvailable(context)) {
                notificationState = NotificationState.Error("No internet connection")
                return@launch
            }

            val response = repository.getNotifications(
                NotificationRequest(
                    appuserkey = "YOUR_NOTIFICATIONS_APP_USER_KEY",
                    participantID = userId,
                    authorization = "Bearer $authorization",
                    contentType = "application/json",
                )
            )

            // Status 1 with items is Success, status 1 with none is NoData, and any other status
            // becomes an Error with the server message.
            notificationState = when (response) {

                is ApiResponse.Success -> {
                    when (response.value.status) {

                        1 -> {
                            // A null data list is folded into the empty case, so both show NoData
                            // rather than Error.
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
                    // Here a 400 is treated as an expired session, and the early return skips both
                    // the state assignment and the unread-count update below.
                    val code = response.code
                    if (code == 400) {
                        _sessionExpired.value = true
                        NotificationState.Error("")
                        // Session expired: leave the state untouched
                        return@launch
                    }
                    NotificationState.Error(
                        response.message ?: "Something went wrong"
                    )
                }

                else -> {
                    NotificationState.Error(response.toString())
                }
            }

            // The unread count is only refreshed after a status-1 success; on any error or session
            // expiry it keeps its previous value.
            if (response is ApiResponse.Success && response.value.status == 1) {
                // Unread means markAsRead equals 0, so three items flagged 0, 1, 0 give a count of
                // 2; a null list counts as 0.
                val count = response.value.data?.count { it.markAsRead == 0 } ?: 0
                _notificationCount.value = count
            }
        }
    }

    fun getSocialMediaIcons(context: Context) {
        viewModelScope.launch {

            // Check internet first
            if (!NetworkUtils.isNetworkAvailable(context)) {
                iconsState = SocialMediaIconsState.Error("No internet connection")
                return@launch
            }

            val iconsResponse = repository.getSocialMediaIcons(
                SocialMediaIconRequest(
                    appuserkey = "YOUR_SOCIAL_ICONS_APP_USER_KEY",
                    contentType = "application/json"
                )
            )

            iconsState = when (iconsResponse) {
                is ApiResponse.Success -> {
                    // Unlike the updates and menu loaders, a status-1 response is passed on as
                    // Success even when its data is empty or null.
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
    }

    fun getUserProfile(context: Context, authorization: String, userId: Int) {
        viewModelScope.launch {

            // Check internet first
            if (!NetworkUtils.isNetworkAvailable(context)) {
                userProfileState = UserProfileState.Error("No internet connection")
                return@launch
            }

            // Format the authorization with Bearer prefix
            val formattedAuth = "Bearer $authorization"

            val userProfileResponse = repository.getProfile(
                ProfileRequest(
                    "application/json",
                    appuserkey = "YOUR_PROFILE_APP_USER_KEY",
                    participantID = userId,
                    Authorization = formattedAuth
                )
            )
            userProfileState = when (userProfileResponse) {
                is ApiResponse.Success -> {
                    // Status 1 is the only success code; any other status surfaces the server's
                    // message as the error.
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
    }

    /**
     * The event and participant IDs are sent together, so the result is this user's details for
     * that one event.
     */
    fun getUserEventDetails(
        context: Context,
        authorization: String,
        eventId: Int,
        userId: Int
    ) {
        viewModelScope.launch {

            // Check internet first
            if (!NetworkUtils.isNetworkAvailable(context)) {
                userEventDetailsState = UserEventDetailsState.Error("No internet connection")
                return@launch
            }

            // Format the authorization with Bearer prefix
            val formattedAuth = "Bearer $authorization"

            val userProfileResponse = repository.getUserEventDetails(
                UserEventDetailsRequest(
                    "application/json",
                    appuserkey = "YOUR_EVENT_DETAILS_APP_USER_KEY",
                    participantID = userId,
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
    }
}
