/*
 * Tests the scoreboard's score keys and its timer, reading each result back from the text views.
 * The timer test moves Robolectric's system clock and runs main-looper tasks one at a time until
 * the display catches up. It then presses the second button twice, first to pause and then to
 * reset.
 */
package com.telrelin.toolbox.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.telrelin.toolbox.databinding.ActivityScoreboardBinding;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** 记分板: each side's +1 / -1 keys move its own score only, and a score may go below zero. */
@RunWith(RobolectricTestRunner.class)
public class ScoreboardActivityTest {
    @Test
    public void eachSideKeepsItsOwnScore() {
        ActivityScoreboardBinding b = Robolectric.buildActivity(ScoreboardActivity.class).setup().get().binding;
        b.leftButton2.performClick();
        b.leftButton2.performClick();
        // Two +1 clicks and one −1 leave 1 on the left.
        b.leftButton1.performClick();
        b.rightButton1.performClick();
        assertEquals("1", b.leftScore.getText().toString());
        // One −1 on the right from 0 gives −1; the left side's clicks do not reach it.
        assertEquals("-1", b.rightScore.getText().toString());
    }

    @Test
    public void resetAfterAPauseClearsTheTime() {
        ActivityScoreboardBinding b = Robolectric.buildActivity(ScoreboardActivity.class).setup().get().binding;
        b.button1.performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Runs at most 20 tasks, so a display that never reads 00:02:00 fails the next assertion
        // instead of looping forever. Two seconds show in the middle field.
        for (int i = 0; i < 20 && !b.text.getText().toString().equals("00:02:00"); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The first press pauses with the time kept; the second clears it.
        b.button2.performClick();
        assertEquals("00:02:00", b.text.getText().toString());
        b.button2.performClick();
        assertEquals("00:00:00", b.text.getText().toString());
    }
}
