package parser

import android.widget.Toast
import app.support.DialogHelper2
import com.telrelin.toolbox.activity.DayReadActivityHolder

/**
 * Posted to the main thread when loading the daily article failed (ActionRunnable kind 19): closes
 * the loading dialog that DayReadActivity.loadArticle opened and shows the failure.
 */
class ErrorRunnable(@JvmField val callback: DayReadActivityHolder, @JvmField val e: Exception) : Runnable {

    override fun run() {
        DialogHelper2.loadingDialog?.dismiss()
        Toast.makeText(callback.activity, "加载失败: " + e.message, Toast.LENGTH_SHORT).show()
    }
}
