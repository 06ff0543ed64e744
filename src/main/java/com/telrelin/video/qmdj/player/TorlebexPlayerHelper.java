/*
 * Plays a vertical feed of short videos through one shared ExoPlayer that moves between the pages
 * of a ViewPager2. attach wires the pager, the item list and a controls overlay, and each page
 * selection calls playVideoAt. playVideoAt moves the player onto that page's PlayerView, fills in
 * the title and download action, adds gestures, and plays either the stored URL or one fetched
 * asynchronously through resolveVideoUrl. The next two items are resolved ahead of time.
 * currentIndex is shared state that lets stale async results and delayed retries drop out, and
 * release nulls the player and views so later calls do nothing.
 */
package com.telrelin.video.qmdj.player;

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
import androidx.activity.OnBackPressedDispatcher;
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
import com.telrelin.toolbox.lorbero.ShortVideoAdapter;
import com.telrelin.video.hmdj.utils.HemaShortDrama;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 奇猫短剧播放器工具类：封装 ExoPlayer 的生命周期、手势和 UI 逻辑
 */
public class TorlebexPlayerHelper {

    /**
     * Holds the application context rather than the one passed in, so the helper never keeps an
     * Activity alive; Toasts and the download request use it.
     */
    public final Context context;
    public ExoPlayer player;
    public List<VideoItem> videoList;
    public ViewPager2 viewPager;
    public View controlsView;
    public PlayerView playerView;
    /**
     * Starts at -1, meaning nothing is selected yet, so the first onPageSelected(0) passes the
     * inequality guard in attach and starts playback.
     */
    public int currentIndex = -1;
    /**
     * Bound to the main looper; resolveVideoUrl posts every callback through it, so the callbacks
     * that touch the player and views run on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 长按快进提示
    public View speedTipCard;
    /**
     * Steps for the speed button, visited in order and wrapping around; long press uses 3.0
     * outside this cycle.
     */
    public final float[] speedOptions = {0.75f, 1.0f, 1.5f, 2.0f, 2.5f, 3.0f};
    /**
     * Must index the 1.0 entry so that speedIndex and currentSpeed agree at start.
     */
    public int speedIndex = 1; // 默认 1.0
    public float currentSpeed = 1.0f;

    public TorlebexPlayerHelper(Context context) {
        // initPlayer needs the context, so it is assigned before the player is built.
        this.context = context.getApplicationContext();
        initPlayer();
    }

