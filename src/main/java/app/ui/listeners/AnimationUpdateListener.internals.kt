// Library internals moved out of app/ui/listeners/AnimationUpdateListener.kt (rule 4 of the mending
// brief): the shrinker had merged the value-animator update listeners of library classes into the
// app's AnimationUpdateListener as extra kinds. Moved verbatim from onAnimationUpdate, with the
// imports only they used:
// - kind 1: a progress target (progress.ProgressHolder, a library package: no file of the first
//   commit holds it) that takes the animated value through setProgress;
// - kind 2: Material SearchView's animation helper (com.google.android.material.search.m_2);
// - every other kind (`else`): Material text field's end-icon delegate (textfield.b_2), icon alpha.
// No file of the app creates this AnimationUpdateListener (app.animation's class of the same name is
// the one the app uses); its kind 0 (FingerChooserView) stays. These lines stay out of the build
// because the libraries' half of that code is not in the first commit.

import com.google.android.material.search.m_2
import com.google.android.material.textfield.b_2
import progress.ProgressHolder

            1 -> {
                target as ProgressHolder

                val f = valueAnimator.animatedValue as Float
                target.setProgress(f)
            }
            2 -> {
                target as m_2.b_2
                m_2.d(target.`this$0`, valueAnimator.animatedValue as Float)
            }
            else -> {
                target as b_2

                // Kinds other than 0 to 2 expect a b_2 target.
                target.d.alpha = valueAnimator.animatedValue as Float
            }
