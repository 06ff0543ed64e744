/*
 * Auto-advances a banner pager: run suspends forever, waiting 3000 ms and then animating one page
 * past the current page; with one banner or none it returns at once.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.pager.PagerState
import com.telrelin.toolbox.bean.AppConfigBean
import kotlinx.coroutines.delay

private class BannerAutoScrollJob2(
    private val banners: List<AppConfigBean.MusicBanner>,
    private val pagerState: PagerState,
) {

    suspend fun run() {
        if (banners.size <= 1) return
        while (true) {
            delay(3000)
            val nextPage = pagerState.currentPage + 1
            pagerState.animateScrollToPage(nextPage)
        }
    }
}
