package com.velmetra.libs.timing;

import android.os.SystemClock;

/**
 * 高精度计时工具，基于 {@link SystemClock#elapsedRealtimeNanos()}。
 * <p>
 * 使用方式：
 * <pre>
 *   long start = Stopwatch.nowNanos();
 *   // ...操作...
 *   double costMs = Stopwatch.elapsedMillis(start);
 * </pre>
 */
public abstract class Stopwatch {

    /** 纳秒 → 毫秒转换系数 */
    public static final double NANOS_TO_MILLIS = 1.0 / Math.pow(10, 6);

    /**
     * 获取当前开机时间（纳秒），等同于 {@link SystemClock#elapsedRealtimeNanos()}。
     */
    public static long nowNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }

    /**
     * 计算从 {@code startNanos} 到当前的耗时（毫秒）。
     *
     * @param startNanos 调用 {@link #nowNanos()} 时记录的起始纳秒时间
     * @return 耗时（毫秒，含小数部分）
     */
    public static double elapsedMillis(long startNanos) {
        return (nowNanos() - startNanos) * NANOS_TO_MILLIS;
    }
}
