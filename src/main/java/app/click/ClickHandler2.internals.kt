// Library internals moved out of app/click/ClickHandler2.kt (rule 4): click listeners of library classes
// that the shrinker merged into the app's ClickHandler2. Moved verbatim, unchanged:
//   kind 10 (jaredrummler colorpicker ColorPickerDialog: custom / presets toggle button),
//   kinds 11, 12 (media3 PlayerControlView: track selection auto row, minimal / settings buttons),
//   kind 14 (Material MaterialButtonGroup overflow menu), kind 15 (Material MaterialDatePicker
//   input-mode toggle), kind 16 (Material text field clear-text end icon delegate).
// They stay out of the build: the library's half of this code is not in the first commit. No file that
// compiles creates these kinds.
            10 -> {
                val dialog = target as ColorPickerDialog
                val group = dialog.contentLayout!!
                group.removeAllViews()

                if (dialog.mode == 0) {
                    dialog.mode = 1
                    (view as Button).setText(if (dialog.alternateButtonTextRes == 0) R.string.cpv_switch_to_hsl else dialog.alternateButtonTextRes)
                    group.addView(dialog.createAlternateView())
                } else if (dialog.mode == 1) {
                    dialog.mode = 0
                    (view as Button).setText(if (dialog.defaultButtonTextRes == 0) R.string.cpv_switch_to_rgb else dialog.defaultButtonTextRes)
                    group.addView(dialog.createDefaultView())
                }
            }
            11 -> {
                val playerControlView = (target as PlayerControlView.a_2).`this$0$`
                val player = playerControlView.y0
                if (player != null && player.L(29)) {
                    val builder = playerControlView.y0.U()
                    player.C(builder.a().b(1).f(1).a())
                    playerControlView.u.b[1] = playerControlView.resources.getString(androidx.media3.ui.R.string.exo_track_selection_auto)
                    playerControlView.z.dismiss()
                }
            }
            12 -> {
                val playerControlView = target as androidx.media3.ui.i_2
                playerControlView.g()
                if (view.id == androidx.media3.ui.R.id.exo_minimal_fullscreen) {
                    playerControlView.q.start()
                } else if (view.id == androidx.media3.ui.R.id.exo_settings) {
                    playerControlView.r.start()
                }
            }
            14 -> {
                val group = target as MaterialButtonGroup
                group.l()
                val popupHelper = group.C.c
                if (!popupHelper.b()) {
                    if (popupHelper.f == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                    popupHelper.d(0, 0, false, false)
                }
            }
            15 -> {
                val dialog = target as MaterialDatePicker<*>
                dialog.f0.setEnabled(dialog.j().L())
                dialog.d0.toggle()
                dialog.S = if (dialog.S == 1) 0 else 1
                dialog.n(dialog.d0)
                dialog.o(dialog.d0)
                dialog.m()
            }
            16 -> {
                val helper = target as com.google.android.material.textfield.b_2
                val editText = helper.i
                if (editText != null) {
                    val editable = editText.text
                    if (view.hasFocus()) {
                        helper.i.requestFocus()
                    }
                    editable?.clear()
                    helper.q()
                }
            }
