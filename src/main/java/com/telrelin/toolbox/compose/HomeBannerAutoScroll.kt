/*
 * Suspends indefinitely: after an initial 3-second wait, it animates the pager one page forward
 * every 3 seconds.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.pager.PagerState
import com.telrelin.toolbox.bean.AppConfigBean
import kotlinx.coroutines.delay

/**
 * 横幅轮播自动滚动逻辑（原 HomeScreen.kt 中的 LaunchedEffect）
 */
internal suspend fun HomeBannerAutoScroll(banners: List<AppConfigBean.HomeBanner>, pagerState: PagerState) {
    // Zero or one banner: nothing to rotate.
    if (banners.size <= 1) return
    delay(3000)
    while (true) {
        val nextPage = pagerState.currentPage + 1
        pagerState.animateScrollToPage(nextPage)
        delay(3000)
    }
}
