/*
 * Implements MarathonRepository by turning each remote call into an ApiResponse and passing each
 * progress call to MarathonProgressDao. Network methods get an ApiInterface from selectApi(),
 * which comes from BaseRepository; login is the exception and always uses prodApi. Every network
 * method maps a successful response with a body to Success, any other response to Failure with the
 * HTTP code, an HttpException to Failure, and any other exception to Exception. The one-line
 * methods share this mapping through call, while the longer ones repeat it inline and differ in
 * the Failure text. pushDeviceInfo ties the push-token table to the notification-details call: it
 * stores the token first and marks it pushed only after a Success.
 */
package com.dalvitor.pythiangames.data.impl

import android.content.Context
import com.dalvitor.pythiangames.core.network.ApiInterface
import com.dalvitor.pythiangames.data.modal.AdRequest
import com.dalvitor.pythiangames.data.modal.CertificateRequest
import com.dalvitor.pythiangames.data.modal.DemoRunRequest
import com.dalvitor.pythiangames.data.modal.MarathonProgress
import com.dalvitor.pythiangames.data.modal.UpdateRequest
import com.dalvitor.pythiangames.database.FcmTokenDao
import com.dalvitor.pythiangames.database.FcmTokenEntity
import com.dalvitor.pythiangames.database.MarathonProgressDao
import com.dalvitor.pythiangames.core.network.ApiResponse
import com.dalvitor.pythiangames.data.imterfaces.MarathonRepository
import com.dalvitor.pythiangames.data.modal.DeviceInfo
import com.dalvitor.pythiangames.data.modal.EventsRequest
import com.dalvitor.pythiangames.data.modal.EventsResponse
import com.dalvitor.pythiangames.data.modal.HistoryRequest
import com.dalvitor.pythiangames.data.modal.HistoryResponse
import com.dalvitor.pythiangames.data.modal.LatestUpdatesRequest
import com.dalvitor.pythiangames.data.modal.LatestUpdatesResponse
import com.dalvitor.pythiangames.data.modal.LoginRequest
import com.dalvitor.pythiangames.data.modal.LoginResponse
import com.dalvitor.pythiangames.data.modal.MenuRequest
import com.dalvitor.pythiangames.data.modal.MenuResponse
import com.dalvitor.pythiangames.data.modal.NotificationDetailsRequest
import com.dalvitor.pythiangames.data.modal.NotificationDetailsResponse
import com.dalvitor.pythiangames.data.modal.NotificationReadRequest
import com.dalvitor.pythiangames.data.modal.NotificationReadResponse
import com.dalvitor.pythiangames.data.modal.NotificationRequest
import com.dalvitor.pythiangames.data.modal.NotificationResponse
import com.dalvitor.pythiangames.data.modal.ProfileRequest
import com.dalvitor.pythiangames.data.modal.ProfileResponse
import com.dalvitor.pythiangames.data.modal.PushProgressRequest
import com.dalvitor.pythiangames.data.modal.PushProgressResponse
import com.dalvitor.pythiangames.data.modal.SocialMediaIconRequest
import com.dalvitor.pythiangames.data.modal.SocialMediaIconResponse
import com.dalvitor.pythiangames.data.modal.SponsorsRequest
import com.dalvitor.pythiangames.data.modal.SponsorsResponse
import com.dalvitor.pythiangames.data.modal.UserEventDetailsRequest
import com.dalvitor.pythiangames.data.modal.UserEventDetailsResponse
import com.dalvitor.pythiangames.data.modal.YourChallengesRequest
import com.dalvitor.pythiangames.data.modal.YourChallengesResponse
import retrofit2.HttpException
import retrofit2.Response

/**
 * Context and both ApiInterface instances are handed to BaseRepository; only the two DAOs are held
 * here, marathonProgressDao for progress rows and fcmTokenDao for push tokens.
 */