    public final void initPlayer() {
        // Routes media loading through the cache-backed data source factory, so URLs played again
        // or downloaded can reuse cached data.
        DefaultMediaSourceFactory mediaSourceFactory =
                new DefaultMediaSourceFactory(
                        CacheDataSourceProvider.createDataSourceFactory(context)
                );

        player = new ExoPlayer.Builder(context)
                .setMediaSourceFactory(mediaSourceFactory)
                .build();
        // Repeat is off so a finished video reaches STATE_ENDED, which the listener below turns
        // into a move to the next page.
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        player.setPlayWhenReady(true);
        // 自动播放下一集
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    playNext();
                }
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                // Zero dimensions mean the size is not known yet and are skipped. Otherwise a
                // taller-than-wide video, such as 720x1280, is zoomed to fill the screen, and a
                // wider one is fitted whole.
                if (playerView != null && videoSize.width != 0 && videoSize.height != 0) {
                    if (videoSize.height > videoSize.width) {
                        // 竖屏视频，进行裁剪填充，避免上下留白
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                    } else {
                        // 横屏视频，完整显示
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    }
                }
            }
        });
    }

    /**
     * 绑定 ViewPager2 和控制栏视图
     */
    public void attach(ViewPager2 viewPager,
                       List<VideoItem> list,
                       View controlsView) {
        // These fields must be set before bindControls and before any page callback, because
        // playVideoAt, bindVideoInfo and playNext read them.
        this.viewPager = viewPager;
        this.videoList = list;
        this.controlsView = controlsView;

        setupWindowInsets(controlsView);
        bindControls();

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Skips reselection of the page that is already current, so the same video is not
                // reloaded.
                if (currentIndex != position) {
                    currentIndex = position;
                    playVideoAt(viewPager, position);
                }
            }
        });
    }

    public final void setupWindowInsets(View view) {
        if (view == null) return;
        // Only the top padding is replaced, with the system-bar inset height, so the overlay sits
        // below the status bar and keeps its other padding.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            int topPadding = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
            v.setPadding(v.getPaddingLeft(), topPadding, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
    }

    public final void bindControls() {
        if (controlsView == null) return;
        View back = controlsView.findViewById(com.telrelin.toolbox.R.id.back_button);
        if (back != null) {
            back.setOnClickListener(this::onBackClicked);
        }
        MaterialButton speedButton = controlsView.findViewById(com.telrelin.toolbox.R.id.speed_btn);
        if (speedButton != null) {
            // Shows the current speed at once, before the first tap, using the same format that
            // cycleSpeed applies later.
            speedButton.setText(formatSpeed(currentSpeed));
            speedButton.setOnClickListener(v -> cycleSpeed(speedButton, v));
        }
    }

    public void resume() {
        if (player != null) {
            player.play();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            // Nulling the player turns resume, pause, playUrl and playVideoAt into no-ops after
            // release.
            player = null;
        }
        playerView = null;
        viewPager = null;
        controlsView = null;
    }

    public final void playVideoAt(ViewPager2 pager, int index) {
        // Out-of-range indexes, a list that has not been attached and a released player are ignored.
        if (player == null || videoList == null || index < 0 || index >= videoList.size()) return;

        // The first child of a ViewPager2 is its internal RecyclerView, which owns the page view
        // holders.
        RecyclerView recyclerView = (RecyclerView) pager.getChildAt(0);
        ShortVideoAdapter.VideoViewHolder holder =
                (ShortVideoAdapter.VideoViewHolder)
                        recyclerView.findViewHolderForAdapterPosition(index);

        // A null holder means the page is not laid out yet. The call is posted to run again after
        // layout, and retryPlayAt drops it if the user has moved to another page in the meantime.
        if (holder == null) {
            pager.post(() -> retryPlayAt(index, pager));
            return;
        }

        PlayerView targetView = holder.playerView;
        // The hint card is taken from the page being played, so long press and release show or
        // hide the card on that same page.
        speedTipCard = holder.speedTipCard;

        // 把播放器绑定到当前视频的 PlayerView
        if (playerView != null && playerView != targetView) {
            // When the player is already shown in an old page, switchTargetView moves its output
            // to the new view. The first binding, or a rebinding of the same view, just sets the
            // player.
            PlayerView.switchTargetView(player, playerView, targetView);
        } else {
            targetView.setPlayer(player);
        }
        playerView = targetView;

        VideoItem item = videoList.get(index);
        bindVideoInfo(item);
        setupGestures(targetView);

        // Stops the previous episode right away, so it does not keep playing while a URL for this
        // item is being resolved.
        player.stop();

        // 如果已经有播放地址，直接播放
        if (item.getPlayUrl() != null && !item.getPlayUrl().isEmpty()) {
            playUrl(item.getPlayUrl());
        } else {
            // 否则异步解析
            final int posIndex = index;
            resolveVideoUrl(item.getChapterId(), item.getDramaId(),
                    new OnUrlResolvedCallback() {
                        @Override
                        public void onSuccess(String url) {
                            // A result that arrives after the user has swiped away is ignored. For
                            // example, a request made at index 2 that returns while currentIndex
                            // is 3 neither plays nor shows an error.
                            if (posIndex != currentIndex) return;
                            // Storing the URL lets a later visit play at once and lets the
                            // download button use it.
                            item.setPlayUrl(url);
                            playUrl(url);
                        }

                        @Override
                        public void onError(String message) {
                            if (posIndex != currentIndex) return;
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    });
        }

        // 预解析后两集
        preloadNext(index);
    }

    public final void retryPlayAt(int index, ViewPager2 pager) {
        // Works with the posted retry in playVideoAt: only the still-current page is retried, and
        // each retry can post again until its holder exists.
        if (currentIndex != index) return;
        playVideoAt(pager, index);
    }

    public final void playUrl(String url) {
        if (player == null) return;
        MediaItem mediaItem = MediaItem.fromUri(url);
        player.setMediaItem(mediaItem);
        // Reapplies the user's chosen speed, because a new media item would otherwise keep
        // whatever speed the player last had.
        player.setPlaybackSpeed(currentSpeed);
        player.prepare();
        player.setPlayWhenReady(true);
        player.play();
    }

    public final void bindVideoInfo(VideoItem item) {
        if (controlsView == null || item == null) return;
        TextView title = controlsView.findViewById(com.telrelin.toolbox.R.id.file_name_tv);
        if (title != null) {
            title.setText(item.getTitle());
        }
        View download = controlsView.findViewById(com.telrelin.toolbox.R.id.down_button);
        if (download != null) {
            // The listener is replaced on each page change, so the button always acts on the item
            // now shown.
            download.setOnClickListener(v -> onDownloadClicked(item, v));
        }
    }

    /**
     * A new detector and touch listener are set on each selected page's PlayerView. Each one
     * checks the shared player field when it runs, so it is a no-op after release.
     */
    public final void setupGestures(PlayerView playerView) {
        GestureDetector gestureDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        if (player == null) return true;
                        if (player.isPlaying()) {
                            player.pause();
                        } else {
                            player.play();
                        }
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // A single tap toggles the PlayerView's own controller. Confirmed taps are
                        // used so that a double tap does not also toggle it.
                        if (playerView.isControllerFullyVisible()) {
                            playerView.hideController();
                        } else {
                            playerView.showController();
                        }
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        if (player != null) {
                            // Long press plays at 3.0 without touching currentSpeed. The touch
                            // listener below uses that gap to restore the chosen speed when the
                            // finger lifts.
                            player.setPlaybackSpeed(3.0f);
                            if (speedTipCard != null) {
                                speedTipCard.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

        playerView.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_CANCEL) {
                // On finger up or cancel, the speed is restored only when it differs from
                // currentSpeed, which in practice means after a long press, and the hint card is
                // hidden with it.
                if (player != null && player.getPlaybackParameters().speed != currentSpeed) {
                    player.setPlaybackSpeed(currentSpeed);
                    if (speedTipCard != null) {
                        speedTipCard.setVisibility(View.GONE);
                    }
                }
            }
            // Returning true consumes every touch, so the detector receives the whole gesture
            // sequence.
            return true;
        });
    }

    public final void playNext() {
        if (viewPager == null || videoList == null) return;
        int next = currentIndex + 1;
        if (next < videoList.size()) {
            // Changing the page fires onPageSelected, which plays the next item, so auto-advance
            // goes through the same path as a manual swipe.
            viewPager.setCurrentItem(next, true);
        } else {
            Toast.makeText(context, "已经是最后一个视频", Toast.LENGTH_SHORT).show();
        }
    }

    public final void cycleSpeed(MaterialButton button, View v) {
        // Moves to the next step and wraps around. From index 5 (3.0), (5 + 1) % 6 gives 0, which
        // is 0.75.
        speedIndex = (speedIndex + 1) % speedOptions.length;
        currentSpeed = speedOptions[speedIndex];
        if (player != null) {
            player.setPlaybackSpeed(currentSpeed);
        }
        button.setText(formatSpeed(currentSpeed));
    }

    public final String formatSpeed(float speed) {
        int intSpeed = (int) speed;
        // Whole speeds such as 2.0 give "2.0X". Other speeds give two decimals, so 1.5 gives
        // "1.50X" and 0.75 gives "0.75X".
        if (speed == intSpeed) {
            return String.format(Locale.getDefault(), "%d.0X", intSpeed);
        } else {
            String fS = String.format(Locale.getDefault(), "%.2fX", speed);
            return fS.replace(".00", ".0");
        }
    }

    public final void onBackClicked(View view) {
        // A view's context can be a wrapper around the Activity, so the chain is unwound first.
        Activity activity = findActivity(view.getContext());
        if (activity instanceof ComponentActivity) {
            OnBackPressedDispatcher dispatcher =
                    ((ComponentActivity) activity).getOnBackPressedDispatcher();
            // Going through the dispatcher lets any registered back callbacks run before the
            // default back handling.
            dispatcher.onBackPressed();
        } else if (activity != null) {
            activity.finish();
        }
    }

    public final Activity findActivity(Context context) {
        // Follows base contexts until it finds an Activity. It returns null when the chain ends in
        // a non-wrapper context, such as the application context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public final void onDownloadClicked(VideoItem item, View view) {
        // 使用已解析的播放地址，未解析时由 startDownload 提示
        String finalUrl = item.getPlayUrl();
        startDownload(finalUrl, item.getTitle());
    }

    public final void startDownload(String finalUrl, String itemTitle) {
        // Nothing is queued until the item's URL has been resolved, either by playback or by
        // preloading.
        if (finalUrl == null || finalUrl.isEmpty()) {
            Toast.makeText(context, "视频直链未准备好，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The file name comes from the current time in HH-mm-ss form, so two downloads started
            // within the same second get the same name.
            DownloadHelper.enqueueDownload(
                    context,
                    finalUrl,
                    "Video-" + new SimpleDateFormat("HH-mm-ss", Locale.getDefault()).format(new Date()) + ".mp4",
                    "视频",
                    "视频",
                    "m3u8"
            );
            Toast.makeText(context, "已添加到下载列表", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, "下载失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public final void preloadNext(int index) {
        if (videoList == null) return;
        // Checks at most the two following items and stops at the end of the list. For index 3 in
        // a list of 5, only index 4 is checked.
        for (int i = index + 1; i <= index + 2 && i < videoList.size(); i++) {
            VideoItem item = videoList.get(i);
            // Items that already have a URL are skipped, so items are not fetched again.
            if (item.getPlayUrl() == null || item.getPlayUrl().isEmpty()) {
                // 预解析但不立即播放
                resolveVideoUrl(item.getChapterId(), item.getDramaId(),
                        new OnUrlResolvedCallback() {
                            @Override
                            public void onSuccess(String url) {
                                item.setPlayUrl(url);
                            }

                            @Override
                            public void onError(String message) {
                                // 预解析失败时忽略
                            }
                        });
            }
        }
    }

    /**
     * Results for resolveVideoUrl. resolveVideoUrl delivers each one through the main-thread
     * handler.
     */
    public interface OnUrlResolvedCallback {
        void onSuccess(String url);

        void onError(String message);
    }

    /**
     * Requests chapter info for a single chapter and reads the URL from the JSON reply at
     * chapterInfo[0].content.mp4Url. Every outcome, success or failure, is posted to the main
     * thread.
     */
    public final void resolveVideoUrl(String chapterId, String dramaId, OnUrlResolvedCallback callback) {
        try {
            List<String> chapterIds = new ArrayList<>();
            chapterIds.add(chapterId);
            HemaShortDrama.getInstance().requestChapterInfo(dramaId, chapterId, chapterIds,
                    new HemaShortDrama.OnResultListener<String>() {
                        @Override
                        public void onSuccess(String data) {
                            try {
                                Gson gson = GsonFactory.getSingletonGson();
                                Type type = new TypeToken<HashMap<String, Object>>() {
                                }.getType();
                                // Gson parses into a generic map, so nested objects come back as
                                // maps and lists, which the casts below rely on.
                                Map<String, Object> response = gson.fromJson(data, type);
                                List<Map<String, Object>> chapterInfoList = (List<Map<String, Object>>) response.get("chapterInfo");
                                if (chapterInfoList != null && !chapterInfoList.isEmpty()) {
                                    Map<String, Object> contentMap = (Map<String, Object>) chapterInfoList.get(0).get("content");
                                    if (contentMap != null && contentMap.containsKey("mp4Url")) {
                                        // String.valueOf turns a JSON null into the text "null"
                                        // rather than a Java null.
                                        String url = String.valueOf(contentMap.get("mp4Url"));
                                        mainHandler.post(() -> callback.onSuccess(url));
                                        return;
                                    }
                                }
                                // Reached when chapterInfo is missing or empty, or when the first
                                // entry has no mp4Url.
                                mainHandler.post(() -> callback.onError("未找到有效的视频链接"));
                            } catch (Exception e) {
                                // Wrong shapes, such as a cast failure or an unparseable reply,
                                // become an error callback instead of escaping the listener.
                                mainHandler.post(() -> callback.onError("解析视频地址异常：" + e.getMessage()));
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            mainHandler.post(() -> callback.onError(message));
                        }

                        // Reads the string as pairs of lowercase hex digits, ignoring a trailing
                        // odd digit. It XORs the first byte with a fixed constant, then each later
                        // byte with the already-transformed previous byte and a key byte, and
                        // decodes the result as UTF-8. Empty input throws when the first byte is
                        // read, which is caught, so "" is returned.
                        public String decodeListenerHex(String hexStr, int key) {
                            try {
                                int len = hexStr.length() / 2;
                                String hexToByte = "0123456789abcdef";
                                char[] chars = hexStr.toCharArray();
                                byte[] bytes = new byte[len];
                                for (int i = 0; i < len; i++) {
                                    bytes[i] = (byte) ((hexToByte.indexOf(chars[2 * i]) << 4) |
                                            hexToByte.indexOf(chars[2 * i + 1]));
                                }
                                byte keyByte = (byte) (key ^ 0x60);
                                bytes[0] = (byte) (bytes[0] ^ 0x09);
                                for (int i = 1; i < len; i++) {
                                    bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ keyByte);
                                }
                                return new String(bytes, "UTF-8");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return "";
                        }
                    });
        } catch (Exception e) {
            // Catches errors thrown while starting the request itself, and reports them through
            // the same main-thread path.
            mainHandler.post(() -> callback.onError(e.getMessage()));
        }
    }

    /**
     * Works the same way as decodeListenerHex, with different fixed constants for the key byte and
     * the first byte. Each output byte depends on the one before it, so the bytes must be
     * processed in order from index 0.
     */
    public String decodeHexXor(String hexStr, int key) {
        try {
            int len = hexStr.length() / 2;
            String hexToByte = "0123456789abcdef";
            char[] chars = hexStr.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) ((hexToByte.indexOf(chars[2 * i]) << 4) |
                        hexToByte.indexOf(chars[2 * i + 1]));
            }
            byte keyByte = (byte) (key ^ 0x71);
            bytes[0] = (byte) (bytes[0] ^ 0x3B);
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ keyByte);
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
