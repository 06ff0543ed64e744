/*
 * Click handler for the time screen that either goes back (mode 0) or toggles a dark look. On each
 * toggle click it swaps the icon and animates the root background and the ticker and text colors
 * over 800 ms. It then flips activity.nightMode, so the next click plays the opposite animations.
 * The branches are mirror images: one fades the root from the theme background to black and the
 * text from the color resolved for attribute 2130968901 to the theme background, and the other
 * runs those same pairs in reverse.
 */
package com.telrelin.toolbox.activity

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import com.telrelin.toolbox.R
import theme.ThemeUtils

class ThemeToggleListener(
    private val activity: TimeActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // Mode 0 goes through the back dispatcher, so any registered back callbacks run just
            // as they would for a system back press.
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                // Black is the shared endpoint: the first branch ends the root background on it
                // and the second branch starts from it.
                val defaultValue = Color.BLACK
                if (activity.nightMode) {
                    activity.binding.colorImg.setImageDrawable(
                        activity.context.getDrawable(R.drawable.sun)
                    )

                    // With "BackgroundColor", ObjectAnimator calls setBackgroundColor on the root
                    // view each frame; if resolveColor returns null, R.color.color_background is
                    // passed as the start value.
                    val animatorRoot = ObjectAnimator.ofInt(
                        activity.binding.root, "BackgroundColor",
                        ThemeUtils.resolveColor(activity.context, android.R.attr.colorBackground)
                            ?: R.color.color_background,
                        defaultValue
                    )
                    animatorRoot.duration = 800
                    // ArgbEvaluator blends each color channel separately; ofInt alone would step
                    // through the packed int and pass through unrelated colors.
                    animatorRoot.setEvaluator(ArgbEvaluator())
                    animatorRoot.repeatMode = ValueAnimator.REVERSE
                    animatorRoot.start()

                    // The ticker and text views get the same pair of endpoints, so both change
                    // color in step with the root.
                    val animatorTicker = ObjectAnimator.ofInt(
                        activity.binding.tickerView, "TextColor",
                        ThemeUtils.resolveColor(activity.context, 2130968901) ?: R.color.color_onBackground,
                        ThemeUtils.resolveColor(activity.context, android.R.attr.colorBackground)
                            ?: R.color.color_background
                    )
                    animatorTicker.duration = 800
                    animatorTicker.setEvaluator(ArgbEvaluator())
                    animatorTicker.repeatMode = ValueAnimator.REVERSE
                    animatorTicker.start()

                    val animatorText = ObjectAnimator.ofInt(
                        activity.binding.textView, "TextColor",
                        ThemeUtils.resolveColor(activity.context, 2130968901) ?: R.color.color_onBackground,
                        ThemeUtils.resolveColor(activity.context, android.R.attr.colorBackground)
                            ?: R.color.color_background
                    )
                    animatorText.duration = 800
                    animatorText.setEvaluator(ArgbEvaluator())
                    animatorText.repeatMode = ValueAnimator.REVERSE
                    animatorText.start()

                    // Cleared after the animations start; they keep running, and the next click
                    // takes the else branch.
                    activity.nightMode = false
                } else {
                    activity.binding.colorImg.setImageDrawable(
                        activity.context.getDrawable(R.drawable.moon)
                    )
                    // Mirror of the branch above: each start and end value is swapped.
                    val animatorRoot = ObjectAnimator.ofInt(
                        activity.binding.root, "BackgroundColor", defaultValue,
                        ThemeUtils.resolveColor(activity.context, android.R.attr.colorBackground)
                            ?: R.color.color_background
                    )
                    animatorRoot.duration = 800
                    animatorRoot.setEvaluator(ArgbEvaluator())
                    animatorRoot.repeatMode = ValueAnimator.REVERSE
                    animatorRoot.start()

                    val animatorTicker = ObjectAnimator.ofInt(
                        activity.binding.tickerView, "TextColor",
                        ThemeUtils.resolveColor(activity.context, android.R.attr.colorBackground)
                            ?: R.color.color_background,
                        ThemeUtils.resolveColor(activity.context, 2130968901) ?: R.color.color_onBackground
                    )
                    animatorTicker.duration = 800
                    animatorTicker.setEvaluator(ArgbEvaluator())
                    animatorTicker.repeatMode = ValueAnimator.REVERSE
                    animatorTicker.start()

                    val animatorText = ObjectAnimator.ofInt(
                        activity.binding.textView, "TextColor",
                        ThemeUtils.resolveColor(activity.context, android.R.attr.colorBackground)
                            ?: R.color.color_background,
                        ThemeUtils.resolveColor(activity.context, 2130968901) ?: R.color.color_onBackground
                    )
                    animatorText.duration = 800
                    animatorText.setEvaluator(ArgbEvaluator())
                    animatorText.repeatMode = ValueAnimator.REVERSE
                    animatorText.start()

                    // Set so the next click runs the first branch and undoes these colors.
                    activity.nightMode = true
                }
            }
        }
    }

}
