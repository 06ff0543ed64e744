/*
 * Wires the positive and negative buttons of an AlertDialog once it is shown, in a mode fixed by
 * the public constructors: 0 for the text edit dialog, 1 for the drawing page's slider dialog. The
 * buttons only exist after show, so the wiring waits for onShow. Setting a listener on a button
 * itself replaces the dialog's own click handling. The dialog is therefore not dismissed
 * automatically, and each listener decides when to close it.
 */
package app.support

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import app.click.ClickHandler
import app.reader.ui.ToolClickListener
import com.telrelin.toolbox.activity.ConfirmClickListener
import com.telrelin.toolbox.activity.DrawActivity
import com.telrelin.toolbox.databinding.DialogEditBinding
import com.telrelin.toolbox.databinding.DialogSeekbarBinding

/**
 * 对话框展示监听器，展示时为按钮注册点击监听。
 *
 * @param mode 模式：0=编辑弹窗，1=绘制页面的滑块设置弹窗
 * @param dialog 监听的对话框
 * @param callback 编辑弹窗回调或绘制页面
 * @param binding 对话框的 Binding
 */
class DialogShowListener private constructor(
    val mode: Int,
    val dialog: AlertDialog,
    val callback: Any?,
    val binding: ViewBinding?
) : DialogInterface.OnShowListener {

    /**
     * 构造编辑弹窗对应的监听器。
     */
    constructor(dialog: AlertDialog, callback: EditDialog.Callback?, binding: DialogEditBinding) :
        this(0, dialog, callback, binding)

    /**
     * 构造滑块设置弹窗对应的监听器。
     */
    constructor(activity: DrawActivity, dialog: AlertDialog, binding: DialogSeekbarBinding) :
        this(1, dialog, activity, binding)

    /**
     * 展示对话框时的回调方法.
     */
    override fun onShow(dialogInterface: DialogInterface?) {
        // Any non-zero mode takes the slider branch.
        when (mode) {
            0 -> {
                // 编辑弹窗：注册点击监听
                val b = binding as DialogEditBinding
                val cb = callback as EditDialog.Callback?
                val positiveBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                val negativeBtn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                // The positive click reaches ActionClickListener mode 0, which passes the field's
                // current text and this dialog to the callback.
                positiveBtn.setOnClickListener(ActionClickListener(cb, b, dialog, 0))
                negativeBtn.setOnClickListener(ToolClickListener(4, cb, dialog))
            }
            else -> {
                // 设置弹窗：注册点击监听
                val activity = callback as DrawActivity
                val b = binding as DialogSeekbarBinding
                val positiveBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                val negativeBtn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                positiveBtn.setOnClickListener(ConfirmClickListener(activity, dialog, b, 1))
                negativeBtn.setOnClickListener(ClickHandler(24, dialog))
            }
        }
    }
}
