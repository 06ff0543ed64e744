/*
 * Handles a click in a single-choice language dialog. It copies the checked position into the
 * activity and shows the matching label.
 */
package app.ui.listeners

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.telrelin.toolbox.activity.TranslationActivity

class DialogClickListener(@JvmField val kind: Int, @JvmField val target: Any) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, n: Int) {
        when (kind) {
            else -> {
                val activity = target as TranslationActivity
                val listView = (dialogInterface as AlertDialog).listView
                // The when has only an else branch, so every kind ends up here. A checked item is
                // expected: the index is used directly as an array position.
                val index = listView.getCheckedItemPosition()
                activity.sourceIndex=index
                activity.binding.leftText.setText(
                    activity.allLanguageLabels[index]
                )
            }
        }
    }
}
