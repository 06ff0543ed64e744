package com.telrelin.toolbox.compose;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

/**
 * 播放 URL 启动器:
 *
 * 如果视频 URL 不为空、且当前无加载中（loadingState 为 -1），则写入 token 并 launch 协程播放视频。
 *
 * @param url 视频源 URL
 * @param context 上下文
 * @param token 写入 loadingState 的值
 * @param scope 协程作用域
 * @param loadingState 加载状态
 * @param title 播放标题
 */
public final class PlayUrlStarter implements kotlin.jvm.functions.Function0 {
    public final String url;
    public final Context context;
    public final int token;
    public final CoroutineScope scope;
    public final MutableState loadingState;
    public final String title;

    public PlayUrlStarter(String url, Context context, int token, CoroutineScope scope, MutableState loadingState, String title) {
        this.url = url;
        this.context = context;
        this.token = token;
        this.scope = scope;
        this.loadingState = loadingState;
        this.title = title;
    }

    @Override
    public final Object invoke() {
        String urlVal = url;
        Context ctx = context;
        // An empty url only shows a toast, and a null url throws here.
        if (urlVal.length() == 0) {
            Toast.makeText(ctx, "暂无播放链接", 0).show();
        } else if (((Number) loadingState.getValue()).intValue() == -1) {
            // token is written before launching, so a repeat click in the meantime sees a value
            // other than -1 and is ignored, provided token is not -1.
            loadingState.setValue(Integer.valueOf(token));
            BuildersKt.launch$default(scope, null, null, new CastVideoCoroutine(ctx, title, urlVal, loadingState, null), 3, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
