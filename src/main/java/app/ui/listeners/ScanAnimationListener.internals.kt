// Library internals moved out of app/ui/listeners/ScanAnimationListener.kt (rule 4 of the mending
// brief): the shrinker had merged the value-animator update listeners of several library classes into
// the app's ScanAnimationListener as extra kinds. Moved verbatim from onAnimationUpdate, with the
// imports only they used:
// - kind 1: media3-ui DefaultTimeBar's scrubber animation (its obfuscated fields U and p);
// - kind 2: a Material internal (com.google.android.material.internal.e_2);
// - kind 3: Material SearchView's animation helper (com.google.android.material.search.m_2), the
//   cross-fade of two of its views;
// - kind 4: Material text field's end-icon delegate (com.google.android.material.textfield.b_2), icon
//   scale;
// - every other kind (`else`): Material text field's end-icon delegate (textfield.i_2), icon alpha.
// The app creates ScanAnimationListener only with kind 0 (ScanOverlayView). These lines stay out of
// the build because the libraries' half of that code (their obfuscated classes and fields) is not in
// the first commit.

import androidx.media3.ui.DefaultTimeBar
import com.google.android.material.internal.e_2
import com.google.android.material.search.m_2
import com.google.android.material.textfield.b_2
import com.google.android.material.textfield.i_2

            1 -> {
                target as DefaultTimeBar

                target.U = valueAnimator.animatedValue as Float
                // Invalidates only the area given by p, not the whole bar.
                target.invalidate(target.p)
            }
            2  -> (target as e_2).a(valueAnimator.animatedValue as Float)
            3 -> {
                val f = valueAnimator.animatedValue as Float
                val helper = (target as m_2.c_2).`this$0`
                helper.k.setAlpha(f)
                // Cross-fades the two views: k's alpha rises as the text view's alpha falls, so
                // the two always sum to 1.
                helper.s.getTextView().setAlpha(1.0f - f)
            }
            4 -> {
                target as b_2
                val f = valueAnimator.animatedValue as Float
                // The same value sets both axes so scaling stays uniform.
                target.d.setScaleX(f)
                target.d.setScaleY(f)
            }
            else -> {
                // Kinds outside 0 to 4 expect an i_2 target.
                target as i_2
                target.d.alpha = valueAnimator.animatedValue as Float
            }
