package com.telrelin.toolbox.activity

import com.telrelin.toolbox.utils.piano.PianoMinimapView

/** The minimap's frame moved: the main keyboard scrolls to show the same keys. */
class ViewportChangeHandler(val activity: PianoActivity) : PianoMinimapView.OnViewportChangeListener {

    override fun onViewportChanged(startWhiteIndex: Int, visibleWhiteKeys: Int) {
        activity.pianoMainView.visibleWhiteKeys = visibleWhiteKeys
        activity.pianoMainView.setStartWhiteKeyIndex(startWhiteIndex)
    }
}
