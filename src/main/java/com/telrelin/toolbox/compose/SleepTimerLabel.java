/*
 * Composable text content. When remainingMillis is above zero it joins a prefix string, the
 * LyricsKt.formatDuration result and a suffix string through B.c_2.f. Zero or negative millis show
 * only the plain label.
 */
package com.telrelin.toolbox.compose;

public final class SleepTimerLabel implements kotlin.jvm.functions.Function2 {
    public final long remainingMillis;

    public SleepTimerLabel(long millis) {
        this.remainingMillis = millis;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        long millis = this.remainingMillis;
        androidx.compose.material3.G5_2.b(millis > 0L ? B.c_2.f("定时关闭（剩余 ", LyricsKt.formatDuration(millis), "）") : "定时关闭", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        return kotlin.Unit.INSTANCE;
    }
}
