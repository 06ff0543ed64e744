/*
 * Reports the outcome of a playlist manager remove callback. A short "添加成功" toast appears only
 * when success is true, and m_onDone runs in every case, so the caller can finish up whether or
 * not the operation worked.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;
import android.widget.Toast;

import playlist.PlaylistManager;

public final class AddResultCallback implements PlaylistManager.RemoveCallback {
    public final Context m_context;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> m_onDone;

    public AddResultCallback(Context context, kotlin.jvm.functions.Function0<kotlin.Unit> callback0) {
        this.m_context = context;
        this.m_onDone = callback0;
    }

    @Override // playlist.PlaylistManager.RemoveCallback
    public final void onRemoved(boolean success) {
        if (success) {
            Toast.makeText(this.m_context, "添加成功", Toast.LENGTH_SHORT).show();
        }
        this.m_onDone.invoke();
    }
}
