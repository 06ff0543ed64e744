/*
 * With two or more banners this loops forever: it waits 3000 ms, then passes pagerState.j() plus
 * one to pagerState.g, and only coroutine cancellation ends it.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.pager.PagerState
import com.telrelin.toolbox.bean.AppConfigBean
import kotlinx.coroutines.delay

suspend fun bannerAutoScroll(banners: List<AppConfigBean.HomeBanner>, pagerState: PagerState) {
    if (banners.size <= 1) return
    while (true) {
        delay(3000)
        pagerState.g(pagerState.j() + 1)
    }
}
