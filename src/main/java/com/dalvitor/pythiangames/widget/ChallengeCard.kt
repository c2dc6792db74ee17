/*
 * Renders challenge cards and the carousel that holds them, using Jetpack Compose.
 * SweepableEventCarousel reads the view model's challenge state and shows a spinner while loading.
 * On success it wraps SweepableEventCarouselContent in a card and passes it pager, dialog and
 * update flags, along with a progress holder that a LaunchedEffect fills through
 * CarouselValueLoader. EventCardUI draws one challenge: its image, its distance and duration, two
 * buttons that pass the challenge to caller callbacks, and a Start button. The Start button and
 * the social icons both reach UrlOrCounterLauncher, through startLocationService and
 * launchCustomTabUrl.
 */
package com.dalvitor.pythiangames.widget

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Route
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.AsyncImage
import com.dalvitor.pythiangames.activity.formatDistance
import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource
import com.dalvitor.pythiangames.data.modal.MainViewModel
import com.dalvitor.pythiangames.data.modal.YourChallengeItem
import com.dalvitor.pythiangames.data.modal.YourChallengesState
import com.dalvitor.pythiangames.screens.formatDuration
import com.google.accompanist.pager.rememberPagerState

/**
 * Shows a label above a bold value, with the icon pushed to the right edge by SpaceBetween. A
 * blank value, including one made only of spaces, renders nothing at all. The column is clickable
 * only when onClick is non-null, so passing null gives no ripple or touch handling at all, not a
 * tap that does nothing.
 */
@Composable
fun detailIconItem(label: String, value: String, asset: ImageVector, onClick: (() -> Unit)?) {
    if (value.isNotBlank()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = onClick != null) { onClick?.invoke() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "$label:",
                style = MaterialTheme.typography.titleSmall
            )
            // The gaps are 3 dp under the label and 6 dp after the value, the same spacing
            // detailItem uses, so both kinds of item line up when mixed.
            Spacer(modifier = Modifier.height(3.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = value,
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // The label doubles as the icon's content description, so screen readers announce
                // the same text that is shown above it.
                Icon(
                    imageVector = asset,
                    contentDescription = label,
                    tint = Color.Gray
                )

            }
            Spacer(modifier = Modifier.height(6.dp))
        }
    }
}

@Composable
fun detailItem(label: String, value: String) {
    // Same blank rule as detailIconItem. There is no container here, so the texts and spacers are
    // placed straight into the caller's layout.
    if (value.isNotBlank()) {
        Text(
            text = "$label:",
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(modifier = Modifier.height(3.dp))
        Text(
            text = value,
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(6.dp))
    }
}

/**
 * Lays out one challenge as an image, a stats row, two equal-width outlined buttons and a
 * full-width Start button. context is used only by the Start action, and isSweeping only controls
 * whether that button is enabled.
 */
@Composable
fun EventCardUI(
    event: YourChallengeItem,
    context: Context,
    isSweeping: Boolean,
    onMoreDetail: (Int) -> Unit,
    onLatestUpdates: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The image address is a fixed resource prefix joined with event.eventImage.
        // ContentScale.Fit keeps the whole picture visible at full width, so the card's height
        // follows the image's aspect ratio.
        AsyncImage(
            model = "https://res.example/${event.eventImage}",
            contentDescription = event.description,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Fit,
        )
        Spacer(modifier = Modifier.height(12.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // The distance is converted with toInt before formatDistance. The duration goes to
            // formatDuration unchanged. Both items use the theme's primary colour.
            IconText(
                Icons.Default.Route,
                formatDistance(event.distance.toInt()),
                MaterialTheme.colorScheme.primary
            )
            IconText(
                Icons.Default.AccessTime,
                formatDuration(event.durationInSecondPerDay),
                MaterialTheme.colorScheme.primary,
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // remember, keyed on event and the callback, keeps the same ChallengeIdCallback
            // instance across recompositions and builds a new one only when the challenge or the
            // callback changes. weight(1f) on both buttons splits the row evenly around the 8 dp
            // spacer.
            OutlinedButton(
                onClick = remember(event, onMoreDetail) { ChallengeIdCallback(onMoreDetail, event, 1) },
                modifier = Modifier.weight(1f),
            ) {
                Text("More Detail")
            }
            Spacer(modifier = Modifier.width(8.dp))
            // Built the same way as the More Detail callback, with onLatestUpdates in place of
            // onMoreDetail and the same third argument.
            OutlinedButton(
                onClick = remember(event, onLatestUpdates) { ChallengeIdCallback(onLatestUpdates, event, 1) },
                modifier = Modifier.weight(1f),
            ) {
                Text("Latest Updates")
            }
        }

        Spacer(modifier = Modifier.height(8.dp))
        // Unlike the two buttons above, this lambda is not remembered. It captures context and
        // event directly and hands them to startLocationService on each tap.
        Button(
            onClick = {
                startLocationService(context, event)
            },
            modifier = Modifier.fillMaxWidth(),
            // Disabled while sweeping or once the challenge is no longer active
            enabled = !isSweeping && event.isActive
        ) {
            Text("Start")
        }
    }
}

/**
 * The icon and text share one colour and are centred vertically with a 6 dp gap. The icon has no
 * content description because the text beside it carries the meaning.
 */
@Composable
fun IconText(icon: ImageVector, text: String, color: Color) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon, contentDescription = null, tint = color

        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(text = text, color = color)
    }
}


