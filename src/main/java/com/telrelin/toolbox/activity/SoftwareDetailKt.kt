/*
 * Builds a software detail screen in Compose from plain values passed in by the caller. The screen
 * has a header card with the icon and texts, an optional introduction converted from HTML to plain
 * text, a horizontal row of screenshots, and a bottom row with a wide button and a small share
 * card. The only state held here is the scroll position and the remembered click handlers, and all
 * content comes from the parameters. Tapping a screenshot runs a PhotoViewOpener for that
 * screenshot's string, the wide button runs a QqLinkAction, and the small card passes qqLink to
 * Utils.shareText. The header card uses AppIcon to draw the icon over a letter placeholder.
 */
@file:JvmName("SoftwareDetailKt")

package com.telrelin.toolbox.activity

import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

// The first letter of the name is drawn below the icon image and stays visible until an image covers it.
@Composable
fun AppIcon(
    iconUrl: String?,
    name: String,
    modifier: Modifier = Modifier
) {
    // The tile is a fixed 56dp square with 16dp rounded corners, and its background colour shows
    // wherever neither the letter nor the image covers it.
    val iconSize = 56.dp
    // The empty-name check is needed because substring(0, 1) would throw on an empty string, so an
    // empty name simply shows no letter.
    val initial = if (name.isEmpty()) "" else name.substring(0, 1)
    Box(
        modifier = Modifier
            .size(iconSize)
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerHighest),
        contentAlignment = Alignment.Center
    ) {
        Text(
            initial,
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
        // Null and empty URLs are treated alike, so no image is requested and only the letter
        // shows. AsyncImage is declared after the Text, so it is drawn on top of the letter. The
        // 1dp padding leaves a thin rim of tile colour around the image.
        if (!(iconUrl == null || iconUrl.length == 0)) {
            AsyncImage(
                model = iconUrl,
                contentDescription = name,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(1.dp)
                    .clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * The screen is laid out as three stacked parts: a fixed top bar, a middle column weighted to take
 * all leftover height, and a fixed bottom row. Because of the weighting, the bottom buttons stay
 * pinned while only the middle scrolls.
 */
@Composable
fun SoftwareDetailScreen(
    appName: String,
    iconUrl: String,
    subtitle: String,
    detail: String,
    introHtml: String,
    screenshots: List<*>,
    qqLink: String,
    onDownload: () -> Unit
) {
    // The context serves as a remember key and is handed to each click handler that opens or
    // shares something.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // Top bar
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .height(56.dp)
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The top-bar icon button calls the onDownload callback, and this is the only place
            // onDownload is used.
            IconButton(onClick = onDownload, content = SoftwareDetailContent.navigationIconContent)
            // The screen title is a fixed string written as Unicode escapes.
            Text(
                "\u8f6f\u4ef6\u8be6\u60c5",
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            // This spacer takes whatever width is left after the icon button and the title.
            Spacer(Modifier.weight(1f))
        }

        // Scrollable content
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            // The header card gives the icon, name, subtitle and detail a rounded, tinted
            // container that spans the full width.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer)
            ) {
                Row(
                    modifier = Modifier.padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An empty iconUrl becomes null here. AppIcon treats null and empty alike, so
                    // either way only the letter placeholder appears.
                    val selectedSoftware = iconUrl.let { if (it.isEmpty()) null else it }
                    AppIcon(selectedSoftware, appName)
                    Spacer(Modifier.width(12.dp))
                    // Weight 1f lets the text column take the width left after the 56dp icon and
                    // the 12dp spacer, so a long name is cut with an ellipsis instead of pushing
                    // the row wider.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            appName,
                            color = MaterialTheme.colorScheme.onBackground,
                            fontSize = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // An empty subtitle is skipped entirely, so it leaves no blank line.
                        if (subtitle.length > 0) {
                            Text(
                                subtitle,
                                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                                fontSize = 12.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                        // The detail line is also skipped when empty. It has no overflow setting,
                        // so longer text is clipped at one line rather than ellipsized.
                        if (detail.length > 0) {
                            Text(
                                detail,
                                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                                fontSize = 10.sp,
                                maxLines = 1
                            )
                        }
                    }
                }
            }

            // The introduction heading and body appear only when introHtml is non-empty.
            if (introHtml.length > 0) {
                Text(
                    "\u8f6f\u4ef6\u4ecb\u7ecd",
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // toString() keeps the parsed text and the line breaks produced from block tags
                // but drops the spans. Bold, links and similar styling therefore render as plain
                // text.
                Text(
                    Html.fromHtml(introHtml).toString(),
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
                    fontSize = 12.sp,
                    lineHeight = 20.sp
                )
            }

            // The screenshots heading and row are always shown. With an empty list, the row has no
            // items and takes up only its 24dp of vertical padding.
            Text(
                "\u8f6f\u4ef6\u622a\u56fe",
                modifier = Modifier.padding(top = 16.dp),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            LazyRow(
                contentPadding = PaddingValues(vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Each element is turned into a string and used as the image model. A String
                // element passes through unchanged, while a null element becomes the text "null".
                items(screenshots) { item ->
                    val text = item.toString()
                    // Each tile is 240dp wide, and the 1.5 aspect ratio makes it 160dp tall. Crop
                    // fills that area and cuts off any overflow. The remembered PhotoViewOpener is
                    // reused across recompositions until the context or the screenshot string
                    // changes.
                    Box(
                        modifier = Modifier
                            .width(240.dp)
                            .aspectRatio(1.5f)
                            .clip(RoundedCornerShape(12.dp))
                            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                            .clickable(onClick = remember(context, text) { PhotoViewOpener(context, text) })
                    ) {
                        AsyncImage(
                            model = text,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }

        // Bottom actions
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The click handler is a QqLinkAction built from the context, qqLink and 1, remembered
            // under the same two keys so the same instance is kept between recompositions.
            Button(
                onClick = remember(context, qqLink) { QqLinkAction(context, qqLink, 1) },
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp),
                shape = RoundedCornerShape(24.dp),
                content = SoftwareDetailContent.downloadButtonContent
            )
            Spacer(Modifier.width(12.dp))
            // On a 48dp square, the 22dp corner radius is just under half the side (24dp), so the
            // card looks almost round. Inside remember, the outer braces compute the value and the
            // inner braces are the click lambda that passes qqLink to Utils.shareText.
            Card(
                modifier = Modifier
                    .size(48.dp)
                    .clickable(onClick = remember(context, qqLink) { { com.telrelin.toolbox.utils.Utils.shareText(context, qqLink) } }),
                shape = RoundedCornerShape(22.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
                content = SoftwareDetailContent.shareCardContent
            )
        }
    }
}
