/*
 * Searches for cast devices through DlnaUtil, and returns an empty list when there is no activity
 * or the search throws.
 */
package com.telrelin.toolbox.compose

import android.app.Activity
import app.media.DlnaUtil

internal class CastSheetLoader(private val activity: Activity?) {

    suspend fun load(): List<*> {
        val currentActivity = activity ?: return emptyList<Any?>()
        return runCatching { DlnaUtil.searchDevices(currentActivity) }
            .getOrDefault(emptyList<Any?>())
    }
}
