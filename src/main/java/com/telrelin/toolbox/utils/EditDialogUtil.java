/*
 * Shows a Material alert dialog holding a single text field, prefilled with existing text, with
 * hint and helper text taken from the arguments. Button clicks go to OnInputDialogListener, which
 * receives the dialog itself and has to dismiss it, so a caller can validate input and keep the
 * dialog open on bad text.
 */
package com.telrelin.toolbox.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.telrelin.toolbox.databinding.DialogEditBinding;

public abstract class EditDialogUtil {

    public interface OnInputDialogListener {
        /**
         * Called with the current field text; the dialog stays open until the listener dismisses
         * it.
         */
        void onPositiveClick(AlertDialog dialog, String inputText);

        void onNegativeClick(AlertDialog dialog);
    }

    /**
     * 显示输入框弹窗的工具方法
     *
     * @param context                        上下文
     * @param title                          弹窗标题
     * @param inputHint                      输入框Hint
     * @param bottomHelperText               底部辅助提示文本（如格式说明）
     * @param inputExitText                  初始显示的原有文本
     * @param positiveButtonText             确认按钮文本
     * @param negativeButtonText             取消按钮文本
     * @param onInputDialogListener 输入弹窗的回调方法
     */
    public static void showInputDialog(Context context, String title, String inputHint,
                                       String bottomHelperText, String inputExitText,
                                       String positiveButtonText,
                                       String negativeButtonText,
                                       OnInputDialogListener onInputDialogListener) {
        DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(context));
        binding.textInputLayout.setHint(inputHint);
        binding.textInputLayout.setHelperText(bottomHelperText);
        binding.textInputEditText.setText(inputExitText);
        // The buttons get null handlers here; the real click listeners are attached once shown and
        // replace the default handling that would dismiss the dialog on any button press.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setView(binding.getRoot())
                .setPositiveButton(positiveButtonText, null)
                .setNegativeButton(negativeButtonText, null)
                .create();
        // The buttons only exist once the dialog is shown, so getButton is called inside the show
        // listener.
        dialog.setOnShowListener(dialog1 -> {
            Button positiveBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveBtn.setOnClickListener(v -> {
                if (onInputDialogListener != null) {
                    // String.valueOf turns a null Editable into the text "null" instead of
                    // throwing.
                    String inputText = String.valueOf(binding.textInputEditText.getText());
                    onInputDialogListener.onPositiveClick(dialog, inputText);
                }
            });

            Button negativeBtn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeBtn.setOnClickListener(v -> {
                if (onInputDialogListener != null) {
                    onInputDialogListener.onNegativeClick(dialog);
                }
            });
        });
        dialog.show();
        Utils.setDialogWidthRatio(context, dialog, 0.95f);
    }


}
