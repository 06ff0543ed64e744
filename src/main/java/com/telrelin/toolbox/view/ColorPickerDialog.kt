package com.telrelin.toolbox.view

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener

/**
 * 颜色选择对话框：由 [Builder] 的字段建出 com.jaredrummler 颜色选择器（预设色板 / 自定义、透明度滑块、初始颜色），
 * 选中后交给 [listener]。
 */
class ColorPickerDialog : com.jaredrummler.android.colorpicker.ColorPickerDialog() {

    private var pickListener: ColorPickerDialogListener? = null

    /** Receives the picked colour and the dismissal; the screens name it either way. */
    var listener: ColorPickerDialogListener?
        get() = pickListener
        set(value) {
            pickListener = value
            setColorPickerDialogListener(value)
        }

    // JVM names of its own: the library already has setColorPickerDialogListener.
    var colorPickerDialogListener: ColorPickerDialogListener?
        @JvmName("getPickDialogListener") get() = pickListener
        @JvmName("setPickDialogListener") set(value) {
            listener = value
        }

    var colorListener: ColorPickerDialogListener?
        get() = pickListener
        set(value) {
            listener = value
        }

    /** The screens set these under several names: type/dialogType/mode, showAlpha/isShowAlphaSlider/showAlphaSlider, color/defaultColor. */
    class Builder {
        /** 0 custom picker, 1 preset palette (com.jaredrummler TYPE_CUSTOM / TYPE_PRESETS). */
        var dialogType: Int = com.jaredrummler.android.colorpicker.ColorPickerDialog.TYPE_PRESETS
        var showAlphaSlider: Boolean = false
        var color: Int = -0x1000000
        var cancelable: Boolean = true

        var type: Int
            get() = dialogType
            set(value) { dialogType = value }
        var mode: Int
            get() = dialogType
            set(value) { dialogType = value }
        var isShowAlphaSlider: Boolean
            @JvmName("getIsShowAlphaSlider") get() = showAlphaSlider
            @JvmName("setIsShowAlphaSlider") set(value) { showAlphaSlider = value }
        var showAlpha: Boolean
            get() = showAlphaSlider
            set(value) { showAlphaSlider = value }
        var defaultColor: Int
            get() = color
            set(value) { color = value }
        var customColor: Int
            get() = color
            set(value) { color = value }

        fun create(): ColorPickerDialog {
            // The library's builder writes the arguments bundle the dialog reads in onCreateDialog.
            val arguments = com.jaredrummler.android.colorpicker.ColorPickerDialog.newBuilder()
                .setDialogType(dialogType)
                .setShowAlphaSlider(showAlphaSlider)
                .setColor(color)
                .create()
                .arguments
            val dialog = ColorPickerDialog()
            dialog.arguments = arguments
            dialog.isCancelable = cancelable
            return dialog
        }

        fun build(): ColorPickerDialog = create()
    }
}
