package com.telrelin.toolbox.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityMinesweeperBinding
import com.telrelin.toolbox.view.MinesweeperView
import org.json.JSONArray
import org.json.JSONObject

/**
 * 扫雷游戏活动类
 *
 * 功能：
 * 1. 计时器：每秒刷新一次计时显示
 * 2. 难度切换：难度配置决定棋盘与雷数
 * 3. 数据持久化：SharedPreferences 保存历史记录（最多 10 条）
 * 4. 顶栏菜单：历史记录入口
 */
class MinesweeperActivity : BaseActivity<ActivityMinesweeperBinding>() {

    // 难度配置 [rows, cols, mines]
    var boardConfig = intArrayOf(10, 9, 10)

    /**
     * Whole seconds since the view last reported PLAYING. It is zeroed on restart and when play
     * begins, and saveHistory records it as the game time.
     */
    @JvmField var elapsedSeconds = 0
    @JvmField var running = false
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val timerRunnable = object : Runnable {
        override fun run() {
            elapsedSeconds++
            updateTimerText()
            // The runnable reposts itself every 1000 ms on the main looper, and only
            // removeCallbacks in stopTimer ends the chain. Because it is posted with a delay, the
            // first tick shows 00:01 one second after play starts.
            handler.postDelayed(this, 1000)
        }
    }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // 顶部工具栏 + 返回按钮
        binding.toolbar.title = "扫雷"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // 重新开始
        binding.btnRestart.setOnClickListener { restartGame() }

