// Colour-picker library internals (com.jaredrummler.android.colorpicker.ColorPickerDialog, the listener
// of its "select" button: hand the current colour to onColorSelected), which the shrinker had merged
// into app.ui.listeners.DialogClickListener as kind 0. Moved verbatim from onClick, with the import only
// it used; no file of the app creates DialogClickListener with kind 0 (the app's colour pickers use the
// library's dialog, which has its own listener). It stays out of the build because the library's half
// (its private onColorSelected and colour field, named here as the app's ColorPickerDialog members) is
// not in the first commit.

import com.telrelin.toolbox.view.ColorPickerDialog

            0 -> {
                val dialog = target as ColorPickerDialog
                dialog.onColorSelected(dialog.selectedColor)
            }
