/*
 * Runs a prepared Palette generation off the main thread and shows the theme colors it finds in
 * ImageColorActivity. doInBackground calls builder.generate() and turns any exception into a null
 * result. onPostExecute then gathers seven labelled swatches. It either shows a toast saying no
 * colors were found, or reveals the results card, shows the count and passes the list to the
 * activity's adapter.
 */
package app.palette

import android.graphics.Bitmap
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import com.telrelin.toolbox.activity.ImageColorActivity
import com.telrelin.toolbox.activity.ViewCallbackDispatcher

/**
 * activity.target must be an ImageColorActivity, because onPostExecute casts it without a check.
 */
class PaletteExtractTask(val builder: Palette.Builder, val activity: ViewCallbackDispatcher): AsyncTask<Bitmap, Any, Any>(){

    override fun onPostExecute(o: Any?) {
        // A null result, such as one from a failed generate, skips the whole let block, so no
        // toast appears in that case.
        val palette = o as Palette?
        val that = activity.target as ImageColorActivity
        palette?.let {
            val list = ArrayList<Any>()
            ImageColorActivity.addSwatch(list, "主色调", it.dominantSwatch)
            ImageColorActivity.addSwatch(list, "鲜艳", it.getSwatchForTarget(Target.VIBRANT))
            ImageColorActivity.addSwatch(list, "暗鲜艳", it.getSwatchForTarget(Target.DARK_VIBRANT))
            ImageColorActivity.addSwatch(list, "亮鲜艳", it.getSwatchForTarget(Target.LIGHT_VIBRANT))
            ImageColorActivity.addSwatch(list, "柔和", it.getSwatchForTarget(Target.MUTED))
            ImageColorActivity.addSwatch(list, "暗柔和", it.getSwatchForTarget(Target.DARK_MUTED))
            ImageColorActivity.addSwatch(list, "亮柔和", it.getSwatchForTarget(Target.LIGHT_MUTED))
            // The list only grows through addSwatch, so an empty list means none of the seven
            // calls added an entry.
            if (list.isEmpty()) {
                Toast.makeText(that, "未能提取到有效的主题色", Toast.LENGTH_SHORT).show()
            } else {
                that.binding.cardResults.visibility = View.VISIBLE
                that.binding.tvColorCount.text = "${list.size} 种颜色"
                that.adapter.setData(list as ArrayList<com.telrelin.toolbox.bean.ThemeColorBean>)
            }
        }
    }

    /**
     * The bitmaps argument is never read, so the input is whatever the caller configured on
     * builder.
     */
    override fun doInBackground(vararg bitmaps: Bitmap?): Any? {
        return try {
            builder.generate()
        } catch (e: Exception) {
            // The exception is logged, and null is returned so that onPostExecute quietly does
            // nothing.
            Log.e("Palette", "Exception thrown during async generate", e)
            null
        }
    }

}
