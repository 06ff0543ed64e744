// Library internals moved out of the build (rule 4): ToolClickListener's kind 5 is a copy of the
// preset-shade click handler inside com.jaredrummler.android.colorpicker.ColorPickerDialog (it
// reads the dialog's own colour, its preset adapter and its shades layout, and its luminance
// helper), which the shrinker merged into this app class. The library's half of that code (the
// dialog's private fields and the luminance helper under the name ColorLuminance) is not in the
// first commit, and nothing in the app creates ToolClickListener(5); the app's colour picker is the
// real library dialog (com.telrelin.toolbox.view.ColorPickerDialog extends it). Moved from
// app/reader/ui/ToolClickListener.kt, unchanged: the import line and the `5 ->` branch of
// onClick's `when (action)`. This file stays out of the build.
package app.reader.ui

import app.graphics.ColorLuminance
// ---- onClick(), when (action): 5

            5 -> (target as ColorPickerDialog).run {
                // A panel tagged true is the one already selected. Clicking it again confirms the
                // colour and closes the dialog.
                val isSelectedHolder = (v.tag is Boolean && v.tag as Boolean)
                if (isSelectedHolder) {
                    notifyColorSelected(selectedColor)
                    dismissDialog(false, false)
                    return
                }
                // Picking a preset clears the adapter selection (index -1), so only one source
                // shows as chosen.
                selectedColor = (extra as ColorPanelView).color
                colorAdapter!!.selectedIndex = -1
                colorAdapter!!.notifyDataSetChanged()
                // Only the clicked panel gets the check mark and tag true. Every other panel is
                // reset.
                for (j in 0..<colorGroup!!.childCount) {
                    val containerView = colorGroup!!.getChildAt(j) as FrameLayout
                    val cPV = containerView.findViewById<ColorPanelView>(R.id.cpv_color_panel_view)
                    val iV = containerView.findViewById<ImageView>(R.id.cpv_color_image_view)
                    iV.setImageResource(if (cPV == v) R.drawable.cpv_preset_checked else 0)
                    if (cPV == v && !(ColorLuminance.luminance(cPV.color) < 0.65) || Color.alpha(cPV.color) <= 165) {
                        iV.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
                    } else {
                        iV.setColorFilter(null)
                    }
                    cPV.tag = cPV == v
                }
            }
