/*
 * Holds fixed button labels as composable lambdas with a RowScope receiver, matching the content
 * slot of a Material button, so each can be passed in directly.
 */
package com.dalvitor.pythiangames.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Button labels shown on the challenge cards
internal object ChallengeCardButtonLabels {
  /**
   * Drawn in black, like latestUpdates.
   */
  val moreDetail: @Composable RowScope.() -> Unit = {
      Text(
          text = "More Detail",
          color = Color.Black,
      )
  }

  val latestUpdates: @Composable RowScope.() -> Unit = {
      Text(
          text = "Latest Updates",
          color = Color.Black,
      )
  }

  /**
   * The only label drawn in white.
   */
  val start: @Composable RowScope.() -> Unit = {
      Text(
          text = "Start",
          color = Color.White,
      )
  }
}
