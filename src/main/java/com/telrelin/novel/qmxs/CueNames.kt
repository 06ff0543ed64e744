package com.telrelin.novel.qmxs

import com.velmetra.libs.subtitle.Cue

// The audiobook captions (LyricsCallback, QmxsAudioDetailActivity) read and write Cue under other
// names. A caption line is timed as a whole: its end time is kept in the cue's line field.

/** Whether the line is timed as a whole, by startTime and endTime (true for every caption). */
internal var Cue.isLineTimed: Boolean
    get() = overlapping
    set(value) {
        overlapping = value
    }

internal var Cue.visible: Boolean
    get() = overlapping
    set(value) {
        overlapping = value
    }

/** A translation line takes the state of the line above it and is never matched by time. */
internal var Cue.isTranslation: Boolean
    get() = forced
    set(value) {
        forced = value
    }

internal var Cue.selected: Boolean
    get() = forced
    set(value) {
        forced = value
    }

internal var Cue.finished: Boolean
    get() = stripBrackets
    set(value) {
        stripBrackets = value
    }

internal val Cue.endTime: Int
    get() = line

/** The timed parts of a line that is not timed as a whole. */
internal val Cue.cues: List<*>
    get() = timedLines

internal fun Cue.getEnd(): Int = line
