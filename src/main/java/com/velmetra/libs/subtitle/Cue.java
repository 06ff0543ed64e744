/*
 * Holds one subtitle cue as public mutable fields: start time, styled text, timed lines, speaker
 * count and the forced, overlapping and bracket-stripping flags.
 */
package com.velmetra.libs.subtitle;

import android.text.Spannable;

import java.util.Collections;
import java.util.List;

public class Cue {
    public boolean forced = false;
    public int line;
    public boolean overlapping;
    public int speakerCount = 1;
    public int startTime;
    public boolean stripBrackets = false;
    public Spannable text;
    public final List timedLines;

    public Cue(int startTime, Spannable spannable, List list) {
        this.startTime = startTime;
        this.text = spannable;
        // A null list becomes an immutable empty list, so readers never see null but cannot add to
        // it.
        this.timedLines = list == null ? Collections.emptyList() : list;
    }

}
