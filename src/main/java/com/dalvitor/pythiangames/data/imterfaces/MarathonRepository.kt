/*
 * Lets callers depend on this contract rather than on MarathonRepositoryImpl, which carries out
 * each call through Retrofit or a DAO. Callers inspect an ApiResponse for Success, Failure or
 * Exception instead of catching errors. The progress methods return lists or Unit directly, and in
 * MarathonRepositoryImpl a database exception from them reaches the caller.
 */
package com.dalvitor.pythiangames.data.imterfaces

import com.dalvitor.pythiangames.core.network.ApiResponse
import com.dalvitor.pythiangames.data.modal.AdRequest
import com.dalvitor.pythiangames.data.modal.CertificateRequest
import com.dalvitor.pythiangames.data.modal.DemoRunRequest
import com.dalvitor.pythiangames.data.modal.DeviceInfo
import com.dalvitor.pythiangames.data.modal.EventsRequest
import com.dalvitor.pythiangames.data.modal.HistoryRequest
import com.dalvitor.pythiangames.data.modal.LatestUpdatesRequest
import com.dalvitor.pythiangames.data.modal.LoginRequest
import com.dalvitor.pythiangames.data.modal.MarathonProgress
import com.dalvitor.pythiangames.data.modal.MenuRequest
import com.dalvitor.pythiangames.data.modal.NotificationDetailsRequest
import com.dalvitor.pythiangames.data.modal.NotificationDetailsResponse
import com.dalvitor.pythiangames.data.modal.NotificationReadRequest
import com.dalvitor.pythiangames.data.modal.NotificationRequest
import com.dalvitor.pythiangames.data.modal.ProfileRequest
import com.dalvitor.pythiangames.data.modal.PushProgressRequest
import com.dalvitor.pythiangames.data.modal.PushProgressResponse
import com.dalvitor.pythiangames.data.modal.SocialMediaIconRequest
import com.dalvitor.pythiangames.data.modal.SponsorsRequest
import com.dalvitor.pythiangames.data.modal.UpdateRequest
import com.dalvitor.pythiangames.data.modal.UserEventDetailsRequest
import com.dalvitor.pythiangames.data.modal.YourChallengesRequest
import com.dalvitor.pythiangames.data.modal.AdResponse
import com.dalvitor.pythiangames.data.modal.CertificateResponse
import com.dalvitor.pythiangames.data.modal.DemoRunResponse
import com.dalvitor.pythiangames.data.modal.EventsResponse
import com.dalvitor.pythiangames.data.modal.HistoryResponse
import com.dalvitor.pythiangames.data.modal.LatestUpdatesResponse
import com.dalvitor.pythiangames.data.modal.LoginResponse
import com.dalvitor.pythiangames.data.modal.MenuResponse
import com.dalvitor.pythiangames.data.modal.NotificationReadResponse
import com.dalvitor.pythiangames.data.modal.NotificationResponse
import com.dalvitor.pythiangames.data.modal.ProfileResponse
import com.dalvitor.pythiangames.data.modal.SocialMediaIconResponse
import com.dalvitor.pythiangames.data.modal.SponsorsResponse
import com.dalvitor.pythiangames.data.modal.UpdateResponse
import com.dalvitor.pythiangames.data.modal.UserEventDetailsResponse
import com.dalvitor.pythiangames.data.modal.YourChallengesResponse

/**
 * Each network call returns a typed ApiResponse; the progress calls go to the local database.
 */
interface MarathonRepository {
    /**
     * In MarathonRepositoryImpl this always goes to prodApi with a fixed access token, whatever
     * selectApi() would return.
     */
    suspend fun login(request: LoginRequest): ApiResponse<LoginResponse>
    suspend fun checkUpdate(request: UpdateRequest): ApiResponse<UpdateResponse>
    suspend fun getProfile(request: ProfileRequest): ApiResponse<ProfileResponse>
    suspend fun getSocialMediaIcons(request: SocialMediaIconRequest): ApiResponse<SocialMediaIconResponse>
    suspend fun getNotifications(request: NotificationRequest): ApiResponse<NotificationResponse>
    suspend fun getAd(request: AdRequest): ApiResponse<AdResponse>
    suspend fun getEvents(request: EventsRequest): ApiResponse<EventsResponse>
    suspend fun getMenu(request: MenuRequest): ApiResponse<MenuResponse>
    suspend fun getCertificate(request: CertificateRequest): ApiResponse<CertificateResponse>
    suspend fun getYourChallenges(request: YourChallengesRequest): ApiResponse<YourChallengesResponse>
    suspend fun submitDemoRun(request: DemoRunRequest): ApiResponse<DemoRunResponse>
    suspend fun getSponsors(request: SponsorsRequest): ApiResponse<SponsorsResponse>
    suspend fun getHistory(request: HistoryRequest): ApiResponse<HistoryResponse>
    suspend fun markNotificationRead(request: NotificationReadRequest): ApiResponse<NotificationReadResponse>
    suspend fun getLatestUpdates(request: LatestUpdatesRequest): ApiResponse<LatestUpdatesResponse>
    suspend fun getUserEventDetails(request: UserEventDetailsRequest): ApiResponse<UserEventDetailsResponse>
    /**
     * Reads local rows for one event id straight from MarathonProgressDao, with no ApiResponse
     * wrapping.
     */
    suspend fun getProgressByEvent(eventId: Int): List<MarathonProgress>
    /**
     * Removes only the given event's rows, while clearAll removes the rows of every event.
     */
    suspend fun clearProgress(eventId: Int): Unit
    /**
     * Inserts one progress row; what happens to a duplicate is decided by MarathonProgressDao's
     * insert.
     */
    suspend fun saveProgress(progress: MarathonProgress): Unit
    suspend fun getAllProgress(): List<MarathonProgress>
    suspend fun clearAll(): Unit
    /**
     * Stores the push token locally before sending it, so a failed send leaves the token stored
     * and marked not pushed.
     */
    suspend fun pushDeviceInfo(deviceInfo: DeviceInfo): ApiResponse<NotificationDetailsResponse>
    /**
     * Sends deviceInfo with the given request's values and does not write to the token table.
     */
    suspend fun pushNotificationDetail(request: NotificationDetailsRequest,deviceInfo: DeviceInfo): ApiResponse<NotificationDetailsResponse>
    /**
     * Uploads request.list; MarathonRepositoryImpl does not clear the uploaded rows, so removing
     * them after a Success needs a separate clearProgress or clearAll.
     */
    suspend fun pushToServer(request: PushProgressRequest): ApiResponse<PushProgressResponse>
}
