/*
 * Builds the bottom of the counter screen and switches on activity.isTimerStarted. Before the
 * start, it shows a slide-to-confirm control whose completion runs location, mock and demo checks,
 * reporting any failure through a Toast. After the start, it shows a panel with a progress bar
 * while location is pending and a row of three equal columns: a paused summary, a round Stop
 * button and a pause/resume icon button. The slider and the Stop button both fire
 * CounterActivityAction with code 2, and the icon button fires code 3. All inputs are Compose
 * state on CounterActivity, so changes there recompose these parts.
 */
package com.dalvitor.pythiangames.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dalvitor.pythiangames.R
import android.widget.Toast
import androidx.compose.ui.unit.sp
import ui.addVerticalSpacer

/**
 * Implements a plain composable function type, so the bottom bar can build it and call it at once
 * as CounterActivityMainContent(activity)().
 */
private class CounterActivityMainContent(private val activity: CounterActivity): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bar is only composed while location is pending. When it goes away, the panel
            // below moves up by its height.
            if (getLocationPending(activity)) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(20.dp))

                Row (
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Each of the three boxes takes weight(1f), which gives each a third of the
                    // width. The Stop button therefore stays centred even when the side boxes have
                    // nothing in them.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center,
                    ) {
                        // True only when the run has started but is not running, that is, while
                        // paused. For example, started=true and running=false shows distance and
                        // time, while running=true leaves this third empty.
                        if(!activity.isTimerRunning.value && activity.isTimerStarted.value) {
                            Column(
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // The distance is read as an Int from the activity's state and
                                // turned into text by formatDistance.
                                Text(
                                    text = formatDistance(activity.locationDistance.intValue),
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 20.sp
                                )
                                addVerticalSpacer(4, Modifier)
                                Text(
                                    text   = activity.elapsedTime.value,
                                    fontSize = 20.sp
                                )
                            }
                        }
                    }
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The handler is remembered per activity instance. The button is disabled
                        // while location is pending, so a stop cannot be sent until the pending
                        // check clears.
                        ElevatedButton(
                            onClick = remember(activity) { CounterActivityAction(activity, 2) },
                            modifier = Modifier.size(100.dp),
                            enabled = !getLocationPending(activity),
                            shape = CircleShape,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.primary,
                                contentColor = Color.White
                            )
                        ) {
                            CounterActivityButtonContent(activity)
                        }
                    }
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The icon button exists only after the start, which matches the condition
                        // that switches the bottom bar to this panel.
                        if(activity.isTimerStarted.value) {
                            IconButton(
                                onClick = remember(activity) { CounterActivityAction(activity, 3) },
                                colors = IconButtonColors(
                                    contentColor            = if(activity.isTimerRunning.value) Color.Black else Color.White,
                                    disabledContentColor    = Color.White,
                                    disabledContainerColor  = Color.White,
                                    containerColor          = if(!activity.isTimerRunning.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface,
                                )
                            ) {
                                CounterActivityIcon()
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(60.dp))
            }
        }
    }
}

/**
 * Before the start, the slider that starts the run once location is on, the location is not mock
 * and the run is not a demo; from the start on, the button row.
 */
@Composable
fun CounterActivityBottomBar(activity: CounterActivity) = with(activity) {
    // This flag alone decides between the button panel and the slider. The slider never shows
    // again once the timer has started.
    if (isTimerStarted.value) {
        CounterActivityMainContent(activity)()
    } else {
        // Slider at the bottom
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(top = 5.dp)
                .background(
                    shape = RoundedCornerShape(12.dp),
                    color = Color.Transparent.copy(alpha = 0.8f)
                )
                .padding(vertical = 8.dp, horizontal = 2.dp)
        ) {
            SlideToConfirm(
                text = "Slide to confirm",
                confirmedText = "",
                modifier = Modifier,
                arrowDrawable = R.drawable.forward,
                textColor = Color.Red,
                onSlideCompleted = {
                    if (isLocationEnabled.value || isFirstLaunch.value == "yes") {
                        if (isMockLocationDetected.value) {
                            Toast.makeText(
                                applicationContext,
                                "Mock location detected . Cannot start tracking",
                                Toast.LENGTH_LONG
                            ).show()
                        } else if(isDemoRun.value) {
                            Toast.makeText(
                                applicationContext,
                                "This event is a demo only . Cannot start tracking",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        else {
                            // Starts the service's countdown and shows the running panel
                            CounterActivityAction(activity, 2).invoke()
                        }
                    } else {
                        // When neither location condition holds, the message text comes from the
                        // activity's noLocationMessage state rather than a fixed string.
                        Toast.makeText(
                            applicationContext,
                            noLocationMessage.value,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            )
        }
    }
}

/**
 * The round button's label: it stops the run.
 */
@Composable
fun CounterActivityButtonContent(activity: CounterActivity) {
    // The label is a constant and does not change with the timer or location state.
    Text("Stop", fontWeight = FontWeight.Bold)
}

/**
 * The pause and resume button's icon.
 */
@Composable
fun CounterActivityIcon() {
    // The same Pause graphic is shown in both states. The running or paused state is shown by the
    // colours the caller gives the button.
    Icon(Icons.Filled.Pause, contentDescription = "Pause or resume")
}
