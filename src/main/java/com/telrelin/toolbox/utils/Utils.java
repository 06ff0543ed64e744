/*
 * Static helpers for an Android app: the in-app update flow, sharing and opening files, image and
 * cropping helpers, dialogs, and small string, time and colour formatters. The update path reads
 * the shared static FirstActivity.appConfig. checkAndShowUpdate compares getAppVersionName with
 * the configured latest version through isVersionLessThan and calls showUpdateDialog. That bottom
 * sheet's buttons use UpdateButtonListener to open links, or UpdateDownloadListener to call
 * downloadUpdate. downloadUpdate queues a DownloadManager job and hands its id to
 * UpdateDownloadRunnable, which polls every 500 ms on the main thread and launches the installer
 * on success. The static loadingDialog field is shared by showLoadingDialog and
 * dismissLoadingDialog.
 */
package com.telrelin.toolbox.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.transition.ArcMotion;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.text.HtmlCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import com.velmetra.libs.mime.MimeTypeUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.activity.FirstActivity;
import com.telrelin.toolbox.bean.AppConfigBean;
import com.telrelin.toolbox.databinding.DialogLoadBinding;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Being abstract, the class cannot be instantiated directly; every helper except decryptHexString
 * is static.
 */
public abstract class Utils {
    /**
     * Shows the update sheet only when the config, its update section and a latest version all
     * exist and the installed version is strictly lower. Every other case, including a null local
     * version, ends in the "up to date" toast. Example: local "1.9" against remote "1.10" compares
     * 9 < 10, so the sheet is shown.
     */
    public static void checkAndShowUpdate(Context context) {
        String localVersion = getAppVersionName(context);
        AppConfigBean config = FirstActivity.appConfig;
        if (config != null) {
            AppConfigBean.UpdateConfig updateConfig = config.getUpdateConfig();
            if (updateConfig != null) {
                String webVersion = updateConfig.getLatestVersion();

                if (webVersion != null && isVersionLessThan(localVersion, webVersion)) {
                    showUpdateDialog(context);
                    return;
                }
            }
        }
        Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a non-cancelable progress dialog and queues the APK into a fixed subfolder of the
     * public Downloads directory. It then starts UpdateDownloadRunnable, which updates the bar and
     * later dismisses the dialog. The Cancel button is the only way to close the dialog early.
     */
    public static void downloadUpdate(Context context, String fileUrl) {
        LinearProgressIndicator linearProgressIndicator = new LinearProgressIndicator(context);
        linearProgressIndicator.setIndeterminate(false);
        linearProgressIndicator.setMax(100);
        linearProgressIndicator.setProgress(0);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int horizontalPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24,
                dm
        );
        int verticalPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8,
                dm
        );

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        // The bar's height reuses the 8 dp vertical padding value, so the bar is 8 dp tall.
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                verticalPadding
        );

        linearProgressIndicator.setLayoutParams(progressParams);

        container.addView(linearProgressIndicator);

        AlertDialog.Builder progressDialog = new MaterialAlertDialogBuilder(context);
        progressDialog.setTitle("下载更新");
        progressDialog.setView(container);
        progressDialog.setCancelable(false);
        // A null listener here only makes the button exist. Its real handler is attached after
        // show(), because getButton returns null before the dialog is shown. A handler set through
        // setOnClickListener also stops the dialog from closing by itself, so the handler
        // dismisses it explicitly.
        progressDialog.setNegativeButton("取消", null);
        AlertDialog dialog = progressDialog.create();
        dialog.show();

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // String.valueOf turns a null URL into the text "null" rather than passing null on.
        Uri uri = Uri.parse(String.valueOf(fileUrl));
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle("元匣工具箱更新");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "元匣工具箱/最新版/元匣工具箱.apk");
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedOverMetered(true);

        // The returned id is the only link between this job, the polling runnable and the cancel
        // handler.
        long downloadId = downloadManager.enqueue(request);

        UpdateDownloadRunnable updateRunnable = new UpdateDownloadRunnable(context, downloadId, linearProgressIndicator, dialog);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Polling is removed first, so the runnable does not query the job again after
                // DownloadManager.remove deletes it and its partial file.
                linearProgressIndicator.removeCallbacks(updateRunnable);
                downloadManager.remove(downloadId);
                dialog.dismiss();
            }
        });
        // A zero delay runs the first poll on the view's main-thread handler right after this
        // method returns. The runnable then reschedules itself.
        linearProgressIndicator.postDelayed(updateRunnable, 0);
    }

    public static String getPlaylistImg(HashMap playlist) {
        if (playlist == null) {
            return "";
        }

        Object img = playlist.get("img");
        // A value is usable only if it is non-null and its text is neither empty nor the literal
        // word "null", which is how a JSON null can arrive as a string.
        if (img != null && !String.valueOf(img).equals("null") && !String.valueOf(img).isEmpty()) {
            String imgUrl = String.valueOf(img);
            if (imgUrl.startsWith("//")) {
                return "https:" + imgUrl;
            } else if (imgUrl.startsWith("/")) {
                return "https://img1.kuwo.cn" + imgUrl;
            } else {
                return imgUrl;
            }
        }

        Object img700 = playlist.get("img700");
        if (img700 != null && !String.valueOf(img700).equals("null") && !String.valueOf(img700).isEmpty()) {
            String imgUrl = String.valueOf(img700);
            if (imgUrl.startsWith("//")) {
                return "https:" + imgUrl;
            } else if (imgUrl.startsWith("/")) {
                return "https://img1.kuwo.cn" + imgUrl;
            } else {
                return imgUrl;
            }
        }

        Object img500 = playlist.get("img500");
        if (img500 != null && !String.valueOf(img500).equals("null") && !String.valueOf(img500).isEmpty()) {
            String imgUrl = String.valueOf(img500);
            if (imgUrl.startsWith("//")) {
                return "https:" + imgUrl;
            } else if (imgUrl.startsWith("/")) {
                return "https://img1.kuwo.cn" + imgUrl;
            } else {
                return imgUrl;
            }
        }

        Object img300 = playlist.get("img300");
        if (img300 != null && !String.valueOf(img300).equals("null") && !String.valueOf(img300).isEmpty()) {
            String imgUrl = String.valueOf(img300);
            if (imgUrl.startsWith("//")) {
                return "https:" + imgUrl;
            } else if (imgUrl.startsWith("/")) {
                return "https://img1.kuwo.cn" + imgUrl;
            } else {
                return imgUrl;
            }
        }

        Object pic = playlist.get("pic");
        if (pic != null && !String.valueOf(pic).equals("null") && !String.valueOf(pic).isEmpty()) {
            String imgUrl = String.valueOf(pic);
            if (imgUrl.startsWith("//")) {
                return "https:" + imgUrl;
            } else if (imgUrl.startsWith("/")) {
                return "https://img1.kuwo.cn" + imgUrl;
            } else {
                return imgUrl;
            }
        }

        Object cover = playlist.get("cover");
        if (cover != null && !String.valueOf(cover).equals("null") && !String.valueOf(cover).isEmpty()) {
            String imgUrl = String.valueOf(cover);
            if (imgUrl.startsWith("//")) {
                return "https:" + imgUrl;
            } else if (imgUrl.startsWith("/")) {
                return "https://img1.kuwo.cn" + imgUrl;
            } else {
                return imgUrl;
            }
        }

        return "";
    }

    /**
     * Compares dot-separated numeric parts from left to right, treating missing parts as 0, so
     * "1.2" and "1.2.0" are equal and give false. The first differing part decides the result. A
     * null argument gives false. Any non-numeric part, such as "1.2-beta", makes parseInt throw;
     * the exception is caught and the result is false.
     */
    public static boolean isVersionLessThan(String currentVersion, String targetVersion) {
        if (currentVersion == null || targetVersion == null) {
            return false;
        }
        try {
            String[] currentParts = currentVersion.split("\\.");
            String[] targetParts = targetVersion.split("\\.");
            int maxLength = Math.max(currentParts.length, targetParts.length);
            for (int i = 0; i < maxLength; i++) {
                int currentNum = i < currentParts.length ? Integer.parseInt(currentParts[i]) : 0;
                int targetNum = i < targetParts.length ? Integer.parseInt(targetParts[i]) : 0;
                if (currentNum < targetNum) {
                    return true;
                } else if (currentNum > targetNum) {
                    return false;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies the installed APK from sourceDir into the external cache as "<app_name>.Apk", then
     * opens a share chooser for that copy. Only IOException is caught, so a failure from
     * startActivity still propagates.
     */
    public static void shareApk(Context context) {
        try {
            try (BufferedInputStream is = new BufferedInputStream(new FileInputStream(new File(context.getApplicationInfo().sourceDir)));
                 BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(new File(context.getExternalCacheDir(), context.getString(R.string.app_name) + ".Apk")))) {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, so the loop stops there.
                while ((length = is.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                }
            }

            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(context.getExternalCacheDir(), context.getString(R.string.app_name) + ".Apk"));
            } else {
                uri = Uri.fromFile(new File(context.getExternalCacheDir(), context.getString(R.string.app_name) + ".Apk"));
            }

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "分享文件"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds vod_name, vod_pic, vod_id and vod_remarks to each map in place, from the first non-null
     * alias key. An existing vod_* value is never overwritten. Example: {title: "A", cover:
     * "c.jpg", id: 5} gains vod_name "A", vod_pic "c.jpg" and vod_id 5. Elements must be HashMaps
     * or null; null elements and a null list are skipped.
     */
    public static void normalizeMovieData(List movieList) {
        if (movieList == null) return;
        for (HashMap movie : (List<HashMap>) movieList) {
            if (movie == null) continue;

            if (movie.get("vod_name") == null) {
                Object name = movie.get("name");
                if (name == null) name = movie.get("title");
                if (name == null) name = movie.get("vod_title");
                if (name != null) movie.put("vod_name", name);
            }

            if (movie.get("vod_pic") == null) {
                Object pic = movie.get("pic");
                if (pic == null) pic = movie.get("cover");
                if (pic == null) pic = movie.get("img");
                if (pic == null) pic = movie.get("image");
                if (pic == null) pic = movie.get("vod_img");
                if (pic != null) movie.put("vod_pic", pic);
            }

            if (movie.get("vod_id") == null) {
                Object id = movie.get("id");
                if (id == null) id = movie.get("video_id");
                if (id != null) movie.put("vod_id", id);
            }

            if (movie.get("vod_remarks") == null) {
                Object remarks = movie.get("remarks");
                if (remarks == null) remarks = movie.get("note");
                if (remarks == null) remarks = movie.get("desc");

                if (remarks != null) movie.put("vod_remarks", remarks);
            }
        }
    }

    /**
     * Shows the update bottom sheet only if the config, its update section and a non-empty title
     * all exist; otherwise it does nothing, with no toast. Buttons 0 and 1 are hidden when their
     * text is null or empty. Button 2 is always shown and starts the download. The sheet cannot be
     * dismissed by back or outside taps when forceUpdate equals the fixed string "开启".
     */
    public static void showUpdateDialog(Context context) {

        AppConfigBean config = FirstActivity.appConfig;
        if(config!=null) {

            AppConfigBean.UpdateConfig updateConfig = config.getUpdateConfig();
            if (updateConfig!=null && updateConfig.getTitle() != null && !updateConfig.getTitle().isEmpty()) {
                View bottomSheetDialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_notice, null);

                BottomSheetDialog s = new BottomSheetDialog(context);
                s.setContentView(bottomSheetDialogContentView);

                TextView noticeTitle = bottomSheetDialogContentView.findViewById(R.id.notice_title);
                if (noticeTitle != null) {
                    String title = updateConfig.getTitle();
                    noticeTitle.setText(title);
                }

                TextView content = bottomSheetDialogContentView.findViewById(R.id.notice_content);
                if (content != null) {
                    Spanned spannedContent = HtmlCompat.fromHtml(updateConfig.getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY);
                    content.setText(spannedContent);
                    content.setTextIsSelectable(true);
                    content.setLinksClickable(true);
                    content.setMovementMethod(LinkMovementMethod.getInstance());
                    // Linkify drops the URL spans that the HTML's anchors made: they are put back after it.
                    URLSpan[] anchors = spannedContent.getSpans(0, spannedContent.length(), URLSpan.class);
                    Linkify.addLinks(content, Linkify.ALL);
                    Spannable shown = (Spannable) content.getText();
                    for (URLSpan anchor : anchors) shown.setSpan(anchor, spannedContent.getSpanStart(anchor), spannedContent.getSpanEnd(anchor), 0);
                }

                View btnView0 = bottomSheetDialogContentView.findViewById(R.id.btn_0);
                if (btnView0 != null) {
                    String btnText = updateConfig.getButtonOne();
                    if (btnText != null && !btnText.isEmpty()) {
                        ((TextView) btnView0).setText(btnText);
                        String url = updateConfig.getButtonOneLink();
                        // Each button gets its own listener holding its link and the sheet, so one
                        // listener class serves both link buttons.
                        btnView0.setOnClickListener(new UpdateButtonListener(context, url, s));
                    } else {
                        btnView0.setVisibility(View.GONE);
                    }
                }

                View btnView1 = bottomSheetDialogContentView.findViewById(R.id.btn_1);
                if (btnView1 != null) {
                    String btnText = updateConfig.getButtonTwo();
                    if (btnText != null && !btnText.isEmpty()) {
                        ((TextView) btnView1).setText(btnText);
                        String url = updateConfig.getButtonTwoLink();
                        btnView1.setOnClickListener(new UpdateButtonListener(context, url, s));
                    } else {
                        btnView1.setVisibility(View.GONE);
                    }
                }

                View btnView2 = bottomSheetDialogContentView.findViewById(R.id.btn_2);
                if (btnView2 != null) {
                    String btnText = updateConfig.getButtonThree();
                    ((TextView) btnView2).setText(btnText);
                    String url = updateConfig.getButtonThreeLink();
                    // The bottom sheet stays open while the download dialog is shown over it.
                    btnView2.setOnClickListener(new UpdateDownloadListener(context, url, s));
                }

                s.setCancelable(!"开启".equals(updateConfig.getForceUpdate()));
                s.show();
            }
        }
    }

    /**
     * A non-empty link opens through ACTION_VIEW and leaves the sheet open. Any failure to start
     * an activity shows a toast. A null or empty link makes the button just dismiss the sheet.
     */
    static class UpdateButtonListener implements View.OnClickListener {
        final Context context;
        final String link;
        final BottomSheetDialog dialog;

        public UpdateButtonListener(Context context, String link, BottomSheetDialog dialog) {
            this.context = context;
            this.link = link;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if (link != null && !link.isEmpty()) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(link));
                    context.startActivity(intent);
                } catch (Exception ignored) {
                    Toast.makeText(context, "无法打开链接", Toast.LENGTH_SHORT).show();
                }
            } else {
                dialog.dismiss();
            }
        }
    }

    /**
     * A null or empty URL makes the click do nothing; a valid one starts downloadUpdate without
     * closing the sheet.
     */
    static class UpdateDownloadListener implements View.OnClickListener {
        final Context context;
        final String url;
        final BottomSheetDialog dialog;

        public UpdateDownloadListener(Context context, String url, BottomSheetDialog dialog) {
            this.context = context;
            this.url = url;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if (url != null && !url.isEmpty()) {
                downloadUpdate(context,url);
            }
        }
    }

    /**
     * Integer division truncates to whole seconds. Example: 3725000 ms is 3725 s, which gives
     * "01:02:05"; 65000 ms gives "01:05". Hours are not capped, so 100 hours prints "100:00:00". A
     * negative input gives "00:00".
     */
    public static String formatDuration(long milliseconds) {
        if (milliseconds < 0) return "00:00";
        long seconds = milliseconds / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, secs);
        } else {
            return String.format("%02d:%02d", minutes, secs);
        }
    }

    public static String formatColor(int color, boolean withAlpha) {
        // With alpha, all 32 bits print as eight hex digits, so 0x80FF0000 gives "#80FF0000".
        // Without alpha, the mask drops the top byte, so the same colour gives "#FF0000".
        return withAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }

    public static boolean isM3u8Url(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            String path = uri.getPath();
            return path != null && path.toLowerCase(Locale.ROOT).endsWith(".m3u8");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns null when the package lookup fails; isVersionLessThan treats that null as "not
     * older".
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The context must be an Activity with a focused view. Otherwise the cast or requireNonNull
     * throws, the exception is printed, and the keyboard is left as is.
     */
    public static void hideKeyboard(Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(Objects.requireNonNull(((Activity) context).getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * In landscape the height, which is the shorter side, is used. The dialog is therefore the
     * same fraction of the short side in both orientations. Example: on a 1080×2400 screen at
     * ratio 0.6, both orientations give 648 px. Any exception, such as a dialog without a window,
     * is printed and ignored.
     */
    public static void setDialogWidthRatio(Context context, AlertDialog dialog, float ratio) {
        try {
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            int screenWidth;
            int orientation = context.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                screenWidth = context.getResources().getDisplayMetrics().heightPixels;
            } else {
                screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            }
            layoutParams.width = (int) (screenWidth * ratio);
            dialog.getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First decodes the system wallpaper file and closes its descriptor. If that descriptor is
     * null or the call throws IOException or SecurityException, it falls back to drawing
     * getDrawable() into an ARGB_8888 bitmap of the drawable's intrinsic size. A null decode
     * result from the first step is returned as is, with no fallback. A SecurityException in the
     * fallback gives null.
     */
    public static Bitmap getWallpaperBitmap(Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        try {
            ParcelFileDescriptor parcelFileDescriptor = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_SYSTEM);
            if (parcelFileDescriptor != null) {
                Bitmap bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
                parcelFileDescriptor.close();
                return bitmap;
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
        }
        try {
            Drawable wallpaperDrawable = wallpaperManager.getDrawable();
            Bitmap bitmap = Bitmap.createBitmap(
                    wallpaperDrawable.getIntrinsicWidth(),
                    wallpaperDrawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(bitmap);
            wallpaperDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            wallpaperDrawable.draw(canvas);
            return bitmap;
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The cast truncates toward zero. Example: 1.5 dp at density 3.0 is 4.5, which becomes 4 px.
     */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
    }

    /** Same as dpToPx. */
    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Same as dpToPx. */
    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * Holds only the most recently shown loading dialog. A second showLoadingDialog replaces the
     * reference, and the earlier dialog stays on screen until dismissed separately.
     */
    public static AlertDialog loadingDialog;

    /**
     * Hides the keyboard, shows a dialog holding the DialogLoadBinding layout, and then sizes it
     * to 60% of the short screen side.
     */
    public static void showLoadingDialog(Context context) {
        Utils.hideKeyboard(context);
        loadingDialog = new MaterialAlertDialogBuilder(context).create();
        loadingDialog.setView(DialogLoadBinding.inflate(LayoutInflater.from(context)).getRoot());
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // The field is cleared only if the dismissed dialog is still the current one, so
                // closing an older dialog cannot clear a newer one's reference.
                if (loadingDialog == d) {
                    loadingDialog = null;
                }
            }
        });
        loadingDialog.show();
        // A transparent background and zero dim leave only the inflated layout visible, without
        // darkening the screen behind it.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Utils.setDialogWidthRatio(context, loadingDialog, 0.6F);
        loadingDialog.getWindow().setDimAmount(0f);
    }

    /**
     * dismiss triggers the listener set in showLoadingDialog, which resets the field to null;
     * calling this again is then a no-op.
     */
    public static void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Starts UCrop from the given Activity at aspect ratio x:y, for example 1 and 1 for a square.
     * Output always goes to the same ".Crop.jpg" in the public Pictures directory, so each crop
     * overwrites the last. Both files must be reachable through the app's FileProvider authority.
     */
    public static void cropImage(Context context, String imagePath, float x, float y) {
        File imageFile = new File(imagePath);
        String authority = context.getPackageName() + ".fileprovider";
        Uri uri = FileProvider.getUriForFile(context, authority, imageFile);
        File cacheDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        UCrop uCrop = UCrop.of(uri, FileProvider.getUriForFile(context, authority, new File(cacheDir, ".Crop.jpg")));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setHideBottomControls(false);
        uCrop.withOptions(options);
        uCrop.withAspectRatio(x, y);
        uCrop.start((Activity) context);
    }

    /**
     * Returns the text between the first occurrence of left and the first occurrence of right
     * after it. Example: ("a[b]c", "[", "]") gives "b". Missing left gives "". An empty right
     * returns everything after left. A missing right makes substring throw; the exception is
     * caught and "" is returned.
     */
    public static String substringBetween(String value, String left, String right) {
        int leftIndex = value.indexOf(left);
        if (leftIndex < 0) {
            return "";
        }
        value = value.substring(leftIndex + left.length());
        if (right.isEmpty()) {
            return value;
        }
        try {
            return value.substring(0, value.indexOf(right));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is set, so the context must be an Activity for startActivity to
     * succeed.
     */
    public static void shareText(Context context, String shareText) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);  // 分享的文本内容

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "分享标题");  // 分享的标题

        Intent shareIntent = Intent.createChooser(
                sendIntent,
                "分享到"
        );
        context.startActivity(shareIntent);
    }

    /**
     * The positive button copies the text under the label "clipboard", shows a toast and closes
     * the dialog; the negative button only closes it.
     */
    public static void showCopyDialog(Context context, String title, String text) {
        TextDialogUtil.showTextDialog(context, title, text, "复制", "取消", new TextDialogUtil.OnDialogListener() {
            @Override
            public void onPositiveClick(AlertDialog dialog) {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("clipboard", text);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(AlertDialog dialog) {
                dialog.dismiss();
            }

            public String decryptString(String encryptedHex, int variableEncryptedVersion) {
                try {
                    int len = encryptedHex.length() / 2;
                    char[] hexChars = encryptedHex.toCharArray();
                    byte[] encrypted = new byte[len];
                    for (int i = 0; i < len; i++) {
                        int high = "0123456789abcdef".indexOf(hexChars[i * 2]);
                        int low = "0123456789abcdef".indexOf(hexChars[i * 2 + 1]);
                        encrypted[i] = (byte) (high << 4 | low);
                    }

                    byte xorKey = (byte) (variableEncryptedVersion ^ 0x5A);
                    byte baseKey = 'R';

                    byte[] decrypted = new byte[len];
                    baseKey ^= encrypted[0];
                    decrypted[0] = baseKey;
                    for (int i = 1; i < len; i++) {
                        baseKey ^= encrypted[i] ^ xorKey;
                        decrypted[i] = baseKey;
                    }

                    return new String(decrypted, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        });
    }

    public static void showCopyAndRefreshDialog(Context context, String title, String text, Runnable refreshRunnable) {
        TextDialogUtil.showTextDialog(context, title, text, "复制", "刷新", new TextDialogUtil.OnDialogListener() {
            @Override
            public void onPositiveClick(AlertDialog dialog) {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("clipboard", text);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(AlertDialog dialog) {
                // The dialog is closed before the refresh runs, so a refresh that opens a new
                // dialog does not stack it on this one.
                dialog.dismiss();
                if (refreshRunnable != null) {
                    refreshRunnable.run();
                }
            }
        });
    }

    /**
     * Opens the file with ACTION_VIEW, using a FileProvider URI and a MIME type derived from the
     * path by MimeTypeUtil. Any failure, such as a path outside the provider's roots or no
     * matching app, is printed and ignored.
     */
    public static void openFile(Context context, String filePath) {
        try {
            String authority = context.getPackageName() + ".fileprovider";
            Uri uri = FileProvider.getUriForFile(context, authority, new File(filePath));
            context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, MimeTypeUtil.getMimeType(filePath));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A BitmapDrawable returns its own Bitmap object rather than a copy. Any other drawable is
     * drawn at its intrinsic size, which must be positive: drawables that report -1, such as
     * ColorDrawable, make createBitmap throw. The drawable's bounds are left changed afterwards.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Checks that a specific package is installed. If it is missing, the outer catch shows an
     * install toast and returns false. An http(s) URL is URI-encoded into the url parameter; any
     * other value is appended unencoded as the last parameter of a fixed encoded URL, so null
     * becomes "null". Returns true only if startActivity does not throw.
     */
    public static boolean openQqScan(Context context, String url) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);

            Intent intent = new Intent();
            String data;

            String encodedUrl = null;
            if (url != null && (url.startsWith("http"))) {
                encodedUrl = Uri.encode(url);
                data = "mqqopensdkapi://bizAgent/qm/qr?url=" + encodedUrl;
            } else {
                data = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + url;
            }

            intent.setData(Uri.parse(data));
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } catch (Exception e) {
            Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Elevation and corner radii are in dp. The parameters map as they stand: borderLD to
     * top-left, borderLT to top-right, borderRD to bottom-left and borderRT to bottom-right.
     * SHADOW_COMPAT_MODE_ALWAYS draws the grey shadow on every API level.
     */
    public static void setShapedBackground(Context context, View view, int color, int elevation, int borderLD, int borderLT, int borderRD, int borderRT) {
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
        shapeDrawable.setElevation(dpToPx(context, elevation));
        shapeDrawable.setShadowColor(0xFF9E9E9E);
        shapeDrawable.setFillColor(ColorStateList.valueOf(color));
        shapeDrawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS);
        shapeDrawable.initializeElevationOverlay(context);

        ShapeAppearanceModel model = shapeDrawable.getShapeAppearanceModel()
                .toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, dpToPx(context, borderLD))
                .setTopRightCorner(CornerFamily.ROUNDED, dpToPx(context, borderLT))
                .setBottomLeftCorner(CornerFamily.ROUNDED, dpToPx(context, borderRD))
                .setBottomRightCorner(CornerFamily.ROUNDED, dpToPx(context, borderRT))
                .build();
        shapeDrawable.setShapeAppearanceModel(model);
        view.setBackground(shapeDrawable);
    }

    public static void setGradientBackground(Context context, View view, String startColor, String endColor) {
        // Colour strings must be in a form Color.parseColor accepts, such as "#RRGGBB"; otherwise
        // it throws IllegalArgumentException. Each colour is shifted toward the theme primary
        // before the top-left to bottom-right gradient is built.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{MaterialColors.harmonizeWithPrimary(context, Color.parseColor(startColor)), MaterialColors.harmonizeWithPrimary(context, Color.parseColor(endColor))});
        view.setBackground(drawable);
    }

    public static void shareUpdateLink(Context context) {
        AppConfigBean config = FirstActivity.appConfig;
        if (config != null) {
            AppConfigBean.UpdateConfig updateConfig = config.getUpdateConfig();
            if (updateConfig!=null) {
                // String.valueOf makes a missing link share as the text "null".
                String url = String.valueOf(updateConfig.getButtonThreeLink());

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, url);
                // NEW_TASK lets this start from a non-Activity context; no chooser is shown.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    public static void startContainerTransform(View container, View startView, View endView, int durationMillis) {
        // 1）设置转换动画属性
        MaterialContainerTransform transform = new MaterialContainerTransform();
        // Cross-fade, no elevation shadow and a fully transparent scrim keep the morph free of
        // extra darkening or fade-through.
        transform.setFadeMode(MaterialContainerTransform.FADE_MODE_CROSS);
        transform.setFitMode(MaterialContainerTransform.FIT_MODE_AUTO);
        transform.setInterpolator(new FastOutSlowInInterpolator());
        transform.setPathMotion(new ArcMotion());
        transform.setElevationShadowEnabled(false);
        transform.setScrimColor(0X00000000);
        transform.setDuration(durationMillis);
        transform.setStartView(startView);
        transform.setEndView(endView);
        // Restricting the target to endView keeps other children of the container from being
        // animated by this transition.
        transform.addTarget(endView);

        // 2）开始动画前，将 Container 设置为延迟布局更新
        TransitionManager.beginDelayedTransition((ViewGroup) container, transform);

        // 3）开始动画
        startView.setVisibility(View.INVISIBLE);
        // These visibility changes must come after beginDelayedTransition, which records the start
        // state on the next frame. Changes made before it would not be animated.
        endView.setVisibility(View.VISIBLE);
    }

    public String decryptHexString(String encryptedHex, int variableEncryptedVersion) {
        try {
            int len = encryptedHex.length() / 2;
            char[] hexChars = encryptedHex.toCharArray();
            byte[] encrypted = new byte[len];
            for (int i = 0; i < len; i++) {
                int high = "0123456789abcdef".indexOf(hexChars[i * 2]);
                int low = "0123456789abcdef".indexOf(hexChars[i * 2 + 1]);
                encrypted[i] = (byte) (high << 4 | low);
            }

            byte xorKey = (byte) (variableEncryptedVersion ^ 1);
            byte baseKey = 'd';

            byte[] decrypted = new byte[len];
            baseKey ^= encrypted[0];
            decrypted[0] = baseKey;
            for (int i = 1; i < len; i++) {
                baseKey ^= encrypted[i] ^ xorKey;
                decrypted[i] = baseKey;
            }

            return new String(decrypted, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Polls one DownloadManager job every 500 ms on the indicator's main-thread handler. It stops
     * on STATUS_SUCCESSFUL, where it dismisses the dialog and opens the installer, and on
     * STATUS_FAILED, where it dismisses and shows a toast. In every other case it reschedules
     * itself, including a null cursor or no matching row.
     */
    static class UpdateDownloadRunnable implements Runnable {
        final Context context;
        final long downloadId;
        final LinearProgressIndicator progressIndicator;
        final AlertDialog dialog;

        public UpdateDownloadRunnable(Context context, long downloadId, LinearProgressIndicator progressIndicator, AlertDialog dialog) {
            this.context = context;
            this.downloadId = downloadId;
            this.progressIndicator = progressIndicator;
            this.dialog = dialog;
        }

        @Override
        public void run() {
            // 使用 Query 方式查询下载状态
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);

            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor cursor = downloadManager.query(query);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    long downloadedBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    // The total size is -1 until the server reports it, which the check below
                    // relies on.
                    long totalBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    cursor.close();

                    // 更新进度
                    if (totalBytes > 0) {
                        // 计算进度百分比（0-100）
                        int progress = (int) ((downloadedBytes * 100) / totalBytes);
                        // Multiplying before dividing keeps precision, and long arithmetic avoids
                        // overflow. Example: 2,500,000 of 10,000,000 bytes gives 25.
                        progressIndicator.setProgress(progress);
                    }

                    // 检查下载状态
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        dialog.dismiss();
                        // DownloadManager returns a content URI, so the read grant below lets the
                        // package installer open it.
                        Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                        return;
                    } else if (status == DownloadManager.STATUS_FAILED) {
                        dialog.dismiss();
                        Toast.makeText(context, "下载失败，请重试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    cursor.close();
                }
            }

            // Posting through the indicator keeps every poll on the main thread and lets the
            // cancel handler stop it with removeCallbacks.
            progressIndicator.postDelayed(this, 500);
        }
    }
}
