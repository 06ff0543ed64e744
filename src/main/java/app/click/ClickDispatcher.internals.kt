// Library internals moved out of app/click/ClickDispatcher.kt (rule 4): click listeners of library
// classes that the shrinker merged into the app's ClickDispatcher. Moved verbatim, unchanged:
//   kind 8 (media3 PlayerControlView's settings adapter: playback speed / track selection reset),
//   kind 11 (Material MaterialDatePicker positive button), kind 12 (Material text field end icon
//   delegate i_2), kind 13 (Material MaterialTimePicker positive button), kind 14 (Material time
//   picker selection view l_2).
// They stay out of the build: the library's half of this code is not in the first commit. No file that
// compiles creates these kinds.
            8 -> {
                val controlView = (target as PlayerControlView.i_2).`this$0$`
                val player = controlView.y0
                if (player != null && player.L(29)) {
                    controlView.y0.C(
                            controlView.y0.U().a().b(3).d().a()
                        )
                    controlView.z.dismiss()
                }
            }
            11 -> {
                val materialDatePicker = target as MaterialDatePicker<*>
                val iterator = materialDatePicker.G.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as View.OnClickListener).onClick(view)
                }
                materialDatePicker.e(false, false)
            }
            12 -> {
                (target as com.google.android.material.textfield.i_2).u()
            }
            13 -> {
                val materialTimePicker = target as MaterialTimePicker
                val iterator = materialTimePicker.G.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as View.OnClickListener).onClick(view)
                }
                materialTimePicker.e(false, false)
            }
            14 -> {
                val selectionView = target as com.google.android.material.timepicker.l_2
                selectionView.f(view.getTag(2131362843) as Int?)
            }
