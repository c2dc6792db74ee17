package com.dalvitor.pythiangames.widget

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.dalvitor.pythiangames.data.modal.MainViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

/**
 * Lays out the title, a pager with one page per event, a dot indicator and the two dialogs,
 * stacked from the top of the column.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ColumnScope.SweepableEventCarouselContent(
    pagerState: PagerState,
    showFirstDialog: MutableState<Boolean>,
    showSecondDialog: MutableState<Boolean>,
    events: State<List<SweepableEvent>>,
    context: Context,
    showEvent: Boolean,
    model: MainViewModel,
    isDataLoading: MutableState<Boolean>
) {


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Your Challenges",
            modifier = Modifier.fillMaxWidth(),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )

        Spacer(modifier = Modifier.height(10.dp))
        // Read from the State on every recomposition, so a new event list changes the page count;
        // an empty list gives a pager with no pages and no dots.
        val numberOfPages: Int = events.value.size
        HorizontalPager(
            count = numberOfPages,
            modifier = Modifier.fillMaxWidth(),
            state = pagerState
        ) {
            // Every page gets the same arguments and the page index is not passed in, so the page
            // content does not vary with the pager position.
            ChallengePage(
                context, showEvent, model, events, isDataLoading, showFirstDialog, showSecondDialog
            )

        }
        Spacer(modifier = Modifier.height(12.dp))
        // Page indicator: the current page's dot is larger and uses the primary color
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Loops over the same list size as the pager count, so there is exactly one dot per
            // page.
            for (i in 0 until events.value.size) {
                // currentPage changes as the user swipes, which recomposes this row and moves the
                // highlight.
                val isSelected = pagerState.currentPage == i
                val color =
                    if (isSelected) MaterialTheme.colorScheme.primary else Color.LightGray
                Box(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .size(if (isSelected) 10.dp else 6.dp)
                        .clip(CircleShape)
                        .background(color)
                )
            }
        }
        // The dialog stays open only while the flag is true; dismissing it clears the flag, and
        // the content receives the same state so it can close itself.
        if (showFirstDialog.value) {
            Dialog(onDismissRequest = { showFirstDialog.value = false }) {
                FirstDialogContent(context, showFirstDialog, model)
            }

        }

        // Both flags are checked independently, so both dialogs can be shown at once if both are
        // set.
        if (showSecondDialog.value) {
            Dialog(onDismissRequest = { showSecondDialog.value = false }) {
                SecondDialogContent(model, showSecondDialog)
            }
        }

    }
}
