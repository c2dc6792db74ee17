/*
 * Shows the demo runs fetched through MainViewModel. A LaunchedEffect asks the view model for the
 * runs when the content is first composed. The screen then follows demoRunState: a full-screen
 * loader, the error message centred, or a lazy list whose items ComposeCallback builds from the
 * loaded list. DemoRunCard draws one run as its name over its distance and duration, and hands a
 * tap to ActivityAction.
 */
package com.dalvitor.pythiangames.activity

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dalvitor.pythiangames.data.modal.DemoRunItem
import com.dalvitor.pythiangames.data.modal.DemoRunState
import com.dalvitor.pythiangames.data.modal.MainViewModel
import com.dalvitor.pythiangames.ui.theme.EmarathonTheme
import com.dalvitor.pythiangames.widget.LoadingFullScreen
import com.dalvitor.pythiangames.screens.formatDuration
import dagger.hilt.android.AndroidEntryPoint

/**
 * The demo runs the server offers; those shown on the app (ComposeCallback 0) open a demo run.
 */
@AndroidEntryPoint
class DemoRunActivity : Hilt_DemoRunActivity() {
    /**
     * Scoped to this activity by viewModels(), so demoRunState outlives configuration changes
     * together with the activity's view model store.
     */
    private val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            EmarathonTheme {
                // Keyed on Unit, so the fetch runs once when the content enters composition rather
                // than on every recomposition; a recreated activity composes afresh and fetches
                // again.
                LaunchedEffect(Unit) { mainViewModel.getDemoRun(this@DemoRunActivity) }
                // The smart-cast state gives the Error branch its message and the Success branch
                // its list.
                when (val state = mainViewModel.demoRunState) {
                    is DemoRunState.Loading -> LoadingFullScreen("Loading demo runs")
                    is DemoRunState.Error -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(state.message) }
                    is DemoRunState.Success -> LazyColumn(
                        modifier = Modifier.fillMaxSize().padding(20.dp),
                        content = remember(state) { ComposeCallback(0, state.list, this@DemoRunActivity) as LazyListScope.() -> Unit }
                    )
                }
            }
        }
    }
}

@Composable
fun DemoRunCard(item: DemoRunItem, context: Context) {
    // remember(item) keeps one click handler per item, so a recomposition with the same item
    // reuses it instead of building a new ActivityAction.
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp).clickable(onClick = remember(item) { ActivityAction(context, item, 3) })) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(item.demoName, style = MaterialTheme.typography.titleMedium)
            // The duration is turned into text because formatDuration takes a string; for example,
            // 5400 seconds shows as "1 h 30 min".
            Text("${formatDistance(item.distanceInMeters)} in ${formatDuration(item.duratrionInSecond.toString())}", color = Color.Gray)
        }
    }
}