/**
 * Draws a 30 dp square whose 200 dp corner radius is more than half its size, so the clip and the
 * border both come out as a circle. Clipping comes before clickable, which keeps the ripple inside
 * the circle, and a tap passes link unchanged to launchCustomTabUrl. Compose draws a 0 dp border
 * width as a one-pixel hairline. Crop fills the circle without letterboxing.
 */
@Composable
fun socialIcon(link: String, iconRes: String, context: Context) {
    AsyncImage(
        model = "https://res.example/$iconRes",
        contentDescription = "icon",
        modifier = Modifier
            .width(30.dp)
            .height(30.dp)
            .clip(RoundedCornerShape(200.dp))
            .clickable {
                launchCustomTabUrl(context, link)
            }
            .border(
                width = 0.dp,
                color = Color.LightGray,
                shape = RoundedCornerShape(200.dp)
            ),
        contentScale = ContentScale.Crop,
    )

}

@Composable
fun SweepableEventCarousel(
    viewModel: MainViewModel, context: Context, dataSource: LocalUserDataSource,
    isSweeping: Boolean
) {

    // This holder is created outside the when, so it survives switches between Loading and
    // Success. It is passed into the content only in the success case.
    val sweepProgress = remember { mutableStateOf<Any?>(null) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Effect to collect sweep progress updates
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the loader runs once when the carousel enters composition and is
        // cancelled when it leaves. CarouselValueLoader is built with the holder and data source
        // and then invoked as a function inside that coroutine.
        CarouselValueLoader(sweepProgress, dataSource)()
    }
    // The state is captured once into state, so every branch tests the same value during this
    // composition.
    when (val state = viewModel.yourChallengesState) {
        is YourChallengesState.Loading -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator() // Loading spinner
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = "Loading challenges...", color = Color.Black)
            }
        }

        is YourChallengesState.Success -> {
            // The State object itself goes to the content, not its current value. These holders
            // are remembered inside the Success branch, so leaving Success and coming back gives a
            // fresh pager position and both flags reset to false.
            val myChallenges = viewModel.challenges.collectAsState()
            val pagerState = rememberPagerState()
            val showAlertDialog = remember { mutableStateOf(false) }
            val isUpdateInProgress =
                remember { mutableStateOf(false) } // Track if an update is in progress

            // The card's 20 dp side insets, its 8 dp corners and its 4 dp elevation frame the
            // whole carousel content.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 5.dp, end = 20.dp, bottom = 15.dp),
                shape = RoundedCornerShape(8.dp), colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                SweepableEventCarouselContent(
                    pagerState,
                    showAlertDialog,
                    isUpdateInProgress,
                    myChallenges,
                    context,
                    isSweeping,
                    viewModel,
                    sweepProgress
                )
            }
        }

        else -> {
            // Other states render nothing
        }
    }
}

/**
 * Start on a challenge card: the run counter opens with the challenge's extras (UrlOrCounterLauncher).
 */
fun startLocationService(context: Context, event: YourChallengeItem) {
    // UrlOrCounterLauncher is built with the challenge here and with a URL string in
    // launchCustomTabUrl. In both cases the new object is invoked at once, so each call creates a
    // fresh launcher and keeps no reference to it.
    UrlOrCounterLauncher(context, event)()
}

fun launchCustomTabUrl(context: Context, url: String) {
    // Called from socialIcon taps, with the link passed through unchanged.
    UrlOrCounterLauncher(context, url)()
}
