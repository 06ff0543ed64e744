/*
 * A shared click handler: index 0 sends a back press, and any other index plays the speaker tone.
 */
package com.telrelin.toolbox.activity

import android.view.View
import com.telrelin.toolbox.R

class LoudspeakerClickListener(
    private val activity: LoudspeakerActivity,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> activity.onBackPressedDispatcher.onBackPressed() // 返回
            else -> activity.playSound(R.raw.speaker_tone) // 播放
        }
    }

}
