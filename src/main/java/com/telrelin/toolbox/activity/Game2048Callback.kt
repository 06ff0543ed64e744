/*
 * Reacts to 2048 game events: each score change updates the score label and raises the stored best
 * score when beaten. Game over puts the final score and a timestamp at the front of a JSON history
 * kept in preferences, holds it to ten entries, then shows a toast.
 */
package com.telrelin.toolbox.activity

import android.widget.Toast
import com.telrelin.toolbox.view.Game2048View
import org.json.JSONArray
import org.json.JSONObject

class Game2048Callback(private val activity: Game2048Activity) :
    Game2048View.GameChangeListener {
    override fun onScoreChanged(score: Int) {
        activity.tvScore.text = score.toString()
        // The best score is kept in preferences under best_score and defaults to 0, so the first
        // positive score becomes the record.
        val bestScore = activity.prefs.getInt("best_score", 0)
        if (score > bestScore) {
            activity.prefs.edit().putInt("best_score", score).apply()
            activity.tvBestScore.text = score.toString()
        }
    }

    override fun onGameOver() {
        try { // 游戏结束，把最后成绩存进去
            val finalScore: Int = activity.gameView.score
            // The history is a JSON array string, and a missing key is read as an empty array.
            val oldRecordsStr = activity.prefs.getString("game2048_history", "[]")
            val oldArray = JSONArray(oldRecordsStr)

            val finalRecord = JSONObject()
            finalRecord.put("score", finalScore)
            finalRecord.put("time", System.currentTimeMillis())

            // 插到最前面
            val newArray = JSONArray()
            newArray.put(finalRecord)
            // 再把旧数据按顺序接在后面（最多留 10 条）
            var t = 0
            // With 12 old records, indexes 0 to 8 are copied and the last three are dropped, so
            // the saved array holds 10.
            for (j in 0 until oldArray.length()) {
                if (t >= 9) break // 因为刚才插了一条最新的，旧数据只要留 9 条，总数才不会超过 10
                newArray.put(oldArray.optJSONObject(j))
                t++
            }

            activity.prefs.edit().putString("game2048_history", newArray.toString())
                .apply()
        } catch (e: Exception) {
        }

        Toast.makeText(activity.context, "游戏结束！没有可合并的方块", Toast.LENGTH_LONG)
            .show()
    }
}
