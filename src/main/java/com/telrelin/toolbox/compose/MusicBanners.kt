package com.telrelin.toolbox.compose

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telrelin.toolbox.bean.AppConfigBean
import com.telrelin.toolbox.utils.Utils
import kotlinx.coroutines.delay

/**
 * The music banners of the remote config, 3 s apart. A banner whose type names a playlist ("歌单")
 * opens that playlist (its link is the kuwo playlist id); a web address ("网址") opens the browser;
 * a group chat ("群聊") opens QQ.
 */
@Composable
fun MusicBannerPager(banners: List<AppConfigBean.MusicBanner>, onBannerClick: (MusicPlaylistItem) -> Unit) {
    if (banners.isEmpty()) return
    val context = LocalContext.current
    val pagerState = rememberPagerState { if (banners.size > 1) Int.MAX_VALUE else 1 }
    LaunchedEffect(banners.size) {
        while (banners.size > 1) {
            delay(3000)
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }
    HorizontalPager(pagerState, Modifier.fillMaxWidth().height(160.dp), contentPadding = PaddingValues(horizontal = 12.dp), pageSpacing = 8.dp) { page ->
        val banner = banners[page % banners.size]
        Box(Modifier.fillMaxSize().clip(RoundedCornerShape(16.dp)).clickable {
            val type = banner.type.toString()
            val link = banner.link.toString()
            if (type.contains("\u6b4c\u5355")) {
                onBannerClick(MusicPlaylistItem(banner.title.orEmpty(), banner.image.orEmpty(), "", link))
            }
            if (type.contains("\u7f51\u5740")) {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                } catch (e: Exception) {
                }
            }
            if (type.contains("\u7fa4\u804a")) Utils.openQqScan(context, link)
        }) {
            MusicBannerCard(banner)()
        }
    }
}

/** One banner: the picture with its title and subtitle over it. */
class MusicBannerCard(private val banner: AppConfigBean.MusicBanner) {
    @Composable
    operator fun invoke() {
        Box(Modifier.fillMaxSize()) {
            AsyncImage(model = banner.image, contentDescription = banner.title, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            Column(Modifier.align(Alignment.BottomStart).padding(12.dp)) {
                Text(banner.title.orEmpty(), color = Color.White, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (!banner.subtitle.isNullOrEmpty()) {
                    Text(banner.subtitle.orEmpty(), color = Color.White, style = MaterialTheme.typography.bodySmall, maxLines = 1)
                }
            }
        }
    }
}
