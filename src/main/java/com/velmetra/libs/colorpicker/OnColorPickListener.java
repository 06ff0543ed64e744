package com.velmetra.libs.colorpicker;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

/**
 * 颜色选择对话框的回调（{@link ColorPickerDialogListener}：选中颜色、对话框关闭）。
 */
public interface OnColorPickListener extends ColorPickerDialogListener {
}
