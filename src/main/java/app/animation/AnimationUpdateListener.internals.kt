// Library internals that the shrinker merged into app.animation.AnimationUpdateListener, moved
// here verbatim (rule 4 of the round's brief). They stay out of the build: the library half of this
// code (the obfuscated members of the libraries' own classes) is not in the first commit, and the
// served libraries run these updates themselves. No file of the app creates this listener with
// these kinds (ActivityClickHandler uses kind 2; kinds 0, 1, 2 and 4 stay in the class).
//   - onAnimationUpdate(), when (kind) 3: Lottie (LottieDrawable under the obfuscated name D_2: its
//     async-updates mode Z, composition layer E, animator q; AsyncUpdates under a_2);
//   - kind 5: Material components (the search view's obfuscated m_2.b_2 and its this$0.j view);
//   - the else branch: SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel; obfuscated
//     members Z0 and L0 of SmartRefreshLayout, its rebound animator and refresh kernel).
package app.animation
import com.airbnb.lottie.D_2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
// ---- onAnimationUpdate(), when (kind): 3 (was lines 35-51 of AnimationUpdateListener.kt)
            3 -> {
                val drawable = obj as D_2
                var updateMode = drawable.Z
                // A null Z counts as AUTOMATIC. Only ENABLED calls invalidateSelf; otherwise the
                // layer E, when present, gets s(q.d()).
                if (updateMode == null) {
                    updateMode = com.airbnb.lottie.a_2.AUTOMATIC
                }
                if (updateMode == com.airbnb.lottie.a_2.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    val layer: w3.c_2? = drawable.E
                    if (layer != null) {
                        layer.s(drawable.q.d())
                    }
                }
            }
// ---- kind 5 and the else branch (was lines 55-70)
            5 -> {
                val view = (obj as com.google.android.material.search.m_2.b_2).`this$0`.j
                // This requires an Int animator. Assigning layoutParams back makes the new width
                // take effect.
                val width = valueAnimator.animatedValue as Int
                val layoutParams = view.layoutParams
                layoutParams.width = width
                view.layoutParams = layoutParams
            }
            else -> {
                val smartRefreshLayout = obj as SmartRefreshLayout
                // Frames are dropped while Z0 is null.
                if (smartRefreshLayout.Z0 != null) {
                    smartRefreshLayout.L0.b(valueAnimator.animatedValue as Int, true)
                }
            }
