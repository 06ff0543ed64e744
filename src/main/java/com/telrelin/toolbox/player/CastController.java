/*
 * Offers DLNA casting from an activity: showCast calls DLNAHelper.search with 3000 on a background
 * thread, then hands the result to showList on the UI thread. showList puts each device name in a
 * dialog. Picking one calls DLNAHelper.castTo on another background thread with that device's
 * location and the video link, then posts a success or failure toast back to the UI thread. Each
 * device entry is a string of the form name|location.
 */
package com.telrelin.toolbox.player;

import android.app.Activity;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

/** DLNA 投屏：搜索设备 → 弹窗选择 → 推送当前视频链接。 */
public class CastController {

    /** 后台搜索设备，完成后弹出设备选择框 */
    public static void showCast(Activity activity, String videoUrl) {
        Toast.makeText(activity, "正在搜索投屏设备…", Toast.LENGTH_SHORT).show();
        new Thread(() -> {
            ArrayList<String> devices = DLNAHelper.search(activity, 3000);
            // The result arrives on the worker thread, so the dialog is built only inside
            // runOnUiThread.
            activity.runOnUiThread(() -> showList(activity, videoUrl, devices));
        }).start();
    }

    public static void showList(Activity activity, String videoUrl, ArrayList<String> devices) {
        // A null or empty result shows a "no device" toast and no dialog.
        if (devices == null || devices.isEmpty()) {
            Toast.makeText(activity, "未找到投屏设备", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] names = new String[devices.size()];
        for (int i = 0; i < names.length; i++) {
            // 取 | 前的设备名，| 后的 location 不展示
            names[i] = devices.get(i).split("\\|", 2)[0];
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择投屏设备")
                .setItems(names, (d, which) -> {
                    // which indexes devices in the same order as names, so the tapped name's own
                    // entry supplies the location; the split limit of 2 keeps any later '|' inside
                    // the location, e.g. "TV|loc|x" gives "loc|x".
                    String location = devices.get(which).split("\\|", 2)[1];
                    new Thread(()-> {
                        // castTo runs on this worker thread; only the toast is posted back to the
                        // UI thread.
                        boolean ok = DLNAHelper.castTo(location, videoUrl);
                        String msg=ok?"投屏成功":"投屏失败";
                        activity.runOnUiThread(()->Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
                    }).start();
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
