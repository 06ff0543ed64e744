package utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.view.View
import app.support.DialogHelper2
import com.telrelin.toolbox.activity.MatrixFailureHandler
import com.telrelin.toolbox.utils.TextMatrixUtils

/**
 * Renders the picked image of the text-image tool as a matrix of the given text (TextMatrixUtils:
 * the image scaled to at most 1080 px, each cell of [textSize] drawn in the picture's own colour on
 * [textColor]) off the main thread, and hands the result to [uiHandler]'s thread: the rendered
 * bitmap is shown on the tool's screen and offered for saving, a failure goes to [failureHandler].
 */
class TextImageTask(
    private val context: Context,
    private val imageUri: Uri,
    private val uiHandler: Handler,
    private val failureHandler: MatrixFailureHandler,
    private val text: String,
    private val textSize: Int,
    private val textColor: Int
) : Runnable {

    override fun run() {
        try {
            val source = TextMatrixUtils.loadScaledBitmap(context, imageUri, 1080)
            if (source == null) {
                uiHandler.post { failureHandler.onGenerateFailed() }
                return
            }
            val result: Bitmap? = TextMatrixUtils.drawTextMatrix(source, text, textSize, textColor)
            if (result !== source && !source.isRecycled) {
                source.recycle()
            }
            uiHandler.post {
                if (result == null) {
                    failureHandler.onGenerateFailed()
                } else {
                    DialogHelper2.loadingDialog?.dismiss()
                    val activity = failureHandler.activity
                    activity.bitmap = result
                    activity.binding.image.setImageBitmap(result)
                    activity.binding.button2.visibility = View.VISIBLE
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            uiHandler.post { failureHandler.onGenerateFailed() }
        }
    }
}
