/*
 * Groups TimedText items into one line; getText joins their texts, and getBegin and getEnd read
 * the first item's begin and the last item's end.
 */
package com.velmetra.libs.subtitle;

import java.util.ArrayList;
import java.util.List;

public class TimedLine {
    public final int index;
    public final List items = new ArrayList();

    public TimedLine(int index) {
        this.index = index;
    }

    public String getText() {
        StringBuilder sb = new StringBuilder();
        for (TimedText timedText : (List<TimedText>) this.items) {
            sb.append(timedText.text);
        }
        return sb.toString();
    }

    /**
     * Throws on an empty item list; buildCue adds one item right after creating each line.
     */
    public int getBegin() {
        return ((TimedText)items.get(0)).beginTime;
    }

    public int getEnd() {
        List list = this.items;
        return ((TimedText)list.get(list.size() - 1)).endTime;
    }
}
