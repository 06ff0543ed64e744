/*
 * Delivers results to listeners; run uses kind to decide how its three untyped arguments are read.
 * Kind 1 reports an image save outcome from a boolean ref, and kind 2 passes two optional bitmaps
 * to a wallpaper callback, or reports an error when both are null. Any other kind stores second in
 * a map state under a section id.
 */
package app.background2

import android.graphics.Bitmap
import android.net.Uri
import android.os.RemoteException
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.media3.session.MediaSessionService
import app.support.ImageSaver
import app.support.WallpaperLoader
import com.telrelin.toolbox.compose.MovieHomeSection
import com.telrelin.toolbox.compose.homeSections
import kotlin.jvm.internal.Ref

// Runs one of several small callbacks, selected by kind.
class DispatchTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                val handler = ImageSaver.mainHandler
                val saved = (first as Ref.BooleanRef).element
                val listener = second as ImageSaver.ImageSaveListener
                if (saved)
                    listener.onSaved(third as Uri)
                else listener.onFailed()
            }

            2 -> {
                val executor = WallpaperLoader.executor
                // element comes from the ref in third and bitmap comes from second; onSuccess gets
                // bitmap first and element second, and either one may be null.
                val element = (third as Ref.ObjectRef<*>).element as Bitmap?
                val callback = first as WallpaperLoader.LoadCallback
                val bitmap = second as Bitmap?
                if (bitmap == null && element == null) {
                    callback.onError("未能成功提取到任何壁纸，请检查权限。")
                } else {
                    callback.onSuccess(bitmap, element)
                }
            }

            else -> {
                val sections = homeSections
                val state = third as MutableState<Map<String, Any?>>
                val value = state.value
                val key = (first as MovieHomeSection).id
                // A new map with that key added or replaced is assigned to the state, so observers
                // see a changed value and the other keys are kept.
                state.value = value + (key to second)
            }
        }
    }
}
