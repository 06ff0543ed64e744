/*
 * Holds a collected singer's id, name and avatar. The three-argument constructor stamps
 * collectTime with the current epoch milliseconds, while the no-arg one leaves it 0 and the
 * strings null, and nothing changes them afterwards.
 */
package com.telrelin.music.bean;

/**
 * A collected singer (SingerCollectUtil store).
 */
public class CommonSinger {
    private String singerId;
    private String singerName;
    private String avatar;
    private long collectTime;

    public CommonSinger() {
    }

    public CommonSinger(String singerId, String singerName, String avatar) {
        this.singerId = singerId;
        this.singerName = singerName;
        this.avatar = avatar;
        this.collectTime = System.currentTimeMillis();
    }

    public String getSingerId() {
        return singerId;
    }

    public String getSingerName() {
        return singerName;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCollectTime() {
        return collectTime;
    }
}
