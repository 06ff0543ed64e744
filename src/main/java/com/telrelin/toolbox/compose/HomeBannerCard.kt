/*
 * Builds the content lambda for a banner card's column slot. It stacks four children in one
 * full-size Box, and each later child paints over the earlier ones: the cropped banner image, a
 * small badge in the top end corner, a 100dp gradient strip along the bottom, and the two text
 * lines. The strip sits under the text so that the white lines stay readable over light images.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.telrelin.toolbox.bean.AppConfigBean

/**
 * Card content for a home banner: the banner image with an "official" badge in the top end corner,
 * a darkening gradient at the bottom and the title and subtitle on top of it.
 */
fun homeBannerCard(banner: AppConfigBean.HomeBanner): @Composable ColumnScope.() -> Unit = {
    Box(Modifier.fillMaxSize()) {
        // Crop fills the whole card and trims the image edges to do it. The title also serves as
        // the content description, so a null title leaves the image without one.
        AsyncImage(
            model = banner.image,
            contentDescription = banner.title,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Modifier order matters here. The first padding moves the badge 10dp in from the corner,
        // the clip rounds it, the background is drawn inside that clip, and the last padding sets
        // the space around the label.
        Box(
            Modifier
                .align(Alignment.TopEnd)
                .padding(top = 10.dp, end = 10.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.Black.copy(alpha = 0.35f), RectangleShape)
                .padding(horizontal = 8.dp, vertical = 3.dp)
        ) {
            Text(
                "官方",
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        // The strip runs from transparent at its top to 55% black at the card's bottom edge, and
        // covers only the lowest 100dp.
        Box(
            Modifier
                .fillMaxWidth()
                .height(100.dp)
                .align(Alignment.BottomCenter)
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.55f))))
        )
        Column(
            Modifier
                .align(Alignment.BottomStart)
                .padding(start = 16.dp, end = 16.dp, bottom = 14.dp)
        ) {
            // A null title or subtitle is shown as empty text. Each line is cut to a single line
            // with an ellipsis, so long text never pushes the column upward.
            Text(
                banner.title ?: "",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(Modifier.height(3.dp))
            Text(
                banner.subtitle ?: "",
                color = Color.White.copy(alpha = 0.85f),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
