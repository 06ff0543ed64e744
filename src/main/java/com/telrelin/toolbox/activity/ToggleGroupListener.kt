/*
 * Reacts to toggle-group selections for three screens, chosen by kind. Kind 0 treats the activity
 * as RouletteActivity and switches between the wheel and options tabs. Kind 1 treats it as
 * VideoWallActivity and turns the wallpaper sound on or off. Any other kind treats it as
 * WorkParseActivity and swaps the fragment in fragment_content. Each cast is made when an event
 * arrives (for kinds 0 and 1, even on uncheck events), so a kind that does not match the activity
 * fails with ClassCastException on the first event. Only checked events change anything.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButtonToggleGroup
import com.velmetra.libs.media.FileUtils
import com.telrelin.toolbox.R
import com.telrelin.toolbox.service.VideoLiveWallpaper

class ToggleGroupListener(
    val activity: AppCompatActivity,
    val kind: Int
) : MaterialButtonToggleGroup.OnButtonCheckedListener {

    override fun onButtonChecked(group: MaterialButtonToggleGroup?, checkedId: Int, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val rouletteActivity = activity as RouletteActivity

                // A switch reports an uncheck for the old button and a check for the new one.
                // Acting only on isChecked handles each switch once.
                if (isChecked) {
                    when (checkedId) {
                        // The options mode button shows the wheel tab and hides the add button.
                        // The custom mode button does the reverse.
                        R.id.optionsModeButton -> {
                            rouletteActivity.binding.layoutWheelTab.visibility = View.VISIBLE

                            rouletteActivity.binding.layoutOptionsTab.visibility = View.GONE
                            rouletteActivity.binding.fabAdd.hide(null)

                        }

                        R.id.customModeButton -> {
                            rouletteActivity.binding.layoutWheelTab.visibility = View.GONE

                            rouletteActivity.binding.layoutOptionsTab.visibility = View.VISIBLE
                            rouletteActivity.binding.fabAdd.show(null)

                        }
                    }
                }
            }

            1 -> {
                val videoActivity = activity as VideoWallActivity

                if (isChecked) {
                    when (checkedId) {
                        // On unmute an empty marker file is written, and on mute it is deleted, so
                        // the marker's presence records that sound is on. liveWallpaperPlayer must
                        // be non-null here, or !! throws NullPointerException.
                        R.id.soundToggleUnmute -> {
                            VideoLiveWallpaper.unmute(videoActivity)
                            FileUtils.writeText(VideoLiveWallpaper.unmuteMarker(videoActivity).path, "")
                            videoActivity.liveWallpaperPlayer!!.getPlayer().volume = 1f
                        }


                        R.id.soundToggleMute -> {
                            // setPackage limits the broadcast to this app's own package. It
                            // carries music=false.
                            val msg = Intent("com.example.livewallpaper").setPackage(videoActivity.packageName)
                            msg.putExtra("music", false)
                            videoActivity.sendBroadcast(msg)
                            FileUtils.deleteRecursively(VideoLiveWallpaper.unmuteMarker(videoActivity).path)
                            // The player's volume is set to match the chosen state: 1f for unmute,
                            // 0f for mute.
                            videoActivity.liveWallpaperPlayer!!.getPlayer().volume = 0f
                        }
                    }
                }
            }

            else -> {
                if (isChecked) {
                    val parseActivity = activity as WorkParseActivity

                    // Only soundToggleUnmute selects DspQsyFragment. Every other checked id leads
                    // to TjQsyFragment.
                    if (checkedId == R.id.soundToggleUnmute) {
                        val fragment = DspQsyFragment(   )
                        val fm: FragmentManager = parseActivity.supportFragmentManager
                        val transaction = fm.beginTransaction()
                        // replace removes whatever fragment is in the container, so repeated
                        // toggles leave just one. commit applies the change asynchronously.
                        transaction.replace(R.id.fragment_content, fragment, null)
                        transaction.commit()
                    } else {
                        val fragment = TjQsyFragment(   )
                        val fm: FragmentManager = parseActivity.supportFragmentManager
                        val transaction = fm.beginTransaction()
                        transaction.replace(R.id.fragment_content, fragment, null)
                        transaction.commit()
                    }
                }
            }
        }
    }

}
