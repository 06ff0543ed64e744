package app.support

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.telrelin.toolbox.databinding.DialogEditBinding
import dialog.AlertDialogBuilder

/**
 * 编辑弹窗的帮助类。
 * 使用输入框编辑内容。
 */
object EditDialog {

    /**
     * 编辑弹窗的回调接口。
     */
    interface Callback {
        /**
         * 确认按钮点击回调。
         * @param dialog 弹窗对象
         * @param text 输入框内的文本内容
         */
        fun onPositiveClick(dialog: AlertDialog, text: String)

        /**
         * 取消按钮点击回调
         * @param dialog 弹窗对象
         */
        fun onNegativeClick(dialog: AlertDialog)
    }

    /**
     * 展示编辑弹窗。
     *
     * @param context 上下文
     * @param title 弹窗标题
     * @param hint 输入框层内的提示（Hint）文本
     * @param helperText 输入框下方的帮助文本
     * @param text 输入框默认填充的文本
     * @param buttonText 确认按钮文字
     * @param callback 弹窗回调
     */
    @JvmStatic
    fun showEditDialog(context: Context, title: String?, hint: String?, helperText: String?, text: String?, buttonText: String?, callback: Callback?) {
        // 加载输入框布局
        val binding = DialogEditBinding.inflate(LayoutInflater.from(context))
        binding.textInputLayout.setHint(hint)
        binding.textInputLayout.setHelperText(helperText)
        // A null text leaves the field empty.
        binding.textInputEditText.setText(text)

        // 构建对话框
        val builder = AlertDialogBuilder(context, 0).setTitle(title).setView(binding.root)
        // Null listeners here; DialogShowListener replaces the button click handling once the
        // dialog is shown.
        val positiveListener: DialogInterface.OnClickListener? = null
        builder.setPositiveButton(buttonText, positiveListener)
        builder.setNegativeButton("取消", positiveListener)

        // 监听对话框展示事件
        val dialog = builder.create()
        // Must be set before show(), otherwise the show event is missed and the buttons keep their
        // default behaviour.
        dialog.setOnShowListener(DialogShowListener(dialog, callback, binding))
        dialog.show()
        // Called after show(), with 0.95f as the width factor.
        DialogHelper2.CommonUtils.setDialogWidth(context, dialog, 0.95f)
    }

    /** The same dialog as [showEditDialog], under the name some callers use. */
    @JvmStatic
    fun show(context: Context, title: String?, hint: String?, helperText: String?, text: String?, buttonText: String?, callback: Callback?) {
        showEditDialog(context, title, hint, helperText, text, buttonText, callback)
    }
}
