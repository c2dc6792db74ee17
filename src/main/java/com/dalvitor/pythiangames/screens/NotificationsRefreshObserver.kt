/*
 * A lifecycle observer that requests notifications for the logged-in user each time its owner
 * resumes. It reads the token and user id from the shared login holder at that moment, not when
 * the observer is created.
 */
package com.dalvitor.pythiangames.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dalvitor.pythiangames.data.modal.LoginData
import com.dalvitor.pythiangames.data.modal.MainViewModel
import kotlin.jvm.internal.Ref

class NotificationsRefreshObserver(
    val viewModel: MainViewModel,
    val loginState: Ref.ObjectRef<MutableState<LoginData?>>,
    val context: android.content.Context
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // A logged-out user triggers no request, and any event other than ON_RESUME is
            // ignored.
            if (viewModel.isUserLoggedIn.value) {
                // If the login data is missing, the token falls back to an empty string and the
                // user id to 0, and the request is still sent.
                val token = loginState.element.value?.access_token ?: ""
                val id = loginState.element.value?.userid ?: 0
                viewModel.getNotifications(userId = id, authorization = token, context = context)
            }
        }
    }
}