class MarathonRepositoryImpl(
    context: Context,
    prodApi: ApiInterface,
    devApi: ApiInterface,
    private val marathonProgressDao: MarathonProgressDao,
    private val fcmTokenDao: FcmTokenDao
) : BaseRepository(context, prodApi, devApi), MarathonRepository {

    /**
     * The calls below share one wrapping: a 2xx with a body is Success, anything else Failure or
     * Exception.
     */
    private suspend fun <T> call(request: suspend () -> Response<T>): ApiResponse<T> = try {
        // The request lambda runs inside the try, so an exception thrown while the call executes
        // reaches the catch branches below rather than the caller.
        val response = request()
        // body() is read once into a local so the null check below smart-casts it for Success.
        val body = response.body()
        // Example: a 204 with no body gives Failure(204, response.message()). Here the text is the
        // HTTP status message, whereas the inline methods below report the error body instead.
        if (response.isSuccessful && body != null) ApiResponse.Success(body)
        else ApiResponse.Failure(response.code(), response.message())
    } catch (e: HttpException) {
        // HttpException is caught before the general Exception branch because it is a subclass. In
        // the other order it would become ApiResponse.Exception instead of a Failure carrying its
        // code.
        ApiResponse.Failure(e.code(), e.message())
    } catch (e: Exception) {
        // Any other exception, such as an IOException from the connection, is returned as a value,
        // so callers of call never see it thrown.
        ApiResponse.Exception(e)
    }

    /**
     * The four update fields are passed by position and must stay in the order checkAppUpdate
     * declares, with the access token first.
     */
    override suspend fun checkUpdate(request: UpdateRequest) = call {
        selectApi().checkAppUpdate(request.accessToken, request.appBuild, request.appVersion, request.mstry)
    }

    /**
     * getAds takes contentType before accessToken, the reverse of checkUpdate's leading token.
     */
    override suspend fun getAd(request: AdRequest) = call { selectApi().getAds(request.contentType, request.accessToken) }

    /**
     * Arguments go positionally as token, userID, authorization, then contentType.
     */
    override suspend fun getCertificate(request: CertificateRequest) = call {
        selectApi().getCertificates(request.token, request.userID, request.authorization, request.contentType)
    }

    /**
     * Only contentType and accessToken from the request reach getDemoRun.
     */
    override suspend fun submitDemoRun(request: DemoRunRequest) = call { selectApi().getDemoRun(request.contentType, request.accessToken) }

    /**
     * The DAO methods below return raw results with no ApiResponse wrapping, so any exception from
     * the database reaches the caller.
     */
    override suspend fun getProgressByEvent(eventId: Int) = marathonProgressDao.getProgressByEvent(eventId)

    override suspend fun clearProgress(eventId: Int) = marathonProgressDao.deleteProgressByEvent(eventId)

    /**
     * The block body keeps the return type Unit, as the interface declares, whatever insert itself
     * returns.
     */
    override suspend fun saveProgress(progress: MarathonProgress) {
        marathonProgressDao.insert(progress)
    }

    override suspend fun getAllProgress() = marathonProgressDao.getAllProgress()

    override suspend fun clearAll() = marathonProgressDao.clearAll()

    /**
     * Keeps a new token as not yet pushed, then sends it as a guest's; the view model's
     * pushUnpushedFcmToken sends it again for a logged-in user.
     */
    override suspend fun pushDeviceInfo(deviceInfo: DeviceInfo): ApiResponse<NotificationDetailsResponse> {
        // The token row is written before any network call, so it stays stored even if the push
        // below fails or throws.
        fcmTokenDao.insertToken(FcmTokenEntity(0, deviceInfo.pushtoken, deviceInfo.devicename, deviceInfo.deviceidentifier))
        // The request is fixed here rather than taken from the caller, so every push from this
        // method uses the same values and only deviceInfo varies.
        val result = pushNotificationDetail(NotificationDetailsRequest("YOUR_NOTIFICATION_DETAILS_API_KEY", 0, 1, "application/json"), deviceInfo)
        // Only a Success flips the row to pushed; a Failure or Exception leaves it unpushed.
        if (result is ApiResponse.Success) fcmTokenDao.markAsPushed(deviceInfo.pushtoken)
        return result
    }

    /**
     * Unlike pushDeviceInfo, this leaves the token table untouched and only sends deviceInfo with
     * the request's headers and ids.
     */
    override suspend fun pushNotificationDetail(request: NotificationDetailsRequest,deviceInfo: DeviceInfo): ApiResponse<NotificationDetailsResponse> {
        return try {
            val apiInterface = selectApi()
            val response =
                apiInterface.pushNotificationDetails(
                    request.contentType,
                    request.accessToken,
                    request.userid,
                    request.isGuest,
                    deviceInfo
                )
            // Retrofit's body() returns the same converted object on each call, so the !! below
            // follows from this null check.
            if (response.isSuccessful && response.body() != null) {
                val body = response.body()!!
                ApiResponse.Success(body)
            } else {
                // The failure text is the error body's content as the server sent it.
                ApiResponse.Failure(
                    response.code(),
                    response.errorBody()?.string().toString()
                )
            }
        } catch (error: HttpException) {
            // The stack trace is printed before the HTTP code and status message are turned into a
            // Failure.
            error.printStackTrace()
            val failure = ApiResponse.Failure(
                error.code(),
                error.message()
            )
            failure
        } catch (error: Exception) {
            error.printStackTrace()
            ApiResponse.Exception(error)
        }

    }


    /**
     * Sends request.list to the server; nothing in this method deletes the uploaded local progress
     * rows.
     */
    override suspend fun pushToServer(request: PushProgressRequest): ApiResponse<PushProgressResponse> {
        return try {
            val apiInterface = selectApi()
            val response =
                apiInterface.pushProgress(
                    request.accessToken,
                    request.userId,
                    request.authorization,
                    request.contentType,
                    request.list
                )
            // Example: a 500 with a JSON error body gives Failure(500, that body's text); with no
            // error body the text is the string "null".
            if (response.isSuccessful && response.body() != null) {
                val body = response.body()!!
                ApiResponse.Success(body)
            } else {
                ApiResponse.Failure(
                    response.code(),
                    response.errorBody()?.string().toString()
                )
            }
        } catch (error: HttpException) {
            error.printStackTrace()
            val failure = ApiResponse.Failure(
                error.code(),
                error.message()
            )
            failure
        } catch (error: Exception) {
            error.printStackTrace()
            ApiResponse.Exception(error)
        }
    }

    /**
     * Login skips selectApi() and always calls prodApi, sending a fixed access token instead of
     * one from the request.
     */
    override suspend fun login(requesrData: LoginRequest)
            : ApiResponse<LoginResponse> {
        try {
            // prodApi is BaseRepository's property here, since the constructor parameter of the
            // same name is not a val.
            val api = prodApi
            // The whole LoginRequest is passed as the request argument, alongside the fixed
            // accessToken.
            val response: Response<LoginResponse> =
                api.login(
                    accessToken = "ACCESS_TOKEN_PLACEHOLDER",
                    request = requesrData
                )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                return ApiResponse.Success(body)
            }
            // The string template turns a missing error body into the text "null".
            // ResponseBody.string() consumes the body, so it can be read only once.
            return ApiResponse.Failure(response.code(), "${response.errorBody()?.string()}")
        } catch (e: HttpException) {
            e.printStackTrace()
            return ApiResponse.Failure(e.code(), e.message())
        } catch (e: Exception) {
            e.printStackTrace()
            return ApiResponse.Exception(e)
        }
    }

    override suspend fun getProfile(requesrData: ProfileRequest)
            : ApiResponse<ProfileResponse> {
        try {
            // Named arguments tie each field to its parameter, so the order here may differ from
            // getUserProfile's declaration.
            val api = selectApi()
            val response: Response<ProfileResponse> =
                api.getUserProfile(
                    contentType = requesrData.contentType,
                    accessToken = requesrData.accessToken,
                    auth = requesrData.authorization,
                    userId = requesrData.userID
                )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                return ApiResponse.Success(body)
            }
            // The failure message is the error body's content.
            return ApiResponse.Failure(response.code(), "${response.errorBody()?.string()}")
        } catch (e: HttpException) {
            e.printStackTrace()
            return ApiResponse.Failure(e.code(), e.message())
        } catch (e: Exception) {
            e.printStackTrace()
            return ApiResponse.Exception(e)
        }
    }

    /**
     * Only contentType and accessToken are needed; no user or authorization value is sent.
     */
    override suspend fun getSocialMediaIcons(requesrData: SocialMediaIconRequest)
            : ApiResponse<SocialMediaIconResponse> {
        try {
            val api = selectApi()
            val response: Response<SocialMediaIconResponse> =
                api.getSocialMediaIcons(
                    contentType = requesrData.contentType,
                    accessToken = requesrData.accessToken
                )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                return ApiResponse.Success(body)
            }
            return ApiResponse.Failure(response.code(), "${response.errorBody()?.string()}")
        } catch (e: HttpException) {
            e.printStackTrace()
            return ApiResponse.Failure(e.code(), e.message())
        } catch (e: Exception) {
            e.printStackTrace()
            return ApiResponse.Exception(e)
        }
    }

    /**
     * Notifications are fetched per userid with the authorization header, passed positionally in
     * the declared order.
     */
    override suspend fun getNotifications(notificationRequest: NotificationRequest): ApiResponse<NotificationResponse> {
        return try {
            val result: Response<NotificationResponse> =
                selectApi().getNotifications(
                    notificationRequest.contentType,
                    notificationRequest.accessToken,
                    notificationRequest.userid,
                    notificationRequest.authorization)
            // body() is read twice; both reads return the same object, so the !! in Success
            // follows from this check.
            if (result.isSuccessful && result.body() != null) {
                ApiResponse.Success(result.body()!!)
            } else {

                // Because the ?. chain yields null when there is no error body, toString()
                // produces the text "null" rather than throwing.
                ApiResponse.Failure(
                    result.code(),
                    result.errorBody()?.string().toString()
                )
            }
        } catch (e: HttpException) {
            e.printStackTrace()
            ApiResponse.Failure(e.code(), e.message())
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse.Exception(e)
        }
    }

    /**
     * Events are requested with only contentType and accessToken, so the result is not tied to a
     * user.
     */
    override suspend fun getEvents(eventsRequest: EventsRequest): ApiResponse<EventsResponse> {
        return try {
            val result: Response<EventsResponse> =
                selectApi().getEvents(
                    eventsRequest.contentType,
                    eventsRequest.accessToken
                )
            if (result.isSuccessful && result.body() != null) {
                ApiResponse.Success(result.body()!!)
            } else {

                ApiResponse.Failure(
                    result.code(),
                    result.errorBody()?.string().toString()
                )
            }
        } catch (e: HttpException) {
            e.printStackTrace()
            ApiResponse.Failure(e.code(), e.message())
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse.Exception(e)
        }
    }

    /**
     * forWhat goes last, after authorization, matching getMenu's positional order.
     */
    override suspend fun getMenu(menuRequest: MenuRequest): ApiResponse<MenuResponse> {
        return try {
            val result: Response<MenuResponse> =
                selectApi().getMenu(
                    menuRequest.contentType,
                    menuRequest.accessToken,
                    menuRequest.authorization,
                    menuRequest.forWhat
                )
            if (result.isSuccessful && result.body() != null) {
                ApiResponse.Success(result.body()!!)
            } else {

                ApiResponse.Failure(
                    result.code(),
                    result.errorBody()?.string().toString()
                )
            }
        } catch (e: HttpException) {
            e.printStackTrace()
            ApiResponse.Failure(e.code(), e.message())
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse.Exception(e)
        }
    }

    override suspend fun getYourChallenges(yourChallengesRequest: YourChallengesRequest): ApiResponse<YourChallengesResponse> {
        return try {
            // Argument order is positional and must match the getYourChallenges declaration:
            // contentType, accessToken, authorization, then userid.
            val result: Response<YourChallengesResponse> =
                selectApi().getYourChallenges(
                    yourChallengesRequest.contentType,
                    yourChallengesRequest.accessToken,
                    yourChallengesRequest.authorization,
                    yourChallengesRequest.userid)
            if (result.isSuccessful && result.body() != null) {
                ApiResponse.Success(result.body()!!)
            } else {

                ApiResponse.Failure(
                    result.code(),
                    result.errorBody()?.string().toString()
                )
            }
        } catch (e: HttpException) {
            e.printStackTrace()
            ApiResponse.Failure(e.code(), e.message())
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse.Exception(e)
        }
    }

    /**
     * The sponsor list is filtered by eventID, sent as eventId.
     */
    override suspend fun getSponsors(requesrData: SponsorsRequest)
            : ApiResponse<SponsorsResponse> {
        try {
            val api = selectApi()
            val response: Response<SponsorsResponse> =
                api.getSponsors(
                    contentType = requesrData.contentType,
                    accessToken = requesrData.accessToken,
                    eventId = requesrData.eventID
                )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                return ApiResponse.Success(body)
            }
            return ApiResponse.Failure(response.code(), "${response.errorBody()?.string()}")
        } catch (e: HttpException) {
            e.printStackTrace()
            return ApiResponse.Failure(e.code(), e.message())
        } catch (e: Exception) {
            e.printStackTrace()
            return ApiResponse.Exception(e)
        }
    }

    /**
     * History takes authorization before userID, unlike getProfile's named userId last.
     */
    override suspend fun getHistory(historyRequest: HistoryRequest): ApiResponse<HistoryResponse> {
        return try {
            val result: Response<HistoryResponse> =
                selectApi().getHistory(
                    historyRequest.contentType,
                    historyRequest.accessToken,
                    historyRequest.authorization,
                    historyRequest.userID
                )
            if (result.isSuccessful && result.body() != null) {
                ApiResponse.Success(result.body()!!)
            } else {

                ApiResponse.Failure(
                    result.code(),
                    result.errorBody()?.string().toString()
                )
            }
        } catch (e: HttpException) {
            e.printStackTrace()
            ApiResponse.Failure(e.code(), e.message())
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse.Exception(e)
        }
    }

    override suspend fun markNotificationRead(requesrData: NotificationReadRequest)
            : ApiResponse<NotificationReadResponse> {
        try {
            val api = selectApi()
            // notificationid is sent in its string form, and the content type comes from the
            // request's lowercase contenttype field.
            val response: Response<NotificationReadResponse> =
                api.markNotification(
                    contentType = requesrData.contenttype,
                    accessToken = requesrData.accessToken,
                    userId = requesrData.userid,
                    auth = requesrData.authorization,
                    notificationId = requesrData.notificationid.toString()
                )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                return ApiResponse.Success(body)
            }
            return ApiResponse.Failure(response.code(), "${response.errorBody()?.string()}")
        } catch (e: HttpException) {
            e.printStackTrace()
            return ApiResponse.Failure(e.code(), e.message())
        } catch (e: Exception) {
            e.printStackTrace()
            return ApiResponse.Exception(e)
        }
    }

    /**
     * Latest updates are looked up by eventID with no user or authorization value.
     */
    override suspend fun getLatestUpdates(latestUpdatesRequest: LatestUpdatesRequest): ApiResponse<LatestUpdatesResponse> {
        return try {
            val result: Response<LatestUpdatesResponse> =
                selectApi().getLatestUpdates(
                    latestUpdatesRequest.contentType,
                    latestUpdatesRequest.accessToken,
                    latestUpdatesRequest.eventID
                )
            if (result.isSuccessful && result.body() != null) {
                ApiResponse.Success(result.body()!!)
            } else {

                ApiResponse.Failure(
                    result.code(),
                    result.errorBody()?.string().toString()
                )
            }
        } catch (e: HttpException) {
            e.printStackTrace()
            ApiResponse.Failure(e.code(), e.message())
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse.Exception(e)
        }
    }

    override suspend fun getUserEventDetails(requesrData: UserEventDetailsRequest)
            : ApiResponse<UserEventDetailsResponse> {
        try {
            val api = selectApi()
            // The request's eventID is sent as subGameId.
            val response: Response<UserEventDetailsResponse> =
                api.getUserEventDetails(
                    contentType = requesrData.contentType,
                    accessToken = requesrData.accessToken,
                    userId = requesrData.userId,
                    subGameId = requesrData.eventID,
                    auth = requesrData.authorization
                )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                return ApiResponse.Success(body)
            }
            return ApiResponse.Failure(response.code(), "${response.errorBody()?.string()}")
        } catch (e: HttpException) {
            e.printStackTrace()
            return ApiResponse.Failure(e.code(), e.message())
        } catch (e: Exception) {
            e.printStackTrace()
            return ApiResponse.Exception(e)
        }
    }
}
