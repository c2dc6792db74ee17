/*
 * Draws a full-screen stats overlay for a running marathon: a cropped background image with a
 * distance card and two info cards stacked at the bottom. All shown values are read from the
 * CounterActivity passed to the constructor. The overlay body is a composable lambda that is cast
 * to a plain (Composer, Int) function and called with the composer and int received from the
 * caller. That is what lets an instance stand in directly as an AnimatedVisibility content
 * function.
 */
package com.dalvitor.pythiangames.activity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.dalvitor.pythiangames.R

/**
 * Implementing Function3 lets an instance be passed where an AnimatedVisibilityScope content
 * lambda is expected; the scope argument is never read.
 */
internal class AnimatedStatsContent(private val activity: CounterActivity) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        intValue: Int
    ) {
        val content: @Composable () -> Unit = {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The image model is a fixed host path with marathonBackgroundImage appended, and
                // matchParentSize keeps the image from affecting the Box size. While the image
                // loads, and if it fails, the same checkpoint drawable is shown.
                AsyncImage(
                    model = "https://res.gamehost.example/${activity.marathonBackgroundImage.value}",
                    contentDescription = "background image",
                    modifier = Modifier.matchParentSize(),
                    placeholder = painterResource(id = R.drawable.ic_start_checkpoint),
                    error = painterResource(id = R.drawable.ic_start_checkpoint),
                    contentScale = ContentScale.Crop
                )

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 24.dp, vertical = 32.dp)
                        .align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // A marathonDistance that is not a whole number, such as "12.5" or "abc",
                        // fails toIntOrNull and reaches the card as 0.
                        DistanceCard(
                            distance = activity.locationDistance.intValue,
                            expectedDistance = activity.marathonDistance.value.toIntOrNull() ?: 0,
                            modifier = Modifier
                        )
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    // Row for Started At and Time Remaining
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Started At
                        InfoCard(
                            title = "Started at",
                            value = activity.statusMessage.value,
                            fontSize = 28.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.weight(1f)
                        )

                        // Spacer between boxes
                        Spacer(modifier = Modifier.width(16.dp))

                        // Time Remaining
                        InfoCard(
                            title = "Time Remaining",
                            value = activity.elapsedTime.value,
                            fontSize = 28.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.weight(1f)
                        )

                    }

                    // Because the Column uses Arrangement.Bottom, this trailing spacer lifts the
                    // cards 200dp above the 32dp bottom padding.
                    Spacer(modifier = Modifier.height(200.dp))
                }
            }
        }
        // Runs the composable body with the composer supplied by the caller
        @Suppress("UNCHECKED_CAST")
        val body = content as (Composer, Int) -> Unit
        // intValue is passed through unchanged, so the body receives exactly what the caller gave
        // invoke.
        body(composer, intValue)
    }

}
