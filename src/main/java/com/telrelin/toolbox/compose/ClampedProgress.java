package com.telrelin.toolbox.compose;

/* Converts a percentage into a fraction clamped to [0, 1]. */
public final class ClampedProgress implements kotlin.jvm.functions.Function0 {
    public final float percent;

    public ClampedProgress(float value) {
        this.percent = value;
    }

    @Override // functions.Callback0
    public final Object invoke() {
        // Example: 45 gives 0.45, 150 gives 1.0, and -20 gives 0.0.
        return ranges.RangeUtils.coerceIn(this.percent / 100.0f, 0.0f, 1.0f);
    }
}
