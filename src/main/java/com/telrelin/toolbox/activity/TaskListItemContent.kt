package com.telrelin.toolbox.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.arialyy.aria.core.common.AbsEntity
import com.arialyy.aria.core.inf.IEntity
import com.telrelin.toolbox.compose.invokeComposable

/**
 * One row of the download task list ([TaskItem]) for the task at the row's index. [onPause] pauses
 * a task, [onResume] (task, 0) continues it, [onAction] (task, code) runs a menu action
 * (0 cancel, 1 cancel and delete, 2 share, 3 open), as in [DownloadContent].
 */
class TaskListItemContent(
    private val items: List<*>,
    private val onPause: (Any?) -> Any?,
    private val onResume: (Any?, Any?) -> Any?,
    private val onAction: (Any?, Any?) -> Any?
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val entity = items[index] as AbsEntity
        invokeComposable(composer, changed) {
            TaskItem(
                entity,
                onClick = {
                    // A tap on a finished task opens its file; otherwise it toggles pause.
                    when (entity.state) {
                        IEntity.STATE_COMPLETE -> onAction(entity, 3)
                        IEntity.STATE_RUNNING -> onPause(entity)
                        else -> onResume(entity, 0)
                    }
                },
                onToggle = { if (it.state == IEntity.STATE_RUNNING) onPause(it) else onResume(it, 0) },
                onMenu = { code -> onAction(entity, code) }
            )
        }
    }
}
