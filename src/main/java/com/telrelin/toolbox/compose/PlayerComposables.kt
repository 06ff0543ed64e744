/*
 * Holds the player screen's icons and text labels as ready-made composable lambdas in one object,
 * so each call site passes the same lambda instance on every recomposition instead of creating a
 * new one. Most entries wrap a stock Material icon or a `Text`. Four of them (speed, forward 30,
 * list, fullscreen) draw custom vectors that are built from path strings the first time they
 * compose. Each custom vector is then stored in a private nullable field that later compositions
 * read. Entries typed `RowScope.() -> Unit` fit button slots whose content runs in a row scope.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.material.icons.filled.PictureInPictureAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object PlayerComposables {

    // Icons are built on first use and kept for all later compositions.
    private var speedIcon: ImageVector? = null
    private var forward30Icon: ImageVector? = null
    private var listIcon: ImageVector? = null
    private var fullscreenIcon: ImageVector? = null

    /**
     * Since this lambda is created once with the object, the reference stays equal across
     * recompositions, so a composable receiving it sees an unchanged parameter.
     */
    val BackIconLambdaInstance: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") }

    val OpenInBrowserLabelInstance: @Composable () -> Unit = { Icon(Icons.Filled.OpenInBrowser, "浏览器打开") }

    val DownloadManagerLabelInstance: @Composable () -> Unit = { Icon(Icons.Filled.Download, "下载管理") }

    val SpeedLabelInstance: @Composable () -> Unit = { Text("倍速") }

    /**
     * The first composition finds `speedIcon` null, so the elvis falls through to the builder, and
     * `also` stores the result. Every later composition reuses it. The field is a plain var, not
     * Compose state, so storing into it does not itself trigger recomposition.
     */
    val SpeedIconInstance: @Composable () -> Unit = {
        Icon(
            imageVector = speedIcon ?: ImageVector.Builder(
                    name = "Filled.Speed",
                    defaultWidth = 24f.dp,
                    defaultHeight = 24f.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    // The black fill does not decide the final colour, because `Icon` tints the
                    // vector with its `tint` argument, which defaults to the current content
                    // colour.
                    addPath(
                        pathData = addPathNodes("M20.38 8.57l-1.23 1.85a8 8 0 0 1-0.22 7.58L5.07 18A8 8 0 0 1 15.58 6.85l1.85-1.23A10 10 0 0 0 3.35 19a2 2 0 0 0 1.72 1h13.85a2 2 0 0 0 1.74-1a10 10 0 0 0-0.27-10.44zM10.59 15.41a2 2 0 0 0 2.83 0l5.66-8.49-8.49 5.66a2 2 0 0 0 0 2.83z"),
                        fill = SolidColor(Color(0xFF000000))
                    )
                }.build().also { speedIcon = it },
            contentDescription = null
        )
    }

    val SkipIntroOutroLabelInstance: @Composable () -> Unit = { Text("跳过片头片尾") }

    /**
     * With a 24f viewport at a 24 dp default size, one path unit maps to one dp. A point at 12,12
     * therefore lands at the icon's centre.
     */
    val Forward30IconInstance: @Composable () -> Unit = {
        Icon(
            imageVector = forward30Icon ?: ImageVector.Builder(
                    name = "Filled.Forward30",
                    defaultWidth = 24f.dp,
                    defaultHeight = 24f.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    // All three paths are added to the same builder in order and share one fill,
                    // so they render together as a single tinted icon.
                    addPath(
                        pathData = addPathNodes(
                            "M18 13c0 3.31-2.69 6-6 6s-6-2.69-6-6s2.69-6 6-6v4l5-5l-5-5v4c-4.42 0-8 3.58-8 8c0 4.42 3.58 8 8 8s8-3.58 8-8H18z"
                        ),
                        fill = SolidColor(Color(0xFF000000))
                    )
                    addPath(
                        pathData = addPathNodes(
                            "M10.06 15.38c-0.29 0-0.62-0.17-0.62-0.54H8.59c0 0.97 0.9 1.23 1.45 1.23c0.87 0 1.51-0.46 1.51-1.25c0-0.66-0.45-0.9-0.71-1c0.11-0.05 0.65-0.32 0.65-0.92c0-0.21-0.05-1.22-1.44-1.22c-0.62 0-1.4 0.35-1.4 1.16h0.85c0-0.34 0.31-0.48 0.57-0.48c0.59 0 0.58 0.5 0.58 0.54c0 0.52-0.41 0.59-0.63 0.59H9.56v0.66h0.45c0.65 0 0.7 0.42 0.7 0.64C10.71 15.11 10.5 15.38 10.06 15.38z"
                        ),
                        fill = SolidColor(Color(0xFF000000))
                    )
                    addPath(
                        pathData = addPathNodes(
                            "M13.85 11.68c-0.14 0-1.44-0.08-1.44 1.82v0.74c0 1.9 1.31 1.82 1.44 1.82c0.14 0 1.44 0.09 1.44-1.82V13.5C15.3 11.59 13.99 11.68 13.85 11.68zM14.45 14.35c0 0.77-0.21 1.03-0.59 1.03c-0.38 0-0.6-0.26-0.6-1.03v-0.97c0-0.75 0.22-1.01 0.59-1.01c0.38 0 0.6 0.26 0.6 1.01V14.35z"
                        ),
                        fill = SolidColor(Color(0xFF000000))
                    )
                }.build().also { forward30Icon = it },
            contentDescription = null
        )
    }

    val PipLabelInstance: @Composable () -> Unit = { Text("画中画") }

    /**
     * This draws the same vector as `PipButtonLabelInstance`, but with a null description, so
     * accessibility services skip it, and with the default tint instead of white.
     */
    val PipIconInstance: @Composable () -> Unit = { Icon(Icons.Filled.PictureInPictureAlt, null) }

    /**
     * The white tint replaces the inherited content colour, so the icon stays white whatever
     * colour the surrounding container supplies.
     */
    val ExitFullscreenButtonInstance: @Composable () -> Unit = {
        Icon(
            Icons.Filled.FullscreenExit,
            contentDescription = "退出全屏",
            tint = Color.White
        )
    }

    /**
     * This caches its vector in `listIcon` the same way as the speed icon. Unlike that one, it
     * supplies a content description and forces a white tint.
     */
    val SelectionListIconInstance: @Composable () -> Unit = {
        Icon(
            imageVector = listIcon ?: ImageVector.Builder(
                    name = "Filled.List",
                    defaultWidth = 24f.dp,
                    defaultHeight = 24f.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    addPath(
                        pathData = addPathNodes(
                            "M3 13h2v-2H3v2zm0 4h2v-2H3v2zm0-8h2V7H3v2zm4 4h14v-2H7v2zm0 4h14v-2H7v2zM7 7v2h14V7H7z"
                        ),
                        fill = SolidColor(Color(0xFF000000))
                    )
                }.build().also { listIcon = it },
            contentDescription = "选集",
            tint = Color.White
        )
    }

    val PipButtonLabelInstance: @Composable () -> Unit = {
        Icon(
            Icons.Filled.PictureInPictureAlt,
            contentDescription = "画中画",
            tint = Color.White
        )
    }

    /**
     * `fullscreenIcon` follows the same build-once pattern. Paired with the tint below, this icon
     * always renders white, regardless of the black path fill.
     */
    val FullscreenIconInstance: @Composable () -> Unit = {
        Icon(
            imageVector = fullscreenIcon ?: ImageVector.Builder(
                    name = "Filled.Fullscreen",
                    defaultWidth = 24f.dp,
                    defaultHeight = 24f.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    addPath(
                        pathData = addPathNodes(
                            "M7 14H5v5h5v-2H7v-3zm-2-4h2V7h3V5H5v5zm12 7h-3v2h5v-5h-2v3zM14 5v2h3v3h2V5h-5z"
                        ),
                        fill = SolidColor(Color(0xFF000000))
                    )
                }.build().also { fullscreenIcon = it },
            contentDescription = "全屏",
            tint = Color.White
        )
    }

    /**
     * The `RowScope` receiver lets this lambda be passed directly as the content of a button whose
     * content parameter is `RowScope.() -> Unit`. The bold weight sets it apart from the
     * plain-weight cancel text.
     */
    val DownloadButtonInstance: @Composable RowScope.() -> Unit = { Text("下载", fontWeight = FontWeight.Bold) }

    val CopyLinkButtonInstance: @Composable RowScope.() -> Unit = { Text("复制链接") }

    /**
     * This has the same content as `CancelOutlinedButtonInstance`, but it is a separate instance,
     * so the two references are not equal to each other.
     */
    val CancelButtonInstance: @Composable RowScope.() -> Unit = { Text("取消") }

    val SkipIntroLabelInstance: @Composable () -> Unit = { Text("片头跳过时长（秒）") }

    val SkipOutroLabelInstance: @Composable () -> Unit = { Text("片尾跳过时长（秒）") }

    /**
     * Like the download label, this text is bold, while the cancel entry in the same dialog stays
     * at normal weight.
     */
    val ConfirmButtonInstance: @Composable RowScope.() -> Unit = { Text("确定", fontWeight = FontWeight.Bold) }

    val CancelOutlinedButtonInstance: @Composable RowScope.() -> Unit = { Text("取消") }
}
