/*
 * Has one abstract method, onTick, so a lambda can implement it.
 */
package com.velmetra.libs.subtitle;

/**
 * 歌词滚动到某一行时回调该行的开始时间（毫秒）。
 */
public interface OnSeekListener {
    void onTick(long time);
}
