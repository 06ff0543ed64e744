package com.telrelin.toolbox.activity

import android.view.View
import app.dispatch4.DispatchTask
import app.support.DialogHelper2
import java.io.File

/**
 * 视频提取音频（kind 0，「提取」按钮）：shows the loading dialog and runs the app's extraction
 * (DispatchTask kind 25) on its own thread, naming the audio file after the chosen video. The scan
 * listener that case hands the file to (MediaScanCompletedListener) dismisses the dialog and shows
 * where the file was saved (ActionRunnable kind 26).
 */
class ExtractAudioClickListener(val activity: ExtractAudioActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val path = activity.audioPath ?: return
        DialogHelper2.show(activity)
        Thread(DispatchTask(25, activity, File(path).nameWithoutExtension + ".m4a")).start()
    }
}
