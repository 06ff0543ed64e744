/*
 * Acts as a zero-, one- or two-argument callback, picked by arity where it is called. The one- and
 * two-argument forms reload the task through Aria by its id, then stop it or resume it.
 */
package com.telrelin.toolbox.activity

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.AbsEntity

/**
 * 下载页的回调：kind 4 返回（无参），6 暂停一个任务（参数为任务），2 继续一个任务（任务与一个未用的代码），
 * 7 关闭清空确认框（无参）。
 */
class DownloadTaskAction(val activity: DownloadActivity, val kind: Int) :
    () -> Unit, (Any?) -> Unit, (Any?, Any?) -> Unit {

    override fun invoke() {
        when (kind) {
            4 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> activity.flagState.value = false
        }
    }

    override fun invoke(entity: Any?) {
        // Any argument that is not an AbsEntity, null included, throws here.
        val task = entity as AbsEntity
        Aria.download(activity).load(task.id).ignoreCheckPermissions().stop()
    }

    override fun invoke(entity: Any?, code: Any?) {
        val task = entity as AbsEntity
        Aria.download(activity).load(task.id).ignoreCheckPermissions().resume()
    }
}
