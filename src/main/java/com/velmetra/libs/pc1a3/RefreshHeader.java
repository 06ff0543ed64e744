package com.velmetra.libs.pc1a3;

/**
 * definition header component.
 * 头部接口
 */
public interface RefreshHeader extends RefreshComponent {
}
