/*
 * One timed text fragment; the constructor leaves endTime at 0, and buildCue sets it afterwards.
 */
package com.velmetra.libs.subtitle;

public class TimedText {
    public int endTime;
    public final int flags;
    public int beginTime;
    public final String text;

    public TimedText(int beginTime, String text, int flags) {
        this.beginTime = beginTime;
        this.text = text;
        this.flags = flags;
    }
}
