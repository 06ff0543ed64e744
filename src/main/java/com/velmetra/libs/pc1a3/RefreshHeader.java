package com.velmetra.libs.pc1a3;

import com.scwang.smart.refresh.layout.api.RefreshComponent;

/**
 * definition header component.
 * 头部接口
 */
public interface RefreshHeader extends RefreshComponent {
}
