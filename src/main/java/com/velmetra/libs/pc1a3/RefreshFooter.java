package com.velmetra.libs.pc1a3;

import com.scwang.smart.refresh.layout.api.RefreshComponent;

/**
 * definition footer component.
 * 尾部接口
 */
public interface RefreshFooter extends RefreshComponent {
    /**
     * 将 "加载更多" 状态更改为 "没有更多数据" 状态。
     */
    boolean setNoMoreData(boolean noMoreData);//设置无更多数据的状态
}
