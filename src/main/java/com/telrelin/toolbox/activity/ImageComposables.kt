/*
 * Shows one image full screen in Compose: Coil's AsyncImage loads the address and fits it inside a
 * black box, while two pointer-input handlers write a shared scale and offset state that a
 * graphics layer applies at draw time. Pinch or pan, and double tap, each rewrite both states, so
 * the layout never changes and only the drawn picture moves. The button row sits on top and only
 * forwards taps to the caller's lambdas.
 */
@file:JvmName("ImageComposablesKt")

package com.telrelin.toolbox.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * Full-screen preview of the image at [text] (an address): pinch to zoom (1x to 5x) and drag while
 * zoomed, double tap to toggle 2.5x; a bar at the bottom saves, shares, copies the address or opens
 * it in the browser.
 */
@Composable
fun ImagePreviewPanel(
    text: String,
    onSave: () -> Unit,
    onShare: () -> Unit,
    onCopyUrl: () -> Unit,
    onOpenBrowser: () -> Unit,
) {
    // Starts at 1, which means fitted. Both gesture handlers keep it within 1 to 5. It is
    // remembered across recompositions but resets when the panel leaves composition.
    var scale by remember { mutableFloatStateOf(1f) }
    // Offset in pixels, applied as a translation. It is forced back to zero whenever scale is 1.
    var offset by remember { mutableStateOf(Offset.Zero) }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        AsyncImage(
            model = text,
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // The zoom value is the factor since the last event, so it multiplies. For
                    // example, a scale of 4 pinched by 1.5 gives 6, which is clamped to 5.
                    detectTransformGestures { _, pan, zoom, _ ->
                        scale = (scale * zoom).coerceIn(1f, 5f)
                        // When the clamp brings the scale back to exactly 1, the pan is dropped so
                        // the picture re-centres. Dragging while at 1x is therefore ignored.
                        offset = if (scale == 1f) Offset.Zero else offset + pan
                    }
                }
                .pointerInput(Unit) {
                    // Runs in its own pointerInput, so taps and transforms are detected
                    // separately. Any zoom above 1 returns to 1, otherwise it jumps to 2.5, and
                    // the offset is cleared either way.
                    detectTapGestures(onDoubleTap = {
                        scale = if (scale > 1f) 1f else 2.5f
                        offset = Offset.Zero
                    })
                }
                .graphicsLayer {
                    // The scale applies around the layer's centre, and the translation is added
                    // after it, so the gesture area stays the full screen.
                    scaleX = scale
                    scaleY = scale
                    translationX = offset.x
                    translationY = offset.y
                },
        )
        // Declared after the image in the Box, so it draws on top and receives taps within its own
        // bounds.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // Each button only invokes its lambda; the panel does no saving or sharing itself.
            FilledTonalButton(onClick = onSave) { Text("保存") }
            FilledTonalButton(onClick = onShare) { Text("分享") }
            FilledTonalButton(onClick = onCopyUrl) { Text("复制链接") }
            FilledTonalButton(onClick = onOpenBrowser) { Text("浏览器") }
        }
    }
}
