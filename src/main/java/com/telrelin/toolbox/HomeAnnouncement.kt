package com.telrelin.toolbox

import android.content.Context

/**
 * The home page's announcement entry: shows the config notice again on the main screen.
 */
fun showAnnouncement(context: Context) {
    (context as? MainActivity)?.showNoticeDialogIfNeeded()
}
