package com.telrelin.toolbox

/**
 * The main screen's pager: home, tools, software library, profile.
 */
object PagerConfig {
    const val PAGE_COUNT = 4
}
