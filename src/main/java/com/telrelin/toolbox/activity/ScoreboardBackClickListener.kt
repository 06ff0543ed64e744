/*
 * Action 0 goes back. Any other action takes one off the left score and shows it, with no lower
 * limit, so the score can go below zero.
 */
package com.telrelin.toolbox.activity

import android.view.View

class ScoreboardBackClickListener(val activity: ScoreboardActivity, val action: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when(action){
            0 -> activity.onBackPressed()
            else -> {
                activity.score1 -= 1
                activity.binding.leftScore.text = activity.score1.toString()
            }
        }
    }
}
