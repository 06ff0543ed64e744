/*
 * Countdown timer that ticks every 100 ms and writes the remaining time and progress back into
 * CountdownActivity.
 */
package com.telrelin.toolbox.activity;

import android.os.CountDownTimer;


import java.util.Arrays;

public final class CountdownTickTimer extends CountDownTimer {
    public final CountdownActivity activity;

    public CountdownTickTimer(CountdownActivity countdownActivity, long j) {
        super(j, 100L);
        this.activity = countdownActivity;
    }

    @Override
    public final void onFinish() {
        activity.resetTimer();
    }

    @Override
    public final void onTick(long l) {
        // remainingMillis is updated before the text and progress use it.
        activity.remainingMillis = l;
        // Worked example: l = 3725400 gives i = 3725 and the text 01:02:05.
        int i = (int) (l / 1000);
        activity.getBinding().text.setText(String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i / 3600), Integer.valueOf((i % 3600) / 60), Integer.valueOf(i % 60)}, 3)));
        long j = activity.elapsedMillis;
        // The check against zero prevents division by zero. Example: 30000 remaining of 60000
        // gives a progress of 50.
        if (j > 0) {
            activity.getBinding().progressCircular.setProgressCompat((int) ((activity.remainingMillis * 100) / j), true);
        }
    }
}
