/*
 * Relays download task events to a DownFragment by calling the fragment method that matches each
 * event. The target comes from setListener, so setListener must run before any event arrives. The
 * exception passed to onTaskFail is not handed on; the fragment receives only the task.
 */
package com.telrelin.music.fragment;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownFragment$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    /**
     * Target of every forwarded call. It is null until setListener runs.
     */
    private DownFragment obj;

    @Override
    public void onPre(DownloadTask task) {
        this.obj.onPre(task);
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
        this.obj.taskCancel(task);
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        this.obj.taskComplete(task);
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        this.obj.taskFail(task);
    }

    @Override
    public void onTaskResume(DownloadTask task) {
        this.obj.taskResume(task);
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        this.obj.taskRunning(task);
    }

    @Override
    public void onTaskStart(DownloadTask task) {
        this.obj.taskStart(task);
    }

    @Override
    public void onTaskStop(DownloadTask task) {
        this.obj.taskStop(task);
    }

    @Override
    public void onWait(DownloadTask task) {
        this.obj.onWait(task);
    }

    @Override
    public void setListener(Object obj) {
        // Casts without checking, so an object that is not a DownFragment throws
        // ClassCastException here.
        this.obj = (DownFragment) obj;
    }
}
