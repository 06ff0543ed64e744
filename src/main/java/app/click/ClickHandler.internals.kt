// Library internals moved out of app/click/ClickHandler.kt (rule 4): click listeners of library classes
// that the shrinker merged into the app's ClickHandler. Moved verbatim, unchanged:
//   imports: Material datepicker r_2;
//   kinds 7, 8 (media3 PlayerControlView: its button handler and the settings adapter row),
//   kind 11 (Material MaterialDatePicker positive button, date-change listeners),
//   kind 12 (Material SearchView's clear/back button).
// They stay out of the build: the library's half of this code is not in the first commit. No file that
// compiles creates these kinds.
import com.google.android.material.datepicker.r_2
            // ========================================
            // PlayerControlView 点击事件
            // ========================================
            7 -> {
                PlayerControlView.a(target as PlayerControlView)
            }

            8 -> {

                (target as PlayerControlView.f_2).let {
                    val tag = it.bindingAdapterPosition
                    val outer = it.`this$0`
                    val settingsButton = outer.O

                    when (tag) {

                        0 -> outer.e(outer.v, settingsButton!!)
                        1 -> outer.e(outer.x, settingsButton!!)
                        else -> outer.z.dismiss()
                    }

                }
            }

            // ========================================
            // MaterialDatePicker 点击事件
            // ========================================
            11 -> {
                (target as MaterialDatePicker<*>).let {
                    val onChangeListener = it.F.iterator()
                    while (onChangeListener.hasNext()) {
                        @Suppress("UNCHECKED_CAST")
                        val dialogDateChangeListener = onChangeListener.next() as r_2<Any?>
                        dialogDateChangeListener.a(it.j().O())
                    }

                    it.e(false, false)
                }
            }

            // ========================================
            // SearchView 点击事件
            // ========================================
            12 -> {
                (target as SearchView).let {
                    it.f()
                }
            }
