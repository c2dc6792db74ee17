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

/**
 * Most methods here return Any, so callers must check the runtime type. Only the last two declare
 * a typed ApiResponse.
 */
interface MarathonRepository {
    suspend fun login(request: LoginRequest): Any
    suspend fun checkUpdate(request: UpdateRequest): Any
    suspend fun getProfile(request: ProfileRequest): Any
    suspend fun getSocialMediaIcons(request: SocialMediaIconRequest): Any
    suspend fun getNotifications(request: NotificationRequest): Any
    suspend fun getAd(request: AdRequest): Any
    suspend fun getEvents(request: EventsRequest): Any
    suspend fun getMenu(request: MenuRequest): Any
    suspend fun getCertificate(request: CertificateRequest): Any
    suspend fun getYourChallenges(request: YourChallengesRequest): Any
    suspend fun submitDemoRun(request: DemoRunRequest): Any
    suspend fun getSponsors(request: SponsorsRequest): Any
    suspend fun getHistory(request: HistoryRequest): Any
    suspend fun markNotificationRead(request: NotificationReadRequest): Any
    suspend fun getLatestUpdates(request: LatestUpdatesRequest): Any
    suspend fun getUserEventDetails(request: UserEventDetailsRequest): Any
    /**
     * Progress is read and cleared per event id, while clearAll and getAllProgress cover every
     * event.
     */
    suspend fun getProgressByEvent(eventId: Int): Any
    suspend fun clearProgress(eventId: Int): Any
    suspend fun saveProgress(progress: MarathonProgress): Any
    suspend fun getAllProgress(): Any
    suspend fun clearAll(): Any
    /**
     * DeviceInfo is passed alone here and, together with a notification request, to
     * pushNotificationDetail.
     */
    suspend fun pushDeviceInfo(deviceInfo: DeviceInfo): Any
    /**
     * Returns ApiResponse, so a caller branches on Success, Failure or Exception instead of
     * catching.
     */
    suspend fun pushNotificationDetail(request: NotificationDetailsRequest,deviceInfo: DeviceInfo): ApiResponse<NotificationDetailsResponse>
    suspend fun pushToServer(request: PushProgressRequest): ApiResponse<PushProgressResponse>
}
