/*
 * Describes the content view of a pull-to-refresh layout: it receives the kernel and the header
 * and footer views, is shifted through onMoved with the offset and both component heights, and
 * reports whether it can load more or is refreshing.
 */
package com.velmetra.libs.pc1a3;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.velmetra.libs.kernel.RefreshKernelHandle;

/**
 *  刷新内容接口。
 */
public interface RefreshContent {
    /*获取刷新内容*/
    View getRefreshContent();
    /*获取动画更新监听器*/
    ValueAnimator.AnimatorUpdateListener getAnimatorUpdateListener(int animSpinner);
    /*是否支持加载更多*/
    boolean canLoadMore();
    void setRefreshKernel(RefreshKernelHandle refreshKernel);/*设置内核*/

    void onInitialized(RefreshKernel kernel, View refreshHeaderView, View refreshFooterView);/*初始化*/
    void onMoved(int offset, int headerHeight, int footerHeight);/*移动*/
    View getView();/*获得视图*/
    boolean isRefreshing();/*是否刷新*/

    /*设置启用覆盖滚动*/
    void setEnableOverScroll(boolean enabled);

    void dispatchTouchEvent(MotionEvent ev);/*分发触摸事件*/


}
