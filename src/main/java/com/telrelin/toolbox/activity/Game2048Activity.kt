/*
 * Runs a 2048 game screen around a Game2048View. initContent wires the toolbar, loads the stored
 * best score and registers a Game2048Callback that receives game changes from the view. The
 * options menu offers undo, restart and a score history. Undo works by writing the view's saved
 * previous grid and score back into its live state. History reads a JSON array from the same
 * preferences file that holds the best score. The lateinit fields are assigned in initContent, so
 * they must not be read before it runs.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textview.MaterialTextView
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityGame2048Binding
import com.telrelin.toolbox.view.Game2048View

import org.json.JSONArray
import com.telrelin.toolbox.activity.ViewCallbackDispatcher

/**
 * 2048 小游戏 Activity
 * 包含计分板展示、顶部导航和历史得分
 */
class Game2048Activity : BaseActivity<ActivityGame2048Binding>() {

    /**
     * Shows the stored best score; it is filled from the "best_score" preference at startup and
     * falls back to 0 when nothing is saved.
     */
    lateinit var tvBestScore: MaterialTextView
    lateinit var scoreText: MaterialTextView
    /** The score label under the name the game callback uses. */
    val tvScore: MaterialTextView get() = scoreText
    /**
     * Opened on the private "2048_prefs" file; it holds both "best_score" and the
     * "game2048_history" JSON array.
     */
    lateinit var prefs: SharedPreferences
    lateinit var gameView: Game2048View

    companion object {
        private const val MENU_UNDO_ID = 0
    }

    override fun initContent() {
        // 设置窗口插入监听
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, ViewCallbackDispatcher(8, this))
        // 设置工具栏
        binding.toolbar.setTitle("2048")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ActivityClickListener3(8, this))

        // 初始化 SharedPreferences 和 计分文本
        prefs = getSharedPreferences("2048_prefs", Context.MODE_PRIVATE)
        // The !! makes a view missing from the layout fail right here with a NullPointerException
        // rather than later.
        scoreText = findViewById<MaterialTextView>(R.id.tvScore)!!
        tvBestScore = findViewById<MaterialTextView>(R.id.bsct)!!

        gameView = findViewById<Game2048View>(R.id.g2Gam)!!

        tvBestScore.text = prefs.getInt("best_score", 0).toString()
        gameView.setOnGameChangeListener(Game2048Callback(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, MENU_UNDO_ID, 0, "上一步")
            .setIcon(R.drawable.ic_undo)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        // 添加重玩菜单项
        menu.add(0, 1, 0, "重玩")
            .setIcon(R.drawable.ic_refresh)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        // 添加历史菜单项
        menu.add(0, 2, 0, "历史")
            .setIcon(R.drawable.ic_chart)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId
        // Undo is ignored while the view is animating or when no saved step exists. Because
        // canUndo is cleared after one undo, pressing undo twice in a row restores only once.
        if (id == MENU_UNDO_ID) {
            // 没有可撤回步骤时不执行操作
            if (gameView.canUndo && !gameView.animating) {
                // 恢复数字数组
                for (i in 0..3) {
                    // Copies each of the 4 rows into the existing grid arrays instead of swapping
                    // references, so grid and previousGrid stay separate arrays.
                    System.arraycopy(gameView.previousGrid[i], 0, gameView.grid[i], 0, 4)
                }
                // 恢复分数
                gameView.score = gameView.previousScore
                // 已撤回，禁止连续撤回
                gameView.canUndo = false
                // Clears game over so play can go on from the restored board.
                gameView.gameOver = false
                // Tells the listener about the restored score so the score label matches it; the
                // safe call skips this when no listener is set.
                gameView.gameChangeListener?.onScoreChanged(gameView.score)
                // 强制重绘，刷新界面
                gameView.invalidate()
            }
        }
        if(id==1){
            gameView.restart()
        }
        if (id == 2) {
            // 加载历史得分弹窗布局
            var view = LayoutInflater.from(this)
                .inflate(resources.getIdentifier("dialog_history_sheet", "layout", packageName), null)

            // 获取 dialog_history_sheet 内的控件
            val tvTitle: TextView = view.findViewById<TextView>(resources.getIdentifier("title", "id", packageName))!!
            tvTitle.text = "历史得分"

            try {
                val containerId = resources.getIdentifier("history_container", "id", packageName)
                val emptyId = resources.getIdentifier("empty_text", "id", packageName)
                val container = view.findViewById<ViewGroup>(containerId)!!
                val emptyText = view.findViewById<TextView>(emptyId)!!

                // 从 SharedPreferences 读取历史记录
                val historyStr = prefs.getString("game2048_history", "[]")
                // A missing preference yields the default "[]", which has length 0 and makes the
                // empty text visible.
                val historyArray = JSONArray(historyStr)

                if (historyArray.length() > 0) {
                    emptyText.visibility = View.GONE
                    for (i in 0 until historyArray.length()) {
                        val item = historyArray.optJSONObject(i)
                        // Rows keep the stored order: [{"score":512},{"score":128}] gives "1. 512
                        // 分" and "2. 128 分".
                        val sc = item.optInt("score")
                        val tv = TextView(this)
                        tv.text = "${i + 1}. $sc 分"
                        tv.setPadding(16, 16, 16, 16)
                        container.addView(tv)
                    }
                } else {
                    emptyText.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                // Any failure while reading or listing history is only printed. The sheet below is
                // still shown, with whatever rows were added before the failure.
                e.printStackTrace()
            }

            // 弹出底部弹窗
            val bottomSheetDialog = BottomSheetDialog(this)
            bottomSheetDialog.setContentView(view)
            bottomSheetDialog.show()
        }
        // Every item, handled here or not, is also passed to the base implementation.
        return super.onOptionsItemSelected(menuItem)
    }


}
