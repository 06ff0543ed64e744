/*
 * Writes one key and value into the static SharedPreferences. It picks the typed put from the
 * simple class name of the value, and it applies the editor whether or not the put succeeded.
 */
package com.velmetra.libs.util2;

import android.content.SharedPreferences;

/**
 * 提供支持类型 Boolean / Long / Float / Integer / String 写入
 */
public abstract class PrefsWriter {
    public static SharedPreferences prefs;

    /**
     * 根据Value值自拆分多态
     */
    public static boolean putValue(String key, Object value){
        // prefs must be assigned before the first call, or this throws NullPointerException.
        SharedPreferences.Editor editor = prefs.edit();
        // A null value throws NullPointerException here, before the try, so the exception reaches
        // the caller.
        String simpleName = value.getClass().getSimpleName();
        boolean restult = false;
        try {
            // Any class not named Boolean, Long, Float or Integer falls to the String cast. For
            // example, a Double throws ClassCastException, which is caught and printed, and false
            // is returned.
            switch (simpleName){
                case "Boolean":editor.putBoolean(key, (Boolean) value);break;
                case "Long":editor.putLong(key, (Long) value);break;
                case "Float":editor.putFloat(key, (Float) value);break;
                case "Integer":editor.putInt(key, (Integer) value);break;
                default:editor.putString(key, (String) value);break;
            }
            restult = true;
        }catch (Exception e) {
            e.printStackTrace();
        }
        // apply still runs after a failed put and saves in the background whatever the editor
        // holds.
        editor.apply();
        return restult;
    }
}
