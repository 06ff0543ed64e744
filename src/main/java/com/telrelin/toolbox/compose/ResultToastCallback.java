/*
 * Handles a playlist manager result by treating it as a count. An Integer above zero triggers a
 * short "添加成功" toast, while null, a non-Integer, or a value of zero or below shows nothing.
 * m_onDone runs afterward in every case.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;
import android.widget.Toast;

import playlist.PlaylistManager;

public final class ResultToastCallback implements PlaylistManager.PlaylistsCallback<Object> {
    public final Context m_context;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> m_onDone;

    public ResultToastCallback(Context context, kotlin.jvm.functions.Function0<kotlin.Unit> callback0) {
        this.m_context = context;
        this.m_onDone = callback0;
    }

    @Override // playlist.PlaylistManager.PlaylistsCallback
    public final void onResult(Object obj) {
        Integer num;
        if (obj instanceof Integer) {
            num = (Integer) obj;
        } else {
            num = null;
        }
        // A String result or null yields 0 here, so no toast appears; a result of 3 shows it.
        if ((num != null ? num.intValue() : 0) > 0) {
            Toast.makeText(this.m_context, "添加成功", Toast.LENGTH_SHORT).show();
        }
        this.m_onDone.invoke();
    }
}
