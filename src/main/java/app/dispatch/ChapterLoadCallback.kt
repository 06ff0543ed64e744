package app.dispatch

import adapter.MultiTypeAdapter
import android.view.View
import app.dispatch3.MultiDispatcher
import com.telrelin.novel.qmxs.QmxsReadActivity
import com.telrelin.novel.qmxs.bean.ChapterBean
import com.telrelin.toolbox.activity.FileCleanActivity
import com.telrelin.toolbox.activity.HistoryActivity
import org.json.JSONArray
import ui.input.compat.CompositeHolder

/**
 * Runnable posted once a load finished; [kind] picks the screen, [target] and [arg] are cast to
 * that kind's types. Kind 2: the novel reader jumps to the first page of the chapter just loaded.
 * 11 app manager, 12 empty-file cleaner, 15 history of the day; the kinds of the other screens
 * (10, 24-27) are added by their owners.
 */
class ChapterLoadCallback(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                val activity = target as QmxsReadActivity
                val chapter = arg as ChapterBean
                activity.pager?.setCurrentItem(chapter.startGlobalPageIndex, false)
            }
            // The app manager's list, read off the main thread (SwitchTask kind 1).
            11 -> (target as MultiDispatcher).accept(arg as CompositeHolder)
            // The empty-file sweep is over: [arg] counts the files and the folders deleted.
            12 -> {
                val counts = arg as IntArray
                val activity = (target as ReaderHolder).owner as FileCleanActivity
                activity.binding.text.text = "清理完成\n空文件: " + counts[0] + "\n空文件夹: " + counts[1]
            }
            // The day's events, read by SwitchTask kind 5, as the JSON array of its entries.
            15 -> {
                val activity = (target as HistoryActivity.LoadCallback).outer
                val entries = JSONArray(arg as String)
                val list = ArrayList<HashMap<String, Any>>()
                for (i in 0 until entries.length()) {
                    val entry = entries.getJSONObject(i)
                    val item = HashMap<String, Any>()
                    entry.keys().forEach { item[it] = entry.get(it) }
                    list.add(item)
                }
                activity.binding.rv.adapter = app.adapter2.CctvAdapter2(list).apply {
                    itemClickListener = com.telrelin.toolbox.activity.HistoryItemClickListener(target)
                }
                activity.binding.loadLayout.visibility = View.GONE
                activity.binding.rv.visibility = View.VISIBLE
                activity.binding.srl.finishRefresh()
            }
        }
    }
}