        // 难度切换
        binding.toggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                // Indexed as [rows, cols, mines]. An unknown id keeps the current config, so the
                // restart reuses the previous difficulty.
                boardConfig = when (checkedId) {
                    R.id.toggle_beginner -> intArrayOf(10, 9, 10)
                    R.id.toggle_intermediate -> intArrayOf(18, 14, 28)
                    R.id.toggle_expert -> intArrayOf(28, 22, 99)
                    else -> boardConfig
                }
                // This runs only for the newly checked button. Unchecking the previous button
                // fires the listener too, and restarting there would restart twice.
                restartGame()
            }
        }

        // 游戏状态监听
        binding.minesweeperView.setGameListener(object : MinesweeperView.GameListener {
            override fun onGameStateChanged(state: MinesweeperView.GameState) {
                when (state) {
                    MinesweeperView.GameState.PLAYING -> {
                        elapsedSeconds = 0
                        running = true
                        // Removing the callback before posting means a repeated PLAYING event
                        // cannot start a second chain that ticks twice per second.
                        handler.removeCallbacks(timerRunnable)
                        handler.postDelayed(timerRunnable, 1000)
                        binding.btnRestart.setIconResource(R.drawable.ic_status_playing)
                        binding.btnRestart.text = "重新开始"
                    }
                    MinesweeperView.GameState.WON -> {
                        stopTimer()
                        binding.btnRestart.setIconResource(R.drawable.ic_status_idle)
                        binding.btnRestart.text = "🏆 胜利！"
                        // stopTimer runs first, so the elapsedSeconds that saveHistory reads no
                        // longer changes.
                        saveHistory("胜利")
                    }
                    MinesweeperView.GameState.LOST -> {
                        stopTimer()
                        binding.btnRestart.setIconResource(R.drawable.ic_status_idle)
                        binding.btnRestart.text = "💥 失败！"
                        saveHistory("失败")
                    }
                    else -> {}
                }
            }
        })

        // 初始化游戏
        restartGame()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, HISTORY_MENU_ID, 0, "历史")
            .setIcon(R.drawable.ic_history)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            HISTORY_MENU_ID -> {
                val layoutId = resources.getIdentifier("dialog_history_sheet", "layout", packageName)
                // getIdentifier returns 0 when no layout has this name, and then no sheet is shown
                // at all.
                if (layoutId != 0) {
                    val view = LayoutInflater.from(this).inflate(layoutId, null)
                    val titleId = resources.getIdentifier("title", "id", packageName)
                    view.findViewById<TextView>(titleId).text = "对局历史"

                    // Any exception, such as a missing view id or malformed JSON, leaves the list
                    // empty, but the sheet is still shown with its title.
                    try {
                        val containerId = resources.getIdentifier("history_container", "id", packageName)
                        val container = view.findViewById<ViewGroup>(containerId)
                        val emptyTextId = resources.getIdentifier("empty_text", "id", packageName)
                        val emptyText = view.findViewById<TextView>(emptyTextId)

                        val prefs = getSharedPreferences("minesweeper_history", MODE_PRIVATE)
                        val historyJson = prefs.getString("minesweeper_history", "[]")
                        val history = JSONArray(historyJson)

                        // Records are stored newest first, so entry "1." is the latest game.
                        if (history.length() <= 0) {
                            emptyText.visibility = View.VISIBLE
                        } else {
                            emptyText.visibility = View.GONE
                            for (i in 0 until history.length()) {
                                val record = history.optJSONObject(i)
                                val difficulty = record.optString("difficulty")
                                val time = record.optInt("time")
                                val result = record.optString("result")

                                val tv = TextView(this)
                                // optString returns "" for a record without "result", so that
                                // record prints with no suffix.
                                tv.text = "${i + 1}. $difficulty - ${time} 秒" +
                                        if (result.isNotEmpty()) " $result" else ""
                                tv.setPadding(16, 16, 16, 16)
                                container.addView(tv)
                            }
                        }
                    } catch (_: Exception) {
                    }

                    val bottomSheetDialog = BottomSheetDialog(this)
                    bottomSheetDialog.setContentView(view)
                    bottomSheetDialog.show()
                }
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the timer here means no queued tick updates the views after the activity is
        // destroyed.
        stopTimer()
    }

    @SuppressLint("DefaultLocale")
    fun updateTimerText() {
        // For example, 125 s gives minutes 2 and seconds 5, shown as "02:05". Past 99 minutes the
        // minutes field grows to three digits.
        val minutes = elapsedSeconds / 60
        val seconds = elapsedSeconds % 60
        binding.tvTimer.text = String.format("%02d:%02d", minutes, seconds)
    }

    fun stopTimer() {
        running = false
        handler.removeCallbacks(timerRunnable)
    }

    /**
     * 保存历史记录到 SharedPreferences
     */
    fun saveHistory(result: String) {
        try {
            // The label is derived from the mine count only: 10 gives 初级, 28 gives 中级, and any
            // other count, such as 99, gives 专家.
            val difficulty = when (boardConfig[2]) {
                10 -> "初级"
                28 -> "中级"
                else -> "专家"
            }
            val timeSeconds = elapsedSeconds
            val prefs = getSharedPreferences("minesweeper_history", MODE_PRIVATE)
            val historyJson = prefs.getString("minesweeper_history", "[]")
            val history = JSONArray(historyJson)

            val newRecord = JSONObject().apply {
                put("difficulty", difficulty)
                put("time", timeSeconds)
                put("result", result)
                put("timestamp", System.currentTimeMillis())
            }

            // The new record goes first, followed by at most 9 older ones, which caps the list at
            // 10. With 10 stored, old index 9, the oldest, is dropped.
            val newHistory = JSONArray()
            newHistory.put(newRecord)
            for (i in 0 until history.length()) {
                if (i < 9) {
                    newHistory.put(history.optJSONObject(i))
                }
            }

            // apply() writes asynchronously. The history sheet reads this same key from the same
            // preferences file.
            prefs.edit().putString("minesweeper_history", newHistory.toString()).apply()
        } catch (_: Exception) {
        }
    }

    fun restartGame() {
        // The timer is stopped and zeroed before the board is reset. It starts again only when the
        // view reports PLAYING.
        stopTimer()
        elapsedSeconds = 0
        updateTimerText()
        binding.minesweeperView.setup(boardConfig[0], boardConfig[1], boardConfig[2])
    }

    companion object {
        /**
         * Matched in onOptionsItemSelected to open the history sheet.
         */
        private const val HISTORY_MENU_ID = 0
    }
}
