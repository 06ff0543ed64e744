/*
 * Drives a vertical short-video feed: one shared ExoPlayer is moved between the PlayerViews of a
 * ViewPager2's pages as the user swipes, and each page's play URL is either used directly or
 * resolved over HTTP on a background pool. Page changes flow from the pager callback into
 * showPage, which binds the holder's view, gestures, insets and title, then plays or resolves and
 * prefetches the next two items. Resolution runs on the executor and posts results back to the
 * main looper, where callbacks compare their position with currentIndex to drop stale results. The
 * expected order is constructor, setupPager, then resume/pause from the host's lifecycle, and
 * finally release.
 */
package com.telrelin.toolbox.player.sjmn;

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
import com.velmetra.libs.media2.UrlUtils;
import com.velmetra.libs.util.DownloadHelper;
import com.velmetra.libs.media.VideoItem;
import com.velmetra.libs.media.CacheDataSourceProvider;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.databinding.CustomLorbeRoControlsBinding;
import com.telrelin.toolbox.lorbero.ShortVideoAdapter;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SjmnPlayerHelper {
    public final Context appContext;

    public List<VideoItem> videoList;
    /**
     * Index of the page bound to the player; -1 means none yet, so selecting page 0 first still
     * triggers showPage. Async callbacks compare against it to ignore results for pages the user
     * has left.
     */
    public int currentIndex = -1;

    // Dependencies
    public final OkHttpClient httpClient;
    /**
     * Runs resolveUrl tasks, so at most three resolves (current page plus prefetches) run at once.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Main-looper handler; resolveUrl posts every callback through it so player and UI calls
     * happen on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // State
    public ExoPlayer player;
    public PlayerView playerView;

    // UI Refs
    public ViewPager2 pager;
    public View controlsView;
    public View speedTipCard;
    public final float[] speedOptions = {0.75f, 1.0f, 1.5f, 2.0f, 2.5f, 3.0f};
    /**
     * Must stay the index of currentSpeed in speedOptions; 1 matches the initial 1.0f.
     */
    public int speedIndex = 1;
    public float currentSpeed = 1.0f;

    public interface OnUrlResolvedCallback {
        void onSuccess(String finalUrl);

        void onError(String errorMsg);
    }

    public SjmnPlayerHelper(Context context) {
        // Holding only the application context keeps the helper from retaining an Activity across
        // pages.
        this.appContext = context.getApplicationContext();

        // Redirects are followed so that for typed sources the final redirected request URL can be
        // used as the play URL; 5-second timeouts bound how long a page waits before onError.
        this.httpClient = new OkHttpClient.Builder()
            .addNetworkInterceptor(chain -> chain.proceed(chain.request()))
            .followRedirects(true)
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build();

        // The player exists from construction, so showPage and the gesture handlers may use it
        // before any media is set.
        initPlayer();
    }

    public void setupPager(ViewPager2 pager, List<VideoItem> list, View controlsView) {
        this.pager = pager;
        this.videoList = list;
        this.controlsView = controlsView;

        setupRootInsets(controlsView);
        setupControls();

        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Skips re-selecting the page already shown, which would otherwise stop and
                // restart the current video.
                if (currentIndex != position) {
                    currentIndex = position;
                    showPage(pager, position);
                }
            }
        });
    }

    public final void setupRootInsets(View view) {
        if (view == null) return;
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            int top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
            // Only the top padding is replaced with the system-bar inset, so the controls clear
            // the status bar while keeping their other padding.
            v.setPadding(v.getPaddingLeft(), top, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
    }

    public final void setupControls() {
        if (controlsView == null) return;

        View backBtn = controlsView.findViewById(R.id.back_button);
        if (backBtn != null) backBtn.setOnClickListener(this::onBackClicked);

        MaterialButton speedBtn = controlsView.findViewById(R.id.speed_btn);
        if (speedBtn != null) {
            speedBtn.setText(formatSpeed(currentSpeed));
            speedBtn.setOnClickListener(v -> onSpeedClick(speedBtn, v));
        }
    }

    public final void onBackClicked(View v) {
        // The view's context may be a wrapper, so findActivity walks base contexts to reach the
        // Activity.
        Activity activity = findActivity(v.getContext());
        // ComponentActivity goes through its OnBackPressedDispatcher so registered back callbacks
        // run; any other Activity is simply finished, and no Activity means nothing happens.
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        } else if (activity != null) {
            activity.finish();
        }
    }

    public final void onDownloadClicked(VideoItem item, View v) {
        downloadVideo(item.getPlayUrl(), item.getTitle());
    }

    public final void downloadVideo(String url, String title) {
        // A missing URL usually means the item is still being resolved, so the user is told to
        // retry instead of enqueuing a bad download.
        if (url == null || url.isEmpty()) {
            Toast.makeText(appContext, "视频直链未准备好，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            String safeTitle = "视频";
            String deviceName = "视频";
            // The name comes from the current time, for example 14:05:09 gives
            // "Video-14-05-09.mp4".
            String fileName =
                "Video-" + new SimpleDateFormat("HH-mm-ss", Locale.getDefault()).format(
                    new Date()) + ".mp4";

            DownloadHelper.enqueueDownload(appContext, url, fileName, safeTitle, deviceName);
            Toast.makeText(appContext, "已添加到下载列表", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(appContext, "下载失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public final void onSpeedClick(MaterialButton btn, View v) {
        // Cycles through speedOptions and wraps: 1.0 to 1.5, 2.0, 2.5, 3.0, 0.75, then back to
        // 1.0.
        speedIndex = (speedIndex + 1) % speedOptions.length;
        currentSpeed = speedOptions[speedIndex];
        if (player != null) {
            player.setPlaybackSpeed(currentSpeed);
        }
        btn.setText(formatSpeed(currentSpeed));
    }

    public final String formatSpeed(float speed) {
        // Whole speeds print as "2.0X"; others use two decimals, so 0.75 gives "0.75X" and 1.5
        // gives "1.50X", since the ".00" replacement only matches whole numbers.
        if (speed == (int) speed) {
            return String.format(Locale.getDefault(), "%d.0X", (int) speed);
        } else {
            return String.format(Locale.getDefault(), "%.2fX", speed).replace(".00", ".0");
        }
    }

    public final void initPlayer() {
        // Media sources read through the cache-backed data source factory from
        // CacheDataSourceProvider.
        player = new ExoPlayer.Builder(appContext).setMediaSourceFactory(
                new DefaultMediaSourceFactory(
                    CacheDataSourceProvider.createDataSourceFactory(appContext)))
            .build();
        // Repeat is off so STATE_ENDED is reached, which the listener turns into advancing to the
        // next page.
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        player.setPlayWhenReady(true);

        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    playNext();
                }
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                if (playerView == null || videoSize.width == 0 || videoSize.height == 0) return;
                // Portrait videos (height greater than width) zoom to fill the screen, cropping
                // edges; landscape and square videos fit inside it.
                playerView.setResizeMode(
                    videoSize.height > videoSize.width ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                        : AspectRatioFrameLayout.RESIZE_MODE_FIT);
            }
        });
    }

    public final void setupGestures(PlayerView view) {
        GestureDetector gd = new GestureDetector(appContext,
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (player == null) return true;
                    // Double tap toggles play and pause, and always consumes the event.
                    if (player.isPlaying()) player.pause();
                    else player.play();
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    if (player != null) {
                        // Long press gives temporary 3x playback; the touch listener below
                        // restores currentSpeed when the finger lifts.
                        player.setPlaybackSpeed(3.0f);
                        if (speedTipCard != null) speedTipCard.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (view.isControllerFullyVisible()) view.hideController();
                    else view.showController();
                    return true;
                }
            });

        view.setOnTouchListener((v, event) -> {
            gd.onTouchEvent(event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Comparing against currentSpeed restores the user's chosen speed only when a long
                // press changed it, and hides the speed tip at the same time.
                if (player != null && player.getPlaybackParameters().speed != currentSpeed) {
                    player.setPlaybackSpeed(currentSpeed);
                    if (speedTipCard != null) speedTipCard.setVisibility(View.GONE);
                }
            }
            // Returning true consumes every touch, so the PlayerView's own touch handling does not
            // run; taps reach the controller only through onSingleTapConfirmed.
            return true;
        });
    }

    public final void setupWindowInsets(PlayerView view) {
        // Searches the PlayerView's descendants for the content-id view; without one no bottom
        // inset is applied.
        View contentRoot = view.findViewById(android.R.id.content);
        if (contentRoot == null) return;
        ViewCompat.setOnApplyWindowInsetsListener(contentRoot, (v, insets) -> {
            applyBottomInset(contentRoot, insets);
            return insets;
        });
        // If the view already has insets they apply at once; otherwise a new insets pass is
        // requested so the listener above runs.
        WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(view);
        if (rootInsets != null) {
            applyBottomInset(contentRoot, rootInsets);
        } else {
            ViewCompat.requestApplyInsets(contentRoot);
        }
    }

    public final void applyBottomInset(View root, WindowInsetsCompat insets) {
        // Binds the generated controls binding onto the root so uiContainer gets the system-bar
        // bottom inset as its bottom padding.
        CustomLorbeRoControlsBinding b = CustomLorbeRoControlsBinding.bind(root);
        int bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        b.uiContainer.setPadding(0, 0, 0, bottom);
    }

    /**
     * Binds the page again once its view holder is available, if it is still the current page.
     */
    public final void retryBindPage(int position, ViewPager2 pager) {
        // A newer selection has replaced currentIndex, so the stale retry does nothing.
        if (currentIndex == position) {
            showPage(pager, position);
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
            // Player is nulled after release so the null checks in playVideo, gestures and
            // listeners turn late callbacks into no-ops.
            player.release();
            player = null;
        }
        // shutdown lets queued resolves finish but rejects new tasks, so resolveAsync must not be
        // called after release.
        executor.shutdown();
        playerView = null;
        pager = null;
        controlsView = null;
    }

    public final Activity findActivity(Context context) {
        // Unwraps nested ContextWrappers until an Activity is found; returns null if the chain
        // ends first.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public final void showPage(ViewPager2 pager, int position) {
        if (videoList == null || position < 0 || position >= videoList.size()) return;

        // ViewPager2 hosts its pages in an inner RecyclerView, its first child, which gives access
        // to the page's view holder.
        RecyclerView rv = (RecyclerView) pager.getChildAt(0);
        ShortVideoAdapter.VideoViewHolder holder =
            (ShortVideoAdapter.VideoViewHolder) rv.findViewHolderForAdapterPosition(position);

        // The holder is null until the page is laid out, so binding is retried on the next frame
        // via retryBindPage.
        if (holder == null) {
            pager.post(() -> retryBindPage(position, pager));
            return;
        }

        PlayerView pv = holder.playerView;
        speedTipCard = holder.speedTipCard;

        // switchTargetView moves the single player's output from the previous page's view to the
        // new one; the first bind just attaches it.
        if (this.playerView != null && this.playerView != pv) {
            PlayerView.switchTargetView(player, this.playerView, pv);
        } else {
            pv.setPlayer(player);
        }
        this.playerView = pv;

        VideoItem item = videoList.get(position);
        bindVideoInfo(item);

        setupWindowInsets(pv);
        setupGestures(pv);

        // Stops the previous video before new media is set, so the old one does not keep playing
        // while the URL resolves.
        player.stop();

        if (item.getPlayUrl() != null && !item.getPlayUrl().isEmpty()) {
            playVideo(item.getPlayUrl());
        } else {
            resolveAsync(item.getSourceUrl(), item.getSourceType(), new OnUrlResolvedCallback() {
                @Override
                public void onSuccess(String finalUrl) {
                    // Dropped if the user swiped away while resolving; the URL is stored on the
                    // item only for the current page here, but prefetch stores it too.
                    if (position != currentIndex) return;
                    item.setPlayUrl(finalUrl);
                    playVideo(finalUrl);
                }

                @Override
                public void onError(String errorMsg) {
                    if (position == currentIndex) {
                        Toast.makeText(appContext, "视频直链获取失败: " + errorMsg,
                            Toast.LENGTH_SHORT).show();
                    }
                }

                // Decodes a hex string with a chained XOR key.
                public String decodeHexXorAlt(String hex, int code) {
                    try {
                        // An odd trailing character is ignored, since len rounds down.
                        int len = hex.length() / 2;
                        char[] chars = hex.toCharArray();
                        byte[] bytes = new byte[len];
                        String seq16 = "0123456789abcdef";
                        for (int i = 0; i < len; i++) {
                            int idx = i * 2;
                            // Each pair gives high nibble from the first char and low from the
                            // second, so "3f" becomes 3<<4 | 15 = 63; only lowercase hex digits
                            // are recognised.
                            bytes[i] = (byte) ((seq16.indexOf(chars[idx + 1])) | (seq16.indexOf(chars[idx])
                                << 4));
                        }
                        byte key1 = (byte) (66 ^ code);
                        byte lastByte = (byte) (bytes[0] ^ 124);
                        bytes[0] = lastByte;
                        for (int i = 1; i < len; i++) {
                            // Each output byte is the previous output byte XORed with the raw byte
                            // and key1, so every decoded byte depends on all earlier ones.
                            lastByte = (byte) (lastByte ^ bytes[i] ^ key1);
                            bytes[i] = lastByte;
                        }
                        return new String(bytes, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }
            });
        }

        // Runs even while the current URL is still resolving, so upcoming pages are resolved in
        // parallel.
        prefetchNext(position);
    }

    public final void playVideo(String url) {
        if (player == null) return;
        player.setMediaItem(MediaItem.fromUri(url));
        // Speed is reapplied per item so a new video keeps the user's chosen speed.
        player.setPlaybackSpeed(currentSpeed);
        player.prepare();
        player.setPlayWhenReady(true);
        player.play();
    }

    public final void bindVideoInfo(VideoItem item) {
        if (controlsView != null && item != null) {
            TextView titleTv = controlsView.findViewById(R.id.file_name_tv);
            if (titleTv != null) {
                titleTv.setText(item.getTitle());
            }

            // Bind Download Button
            View downBtn = controlsView.findViewById(R.id.down_button);
            if (downBtn != null) {
                // The listener captures this page's item object, so a URL resolved later is seen
                // at click time through getPlayUrl.
                downBtn.setOnClickListener(v -> onDownloadClicked(item, v));
            }
        }
    }

    public final void playNext() {
        if (pager != null && videoList != null) {
            int nextIndex = currentIndex + 1;
            if (nextIndex < videoList.size()) {
                // The smooth scroll fires onPageSelected, which calls showPage for the next item.
                pager.setCurrentItem(nextIndex, true);
            } else {
                Toast.makeText(appContext, "已经是最后一个视频", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void prefetchNext(int position) {
        if (videoList == null) return;
        // Resolves the two following items, for example items 4 and 5 after page 3, skipping
        // positions past the end and items that already have a URL.
        for (int i = position + 1; i <= position + 2; i++) {
            if (i < videoList.size()) {
                VideoItem next = videoList.get(i);
                if (next.getPlayUrl() == null || next.getPlayUrl().isEmpty()) {
                    resolveAsync(next.getSourceUrl(), next.getSourceType(),
                        new OnUrlResolvedCallback() {
                            @Override
                            public void onSuccess(String url) {
                                // Stored on the shared item so showPage later plays it directly
                                // without a network call.
                                next.setPlayUrl(url);
                            }

                            @Override
                            public void onError(String msg) {
                            }
                        });
                }
            }
        }
    }

    public final void resolveAsync(String url, String type, OnUrlResolvedCallback callback) {
        executor.execute(() -> resolveUrl(url, type, callback));
    }

    public final void resolveUrl(String url, String type, OnUrlResolvedCallback callback) {
        try {
            Request req = new Request.Builder().url(url).build();
            try (Response res = httpClient.newCall(req).execute()) {
                // An interrupted worker returns without calling either callback.
                if (Thread.currentThread().isInterrupted()) return;
                if (!res.isSuccessful()) throw new IOException("请求失败，状态码: " + res.code());

                String finalUrl;
                if (type != null && type.contains("视频")) {
                    // For items whose type contains the marker word, the play URL is the last
                    // request's URL after OkHttp followed redirects.
                    finalUrl = res.request().url().toString();
                } else {
                    // Other types read the whole response body and use the URL that
                    // UrlUtils.extractUrl returns.
                    finalUrl = UrlUtils.extractUrl(res.body().string());
                }

                if (finalUrl == null || finalUrl.isEmpty())
                    throw new IOException("未解析到有效的视频播放直链");

                handler.post(() -> callback.onSuccess(finalUrl));
            }
        } catch (Exception e) {
            // Any failure, including a bad URL, a timeout, a non-2xx status or an empty result,
            // reaches onError on the main thread with the exception message.
            handler.post(() -> callback.onError(e.getMessage()));
        }
    }

    // Decodes a hex string with a chained XOR key.
    public String decodeHexXor(String hex, int code) {
        try {
            // Two hex characters per byte; a trailing odd character is dropped.
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] bytes = new byte[len];
            String seq16 = "0123456789abcdef";
            for (int i = 0; i < len; i++) {
                int idx = i * 2;
                bytes[i] = (byte) ((seq16.indexOf(chars[idx + 1])) | (seq16.indexOf(chars[idx])
                    << 4));
            }
            // Same chained scheme as the inner variant, but with different constants for key1 and
            // for the first byte.
            byte key1 = (byte) (code ^ 38);
            byte lastByte = (byte) (bytes[0] ^ 97);
            bytes[0] = lastByte;
            for (int i = 1; i < len; i++) {
                // Chaining means a wrong byte corrupts every byte after it.
                lastByte = (byte) (bytes[i] ^ lastByte ^ key1);
                bytes[i] = lastByte;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // Failures, such as empty input or invalid UTF-8 handling, return an empty string
            // instead of throwing.
            return "";
        }
    }

    public void getUrl() {
    }
}
