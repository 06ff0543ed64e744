/*
 * Plays a vertically paged list of short videos with one shared ExoPlayer. The player's surface
 * moves to whichever page is on screen. bindPager stores the pager, list and controls view, then
 * listens for page changes, and each selected page goes through showPage. showPage attaches the
 * player to that page's PlayerView and plays the item's URL, or first resolves it through
 * resolveUrl, which delivers every outcome on the main thread. After that it prefetches the URLs
 * of the next two items. currentIndex is shared by the page callback, the resolve callbacks and
 * auto-advance, and it decides whether a late result still applies.
 */
package com.telrelin.video.hgdj.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.icu.text.SimpleDateFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.download.DownloadHelper;
import com.velmetra.libs.media.VideoItem;
import com.velmetra.libs.media.CacheDataSourceProvider;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.lorbero.ShortVideoAdapter;
import com.telrelin.video.hmdj.utils.HemaShortDrama;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HongguoPlayerHelper {
    public final Context appContext;
    public ExoPlayer player;
    public PlayerView currentPlayerView;
    public ViewPager2 viewPager;
    /**
     * Raw list whose elements are cast to VideoItem wherever they are read, so any other element
     * type fails with a ClassCastException.
     */
    public List videoList;
    /**
     * Starts at -1 so that the first onPageSelected, even for position 0, differs from it and
     * triggers showPage.
     */
    public int currentIndex = -1;
    public View controlsView;
    public View speedTipView;
    /**
     * resolveUrl posts every result through this handler, so OnUrlResolvedCallback methods and the
     * UI work they do always run on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final float[] speedOptions = {0.75f, 1.0f, 1.5f, 2.0f, 2.5f, 3.0f};
    /**
     * Index into speedOptions, and it must match currentSpeed: 1 points at 1.0f, the initial
     * currentSpeed.
     */
    public int speedIndex = 1;
    /**
     * The speed the user picked with the speed button. Long-press 3x never writes here, which is
     * how handleTouch knows what to restore.
     */
    public float currentSpeed = 1.0f;

    /**
     * Keeps only the application context so the helper does not hold an Activity, and builds the
     * player at once, so player is non-null until release.
     */
    public HongguoPlayerHelper(Context context) {
        this.appContext = context.getApplicationContext();
        initPlayer();
    }

    public void resumePlayback() {
        if (player != null) {
            player.play();
        }
    }

    public void pausePlayback() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * After this, player is null and the player-guarded methods return without acting; calling
     * initPlayer again would build a new player.
     */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        currentPlayerView = null;
        viewPager = null;
        controlsView = null;
    }

    // 预加载后续视频地址
    public final void preloadNext(int currentPos) {
        // Worked range: for currentPos 3 and a list of 5, only index 4 is visited, because the
        // bound i < size stops before 5.
        if (videoList == null) return;
        // 预加载后面2个视频
        for (int i = currentPos + 1; i <= currentPos + 2 && i < videoList.size(); i++) {
            final VideoItem item = (VideoItem) videoList.get(i);
            // 如果已经有地址了，就不需要再解析
            if (item.getVideoUrl() != null && !item.getVideoUrl().isEmpty()) continue;

            // 静默解析，不处理UI回调
            resolveUrl(item.getChapterId(), item.getDramaId(), new OnUrlResolvedCallback() {
                @Override
                public void onSuccess(String url) {
                    // 解析成功后，将地址存入 item，这样切过去就不用等了
                    item.setVideoUrl(url);
                }

                @Override
                public void onError(String errorMsg) {
                    // 预加载失败不打扰用户
                }
            });
        }
    }

    /**
     * Requests one chapter by wrapping chapterId in a single-element list, then expects a JSON
     * object shaped like {"chapterInfo":[{"content":{"mp4Url":...}}]}. Exactly one of onSuccess or
     * onError is posted per request.
     */
    public final void resolveUrl(String chapterId, String dramaId, final OnUrlResolvedCallback onUrlResolvedCallback) {
        try {
            List<String> chapterIds = new ArrayList<>();
            chapterIds.add(chapterId);
            // The outer try only catches exceptions thrown synchronously by requestChapterInfo
            // itself; failures reported later arrive through onError2 or the inner catch.
            HemaShortDrama.getInstance().requestChapterInfo(dramaId, chapterId, chapterIds, new HemaShortDrama.OnResultListener<String>() {
                @Override
                public void onSuccess(String methodResult) {
                    try {
                        Gson gson = GsonFactory.getSingletonGson();
                        Type type = new TypeToken<HashMap<String, Object>>() {}.getType();
                        // Gson maps nested JSON objects to Map and arrays to List here, which is
                        // what the casts below rely on. A body that is not a JSON object throws or
                        // yields null, and either way it ends in the catch below as an error.
                        Map<String, Object> jsonMap = gson.fromJson(methodResult, type);
                        List<Map> chapterInfo = (List<Map>) jsonMap.get("chapterInfo");

                        if (chapterInfo != null && !chapterInfo.isEmpty()) {
                            // Only the first chapter entry is used, matching the single chapterId
                            // that was requested.
                            Map chapter = chapterInfo.get(0);
                            Map content = (Map) chapter.get("content");
                            if (content != null && content.containsKey("mp4Url")) {
                                // String.valueOf turns a present but null mp4Url into the text
                                // "null" rather than failing.
                                final String mp4Url = String.valueOf(content.get("mp4Url"));
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        onUrlResolvedCallback.onSuccess(mp4Url);
                                    }
                                });
                                // Returning here is what stops the "not found" error below from
                                // also being posted after a success.
                                return;
                            }
                        }
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onUrlResolvedCallback.onError("未找到有效的视频链接");
                            }
                        });
                    } catch (final Exception e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onUrlResolvedCallback.onError("解析视频地址异常：" + e.getMessage());
                            }
                        });
                    }
                }
                @Override
                public void onError2(final String msg) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onUrlResolvedCallback.onError(msg);
                        }
                    });
                }


                // 解码十六进制编码的混淆字符串
                public String decodeHexString(String hexStr, int index) {
                    try {
                        int len = hexStr.length();
                        byte[] bytes = new byte[len / 2];
                        char[] chars = hexStr.toCharArray();
                        for (int i = 0; i < len / 2; i++) {
                            int high = "0123456789abcdef".indexOf(chars[i * 2]);
                            int low = "0123456789abcdef".indexOf(chars[i * 2 + 1]);
                            bytes[i] = (byte) ((high << 4) | low);
                        }
                        byte key = (byte) (0x14 ^ index);
                        bytes[0] ^= 0x06;
                        for (int i = 1; i < bytes.length; i++)
                            bytes[i] ^= bytes[i - 1] ^ key;
                        return new String(bytes, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }
            });
        } catch (Exception e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onUrlResolvedCallback.onError(e.getMessage());
                }
            });
        }
    }

    /**
     * Both methods are called on the main thread, because resolveUrl posts them through
     * mainHandler.
     */
    public interface OnUrlResolvedCallback {
        void onSuccess(String url);
        void onError(String errorMsg);
    }

    public void bindPager(ViewPager2 viewPager, List videoList, View controlsContainer) {
        // These fields must be set before bindControls, which reads controlsView, and before any
        // page callback, since showPage and playNextVideo read viewPager and videoList.
        this.viewPager = viewPager;
        this.videoList = videoList;
        this.controlsView = controlsContainer;

        setupWindowInsets(controlsContainer);
        bindControls();

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Skips reselecting the page already shown, so a repeated callback for the same
                // position does not restart playback.
                if (currentIndex != position) {
                    currentIndex = position;
                    showPage(viewPager, position);
                }
            }
        });
    }

    /**
     * Attaches the back and speed handlers once per bindPager. The speed button label is taken
     * from currentSpeed, so it matches the speed already in effect.
     */
    public final void bindControls() {
        View root = controlsView;
        if (root == null) {
            return;
        }
        View backButton = root.findViewById(R.id.back_button);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackClicked(v);
                }
            });
        }

        final MaterialButton speedButton = root.findViewById(R.id.speed_btn);
        if (speedButton != null) {
            speedButton.setText(formatSpeed(currentSpeed));
            speedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cycleSpeed(speedButton, v);
                }
            });
        }
    }

    public final void initPlayer() {
        player = new ExoPlayer.Builder(appContext).setMediaSourceFactory(new DefaultMediaSourceFactory
                (CacheDataSourceProvider.createDataSourceFactory(appContext))).build();
        // Repeat must stay off: with repeat on, STATE_ENDED would not be reached and auto-advance
        // to the next video would never happen.
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        player.setPlayWhenReady(true);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    playNextVideo();
                }
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                // Zero dimensions are reported before the real size is known, so they are ignored.
                // A portrait video such as 720x1280 is zoomed to fill the screen and cropped,
                // while a landscape one such as 1920x1080 is fitted with bars.
                if (currentPlayerView != null && videoSize.width != 0 && videoSize.height != 0) {
                    if (videoSize.height > videoSize.width) {
                        currentPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                    } else {
                        currentPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    }
                }
            }
        });
    }

    /**
     * Moves the pager rather than the player. The pager's onPageSelected then runs showPage for
     * the new position, which also updates currentIndex.
     */
    public final void playNextVideo() {
        if (viewPager == null || videoList == null) {
            return;
        }
        int nextIndex = currentIndex + 1;
        if (nextIndex < videoList.size()) {
            viewPager.setCurrentItem(nextIndex, true);
        } else {
            Toast.makeText(appContext, "已经是最后一个视频", Toast.LENGTH_SHORT).show();
        }
    }

    public final void showPage(final ViewPager2 viewPager, int position) {
        if (player == null || videoList == null || position < 0 || position >= videoList.size()) {
            return;
        }
        final int pos = position;
        // ViewPager2's first child is its internal RecyclerView, which is used to reach the page's
        // view holder.
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        ShortVideoAdapter.VideoViewHolder holder = (ShortVideoAdapter.VideoViewHolder)
                recyclerView.findViewHolderForAdapterPosition(position);
        // Right after a page change the holder may not be laid out yet, so the attempt is posted
        // to the next frame. It keeps retrying only while this position is still the current page.
        if (holder == null) {
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    retryShowPage(pos, viewPager);
                }
            });
            return;
        }
        final PlayerView playerView = holder.playerView;
        speedTipView = holder.speedTipCard;

        // switchTargetView moves the player's output from the old view to the new one, while the
        // first page, with no previous view, is simply attached.
        if (currentPlayerView != null && currentPlayerView != playerView) {
            PlayerView.switchTargetView(player, currentPlayerView, playerView);
        } else {
            playerView.setPlayer(player);
        }
        currentPlayerView = playerView;

        final VideoItem item = (VideoItem) videoList.get(position);
        bindVideoInfo(item);
        setupGestures(playerView);

        // Stops the previous item so it does not keep playing while this page's URL is being
        // resolved.
        player.stop();
        if (item.getVideoUrl() != null && !item.getVideoUrl().isEmpty()) {
            playUrl(item.getVideoUrl());
        } else {
            resolveUrl(item.getChapterId(), item.getDramaId(), new OnUrlResolvedCallback() {
                @Override
                public void onSuccess(String url) {
                    // The user may have paged away before the URL arrived. In that case the result
                    // is dropped entirely, not even stored on the item, so it cannot start playing
                    // on the wrong page.
                    if (pos != currentIndex) {
                        return;
                    }
                    item.setVideoUrl(url);
                    playUrl(url);
                }

                @Override
                public void onError(String errorMsg) {
                    if (pos == currentIndex) {
                        Toast.makeText(appContext, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // 页面显示后，立刻预加载后面的视频
        preloadNext(pos);

    }

    public final void retryShowPage(int position, ViewPager2 viewPager) {
        if (currentIndex == position) {
            showPage(viewPager, position);
        }
    }

    /**
     * Replaces whatever media the player held with this one URL and reapplies currentSpeed, so a
     * new video starts at the chosen speed rather than any leftover rate such as the long-press
     * 3x.
     */
    public final void playUrl(String url) {
        if (player == null) {
            return;
        }
        MediaItem mediaItem = MediaItem.fromUri(url);
        player.setMediaItem(mediaItem);

        // 应用当前选择的倍速
        player.setPlaybackSpeed(currentSpeed);

        player.prepare();
        player.setPlayWhenReady(true);
        player.play();
    }

    /**
     * Wraps around the options: from index 5 (3.0x), (5 + 1) % 6 gives 0, so the next speed is
     * 0.75x. The new speed takes effect on the running video at once.
     */
    public final void cycleSpeed(MaterialButton speedButton, View v) {
        speedIndex = (speedIndex + 1) % speedOptions.length;
        currentSpeed = speedOptions[speedIndex];

        // 应用新选择的倍速
        if (player != null) {
            player.setPlaybackSpeed(currentSpeed);
        }

        speedButton.setText(formatSpeed(currentSpeed));
    }

    /**
     * Runs on every showPage. setOnTouchListener replaces the view's previous listener, so
     * detectors do not stack when a page is shown again.
     */
    public final void setupGestures(final PlayerView playerView) {
        final GestureDetector gestureDetector = new GestureDetector(appContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (playerView.isControllerFullyVisible()) {
                    playerView.hideController();
                } else {
                    playerView.showController();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (player == null) {
                    return true;
                }
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.play();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (player != null) {
                    // 长按临时切换为 3 倍速
                    player.setPlaybackSpeed(3.0f);

                    if (speedTipView != null) {
                        speedTipView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return handleTouch(gestureDetector, v, event);
            }
        });
    }

    /**
     * Returning true consumes every touch, so the PlayerView's own touch handling does not run,
     * and controller show and hide is done by the single-tap handler instead. If the chosen speed
     * is already 3.0x, a long press changes nothing and no reset is needed.
     */
    public final boolean handleTouch(GestureDetector gestureDetector, View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The speed is restored when the finger lifts or the gesture is cancelled, and only if
            // the rate differs from the chosen speed. The speed tip is always hidden.
            if (player != null && player.getPlaybackParameters().speed != currentSpeed) {
                // 松手恢复当前选择的倍速
                player.setPlaybackSpeed(currentSpeed);
            }
            if (speedTipView != null) {
                speedTipView.setVisibility(View.GONE);
            }
        }
        return true;
    }

    /**
     * Only the top padding follows the system bars, and it is set rather than added, so applying
     * insets again does not keep growing it. The insets are returned unconsumed so child views
     * still receive them.
     */
    public final void setupWindowInsets(View controlsContainer) {
        if (controlsContainer == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(controlsContainer, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(v.getPaddingLeft(), systemBars.top, v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            }
        });
    }

    /**
     * Called for each shown page. It re-binds the download button to this page's item, so the
     * button always refers to the video currently on screen.
     */
    public final void bindVideoInfo(final VideoItem item) {
        View root = controlsView;

        if (root == null || item == null) {
            return;
        }
        TextView fileNameTv = root.findViewById(R.id.file_name_tv);

        if (fileNameTv != null) {
            fileNameTv.setText(item.getTitle());
        }
        View downloadButton = root.findViewById(R.id.down_button);

        if (downloadButton != null) {
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDownloadClicked(item, v);
                }
            });
        }
    }

    /**
     * The dispatcher runs any registered back callbacks before the Activity's default back
     * handling. A plain Activity is finished instead, and a context with no Activity does nothing.
     */
    public final void onBackClicked(View v) {
        Activity activity = scanForActivity(v.getContext());

        if (activity instanceof ComponentActivity) {
            // 模拟触发系统返回键动作
            ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        } else if (activity != null) {
            // 兜底方案：直接结束 Activity
            activity.finish();
        }
    }

    public final void onDownloadClicked(VideoItem item, View v) {
        // The URL is read when the button is clicked, not when it was bound, so a URL resolved
        // after the page appeared is picked up.
        String videoUrl = item.getVideoUrl();
        String title = item.getTitle();
        startDownload(videoUrl, title);
    }

    // 查找 Context 所属的 Activity
    public final Activity scanForActivity(Context context) {
        // Walks down the chain of wrapped base contexts until it finds an Activity. It returns
        // null when the chain ends without one, for example with the application context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Whole numbers get a fixed ".0", so 2.0f becomes "2.0X". Other values use two decimals, so
     * 0.75f becomes "0.75X" and 1.5f becomes "1.50X". The decimal separator follows the default
     * locale.
     */
    public final String formatSpeed(float speed) {
        int intValue = (int) speed;
        if (speed == (float) intValue) {
            return String.format(Locale.getDefault(), "%d.0X", intValue);
        }
        String formatted = String.format(Locale.getDefault(), "%.2fX", speed);
        return formatted.replace(".00", ".0");
    }

    public final void startDownload(String videoUrl, String title) {
        // A missing URL means the page's URL has not been resolved yet, so the user is asked to
        // retry instead of queuing an empty download.
        if (videoUrl == null || videoUrl.isEmpty()) {
            Toast.makeText(appContext, "视频直链未准备好，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The file is named by the time of day, for example "Video-14-05-09.mp4", so two
            // downloads started within the same second get the same name.
            String format = new SimpleDateFormat("HH-mm-ss", Locale.getDefault()).format(new Date());
            String defaultName = "Video-" + format + ".mp4";
            DownloadHelper.addDownload(appContext, videoUrl, defaultName, "视频", "视频");
            Toast.makeText(appContext, "已添加到下载列表", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(appContext, "下载失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // 解码十六进制编码的混淆字符串
    public String decodeHex(String hexStr, int index) {
        try {
            int len = hexStr.length() / 2;
            char[] chars = hexStr.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int high = "0123456789abcdef".indexOf(chars[i * 2]);
                int low = "0123456789abcdef".indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) ((high << 4) | low);
            }
            byte key = (byte) (index ^ 0x5d);
            byte previous = (byte) (bytes[0] ^ 0x49);
            bytes[0] = previous;
            for (int i = 1; i < len; i++) {
                previous = (byte) (previous ^ bytes[i] ^ key);
                bytes[i] = previous;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
