/*
 * The three playback modes, each with a display label returned by getLabel.
 */
package com.telrelin.toolbox.compose;

/** 播放模式 */
public enum PlayMode {
    ORDER("顺序播放"), ONE("单曲循环"), SHUFFLE("随机播放");
    private final String label;
    PlayMode(String label) {
        this.label = label;
    }
    public final String getLabel() { return label; }
}
