/*
 * Gathers device readings (hardware, OS build, display, storage, battery and memory) into
 * insertion-ordered maps of label to display string, one static method per category. Each method
 * reads static Build fields, runtime values or a system service reached through the passed
 * Context. No state is shared between them. getAllInfo merges the category maps in a fixed order.
 * decodeText separately turns a two-characters-per-byte string back into UTF-8 text through a
 * key-dependent chained XOR.
 */
package com.velmetra.libs.media2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.LinkedHashMap;

/**
 * 设备信息管理类
 * 提供设备硬件、系统和显示相关信息的获取功能
 */
public abstract class DeviceInfo {

    /**
     * Needs no Context, since every value comes from static Build fields or the JVM runtime.
     * Build.getRadioVersion can return null when the radio firmware version cannot be determined,
     * so that entry's value may be null.
     */
    public static java.util.Map getHardwareInfo() {
        AbstractMap map = new LinkedHashMap();
        map.put("", Build.BRAND);
        map.put("", Build.MANUFACTURER);
        map.put("", Build.MODEL);
        map.put("", Build.BOARD);
        map.put("", Build.HARDWARE);
        map.put("", String.valueOf(Runtime.getRuntime().availableProcessors()));
        map.put("\u65e0\u7ebf\u56fa\u4ef6\u7248\u672c", Build.getRadioVersion());
        return map;
    }

    /**
     * Arrays.toString renders the supported ABI array in the form "[a, b]", most preferred ABI
     * first.
     */
    public static java.util.Map getSystemInfo() {
        AbstractMap map = new LinkedHashMap();
        map.put("Android \u7248\u672c", Build.VERSION.RELEASE);
        map.put("", String.valueOf(Build.VERSION.SDK_INT));
        map.put("\u5b89\u5168\u8865\u4e01\u65f6\u95f4", Build.VERSION.SECURITY_PATCH);
        map.put("", Build.DISPLAY);
        map.put("", Arrays.toString(Build.SUPPORTED_ABIS));
        return map;
    }

