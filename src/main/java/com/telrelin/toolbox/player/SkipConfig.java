/*
 * Stores intro and outro skip lengths as whole seconds in a private SharedPreferences file and
 * returns them in milliseconds for playback. showDialog builds a two-field form prefilled from the
 * stored values and writes both back together when confirmed. bind only attaches that dialog to a
 * view's click. Unset values default to 15 seconds.
 */
package com.telrelin.toolbox.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** 跳过片头片尾配置：存储秒数，提供毫秒时长查询 + 设置弹窗 */
public class SkipConfig {

    private static final String PREFS = "skip_config";
    private static final String KEY_INTRO = "intro_seconds";
    private static final String KEY_OUTRO = "outro_seconds";
    /**
     * Used when a key has never been saved, so both getters then return 15000.
     */
    private static final int DEFAULT_SECONDS = 15;

    private SkipConfig() {}

    /** 片头跳过时长（毫秒） */
    public static int getIntroMs(Context context) {
        // Negative stored seconds are clamped to 0 before scaling, so 20 gives 20000 and -5 gives
        // 0. Seconds above 2147483 exceed int range once multiplied by 1000.
        return Math.max(0, getPrefs(context).getInt(KEY_INTRO, DEFAULT_SECONDS)) * 1000;
    }

    /** 片尾跳过时长（毫秒） */
    public static int getOutroMs(Context context) {
        return Math.max(0, getPrefs(context).getInt(KEY_OUTRO, DEFAULT_SECONDS)) * 1000;
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** 点击指定视图时弹出设置弹窗 */
    public static void bind(View anchor, Context context) {
        // A null anchor is ignored and no listener is set.
        if (anchor == null) return;
        anchor.setOnClickListener(v -> showDialog(context));
    }

    /** 弹出设置弹窗：两个输入框分别填写片头/片尾跳过秒数 */
    public static void showDialog(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        // Padding is given in dp and scaled by screen density: at density 2.0, pad is 48 px and
        // the top is 16 px.
        int pad = (int) (24 * density);
        form.setPadding(pad, (int) (8 * density), pad, 0);

        TextInputLayout introLayout = new TextInputLayout(context);
        TextInputEditText introInput = new TextInputEditText(context);
        introInput.setHint("片头跳过时长（秒）");
        introInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The field is prefilled by converting back from milliseconds, so a stored negative value
        // appears as 0.
        introInput.setText(String.valueOf(getIntroMs(context) / 1000));
        introLayout.addView(introInput);
        form.addView(introLayout);

        TextInputLayout outroLayout = new TextInputLayout(context);
        TextInputEditText outroInput = new TextInputEditText(context);
        outroInput.setHint("片尾跳过时长（秒）");
        outroInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        outroInput.setText(String.valueOf(getOutroMs(context) / 1000));
        outroLayout.addView(outroInput);
        form.addView(outroLayout);

        new MaterialAlertDialogBuilder(context)
                .setTitle("跳过片头片尾设置")
                .setMessage("播放时：片头自动快进 N 秒，片尾剩余 N 秒自动切集")
                .setView(form)
                .setPositiveButton("确定", (d, w) -> {
                    try {
                        // Both fields are parsed before anything is written. If either field is
                        // empty, non-numeric or too large for int, nothing is saved and the error
                        // toast is shown instead. Numbers are saved as typed, and the getters
                        // apply the clamping on read.
                        int intro = Integer.parseInt(introInput.getText().toString().trim());
                        int outro = Integer.parseInt(outroInput.getText().toString().trim());
                        // apply writes to disk in the background and does not block the dialog's
                        // click handler.
                        getPrefs(context).edit()
                                .putInt(KEY_INTRO, intro)
                                .putInt(KEY_OUTRO, outro)
                                .apply();
                        Toast.makeText(context, "已保存跳过设置", Toast.LENGTH_SHORT).show();
                    } catch (NumberFormatException e) {
                        Toast.makeText(context, "请输入有效数字", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("取消", (d, w) -> {})
                .show();
    }
}
