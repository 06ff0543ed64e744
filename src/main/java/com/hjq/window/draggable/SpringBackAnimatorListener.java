/*
 * Animator listener built from a DraggableRule that overrides the start and end callbacks of
 * AnimatorListenerAdapter for a spring-back animation.
 */
package com.hjq.window.draggable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.velmetra.libs.draggable.DraggableRule;

/**
 *    desc   : 回弹动画监听
 */
/*package*/ class SpringBackAnimatorListener extends AnimatorListenerAdapter {

    public SpringBackAnimatorListener(DraggableRule owner) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        throw null;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        throw null;
    }
}
