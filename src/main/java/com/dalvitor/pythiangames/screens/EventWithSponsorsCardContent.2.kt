package com.dalvitor.pythiangames.screens

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.dalvitor.pythiangames.R
import com.dalvitor.pythiangames.data.modal.EventItem
import com.dalvitor.pythiangames.data.modal.MainViewModel

@Composable
fun ColumnScope.EventWithSponsorsCardContent(
    event: EventItem?,
    viewModel: MainViewModel,
    navController: NavController,
    visibleState: MutableState<Boolean>,
    sponsorsVisibleState: MutableState<Boolean>,
    detailsVisibleState: MutableState<Boolean>,
    titleState: MutableState<String>,
    descriptionState: MutableState<String>,
    linkState: MutableState<String>,
    context: Context,
    sponsorsState: com.dalvitor.pythiangames.data.modal.SponsorsState
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = event?.title ?: "",
                color = Color.Black,
                style = MaterialTheme.typography.titleMedium
            )

            IconButton(
                onClick = { visibleState.value = !visibleState.value },
                modifier = Modifier
                    .background(
                        color = Color.White.copy(alpha = 0.9f),
                        shape = RoundedCornerShape(6.dp)
                    ).size(35.dp)
            ) {
                ExpandIcon(visibleState)
            }
        }

        AsyncImage(
            model = "https://res.eventhub.example/${event?.image}",
            contentDescription = "Event Image",
            placeholder = painterResource(R.drawable.placeholder_image),
            error = painterResource(R.drawable.placeholder_image),
            modifier = Modifier
                .fillMaxWidth()
                .clickable { EventNavigationAction(event, viewModel, navController) },
            contentScale = ContentScale.Fit
        )

        // Expandable Card Content
        AnimatedVisibility(
            visible = visibleState.value,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White.copy(alpha = 0.95f)
                ).padding(16.dp),
            enter = slideInVertically(initialOffsetY = { -it / 4 }),
            exit = slideOutVertically(targetOffsetY = { -it / 4 })
        ) {

            EventCardDetails(
                content = event?.description
                    ?.replace("\\r\\n", "\n")
                    ?.replace("\\r", "\n"),
                onLoadDescription = { result ->
                    sponsorsVisibleState.value = true
                    detailsVisibleState.value = false
                    descriptionState.value = result
                },
                onLoadTitle = { result ->
                    titleState.value = result
                },
                onLoadLink = { result ->
                    linkState.value = result
                },
                onEnableButtons = {
                    sponsorsVisibleState.value = true
                    detailsVisibleState.value = true
                },
                event = event,
                context = context,
                viewModel = viewModel,
                navController = navController
            )
        }

        Box(
            modifier = Modifier
                .padding(10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            when (val state = sponsorsState) {
                is com.dalvitor.pythiangames.data.modal.SponsorsState.Loading -> {
                    LinearProgressIndicator(
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                is com.dalvitor.pythiangames.data.modal.SponsorsState.Success -> {
                    val sponsors = state.sponsorsList
                    if (sponsors.isNullOrEmpty()) {
                        // Show message when no sponsors
                        Text(
                            text = "No sponsors available",
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.Gray,
                            fontSize = 12.sp,
                            textAlign = androidx.compose.ui.text.style.TextAlign.Center
                        )
                    } else {
                        LazyRow(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            content = remember(sponsors) { LazyItemsBuilder(items = sponsors, mode = 1) }
                        )
                    }
                }
                is com.dalvitor.pythiangames.data.modal.SponsorsState.Error -> {
                    Text(
                        text = state.message,
                        color = Color.Red,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}

@Composable
private fun EventCardDetails(
    content: String?,
    onLoadDescription: (String) -> Unit,
    onLoadTitle: (String) -> Unit,
    onLoadLink: (String) -> Unit,
    onEnableButtons: () -> Unit,
    event: EventItem?,
    context: Context,
    viewModel: MainViewModel,
    navController: NavController
) {

}

@Composable
private fun ExpandIcon(expanded: MutableState<Boolean>) {

}
