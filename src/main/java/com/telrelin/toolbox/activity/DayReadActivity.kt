/*
 * Shows a daily article and offers copy and refresh actions. loadArticle shows a loading dialog
 * and starts a new thread that runs ActionRunnable. The runnable is given a main-looper Handler
 * and a DayReadActivityHolder that wraps this activity, so the background work has a path back to
 * the UI thread. The copy action rebuilds the article text from the three text views, so it copies
 * whatever is currently displayed.
 */
package com.telrelin.toolbox.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.core.view.ViewCompat
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityDayReadBinding
import app.dispatch.ActionRunnable
import app.support.DialogHelper2
import com.telrelin.toolbox.activity.ActivityClickListener3

class DayReadActivity : BaseActivity<ActivityDayReadBinding>() {
    companion object {
        const val menuCopyId = 0
    }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.linear,
            ViewCallbackDispatcher(
                4,
                this
            )
        )
        binding.toolbar.title = "每日一文"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ActivityClickListener3(0, this))
        loadArticle()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, menuCopyId, Menu.NONE, "复制")
            .setIcon(R.drawable.ic_clipboard_fill).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // The refresh item uses the literal id 1, which must stay distinct from menuCopyId (0) for
        // onOptionsItemSelected to tell the two items apart.
        menu.add(Menu.NONE, 1, Menu.NONE, "刷新")
            .setIcon(R.drawable.ic_refresh_fill).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == menuCopyId) {
            val clipboard = getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val title = binding.tv1.text
            val author = binding.tv2.text
            val content = binding.tv3.text
            // Title and author each take a labelled line, followed by a blank line and the body.
            // For example, title T, author A and content C give "标题：T\n作者：A\n\nC".
            val clip = ClipData.newPlainText("clipboard", "标题：$title\n作者：$author\n\n$content")
            clipboard.setPrimaryClip(clip)
            Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show()
        }
        // Refresh calls the same loader as startup.
        if (id == 1) {
            loadArticle()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every call shows a new loading dialog and starts a new thread. Two quick refreshes run two
     * loads at once.
     */
    fun loadArticle() {
        DialogHelper2.CommonUtils.showLoadingDialog(getContext())
        val holder: DayReadActivityHolder = DayReadActivityHolder(this)
        val runnable = ActionRunnable(19, Handler(Looper.getMainLooper()), holder)
        Thread(runnable).start()
    }
}
