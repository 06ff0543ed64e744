/*
 * Builds and shows a colour-picking alert dialog. The Builder collects options and a listener, and
 * show() assembles a vertical layout holding a ColorPickerView and, optionally, a hex EditText. It
 * then wraps that layout in a Material alert dialog. When the field is shown, the picker and the
 * field update each other, and a local flag stops the picker's own write to the field from being
 * parsed back. OK reports the picker's colour at click time; cancel does nothing.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jaredrummler.android.colorpicker.ColorPickerView

/**
 * Material 风格的颜色选择框：色盘（com.jaredrummler ColorPickerView），可选十六进制输入框与透明度滑块；
 * 「确定」把颜色装进 [ColorEnvelope] 交给监听。
 */
class MaterialColorPickerDialog private constructor() {

    /**
     * Every setter returns the builder so calls chain; nothing is created until show().
     */
    class Builder(private val context: Context) {
        private var showEdit = false
        private var showAlpha = false
        private var initialColor = Color.BLACK
        /**
         * When null, OK just closes the dialog without reporting a colour.
         */
        private var listener: ((DialogInterface, ColorEnvelope) -> Unit)? = null

        /** [edit] shows a hex field under the wheel; [alpha] shows the alpha slider. */
        fun showColorEdit(edit: Boolean, alpha: Boolean): Builder {
            showEdit = edit
            showAlpha = alpha
            return this
        }

        fun setColor(color: Int): Builder {
            initialColor = color
            return this
        }

        fun setListener(listener: (DialogInterface, ColorEnvelope) -> Unit): Builder {
            this.listener = listener
            return this
        }

        /**
         * Each call builds new views and a new dialog, so calling it twice shows two dialogs.
         */
        fun show(): DialogInterface {
            val density = context.resources.displayMetrics.density
            // Converts 20dp to pixels; for example, density 2.75 gives 55px. There is no bottom
            // padding because the dialog's buttons follow.
            val pad = (20 * density).toInt()
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(pad, pad, pad, 0)
            }
            val picker = ColorPickerView(context)
            picker.setAlphaSliderVisible(showAlpha)
            picker.setColor(initialColor)
            layout.addView(picker)
            if (showEdit) {
                val edit = EditText(context)
                edit.setSingleLine()
                edit.setText(ColorEnvelope(initialColor).hexCode)
                // Set only while the picker writes into the field. It tells afterTextChanged to
                // skip that text instead of feeding it back into the picker.
                var fromPicker = false
                picker.setOnColorChangedListener { color ->
                    fromPicker = true
                    edit.setText(ColorEnvelope(color).hexCode)
                    fromPicker = false
                }
                edit.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        if (fromPicker) return
                        // RRGGBB or AARRGGBB; anything else is ignored until it parses.
                        val text = s?.toString()?.trim()?.removePrefix("#") ?: return
                        // "#FF5722" loses its "#" and has 6 characters, so it is parsed. "F57" (3
                        // characters) is skipped while the user is still typing.
                        if (text.length != 6 && text.length != 8) return
                        try {
                            // The false argument asks the picker not to call its colour listener,
                            // so typing does not rewrite the field under the cursor. Non-hex text
                            // such as "GGGGGG" throws IllegalArgumentException, which is swallowed
                            // and leaves the colour unchanged.
                            picker.setColor(Color.parseColor("#$text"), false)
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                })
                layout.addView(edit)
            }
            // picker.color is read at the moment OK is pressed, so it includes edits made in the
            // field.
            return MaterialAlertDialogBuilder(context)
                .setView(layout)
                .setPositiveButton("确定") { dialog, _ -> listener?.invoke(dialog, ColorEnvelope(picker.color)) }
                .setNegativeButton("取消", null)
                .show()
        }
    }
}
