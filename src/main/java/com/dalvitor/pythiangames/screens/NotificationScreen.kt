/*
 * Composes the notifications tab. When first composed, it loads the saved login into a Ref holder
 * and requests the notifications from MainViewModel. A DisposableEffect, built by
 * EventsListLambda, is tied to the lifecycle owner and gets the same holder. The body follows
 * notificationState: a loader, a centred grey message for Error or NoData, or a lazy list whose
 * items ProfileItemsBuilder builds from the notifications, with null read as empty.
 * notificationItem draws one notification card and hands a tap to EventNavigationAction.
 */
package com.dalvitor.pythiangames.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource
import com.dalvitor.pythiangames.data.modal.LoginData
import com.dalvitor.pythiangames.data.modal.MainViewModel
import com.dalvitor.pythiangames.data.modal.Notification
import com.dalvitor.pythiangames.data.modal.NotificationState
import com.dalvitor.pythiangames.widget.LoadingFullScreen
import kotlin.jvm.internal.Ref

/**
 * The "notification" route: the user's notifications, fetched again on every resume
 * (NotificationsRefreshObserver), unread ones marked out; a tap opens NotificationDetailActivity.
 */
@Composable
fun notificationScreen(context: Context, viewModel: MainViewModel, localDataSource: LocalUserDataSource) {
    // A Ref around Compose state, so the launch effect and the lifecycle lambda share the same
    // login once it is loaded.
    val login = remember { Ref.ObjectRef<MutableState<LoginData?>>().apply { element = mutableStateOf(null) } }
    // Keys the DisposableEffect below, so a new owner disposes the old effect and starts it again.
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(Unit) {
        // As on the history screen, a missing login still sends the request (user 0, empty token).
        login.element.value = localDataSource.load()
        viewModel.getNotifications(login.element.value?.userid ?: 0, login.element.value?.access_token ?: "", context)
    }
    // Keyed on the lifecycle owner only, so lambdas built on later recompositions are ignored
    // until the owner changes.
    DisposableEffect(lifecycleOwner, EventsListLambda(lifecycleOwner, viewModel, login, context) as DisposableEffectScope.() -> DisposableEffectResult)
    // NoData shows its own message in the same way Error does.
    when (val state = viewModel.notificationState) {
        is NotificationState.Loading -> LoadingFullScreen("Loading notifications")
        is NotificationState.Error -> Message(state.message)
        is NotificationState.NoData -> Message(state.message)
        is NotificationState.Success -> LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp, vertical = 10.dp),
            content = ProfileItemsBuilder(1, state.notifications.orEmpty(), LocalFocusManager.current) as LazyListScope.() -> Unit
        )
    }
}

@Composable
private fun Message(text: String) {
    // Fills the screen and centres the text, so it stands alone in place of the list.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(text, color = Color.Gray) }
}

@Composable
fun NotificationListItem(item: Notification, focusManager: FocusManager) {
    // Takes the context from the composition, so a list item needs only the notification and the
    // focus manager.
    notificationItem(item, LocalContext.current, focusManager)
}

/**
 * One notification; unread ones (markAsRead 0) are bold on a tinted card.
 */
@Composable
fun notificationItem(notification: Notification, context: Context, focusManager: FocusManager) {
    // Only 0 means unread; any other value is drawn as read.
    val unread = notification.markAsRead == 0
    // The click handler is rebuilt only when the notification changes. Unread cards get the
    // primary container colour at 15% alpha; read ones are white.
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp)
            .clickable(onClick = remember(notification) { EventNavigationAction(focusManager, context, notification, 2) }),
        colors = CardDefaults.cardColors(containerColor = if (unread) MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.15f) else Color.White)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Unread titles are bold, which is the second cue besides the tint.
            Text(notification.messageTitle, fontWeight = if (unread) FontWeight.Bold else FontWeight.Normal)
            Text(notification.messageBody, color = Color.DarkGray)
            // The sent date is shown as text, exactly as received.
            Text(notification.notificationSentDate, color = Color.Gray, style = MaterialTheme.typography.labelSmall)
        }
    }
}
