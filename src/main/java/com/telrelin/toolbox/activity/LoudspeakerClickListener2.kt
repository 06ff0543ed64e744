/*
 * One listener class serves two LoudspeakerActivity buttons, chosen by action: 0 plays the
 * redstone1 sound, and any other value releases the activity's player and sets it to null.
 */
package com.telrelin.toolbox.activity

import android.view.View
import com.telrelin.toolbox.R

class LoudspeakerClickListener2(
    val activity: LoudspeakerActivity, val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Play the sound
            0 -> {
                activity.playSound(R.raw.redstone1)
            }

            // Stop and release the player
            else -> {
                // Because of the null check, later stop clicks after the first release do nothing.
                if (activity.player != null) {
                    activity.player!!.release()
                    activity.player = null
                }
            }
        }
    }
}
