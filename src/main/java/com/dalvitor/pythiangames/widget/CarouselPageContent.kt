/*
 * Renders one page of a challenge carousel: invoked per pager page, it takes that page's challenge
 * from a shared list and shows it as an event card whose play action calls the view model's
 * playGame and whose refresh action uses a LatestUpdatesRefresher.
 */
package com.dalvitor.pythiangames.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.dalvitor.pythiangames.data.modal.MainViewModel
import com.dalvitor.pythiangames.data.modal.YourChallengeItem
import com.google.accompanist.pager.PagerScope

internal class CarouselPageContent(
    private val context: Context,
    private val isActive: Boolean,
    private val viewModel: MainViewModel,
    private val challenges: State<List<YourChallengeItem>>,
    private val actionState: MutableState<Any?>,
    private val resultState: MutableState<Boolean>,
    private val feedbackState: MutableState<Boolean>,
) : @Composable (PagerScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: PagerScope, index: Int) {
        // The index must be within the list's bounds, or the lookup throws.
        val item = challenges.value[index]

        // Keyed on viewModel and context only, so the lambda survives recompositions until one of
        // them changes.
        val onPlay: (Int) -> Unit = remember(viewModel, context) {
            { gameId ->
                viewModel.playGame(
                    gameID = gameId,
                    loginData = actionState,
                    context = context,
                    showDetails = resultState,
                )
            }
        }

        val fetchLatestUpdate = remember(viewModel, context) {
            LatestUpdatesRefresher(
                context,
                feedbackState,
                viewModel,
            )
        }

        EventCardUI(
            item,
            context,
            isActive,
            onPlay,
            fetchLatestUpdate,
        )
    }
}
