/*
 * Places the music banner carousel in a lazy list item and passes banner taps to the caller's
 * callback.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telrelin.toolbox.bean.AppConfigBean

/**
 * 音乐横幅列表项：以轮播展示横幅，点击横幅时回调 onBannerClick。
 */
@Composable
fun LazyItemScope.MusicBannerItem(
    banners: List<AppConfigBean.MusicBanner>,
    onBannerClick: (MusicPlaylistItem) -> Unit,
    context: Context
) {
    // Keyed on onBannerClick and context, so the pager gets the same lambda across recompositions
    // until either changes. It only forwards to onBannerClick.
    val actualBannerClick = remember(onBannerClick, context) {
        { item: MusicPlaylistItem ->
            onBannerClick(item)
        }
    }
    MusicBannerPager(
        banners = banners,
        onBannerClick = actualBannerClick
    )
}
