/*
 * Renders a horizontally swipeable carousel of the user's challenges and a dialog body that shows
 * one event's details. The top-level composable builds one pager page per item in `events`, draws
 * a dot indicator under it, and opens one of two dialogs while its `showFirstDialog` or
 * `showSecondDialog` flag is true. Those flags are passed into each page and into the dialog
 * contents, so the same `MutableState` both opens and closes a dialog. The details body reads
 * `viewModel.userEventDetailsState` and picks a loading, error or success layout from it.
 */
package com.dalvitor.pythiangames.widget

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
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
import com.dalvitor.pythiangames.data.modal.UserEventDetailsState
import com.dalvitor.pythiangames.data.modal.YourChallengeItem
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

internal class SweepableEventCarouselContent(
    private val context: Context, private val dismissState: MutableState<Boolean>, private val viewModel: MainViewModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // The card takes 90% of the dialog's width. The padding comes after `background` in the
        // chain, so the 16dp inset lies inside the rounded surface color.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.surface)

                .padding(16.dp), contentAlignment = Alignment.TopStart
        ) {

            Column(
                modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "More Details",
                        modifier = Modifier.padding(vertical = 14.dp),
                        style = MaterialTheme.typography.titleLarge
                    )

                    Icon(
                        imageVector = Icons.Default.Cancel,
                        contentDescription = "Close",
                        modifier = Modifier.clickable {
                            // Clearing the shared flag stops the carousel from composing its
                            // `Dialog`. This has the same effect as that dialog's
                            // `onDismissRequest`.
                            dismissState.value = false
                        },
                        tint = Color.Gray
                    )
                }

                Spacer(Modifier.height(10.dp))

                // Binding the subject to a `val` smart-casts it inside each branch, which lets
                // `message` and `data` be read. Any other state matches `else` and leaves only the
                // header and spacer on screen.
                when (val userEventDetailsState = viewModel.userEventDetailsState) {

                    is UserEventDetailsState.Loading -> {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(40.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                CircularProgressIndicator()
                                Spacer(Modifier.height(8.dp))
                                Text(text = "Loading details...", color = Color.Black)
                            }
                        }
                    }

                    is UserEventDetailsState.Error -> {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(40.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(text = userEventDetailsState.message, color = Color.Black)
                        }
                    }

                    is UserEventDetailsState.Success -> {
                        // `data` can be null even in `Success`. Every field below then falls back
                        // to an empty string or is skipped, so the labels still render with blank
                        // values.
                        val data = userEventDetailsState.data

                        detailItem("Event name", data?.eventName ?: "")
                        detailItem("Game name", data?.subGameName ?: "")

                        // A range is shown only when both dates are non-blank. For example, a
                        // start date with a blank end date yields "To be announced". When both
                        // checks fail, `data` and both dates are known non-null, so the `else`
                        // branch calls `formatDate` on them without `?.`.
                        val eventDuration = when {
                            data?.eventStartDate.isNullOrBlank() || data?.eventEndDate.isNullOrBlank() -> "To be announced"
                            else -> "${formatDate(data.eventStartDate)} - ${formatDate(data.eventEndDate)}"
                        }

                        detailItem("Event duration", eventDuration)
                        detailItem("Contact person", data?.concernedPersonName ?: "")

                        // The phone row is drawn only for a non-blank contact. That check is also
                        // what lets `data.concernedPersonContact` be passed without a null check.
                        // The fourth argument is given positionally as null.
                        if (!data?.concernedPersonContact.isNullOrBlank()) {
                            detailIconItem(
                                label = "Mobile number",
                                value = data.concernedPersonContact,
                                asset = Icons.Default.Phone,
                                null
                            )
                        }

                        // Same guard as the phone row: a null or blank email leaves the row out
                        // entirely rather than showing an empty value.
                        if (!data?.concernedPersonEmail.isNullOrBlank()) {
                            detailIconItem(
                                label = "Email",
                                value = data.concernedPersonEmail,
                                asset = Icons.Default.Email,
                                null
                            )
                        }

                        Spacer(Modifier.height(12.dp))

                        Text(text = "Social Handles", style = MaterialTheme.typography.titleSmall)
                        Spacer(Modifier.height(8.dp))

                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.spacedBy(14.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // A network's icon appears only when its flag is exactly 1. Any other
                            // value, or null `data`, hides it. Shown icons keep this fixed order,
                            // Facebook through Twitter, 14dp apart.
                            if (data?.isShowFacebook == 1) {
                                socialIcon(data.facebookLink, data.facebookIcon, context)
                            }

                            if (data?.isShowInstagram == 1) {
                                socialIcon(data.instagramLink, data.instagramIcon, context)
                            }

                            if (data?.isShowYoutube == 1) {
                                socialIcon(data.youtubeLink, data.youtubeIcon, context)
                            }

                            if (data?.isShowLinkedin == 1) {
                                socialIcon(data.linkedinLink, data.linkedinIcon, context)
                            }

                            if (data?.isShowTwitter == 1) {
                                socialIcon(data.twitterLink, data.twitterIcon, context)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * This overload shares the class's name but is an extension on `ColumnScope`, so it can only be
 * called inside a `Column`. `pagerState` is owned by the caller and supplies the current page for
 * the indicator.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ColumnScope.SweepableEventCarouselContent(
    pagerState: PagerState,
    showFirstDialog: MutableState<Boolean>,
    showSecondDialog: MutableState<Boolean>,
    events: State<List<YourChallengeItem>>,
    context: Context,
    showEvent: Boolean,
    model: MainViewModel,
    isDataLoading: MutableState<Any?>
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
        // The page count is read from the list's current value. An empty list gives zero pages
        // and, further down, zero dots, while the title and dialogs still render.
        val numberOfPages: Int = events.value.size
        HorizontalPager(
            count = numberOfPages,
            modifier = Modifier.fillMaxWidth(),
            state = pagerState
        ) {
            // Every page gets the same arguments and its own index, which picks its challenge.
            CarouselPageContent(
                context, showEvent, model, events, isDataLoading, showFirstDialog, showSecondDialog
            )(this, it)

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
            // This loop uses the same `events.value.size` as the pager, so dot `i` lines up with
            // page `i`. For example, with 3 events on page 1, the middle dot is 10dp and
            // primary-colored and the other two are 6dp light gray.
            for (i in 0 until events.value.size) {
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
        // The details body is constructed anew on each recomposition while the flag is true. It
        // receives `showFirstDialog` itself as its `dismissState`, so both the close icon and a
        // tap outside clear the same flag.
        if (showFirstDialog.value) {
            Dialog(onDismissRequest = { showFirstDialog.value = false }) {
                SweepableEventCarouselContent(context, showFirstDialog, model)()
            }

        }

        // This flag is checked independently of the first. If both are true, both dialogs are
        // composed in this order. The latest-updates content gets `showSecondDialog` so it can
        // clear it.
        if (showSecondDialog.value) {
            Dialog(onDismissRequest = { showSecondDialog.value = false }) {
                SweepableEventCarouselLatestUpdates(model, showSecondDialog)()
            }
        }

    }
}
