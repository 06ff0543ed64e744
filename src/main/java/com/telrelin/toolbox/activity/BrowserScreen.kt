/*
 * Renders a full-screen in-app browser with Compose: a top bar with close, page title and home
 * buttons, an AgentWeb-hosted WebView in the middle, and a bottom toolbar for navigation, copying
 * and opening the address elsewhere. The WebView exists only after the AndroidView factory runs,
 * so it is published through webViewState, and the buttons, back handler and disposal effect all
 * read it from there. Page titles and download offers come back from WebTitleClient and
 * DownloadStartListener as writes to the remembered states, which updates the header text and
 * raises the download dialog.
 */
package com.telrelin.toolbox.activity

import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.material.icons.filled.Redo
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.just.agentweb.AgentWeb

object BrowserScreen {

    /**
     * Builds the screen for url; activity is the Context for AgentWeb and the download listener,
     * and it is finished by close, home, and back once the history start is reached.
     */
    @JvmStatic
    @Composable
    fun showBrowserScreen(url: String, activity: BrowserActivity) {
        val context = LocalContext.current
        // Shown until WebTitleClient reports the loaded page's own title.
        val title: MutableState<String> = remember { mutableStateOf("元匣工具箱") }
        // Stays null until the AndroidView factory has built the WebView, so every reader treats
        // null as no page yet and does nothing.
        val webViewState: MutableState<WebView?> = remember { mutableStateOf(null) }
        // Non-null only while a download offer awaits an answer; its value drives the dialog
        // below, and every way out of the dialog sets it back to null.
        val downloadUrl: MutableState<String?> = remember { mutableStateOf(null) }
        // Overwritten by DownloadStartListener before downloadUrl is set, so the dialog uses the
        // name of the current offer.
        val fileName: MutableState<String> = remember { mutableStateOf("download") }
        val message: MutableState<String> = remember { mutableStateOf("") }

        // System back walks back through page history first, and closes the activity only when
        // there is no earlier page or the WebView is not built yet.
        BackHandler {
            val webView = webViewState.value
            if (webView != null && webView.canGoBack()) {
                webView.goBack()
            } else {
                activity.finish()
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .height(56.dp)
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = { activity.finish() }) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
                Text(
                    text = title.value,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleLarge
                )
                IconButton(onClick = {
                    // Return to the app's start screen
                    context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                        context.startActivity(it)
                    }
                    activity.finish()
                }) {
                    Icon(imageVector = Icons.Filled.Home, contentDescription = null)
                }
            }

            // Read here because the factory lambda is not composable and cannot use MaterialTheme;
            // the color is captured once, when the view is first created.
            val primaryColor = MaterialTheme.colorScheme.primary.toArgb()
            // The factory runs once for this view: AgentWeb builds its WebView inside container,
            // shows its indicator in primaryColor and loads url, then the download listener is
            // attached and the WebView is published to webViewState.
            AndroidView(
                factory = {
                    val container = FrameLayout(activity)
                    val agentWeb = AgentWeb.with(activity)
                        .setAgentWebParent(
                            container,
                            FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                        .useDefaultIndicator(primaryColor)
                        .setWebChromeClient(WebTitleClient(title))
                        .createAgentWeb()
                        .ready()
                        .go(url)
                    val webView = agentWeb.webCreator.webView
                    webView.setDownloadListener(DownloadStartListener(activity, fileName, message, downloadUrl))
                    webViewState.value = webView
                    container
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Back and forward check the history first, so a tap at either end does nothing.
                drawToolbarButton(Icons.AutoMirrored.Filled.ArrowBack, "后退", onClick = {
                    webViewState.value?.let { if (it.canGoBack()) it.goBack() }
                })
                drawToolbarButton(Icons.Filled.Refresh, "刷新", onClick = {
                    webViewState.value?.reload()
                })
                drawToolbarButton(Icons.Filled.Redo, "前进", onClick = {
                    webViewState.value?.let { if (it.canGoForward()) it.goForward() }
                })
                // Copies the current page address as plain text; nothing happens while the WebView
                // or its url is null.
                drawToolbarButton(Icons.Filled.ContentCopy, "复制", onClick = {
                    val currentUrl = webViewState.value?.url
                    if (currentUrl != null) {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("url", currentUrl))
                    }
                })
                // Hands the current address to whatever app handles ACTION_VIEW, such as a
                // standalone browser.
                drawToolbarButton(Icons.Filled.OpenInBrowser, "浏览器打开", onClick = {
                    webViewState.value?.url?.let {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                    }
                })
            }
        }

        // The dialog exists only while an offer is pending; message holds the name and formatted
        // size from DownloadStartListener.
        if (downloadUrl.value != null) {
            AlertDialog(
                onDismissRequest = { downloadUrl.value = null },
                confirmButton = {
                    TextButton(onClick = {
                        val target = downloadUrl.value
                        if (target != null) {
                            // DownloadManager fetches the file in the background into the public
                            // Downloads directory under fileName, and its notification stays
                            // visible after completion.
                            val request = DownloadManager.Request(Uri.parse(target))
                                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName.value)
                            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                            manager.enqueue(request)
                        }
                        downloadUrl.value = null
                    }) {
                        Text("下载")
                    }
                },
                dismissButton = {
                    TextButton(onClick = { downloadUrl.value = null }) {
                        Text("取消")
                    }
                },
                title = { Text("下载文件") },
                text = { Text(message.value) }
            )
        }

        // Keyed on Unit, so it is set up once; when the screen leaves composition,
        // WebViewDisposable destroys the WebView.
        DisposableEffect(Unit) {
            WebViewDisposable(webViewState)
        }
    }

    /**
     * Icon-only toolbar button; label becomes the icon's content description for accessibility.
     */
    @Composable
    fun drawToolbarButton(icon: ImageVector, label: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
        IconButton(onClick = onClick, modifier = modifier) {
            Icon(imageVector = icon, contentDescription = label)
        }
    }
}
