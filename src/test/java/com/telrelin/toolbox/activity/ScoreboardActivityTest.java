package com.telrelin.toolbox.activity;

import static org.junit.Assert.assertEquals;

import com.telrelin.toolbox.databinding.ActivityScoreboardBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 记分板: each side's +1 / -1 keys move its own score only, and a score may go below zero. */
@RunWith(RobolectricTestRunner.class)
public class ScoreboardActivityTest {
    @Test
    public void eachSideKeepsItsOwnScore() {
        ActivityScoreboardBinding b = Robolectric.buildActivity(ScoreboardActivity.class).setup().get().binding;
        b.leftButton2.performClick();
        b.leftButton2.performClick();
        b.leftButton1.performClick();
        b.rightButton1.performClick();
        assertEquals("1", b.leftScore.getText().toString());
        assertEquals("-1", b.rightScore.getText().toString());
    }
}
