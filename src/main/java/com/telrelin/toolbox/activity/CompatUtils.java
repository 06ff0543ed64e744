/*
 * Static one-line forwards to LocalDate.minusMonths and Activity.enterPictureInPictureMode.
 */
package com.telrelin.toolbox.activity;

import android.app.Activity;
import android.app.PictureInPictureParams;

import java.time.LocalDate;

/**
 * java.time 与画中画 API 的调用封装
 */
public final class CompatUtils {

    /**
     * minusMonths clamps the day, so a 31st turns into the last day of a shorter previous month.
     */
    public static LocalDate minusOneMonth(LocalDate date) {
        return date.minusMonths(1L);
    }

    public static void enterPictureInPicture(Activity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }
}
