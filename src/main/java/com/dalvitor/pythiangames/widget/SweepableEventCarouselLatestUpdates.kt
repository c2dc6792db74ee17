/*
 * Shows a rounded card titled "Latest Updates" whose body depends on the view model's
 * latest-updates state: a progress spinner while loading, the error message on failure, or a
 * bulleted list of update texts on success. The close icon in the header only sets the shared
 * visibility flag to false, so whoever reads that flag decides whether the card is removed. The
 * class keeps the view model and flag it was built with, and `invoke` is a composable operator, so
 * an instance is called like a composable function.
 */
package com.dalvitor.pythiangames.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalvitor.pythiangames.data.modal.LatestUpdatesState
import com.dalvitor.pythiangames.data.modal.MainViewModel

/**
 * Both constructor arguments are kept as private fields; the visibility flag is owned by the
 * caller, and this class only ever writes false to it.
 */
internal class SweepableEventCarouselLatestUpdates(viewModel: MainViewModel, visibilityState: MutableState<Boolean>) {
  private val viewModel = viewModel
  private val visibilityState = visibilityState
    /**
     * Because this is an `operator fun invoke`, callers render the card with `instance()` inside a
     * composable scope.
     */
    @Composable
    operator fun invoke() {
    // The clip comes before the background, so the surface colour is drawn with rounded corners.
    // The padding comes after the background, so the 16dp gap sits inside the coloured area.
    Box(
        modifier =
            Modifier.fillMaxWidth(0.9f)
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.surface)
                .padding(16.dp),
        contentAlignment = Alignment.TopStart) {
          Column(
              verticalArrangement = Arrangement.Top,
              horizontalAlignment = Alignment.Start,
          ) {
            // `SpaceBetween` pins the title to the left edge and the close icon to the right edge
            // of the full-width row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {
                  Text(
                      "Latest Updates",
                      modifier = Modifier.padding(vertical = 14.dp),
                      style = MaterialTheme.typography.titleLarge)
                  // Tapping the icon changes only the flag and leaves the view model untouched, so
                  // the update state persists.
                  Icon(
                      Icons.Default.Cancel,
                      contentDescription = "Close",
                      modifier =
                          Modifier.clickable(
                              enabled = true,
                              onClick = {
                                visibilityState.value = false
                              }),
                      tint = Color.Gray)
                }
            Spacer(modifier = Modifier.height(16.dp))

            // The `val` binding lets each branch smart-cast, so `message` and `updates` can be
            // read directly. Any other subtype falls into the empty `else` branch and draws
            // nothing below the header.
            when (val updatesState = viewModel.latestUpdatesState) {
              is LatestUpdatesState.Loading -> {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(40.dp),
                    contentAlignment = Alignment.Center,
                ) {
                  CircularProgressIndicator()
                  Spacer(modifier = Modifier.height(8.dp))
                  Text("Loading updates", color = Color.Black)
                }
              }
              is LatestUpdatesState.Error -> {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(40.dp),
                    contentAlignment = Alignment.Center,
                ) {
                  Text(text = updatesState.message, color = Color.Black)
                }
              }
              is LatestUpdatesState.Success -> {
                // A `Success` whose `updates` is null is treated as an empty list, so only the
                // header and spacer appear.
                val updateLines = updatesState.updates ?: emptyList()
                // Each update becomes one row with a bullet and its text. `Alignment.Top` keeps
                // the bullet level with the first line when the text wraps.
                updateLines.forEach { line ->
                  Row(
                      modifier = Modifier.padding(bottom = 4.dp),
                      horizontalArrangement = Arrangement.Start,
                      verticalAlignment = Alignment.Top ) {
                        Text(
                            text = "\u2022",
                            modifier = Modifier.padding(end = 8.dp),
                            color = Color.Black,
                            fontSize = 14.sp)
                        // The 20sp line height gives wrapped 14sp text extra spacing between its
                        // lines.
                        Text(
                            text = line.latestUpdateText,
                            color = Color.Black,
                            fontSize = 14.sp,
                            lineHeight = 20.sp)
                      }
                }
              }
              else -> {}
            }
          }
        }
  }
}
