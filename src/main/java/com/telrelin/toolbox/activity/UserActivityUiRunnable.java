/*
 * Runnable that updates UserActivity's UI by type: it either reveals the content after loading or
 * shows a success toast.
 */
package com.telrelin.toolbox.activity;

import android.view.View;
import android.widget.Toast;

/**
 * 用户页面 UI 更新任务：隐藏加载进度、显示成功提示
 */
public final class UserActivityUiRunnable implements Runnable {

    public final int type;
    public final UserActivity activity;

    public UserActivityUiRunnable(UserActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        UserActivity activity = this.activity;
        switch (type) {
            case 0: {
                int noResult = UserActivity.NO_RESULT;
                // 隐藏加载指示器并显示内容区域
                int loadingId = activity.getResources().getIdentifier("loading_progress", "id", activity.getPackageName());
                View loadingView = activity.findViewById(loadingId);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                int contentId = activity.getResources().getIdentifier("content_scroll", "id", activity.getPackageName());
                View contentView = activity.findViewById(contentId);
                if (contentView != null) {
                    // The content fades to full opacity over 300 ms. The animation has no visible
                    // effect unless the content's alpha is below 1.
                    contentView.animate().alpha(1f).setDuration(300).start();
                }
                break;
            }
            // type 1 shows the phone-change success toast. Any other value except 0 shows the
            // bio-change success toast.
            case 1: {
                int noResult = UserActivity.NO_RESULT;
                if (activity != null) {
                    Toast.makeText(activity, "手机号修改成功", Toast.LENGTH_LONG).show();
                }
                break;
            }
            default:
                if (activity != null) {
                    Toast.makeText(activity, "个人简介修改成功", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
