/*
 * Swaps the app list held by the activity's adapter when a toggle button becomes checked: the
 * system-app button loads holder.second, the app button loads holder.first, and then filter() is
 * called. An uncheck, any other button, a null adapter or a null list changes nothing.
 */
package com.telrelin.toolbox.activity

import com.google.android.material.button.MaterialButtonToggleGroup
import com.telrelin.toolbox.R
import ui.input.compat.CompositeHolder
import app.support.AppEntry

class ToggleGroupListener2(
    val activity: AppManagerActivity,
    val holder: CompositeHolder
) : MaterialButtonToggleGroup.OnButtonCheckedListener {

    override fun onButtonChecked(toggleButton: MaterialButtonToggleGroup?, checkedId: Int, isChecked: Boolean) {
        // Throws if the group is null, before any list is touched.
        toggleButton!!
        val appManager = holder
        val adapter = activity.adapter
        if (checkedId == R.id.showSysAppButton && isChecked && adapter != null) {
            val apps = appManager.second as ArrayList<AppEntry>?
            if (apps != null) {
                adapter.apps = apps
                adapter.filter()
            }
        }
        val adapter2 = activity.adapter
        if (checkedId == R.id.showAppButton && isChecked && adapter2 != null) {
            val apps = appManager.first as ArrayList<AppEntry>?
            if (apps != null) {
                adapter2.apps = apps
                adapter2.filter()
            }
        }
    }
}
