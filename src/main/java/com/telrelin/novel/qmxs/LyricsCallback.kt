/*
 * Turns a lyric reply into a list of Cue objects and shows them in the activity's lyrics view. The
 * reply's "data" object is round-tripped through Gson into a map, and its "lines" array is read
 * with org.json. Each cue takes start_time and text. Once the lyrics are set, the view gets a
 * color for the current day or night mode, a bold 20sp font on every line view, and a fresh
 * measure, and it is scrolled back to the top. A null reply, missing data or a missing lines key
 * ends the call early.
 */
package com.telrelin.novel.qmxs

import android.content.res.Configuration
import com.telrelin.toolbox.R
import android.text.SpannableString
import android.view.View
import app.novel.reader.NovelApi
import com.velmetra.libs.subtitle.Cue
import org.json.JSONArray

/** 歌词回调 */
class LyricsCallback(val activity: QmxsAudioDetailActivity) : NovelApi.ResponseCallback<Any> {
    override fun onSuccess(str: String?) {
        val lyricResponse = activity.gson!!.fromJson<HashMap<String, Any>>(str as String, LyricResponseToken().type)
        // Gson gives null for an empty body, so this guard stops the map lookup below.
        if (lyricResponse == null) return
        val data = lyricResponse["data"] ?: return

        val dataGson = activity.gson!!
        // Serializing data and parsing it again turns the generic object Gson produced into a
        // HashMap whose keys can be read.
        val dataMap = dataGson.fromJson<HashMap<String, Any>>(dataGson.toJson(data), LyricDataToken().type)
        val lines = dataMap["lines"]
        if (lines != null) {
            val jsonArr = JSONArray(activity.gson!!.toJson(lines))
            val cues = ArrayList<Cue>()
            val len = jsonArr.length()
            // optInt gives 0 and optString gives an empty string for a missing field. A line
            // {"start_time":1200,"text":"hi"} therefore becomes a cue starting at 1200 with line
            // set to 0.
            for (idx in 0 until len) {
                val cue = jsonArr.getJSONObject(idx)
                val startTime = cue.optInt("start_time")
                val text = cue.optString("text")
                val cueObj = Cue(startTime, SpannableString(text), ArrayList<Any>())
                cueObj.visible = true
                cueObj.selected = false
                cueObj.finished = false
                cueObj.startTime = startTime
                // The cue's line field holds end_time.
                cueObj.line = cue.optInt("end_time")
                cues.add(cueObj)
            }

            val lv = activity.lyricsView ?: return
            lv.setLyrics(cues)
            // The night bits of uiMode tell dark mode. There is one fixed ARGB color for each mode.
            val isDarkMode = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            val lyricColor = if (isDarkMode) -9078917 else -5064235
            lv.setLyricColor(lyricColor)

            // Fonts are applied after setLyrics, since lineViews is read only once the lyrics are
            // set.
            val tf = androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.text_bold)
            for (tv in lv.lineViews) {
                tv.setTypeface(tf)
                tv.setTextSizeSp(20.0f)
            }

            lv.requestLayout()
            lv.invalidate()
            // AT_MOST caps the width. An UNSPECIFIED height lets the view take its full content
            // height.
            lv.measure(
                View.MeasureSpec.makeMeasureSpec(lv.width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val lv2 = activity.lyricsView!!
            lv.measure(
                View.MeasureSpec.makeMeasureSpec(lv2.width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            lv.invalidate()
            // Scrolling to 0,0 puts the first lyric line back in view after the new content has
            // been measured.
            lv.scrollTo(0, 0)
        }
    }

    override fun onError(str: String) {}
}
