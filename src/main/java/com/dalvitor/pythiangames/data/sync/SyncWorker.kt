/*
 * A WorkManager job that reads the stored progress rows through the repository and sends them in
 * one request with the saved login. Local rows are cleared only after the response is a Success.
 * enqueue schedules the job as unique work that needs a connected network.
 */
package com.dalvitor.pythiangames.data.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.dalvitor.pythiangames.core.network.ApiResponse
import com.dalvitor.pythiangames.data.impl.LocalUserDataSourceImpl
import com.dalvitor.pythiangames.data.impl.UserDataSerializerImpl
import com.dalvitor.pythiangames.data.modal.PushProgressRequest
import com.dalvitor.pythiangames.service.RepositoryEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Sends the run progress still kept on the device (a push that failed at the end of a run) once
 * there is a network, and clears it when the server has it; a failed send is retried later.
 */
class SyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // A CoroutineWorker is not created by Hilt here, so the repository comes from the
        // application's Hilt entry point.
        val repository = EntryPointAccessors.fromApplication(applicationContext, RepositoryEntryPoint::class.java).marathonRepository()
        val progress = repository.getAllProgress()
        // With nothing stored there is nothing to send, and success ends the work without a retry.
        if (progress.isEmpty()) return Result.success()
        // With no saved login, the rows stay and the work still succeeds, so it does not run again
        // until it is enqueued again.
        val login = LocalUserDataSourceImpl(applicationContext, UserDataSerializerImpl()).load() ?: return Result.success()
        val request = PushProgressRequest("YOUR_MERCHANT_KEY", login.userid, "Bearer ${login.access_token}", "application/json", progress)
        // Any response other than Success leaves the rows in place and asks WorkManager to retry
        // later.
        return if (repository.pushToServer(request) is ApiResponse.Success) {
            repository.clearAll()
            Result.success()
        } else {
            Result.retry()
        }
    }

    companion object {
        fun enqueue(context: Context) {
            val request = OneTimeWorkRequestBuilder<SyncWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // KEEP means a new enqueue is dropped while a "sync_progress" job is pending or
            // running, so repeated calls do not stack up.
            WorkManager.getInstance(context).enqueueUniqueWork("sync_progress", ExistingWorkPolicy.KEEP, request)
        }
    }
}
