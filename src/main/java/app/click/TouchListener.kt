/*
 * Handles touch events according to kind. Kind 0 passes them to a GestureDetector, and kind 1
 * turns off a HandWriteEditView's editor handles on each press. Any other kind forwards them to
 * DszbActivity's gesture detector. Only the detector branches can report an event as consumed;
 * kind 1 returns false, so the view still handles the touch itself.
 */
package app.click

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.telrelin.toolbox.activity.DszbActivity
import com.telrelin.toolbox.view.gridpaint.HandWriteEditView

class TouchListener(val kind: Int, val target: Any) : View.OnTouchListener {


override fun onTouch(v: View?, event: MotionEvent): Boolean {
    when (kind) {
        0 -> {
            val detector = target as GestureDetector
            return detector.onTouchEvent(event)
        }
        1 -> {
            val handWriteEditView = target as HandWriteEditView
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Turn off the editor's insertion and selection handles
                try {
                    // mEditor and Editor's controller flags are hidden framework fields. If any
                    // lookup fails on the running platform, the exception is only printed and the
                    // touch continues with the handles left as they were.
                    val editorField = TextView::class.java.getDeclaredField("mEditor")
                    editorField.isAccessible = true
                    val editor = editorField.get(handWriteEditView)
                    val editorClass = Class.forName("android.widget.Editor")

                    val insertionControllerEnabledField =
                        editorClass.getDeclaredField("mInsertionControllerEnabled")
                    insertionControllerEnabledField.isAccessible = true
                    insertionControllerEnabledField.set(editor, false)

                    val selectionControllerEnabledField =
                        editorClass.getDeclaredField("mSelectionControllerEnabled")
                    selectionControllerEnabledField.isAccessible = true
                    selectionControllerEnabledField.set(editor, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        else -> {
            // The !! throws NullPointerException if the activity's gestureDetector is still null.
            return (target as DszbActivity).gestureDetector!!.onTouchEvent(event)
        }
    }
    return false
}
}
