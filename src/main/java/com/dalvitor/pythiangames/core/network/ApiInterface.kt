/*
 * Declares the Retrofit service for the app's backend. Each suspend method maps to one GET or POST
 * path under api/ and sends its inputs as HTTP headers, plus a request body for the two POSTs that
 * take one. Retrofit converts Int header values to their decimal text, so a user id of 42 goes out
 * as "42". Because every method returns retrofit2.Response, an HTTP error status does not throw:
 * the caller reads the code and body from the Response. Transport failures are thrown into the
 * calling coroutine. Nothing is stored here, so callers must pass tokens and user ids on every
 * call.
 */
package com.dalvitor.pythiangames.core.network

import com.dalvitor.pythiangames.data.modal.AdResponse
import com.dalvitor.pythiangames.data.modal.CertificateResponse
import com.dalvitor.pythiangames.data.modal.DemoRunResponse
import com.dalvitor.pythiangames.data.modal.DeviceInfo
import com.dalvitor.pythiangames.data.modal.EventsResponse
import com.dalvitor.pythiangames.data.modal.HistoryResponse
import com.dalvitor.pythiangames.data.modal.LatestUpdatesResponse
import com.dalvitor.pythiangames.data.modal.LoginRequest
import com.dalvitor.pythiangames.data.modal.LoginResponse
import com.dalvitor.pythiangames.data.modal.MarathonProgress
import com.dalvitor.pythiangames.data.modal.MenuResponse
import com.dalvitor.pythiangames.data.modal.NotificationDetailsResponse
import com.dalvitor.pythiangames.data.modal.NotificationReadResponse
import com.dalvitor.pythiangames.data.modal.NotificationResponse
import com.dalvitor.pythiangames.data.modal.ProfileResponse
import com.dalvitor.pythiangames.data.modal.PushProgressResponse
import com.dalvitor.pythiangames.data.modal.SocialMediaIconResponse
import com.dalvitor.pythiangames.data.modal.SponsorsResponse
import com.dalvitor.pythiangames.data.modal.UpdateResponse
import com.dalvitor.pythiangames.data.modal.UserEventDetailsResponse
import com.dalvitor.pythiangames.data.modal.YourChallengesResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiInterface {

    /**
     * Sends the build number and version as headers, and isStable under the header name "mstry".
     * No Authorization header is sent.
     */
    @GET("api/PgRunAppVersionUpdate")
    suspend fun checkAppUpdate(
        @Header("Access-Token") accessToken: String,
        @Header("App-Build") buildNumber: Int,
        @Header("App-Version") appVersion: String,
        @Header("mstry") isStable: Int,
    ): Response<UpdateResponse>

    /**
     * The caller supplies Content-Type on each call, and forUserType is sent in the "For" header.
     */
    @GET("api/PGRunAppMenu")
    suspend fun getMenu(
        @Header("Content-Type") contentType: String,
        @Header("Access-Token") accessToken: String,
        @Header("Authorization") authorization: String,
        @Header("For") forUserType: String
    ): Response<MenuResponse>

    /**
     * Uploads the progress list as the request body. This endpoint spells its token header
     * "AccessToken", without the hyphen used by most other calls.
     */
    @POST("api/PgRunAppPushProgress")
    suspend fun pushProgress(
        @Header("AccessToken") accessToken: String,
        @Header("UserID") userId: Int,
        @Header("Authorization") authorization: String,
        @Header("Content-Type") contentType: String,
        @Body progress: List<MarathonProgress>?
    ): Response<PushProgressResponse>

    /**
     * Credentials travel in the LoginRequest body. Only the access token header is sent, with no
     * Authorization header.
     */
    @POST("api/PgRunAppLogin")
    suspend fun login(
        @Header("Access-Token") accessToken: String,
        @Body request: LoginRequest
    ): Response<LoginResponse>

    /**
     * Uses the lower-case "userid" header. HTTP header names are case-insensitive, so on the wire
     * it matches "UserID".
     */
    @GET("api/PgRunAppGenerateCertificate")
    suspend fun getCertificates(
        @Header("Access-Token") accessToken: String,
        @Header("userid") userId: Int,
        @Header("Authorization") auth: String,
        @Header("Content-Type") contentType: String
    ): Response<CertificateResponse>


    /**
     * Sends DeviceInfo as the body, with the user id and an Int guest flag in headers. There is no
     * Authorization header.
     */
    @POST("api/PGRunAppSendNotificationDetails")
    suspend fun pushNotificationDetails(
        @Header("Content-Type") contentType: String,
        @Header("Access-Token") accessToken: String,
        @Header("UserID") userId: Int,
        @Header("IsGuestLogin") isGuestLogin: Int,
        @Body body: DeviceInfo
    ): Response<NotificationDetailsResponse>



    /**
     * Returns the user's events (their challenges) as YourChallengesResponse.
     */
    @GET("api/PGRunAppGetUserEvents")
    suspend fun getYourChallenges(
        @Header("Content-Type") contentType: String,
        @Header("Access-Token") accessToken: String,
        @Header("Authorization") auth: String,
        @Header("UserID") userId: Int
    ): Response<YourChallengesResponse>

    /**
     * Returns the profile for the given UserID. It needs both the access token and Authorization.
     */
    @GET("api/PGRunAppGetUserProfile")
    suspend fun getUserProfile(
        @Header("Content-Type") contentType: String,
        @Header("Access-Token") accessToken: String,
        @Header("Authorization") auth: String,
        @Header("UserID") userId: Int
    ): Response<ProfileResponse>


    /**
     * Sends only Content-Type and the access token, with no user or authorization headers.
     */
    @GET("api/PGRunAppDemoRun")
    suspend fun getDemoRun(
        @Header("Content-Type") contentType: String,
        @Header("Access-Token") accessToken: String
    ): Response<DemoRunResponse>

    /**
     * UserID and SubGameID together select the details. In this signature auth comes last, unlike
     * the other user calls, so check argument order when calling it positionally.
     */
    @GET("api/PGRunAppGetUserEventsDetails")
    suspend fun getUserEventDetails(
        @Header("Content-Type") contentType: String,
        @Header("Access-Token") accessToken: String,
        @Header("UserID") userId: Int,
        @Header("SubGameID") subGameId: Int,
        @Header("Authorization") auth: String
    ): Response<UserEventDetailsResponse>

    /**
     * eventId is nullable, and Retrofit omits a header whose value is null. A null eventId
     * therefore sends no EventID header at all.
     */
    @GET("api/PGRunAppSponsers")
    suspend fun getSponsors(
        @Header("Content-Type") contentType: String,
        @Header("Access-Token") accessToken: String,
        @Header("EventID") eventId: Int?
    ): Response<SponsorsResponse>

    /**
     * Fetches the user's saved progress as a HistoryResponse. It needs Authorization and UserID.
     */
    @GET("api/PGRunAppGetUserSavedProgress")
    suspend fun getHistory(
        @Header("Content-Type") contentType: String,
        @Header("Access-Token") accessToken: String,
        @Header("Authorization") auth: String,
        @Header("UserID") userId: Int
    ): Response<HistoryResponse>


    /**
     * Sends only Content-Type and the access token.
     */
    @GET("api/PGRunAppEvents")
    suspend fun getEvents(
        @Header("Content-Type") contentType: String,
        @Header("Access-Token") accessToken: String
    ): Response<EventsResponse>

    /**
     * Sends only Content-Type and the access token.
     */
    @GET("api/PGRunAppAdvertisment")
    suspend fun getAds(
        @Header("Content-Type") contentType: String,
        @Header("Access-Token") accessToken: String
    ): Response<AdResponse>

    /**
     * A POST with no body: the notification id and all credentials travel in lower-case headers.
     */
    @POST("api/PGRunAppMarkNotificationIsRead")
    suspend fun markNotification(
        @Header("Content-Type") contentType: String,
        @Header("accesstoken") accessToken: String,
        @Header("userid") userId: Int,
        @Header("Authorization") auth: String,
        @Header("notificationid") notificationId: String
    ): Response<NotificationReadResponse>

    /**
     * Returns the user's notifications, scoped by UserID and Authorization.
     */
    @GET("api/PGRunGetNotifications")
    suspend fun getNotifications(
        @Header("Content-Type") contentType: String,
        @Header("Access-Token") accessToken: String,
        @Header("UserID") userId: Int,
        @Header("Authorization") auth: String
    ): Response<NotificationResponse>


    /**
     * Sends only Content-Type and the access token.
     */
    @GET("api/PGRunGetSocialMediaIcons")
    suspend fun getSocialMediaIcons(
        @Header("Content-Type") contentType: String,
        @Header("Access-Token") accessToken: String
    ): Response<SocialMediaIconResponse>

    /**
     * eventId is a non-null Int here, so the EventID header is always sent, unlike in getSponsors.
     */
    @GET("api/PGRunGetLatestUpdates")
    suspend fun getLatestUpdates(
        @Header("Content-Type") contentType: String,
        @Header("Access-Token") accessToken: String,
        @Header("EventID") eventId: Int
    ): Response<LatestUpdatesResponse>
}
