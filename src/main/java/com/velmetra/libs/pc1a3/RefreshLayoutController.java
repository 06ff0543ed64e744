/*
 * Layout-level refresh controls; each setter returns the controller for chaining, and getLayout
 * exposes the underlying ViewGroup.
 */
package com.velmetra.libs.pc1a3;

import android.view.ViewGroup;

public interface RefreshLayoutController {


    /*关闭头部或尾部*/
    RefreshLayoutController closeHeaderOrFooter();

    /*设置启用自动加载更多*/
    RefreshLayoutController setEnableAutoLoadMore(boolean enabled);

    /*设置是否启用嵌套滚动*/
    RefreshLayoutController setEnableNestedScroll(boolean enabled);


    /*获取布局*/
    ViewGroup getLayout();
}