    /**
     * Metrics come from the context's resources, so the pixel sizes follow that context's current
     * configuration, including orientation.
     */
    public static java.util.Map getDisplayInfo(Context context) {
        AbstractMap map = new LinkedHashMap();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        String format = "";
        Object[] formatArgs = new Object[1];
        map.put("", displayMetrics.widthPixels + "" + displayMetrics.heightPixels + "");
        map.put("", displayMetrics.densityDpi + " dpi");
        map.put("", String.valueOf(displayMetrics.density));
        map.put("\u5b57\u4f53\u7f29\u653e\u56e0\u5b50", String.valueOf(displayMetrics.scaledDensity));
        // 屏幕对角线尺寸（英寸）
        double widthSquared = Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2.0d);
        // Diagonal in inches is sqrt((w/xdpi)² + (h/ydpi)²). For example, 1080 px at 400 xdpi
        // gives 2.7 in and 2400 px at 400 ydpi gives 6.0 in, so the result is sqrt(7.29 + 36) ≈
        // 6.58 in. The int pixel count is divided by a float dpi, so the division is not
        // truncated.
        formatArgs[0] = Math.sqrt(Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2.0d) + widthSquared);
        map.put("", String.format(format, formatArgs));
        return map;
    }

    /**
     * Each pair of characters becomes one byte, using each character's position in a lookup string
     * with the first character as the high nibble. The bytes are then unchained by XOR and read as
     * UTF-8. An odd trailing character is ignored because length is halved. Empty input makes
     * bytes[0] go out of range, and null input throws. Either way the exception is caught and an
     * empty string is returned.
     */
    public static String decodeText(String text, int key) {
        try {
            int length = text.length() / 2;
            char[] charArray = text.toCharArray();
            byte[] bytes = new byte[length];
            // 每两个字符还原为一个字节（高位在前）
            for (int index = 0; index < length; index++) {
                int offset = index * 2;
                int low = "".indexOf(charArray[offset + 1]);
                bytes[index] = (byte) ("".indexOf(charArray[offset]) << 4 | low);
            }
            // The byte cast keeps only the low 8 bits of key, so key and key + 256 decode
            // identically.
            byte mask = (byte) (key ^ 0x4e);
            byte current = (byte) (bytes[0] ^ 0x37);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                // Each output byte depends on the previously decoded one, so one wrong input pair
                // corrupts every byte after it.
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Internal figures come from the data partition. Totals are blockCount × blockSize, so
     * 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes, which formatFileSize renders in
     * locale-appropriate units. Free space uses available blocks, meaning those usable by the app.
     */
    public static java.util.Map getStorageInfo(Context context) {
        AbstractMap map = new LinkedHashMap();
        // 内部存储
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockCount = statFs.getBlockCountLong();
        long blockSize = statFs.getBlockSizeLong();
        long availableBlocks = statFs.getAvailableBlocksLong();
        long availableBlockSize = statFs.getBlockSizeLong();
        map.put("", Formatter.formatFileSize(context, blockCount * blockSize));
        map.put("", Formatter.formatFileSize(context, availableBlocks * availableBlockSize));
        // The "mounted" state is Environment.MEDIA_MOUNTED. Any other state returns early with a
        // placeholder entry, so the external volume is never queried when it is unavailable.
        if (!Environment.getExternalStorageState().equals("mounted")) {
            map.put("", "\u672a\u6302\u8f7d/\u4e0d\u53ef\u7528");
            return map;
        }
        // 外部存储
        StatFs externalStatFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long externalBlockCount = externalStatFs.getBlockCountLong();
        long externalBlockSize = externalStatFs.getBlockSizeLong();
        long externalAvailableBlocks = externalStatFs.getAvailableBlocksLong();
        long externalAvailableBlockSize = externalStatFs.getBlockSizeLong();
        map.put("", Formatter.formatFileSize(context, externalBlockCount * externalBlockSize));
        map.put("", Formatter.formatFileSize(context, externalAvailableBlocks * externalAvailableBlockSize));
        return map;
    }

    public static java.util.Map getBatteryInfo(Context context) {
        AbstractMap map = new LinkedHashMap();
        // Passing a null receiver only returns the sticky BATTERY_CHANGED intent without
        // registering anything, so nothing needs unregistering. The result is null if no such
        // broadcast exists, and then the map stays empty.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        if (batteryIntent != null) {
            // Percentage is level × 100 / scale. For example, level 45 on scale 50 gives 90.0.
            float batteryLevel = batteryIntent.getIntExtra("level", -1) * 100.0f / batteryIntent.getIntExtra("scale", -1);
            map.put("", String.format("", Float.valueOf(batteryLevel)));
            // The temperature extra is in tenths of a degree Celsius, so 312 becomes 31.2. The
            // voltage extra is in millivolts.
            float temperature = batteryIntent.getIntExtra("temperature", 0) / 10.0f;
            map.put("", temperature + "");
            map.put("", batteryIntent.getIntExtra("voltage", 0) + "");
            int status = batteryIntent.getIntExtra("status", -1);
            // The codes 2 to 5 are the BatteryManager status constants for charging, discharging,
            // not charging and full. Any other code falls to the last branch.
            String statusText = status == 2 ? ""
                    : status == 3 ? ""
                    : status == 4 ? ""
                    : status == 5 ? "" : "";
            map.put("", statusText);
            int health = batteryIntent.getIntExtra("health", -1);
            // The codes 2 to 5 are the BatteryManager health constants for good, overheat, dead
            // and over-voltage. Any other code falls to the last branch.
            String healthText = health == 2 ? ""
                    : health == 3 ? ""
                    : health == 4 ? ""
                    : health == 5 ? "" : "";
            map.put("", healthText);
            String technology = batteryIntent.getStringExtra("technology");
            map.put("", technology != null ? technology : "");
        }
        return map;
    }

    public static java.util.Map getMemoryInfo(Context context) {
        AbstractMap map = new LinkedHashMap();
        // "activity" is Context.ACTIVITY_SERVICE. getMemoryInfo fills the passed object in place,
        // and the byte counts are formatted afterwards.
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            map.put("", Formatter.formatFileSize(context, memoryInfo.totalMem));
            map.put("", Formatter.formatFileSize(context, memoryInfo.availMem));
            map.put("\u7cfb\u7edf\u662f\u5426\u5904\u4e8e\u4f4e\u5185\u5b58\u8fd0\u884c", memoryInfo.lowMemory ? "" : "");
            // threshold is the available-memory level at or below which the system reports
            // lowMemory as true.
            map.put("\u4f4e\u5185\u5b58\u89e6\u53d1\u9608\u503c", Formatter.formatFileSize(context, memoryInfo.threshold));
        }
        return map;
    }

    /**
     * Categories merge in this order: system, hardware, display, memory, storage, battery. In a
     * LinkedHashMap, re-putting an existing key keeps its first position but takes the later
     * value.
     */
    public static java.util.Map getAllInfo(Context context) {
        AbstractMap map = new LinkedHashMap();
        map.putAll(getSystemInfo());
        map.putAll(getHardwareInfo());
        map.putAll(getDisplayInfo(context));
        map.putAll(getMemoryInfo(context));
        map.putAll(getStorageInfo(context));
        map.putAll(getBatteryInfo(context));
        return map;
    }
}
