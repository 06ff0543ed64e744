/*
 * Shifts the activity's coordinator sideways as the drawer slides; for example, a 600 px drawer at
 * offset 0.5 moves the content by 150 px.
 */
package com.telrelin.toolbox.activity

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

class DszbDrawerListener(private val activity: DszbActivity) :
    DrawerLayout.SimpleDrawerListener() {

    override fun onDrawerSlide(view: View, slideOffset: Float) {
        //获取content 并修改 translationX
        activity.binding.coordinator.translationX = view.width / 2f * slideOffset
    }
}
