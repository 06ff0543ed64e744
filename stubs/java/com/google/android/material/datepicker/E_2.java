// Stands in for the obfuscated name under which the code refers to Material's date-picker UTC
// helper (E_2): f() is today's date at 00:00 UTC as a Calendar, the value
// MaterialDatePicker.todayInUtcMilliseconds() gives.
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public final class E_2 {
    private E_2() {
    }

    public static Calendar f() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(MaterialDatePicker.todayInUtcMilliseconds());
        return calendar;
    }
}
