package app.dispatch

import com.telrelin.novel.qmxs.QmxsReadActivity
import com.telrelin.novel.qmxs.bean.ChapterBean

/**
 * Runnable posted once a load finished; [kind] picks the screen, [target] and [arg] are cast to
 * that kind's types. Kind 2: the novel reader jumps to the first page of the chapter just loaded.
 * The kinds of the other screens (10, 11, 12, 15, 24-27) are added by their owners.
 */
class ChapterLoadCallback(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                val activity = target as QmxsReadActivity
                val chapter = arg as ChapterBean
                activity.pager?.setCurrentItem(chapter.startGlobalPageIndex, false)
            }
        }
    }
}
