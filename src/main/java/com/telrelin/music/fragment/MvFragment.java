/*
 * Plays a video whose title and URL come from the fragment arguments, on a player bound to the
 * layout's playerView. onInitView wires everything: the toolbar returns up or opens downFragment
 * from its download item, one button copies the URL to the clipboard, and another queues a
 * download and offers a snackbar link to downFragment. The player is stored in a field so
 * onDestroy can release it.
 */
package com.telrelin.music.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.google.android.material.snackbar.Snackbar;
import com.velmetra.libs.video.DownloadHelper;
import com.velmetra.libs.video.VideoPlayerManager;
import com.telrelin.music.MusicActivity;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.databinding.FragmentMvBinding;
import com.telrelin.music.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MvFragment extends BaseFragment<FragmentMvBinding> {
    private Toolbar toolbar;
    private VideoPlayerManager videoPlayerManager;

    public static String stringDecrypt(String strInMfp,int sKey){return strInMfp;}

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void lazyLoad() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // videoPlayerManager stays null if onInitView never ran with a binding, so release is
        // guarded.
        if (videoPlayerManager != null) {
            videoPlayerManager.release();
        }
    }

    @SuppressLint({"RestrictedApi", "DefaultLocale"})
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMvBinding rootView, FragmentActivity activity) {
        if (rootView != null) {
            toolbar = rootView.toolbar;
            // Sets the bottom padding to dp2px(context, 0) plus the system bars' bottom inset, and
            // the other sides to dp2px(context, 0). Returning CONSUMED stops the insets from
            // reaching child views.
            ViewCompat.setOnApplyWindowInsetsListener(rootView.layout, new OnApplyWindowInsetsListener() {
                @NonNull
                @Override
                public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                    androidx.core.graphics.Insets innerInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    v.setPadding(Utils.dp2px(context, 0.0F), Utils.dp2px(context, 0.0F), Utils.dp2px(context, 0.0F), Utils.dp2px(context, 0.0F) + innerInsets.bottom);
                    return WindowInsetsCompat.CONSUMED;
                }
            });
            toolbar.setNavigationOnClickListener(v -> {
                Navigation.findNavController(v).navigateUp();
            });
            toolbar.setOnMenuItemClickListener(item -> {
                //判断是否是下载菜单项
                if (item.getItemId() == R.id.down) {
                    //跳转到下载页面
                    NavOptions options = new NavOptions.Builder()
                            .setEnterAnim(R.anim.from_right)
                            .setExitAnim(R.anim.to_left)
                            .setPopEnterAnim(R.anim.from_left)
                            .setPopExitAnim(R.anim.to_right)
                            .build();
                    Navigation.findNavController(toolbar).navigate(R.id.downFragment, null, options);
                }
                // Returns false for every item, the download item included.
                return false;
            });
            // The player is created and bound whether or not arguments exist, but a title and URL
            // are set only when they do.
            videoPlayerManager = new VideoPlayerManager(context);
            videoPlayerManager.bindPlayerView(rootView.playerView);
            if (getArguments() != null) {
                toolbar.setTitle(getArguments().getString("title"));
                videoPlayerManager.prepare();
                videoPlayerManager.setUrl(getArguments().getString("url"));
                // The URL is read from the arguments again at click time; the cancel button copies
                // it to the clipboard as plain text labelled "clipboard".
                rootView.cancel.setOnClickListener(v -> {
                    //获取剪贴板管理器
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    //创建剪贴板消息
                    ClipData clipData = ClipData.newPlainText("clipboard", getArguments().getString("url"));
                    //将剪贴板消息设置为当前剪贴板消息
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                });
                rootView.start.setOnClickListener(v -> {
                    // The file name uses local time in 24-hour form; for example, 14:05:09 gives
                    // "Video-14-05-09.mp4".
                    DownloadHelper.download(context, getArguments().getString("url"), "Video-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".mp4", "视频", "视频");
                    // The cast requires the host activity to
                    // be MusicActivity, and the anchor keeps the snackbar above the bottom bar.
                    Snackbar.make(((MusicActivity) context).getBinding().getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG)
                            .setAnchorView(((MusicActivity) context).getBinding().bottomBar)
                            .setAction("前往", v2 -> {
                                //跳转到下载页面
                                NavOptions options = new NavOptions.Builder()
                                        .setEnterAnim(R.anim.from_right)
                                        .setExitAnim(R.anim.to_left)
                                        .setPopEnterAnim(R.anim.from_left)
                                        .setPopExitAnim(R.anim.to_right)
                                        .build();
                                // Navigates from v, the clicked start button, not from v2, the
                                // snackbar action view, with the same transitions as the toolbar's
                                // download item.
                                Navigation.findNavController(v).navigate(R.id.downFragment, null, options);
                            })
                            .show();
                });
            }
        }
    }
}
