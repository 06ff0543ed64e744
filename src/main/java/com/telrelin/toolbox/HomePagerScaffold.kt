/*
 * Lays out the home content area. It fills the available size, applies the padding it is given,
 * and places a HorizontalPager whose pages come from HomePagerContent. The shared state is passed
 * through unchanged, so both classes use one searchQuery, jobState and pagerState.
 */
package com.telrelin.toolbox

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.telrelin.toolbox.compose.invokeComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 主页内容区：按 innerPadding 留白，内含 HorizontalPager 切换 4 个页面
 */
class HomePagerScaffold(
    val context: Context,
    val pagerState: PagerState,
    val searchQuery: MutableState<String>,
    val jobState: MutableState<Job?>,
    val activity: MainActivity,
    val scope: CoroutineScope
) : kotlin.jvm.functions.Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // If (changed and 6) is 0, paddingValues is compared with its stored value: dirty gains 4
        // if it changed and 2 if not.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // For example, changed 16 with equal padding gives dirty 18, which skips when the composer
        // allows it. Changed padding gives 20, which masks to 16 and recomposes.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val paddedModifier = Modifier.fillMaxSize().padding(paddingValues)
            // HorizontalPager：beyondViewportPageCount = 4，userScrollEnabled = false
            val pageContent = HomePagerContent(context, pagerState, searchQuery, jobState, activity, scope)
            @Suppress("UNCHECKED_CAST")
            invokeComposable(composer, dirty) {
                // Pages beyond the viewport stay composed. With user scrolling off, pages change
                // only through pagerState, as in onSearch's animateScrollToPage(1).
                HorizontalPager(
                    pagerState,
                    paddedModifier,
                    beyondViewportPageCount = 4,
                    userScrollEnabled = false,
                    pageContent = { page -> pageContent.invoke(this, page, currentComposer, 0) }
                )
            }
        }
    }
}
