/*
 * Control surface handed to refresh components: sizing, floating and removing components, starting
 * and stopping animators, setting the view state and moving the spinner; the setters return the
 * kernel so calls can be chained.
 */
package com.velmetra.libs.pc1a3;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.velmetra.libs.option.RefreshState;

/**
 * 刷新内核：控制组件、动画与刷新头部偏移。
 */
public interface RefreshKernel {

    /** control component method */
    RefreshKernel setComponentHeight(RefreshComponent component, int height);//设置组件高度
    RefreshKernel setComponentFloating(RefreshComponent component, boolean floating);//设置组件是否浮动
    RefreshKernel removeComponent(RefreshComponent component);/*移除组件*/

    /** control default animator.*/
    RefreshKernel startAnimator(Animator animator, boolean allowOverWrite);/*开始动画*/
    RefreshKernel stopAnimator(Animator animator, boolean allowOverWrite);/*结束动画*/

    /*设置视图状态*/
    RefreshKernel setViewState(RefreshState spinner);

    /**
     * Unlike the chaining methods, this returns the animator itself so the caller can track or
     * cancel it.
     */
    ValueAnimator animateSpinner(int offset);// 通过动画偏移刷新头部
    RefreshKernel moveSpinner(int spinner, boolean isDragging);// 移动刷新头部

    /*重置状态*/
    RefreshKernel resetState();

    RefreshLayoutController getRefreshLayoutController();/*获得刷新布局控制器*/
}
