/*
 * Handles a two-argument callback whose first argument is an Aria download entity and whose second
 * is an action index: 0 calls cancelTask with false, 1 calls it with true, 2 shares the file and 3
 * opens it; any other index does nothing, and Unit is always returned.
 */
package com.telrelin.toolbox.activity

import com.arialyy.aria.core.common.AbsEntity
import com.arialyy.aria.core.inf.IEntity
import com.velmetra.libs.media2.FileShareUtils
import app.support.DialogHelper2

class DownloadActionListener(val activity: DownloadActivity) : (Any?, Any?) -> Any? {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        val entity = p0 as AbsEntity
        when (p1 as Int) {
            0 -> activity.cancelTask(entity, false)
            1 -> {
                activity.cancelTask(entity, true)
                // Removes every list entry that shares the entity's id, so duplicate entries for
                // the same download go too.
                activity.taskList.removeAll { it.id == entity.id }
            }
            // Sharing and opening happen only once the download is complete. Other states do nothing.
            2 -> if (entity.state == IEntity.STATE_COMPLETE) {
                FileShareUtils.shareFile(activity, DownloadActivity.getEntityPath(entity), "*/*")
            }
            3 -> if (entity.state == IEntity.STATE_COMPLETE) {
                DialogHelper2.CommonUtils.openFile(activity, DownloadActivity.getEntityPath(entity))
            }
        }
        return Unit
    }
}
