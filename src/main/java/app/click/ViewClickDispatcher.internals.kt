// Library internals moved out of app/click/ViewClickDispatcher.kt (rule 4): click listeners of library
// classes that the shrinker merged into the app's ViewClickDispatcher. Moved verbatim, unchanged:
//   kind 9 (jaredrummler colorpicker ColorPickerDialog: select button), kind 12 (Material text field
//   password-toggle end icon delegate o_2).
// They stay out of the build: the library's half of this code is not in the first commit. No file that
// compiles creates these kinds.
            9 -> { // Confirm only when the panel shows the current color
                val dialog = (target as ColorPickerDialog)
                val color = dialog.colorPanelView!!.color
                val currentColor = dialog.currentColor
                if (color == currentColor) {
                    dialog.setColor(currentColor)
                    dialog.close(false, false)
                }}
            12 -> { val delegate = (target as com.google.android.material.textfield.o_2)
                val editText = delegate.f
                if (editText != null) {
                    // The cursor position is captured first and restored afterwards, because
                    // swapping the transformation method re-applies the text and can move the
                    // cursor. selectionEnd is -1 when there is no cursor, which the check below
                    // skips.
                    val selection = editText.selectionEnd
                    val currentEditText = delegate.f
                    // Toggling works this way: masked text becomes plain, and anything else
                    // becomes masked.
                    if (currentEditText != null && currentEditText.getTransformationMethod() is PasswordTransformationMethod) {
                        delegate.f.setTransformationMethod(null)
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selection >= 0) {
                        delegate.f.setSelection(selection)
                    }
                    delegate.q()
                }}
