/*
 * Draws one sponsor's logo as a small round image loaded with Coil. It can be drawn through
 * invoke(), which the sponsors card uses, or through the Content extension inside a lazy item
 * scope. Both paths build the URL by appending the sponsor's logoURL to a fixed host prefix, and
 * both use the sponsor's name as the content description.
 */
package com.dalvitor.pythiangames.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dalvitor.pythiangames.R
import com.dalvitor.pythiangames.data.modal.SponsorItem

class SponsorLogoItem(private val sponsor: SponsorItem) { // Composable for displaying sponsor logos
    @Composable
    operator fun invoke() {
        // A 200 dp corner radius is more than half of the 50 dp size, so the clip makes a circle.
        // Crop fills that circle, and the faint grey background shows through transparent parts of
        // a logo.
        AsyncImage(model = "https://res.sportsclub.example/" + sponsor.logoURL, contentDescription = sponsor.name,
            modifier = Modifier
                .size(50.dp)
                .clip(RoundedCornerShape(200.dp))
                .background(Color.LightGray.copy(alpha = 0.2f)),
            placeholder = painterResource(R.drawable.loadingstatebackgroundimage),
            error = painterResource(R.drawable.loadingstatebackgroundimage),
            contentScale = ContentScale.Crop
        )
    }

    /**
     * The same logo as a lazy list item.
     */
    @Composable
    fun LazyItemScope.Content() {
        val fullLogoUrl = "https://res.example/" + sponsor.logoURL

        // One drawable serves as both placeholder and error image, so a failed load cannot be told
        // apart from one still in progress.
        val placeholderImage: Painter = painterResource(id = R.drawable.dummy_banner_03)
        val errorImage: Painter = painterResource(id = R.drawable.dummy_banner_03)

        AsyncImage(
            model = fullLogoUrl,
            contentDescription = sponsor.name,
            modifier = Modifier
                .size(50.dp)
                .clip(RoundedCornerShape(200.dp))
                .background(Color.LightGray.copy(alpha = 0.2f)),
            placeholder = placeholderImage,
            error = errorImage,
            contentScale = ContentScale.Crop
        )
    }
}
