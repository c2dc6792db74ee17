/*
 * Shows one notification from the starting intent's text extras: a back button that finishes the
 * activity, then the title, date and description, each empty when its extra is absent. Before the
 * content is set, a notification whose id extra parses as an integer and whose isRead extra is "0"
 * is marked through MainViewModel. That call uses the login stored by LocalUserDataSource.
 */
package com.dalvitor.pythiangames.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource
import com.dalvitor.pythiangames.data.modal.MainViewModel
import com.dalvitor.pythiangames.ui.theme.EmarathonTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * One notification as EventNavigationAction sends it (title, description, date, id, isRead); an
 * unread one is marked read on the server.
 */
@AndroidEntryPoint
class NotificationDetailActivity : Hilt_NotificationDetailActivity() {
    /**
     * Hilt fills this in during super.onCreate through the generated base class; it is read only
     * inside the coroutine below.
     */
    @Inject
    lateinit var localDataSource: LocalUserDataSource

    private val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras arrive as strings; a missing or non-numeric id gives null, and the mark is
        // skipped.
        val id = intent.getStringExtra("id")?.toIntOrNull()
        if (id != null && intent.getStringExtra("isRead") == "0") {
            // lifecycleScope ties the load and the call to the activity, so both are cancelled if
            // the activity is destroyed first.
            lifecycleScope.launch {
                val login = localDataSource.load()
                // With no stored login, the call still goes out with an empty token and user 0.
                mainViewModel.markNotification(id, login?.access_token ?: "", this@NotificationDetailActivity, login?.userid ?: 0)
            }
        }
        // The content is composed at once and does not wait for the mark to finish.
        setContent {
            EmarathonTheme {
                Column(modifier = Modifier.fillMaxSize().padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    IconButton(onClick = { finish() }) { Icon(Icons.Default.ArrowBack, contentDescription = "Back") }
                    Text(intent.getStringExtra("title") ?: "", style = MaterialTheme.typography.titleLarge)
                    Text(intent.getStringExtra("date") ?: "", color = Color.Gray)
                    Text(intent.getStringExtra("description") ?: "")
                }
            }
        }
    }
}
