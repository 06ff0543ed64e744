/*
 * Plays a vertical pager of short videos through one shared ExoPlayer. attach stores the pager,
 * list and root view; each new page selection then moves the player onto that page's PlayerView,
 * fills the title and download button, and starts playback, first fetching a URL through
 * requestVideoInfo when the item has none. currentIndex is the shared guard: page callbacks skip
 * repeats, and late URL results, retries and errors are dropped once it has moved on. A finished
 * video advances the pager, which re-enters the same path, and the chosen speed is reapplied to
 * every new item and after a long-press boost ends.
 */
package com.telrelin.video.hmdj.player;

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
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.download.DownloadHelper;
import com.velmetra.libs.media.VideoItem;
import com.velmetra.libs.media.CacheDataSourceProvider;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.lorbero.ShortVideoAdapter;
import com.telrelin.video.hmdj.utils.HemaShortDrama;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 短剧播放封装：负责播放、翻页、解析播放链接、变速以及防止重复切换。
 */
public class HemaPlayerHelper {

    /**
     * Application context, so the helper keeps no Activity alive; it backs the player, toasts, the
     * gesture detector and downloads.
     */
    public final Context appContext;
    public ExoPlayer exoPlayer;
    public ViewPager2 viewPager;
    /**
     * Untyped list whose elements are cast to VideoItem; positions must match the pager's adapter
     * positions, because playPageAt looks up view holders by the same index.
     */
    public List videoList;
    /**
     * Starts at -1 so the first onPageSelected, even for position 0, differs and starts playback;
     * later it marks which page's asynchronous results are still wanted.
     */
    public int currentIndex = -1;

    public View rootView;
    public PlayerView playerView;
    /**
     * Tip card of the current page, shown while a long press holds the boosted speed.
     */
    public View speedTipCard;

    /**
     * All resolveVideoUrl callbacks are posted here, so callers touch views and the player on the
     * main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // 倍速相关
    public final float[] speedOptions = new float[]{0.75f, 1.0f, 1.5f, 2.0f, 2.5f, 3.0f};
    public int speedIndex = 1;      // 当前倍速索引（默认1.0f）
    public float currentSpeed = 1.0f; // 当前播放倍速

    /**
     * The player is built at once, so exoPlayer is non-null from construction until release.
     */
    public HemaPlayerHelper(Context context) {
        this.appContext = context.getApplicationContext();
        initPlayer();
    }

    public final void initPlayer() {
        exoPlayer = new ExoPlayer.Builder(appContext)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(CacheDataSourceProvider.createDataSourceFactory(appContext)))
                .build();
        // Repeat must stay off so a finished video reaches STATE_ENDED, which the listener turns
        // into playNext; with repeating on, an episode would loop and never advance.
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_ENDED) {
                    playNext();
                }
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                // Portrait video (height greater than width) fills the view by cropping, anything
                // else is fitted: 720x1280 gets ZOOM, 1920x1080 gets FIT; zero-size reports leave
                // the mode unchanged.
                if (playerView != null && videoSize.width != 0 && videoSize.height != 0) {
                    playerView.setResizeMode(videoSize.height > videoSize.width ?
                            AspectRatioFrameLayout.RESIZE_MODE_ZOOM : AspectRatioFrameLayout.RESIZE_MODE_FIT);
                }
            }
        });
    }

    /**
     * 提供给调用方在销毁时释放播放器资源
     */
    public void release() {
        // Views are dropped too so the helper holds no references to the released screen.
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        playerView = null;
        viewPager = null;
        rootView = null;
    }

    public void play() {
        if (exoPlayer != null) {
            exoPlayer.play();
        }
    }

    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.pause();
        }
    }

    public final String formatSpeed(float speed) {
        // Whole speeds use the integer branch, so 2.0f becomes "2.0X"; others print two decimals
        // in the default locale, so 0.75f gives "0.75X" and 1.5f gives "1.50X", or "1,50X" where
        // the comma is the decimal separator.
        if (speed == (int) speed) {
            return String.format(Locale.getDefault(), "%d.0X", (int) speed);
        } else {
            return String.format(Locale.getDefault(), "%.2fX", speed).replace(".00", ".0");
        }
    }

    public final void cycleSpeed(MaterialButton speedBtn, View v) {
        // Wraps modulo the option count: from index 5 (3.0f) the next press gives index 0 (0.75f);
        // the label changes even if the player is gone.
        speedIndex = (speedIndex + 1) % speedOptions.length;
        currentSpeed = speedOptions[speedIndex];
        if (exoPlayer != null) {
            exoPlayer.setPlaybackSpeed(currentSpeed);
        }
        speedBtn.setText(formatSpeed(currentSpeed));
    }

    public final void onDownloadClick(VideoItem item, View v) {
        downloadVideo(item.getUrl(), item.getTitle());
    }

    public final void onBackClick(View v) {
        // ComponentActivity goes through its back dispatcher so registered back callbacks still
        // run; other activities are finished directly, and a context with no Activity does
        // nothing.
        Activity activity = findActivity(v.getContext());
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        } else if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 绑定返回按钮与倍速按钮
     */
    public final void bindControls() {
        // Needs rootView to be set first, which attach does before calling this.
        if (rootView == null) return;

        View backButton = rootView.findViewById(R.id.back_button);
        if (backButton != null) {
            backButton.setOnClickListener(v -> onBackClick(v));
        }

        MaterialButton speedBtn = rootView.findViewById(R.id.speed_btn);
        if (speedBtn != null) {
            // The label is taken from currentSpeed, so binding again keeps a speed chosen earlier.
            speedBtn.setText(formatSpeed(currentSpeed));
            speedBtn.setOnClickListener(v -> cycleSpeed(speedBtn, v));
        }
    }

    /**
     * 将外部的 ViewPager2 以及视频列表数据传递给 helper 接管维护状态、跳转、解析链接
     */
    public void attach(ViewPager2 viewPager, List videoList, View rootView) {
        this.viewPager = viewPager;
        this.videoList = videoList;
        this.rootView = rootView;

        setupWindowInsets(rootView);
        bindControls();

        // The callback acts only when the position differs from currentIndex, so a repeated
        // selection of the same page does not restart its video.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (currentIndex != position) {
                    currentIndex = position;
                    playPageAt(viewPager, position);
                }
            }
        });
    }

    public final void playPageAt(ViewPager2 viewPager, int index) {
        // A missing list or an index outside the list is ignored without any message.
        if (videoList == null || index < 0 || index >= videoList.size()) return;

        // ViewPager2's first child is its internal RecyclerView; the lookup yields null while the
        // page is not laid out yet.
        ShortVideoAdapter.VideoViewHolder holder = (ShortVideoAdapter.VideoViewHolder)
                ((RecyclerView) viewPager.getChildAt(0)).findViewHolderForAdapterPosition(index);

        if (holder == null) {
            // The retry runs after the pager's pending work and only if this index is still
            // current; a page swiped away meanwhile is skipped, while a still-missing holder posts
            // again.
            viewPager.post(() -> retryPlayAt(index, viewPager));
            return;
        }

        PlayerView pv = holder.playerView;
        speedTipCard = holder.speedTipCard;

        // switchTargetView moves the single player from the old page's view to the new one; on the
        // first page, or the same view, it is simply attached.
        if (playerView != null && playerView != pv) {
            PlayerView.switchTargetView(exoPlayer, playerView, pv);
        } else {
            pv.setPlayer(exoPlayer);
        }
        playerView = pv;

        VideoItem item = (VideoItem) videoList.get(index);
        bindVideoInfo(item);
        // Reinstalled on every selection, replacing the view's previous touch listener.
        setupGestures(pv);

        // Halts the previous video so it does not keep playing on the new page while a URL is
        // being fetched.
        exoPlayer.stop();

        // The fetched URL is used only while this index is still current, and it is stored on the
        // item so a later visit or a download needs no second request.
        if (item.getUrl() == null || item.getUrl().isEmpty()) {
            resolveVideoUrl(item.getDramaId(), item.getEpisodeId(), new OnUrlResolvedCallback() {
                @Override
                public void onSuccess(String url) {
                    if (index != currentIndex) return;
                    item.setUrl(url);
                    startPlayback(url);
                }

                @Override
                public void onError(String err) {
                    if (index == currentIndex) {
                        Toast.makeText(appContext, err, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            startPlayback(item.getUrl());
        }

        // Runs after playback has been set up, so URL fetches for the next items start as well.
        preResolveNext(index);
    }

    public final void setupGestures(PlayerView pv) {
        GestureDetector gestureDetector = new GestureDetector(
                appContext,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // A single tap toggles the controller; the touch listener below consumes
                        // all events, so this is the only way it appears.
                        if (pv.isControllerFullyVisible()) {
                            pv.hideController();
                        } else {
                            pv.showController();
                        }
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // A double tap toggles between pause and play.
                        if (exoPlayer == null) return true;
                        if (exoPlayer.isPlaying()) {
                            exoPlayer.pause();
                        } else {
                            exoPlayer.play();
                        }
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        if (exoPlayer != null) {
                            // The boost sets only the player's speed and leaves currentSpeed
                            // alone, so the touch listener can tell a boost is active and undo it.
                            exoPlayer.setPlaybackSpeed(3.0f);
                            if (speedTipCard != null) {
                                speedTipCard.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
        );

        pv.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            int action = event.getActionMasked();

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Only a mismatch between the player's speed and currentSpeed restores anything:
                // at 1.5X a long press gives 3.0X, and lifting the finger sets 1.5X again and
                // hides the tip.
                if (exoPlayer != null && exoPlayer.getPlaybackParameters().speed != currentSpeed) {
                    exoPlayer.setPlaybackSpeed(currentSpeed);
                    if (speedTipCard != null) {
                        speedTipCard.setVisibility(View.GONE);
                    }
                }
            }
            // Returning true claims every touch so the detector receives the whole gesture
            // sequence.
            return true;
        });
    }

    public final void retryPlayAt(int index, ViewPager2 viewPager) {
        // Proceeds only for the page still selected; stale retries fall through silently.
        if (currentIndex == index) {
            playPageAt(viewPager, index);
        }
    }

    public final void startPlayback(String url) {
        if (exoPlayer == null) return;
        exoPlayer.setMediaItem(MediaItem.fromUri(url));
        // Reapplies the chosen speed to every new item, so a speed set on one episode carries into
        // the next.
        exoPlayer.setPlaybackSpeed(currentSpeed);
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.play();
    }

    public final void setupWindowInsets(View rootView) {
        if (rootView == null) return;
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            // Only the top padding is replaced by the system bar inset; the other sides keep their
            // current values.
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(
                    v.getPaddingLeft(),
                    systemBars.top,
                    v.getPaddingRight(),
                    v.getPaddingBottom()
            );
            // Returned unconsumed so child views still receive the same insets.
            return insets;
        });
    }

    public final void playNext() {
        if (viewPager != null && videoList != null) {
            int next = currentIndex + 1;
            if (next < videoList.size()) {
                // Only the pager is moved; playback then starts through onPageSelected and
                // playPageAt, not here.
                viewPager.setCurrentItem(next, true);
            } else {
                Toast.makeText(appContext, "已经是最后一个视频", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void downloadVideo(String url, String title) {
        if (url == null || url.isEmpty()) {
            Toast.makeText(appContext, "视频直链未准备好，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The name uses only the time of day, so 14:05:09 yields "Video-14-05-09.mp4".
            String timeSuffix = new SimpleDateFormat("HH-mm-ss", Locale.getDefault()).format(new Date());
            String name = "Video-" + timeSuffix + ".mp4";
            // Any exception from enqueueing is shown as a toast with its message instead of
            // escaping to the click handler.
            DownloadHelper.enqueueDownload(appContext, url, name, "视频", "视频");
            Toast.makeText(appContext, "已添加到下载列表", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(appContext, "下载失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public final Activity findActivity(Context context) {
        // Unwraps base contexts until an Activity turns up; a context that is not a wrapper ends
        // the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public final void bindVideoInfo(VideoItem item) {
        if (rootView == null || item == null) return;

        TextView fileName = rootView.findViewById(R.id.file_name_tv);
        if (fileName != null) {
            fileName.setText(item.getTitle());
        }

        View downButton = rootView.findViewById(R.id.down_button);
        if (downButton != null) {
            // Rebound for every selected item; the listener reads the item's URL at click time, so
            // a URL fetched after binding is still used.
            downButton.setOnClickListener(v -> onDownloadClick(item, v));
        }
    }

    public final void preResolveNext(int currentPosition) {
        if (videoList == null) return;
        // Covers at most the two following positions within the list: from position 3 in a list of
        // 5 only index 4 is checked.
        for (int i = currentPosition + 1; i <= currentPosition + 2 && i < videoList.size(); i++) {
            VideoItem next = (VideoItem) videoList.get(i);
            if (next.getUrl() == null || next.getUrl().isEmpty()) {
                resolveVideoUrl(next.getDramaId(), next.getEpisodeId(), new OnUrlResolvedCallback() {
                    @Override
                    public void onSuccess(String url) {
                        // The URL is stored whatever page is current, since it only fills the item
                        // for later use.
                        next.setUrl(url);
                    }

                    @Override
                    public void onError(String err) {
                        // 预解析失败不弹窗
                    }
                });
            }
        }
    }

    // 十六进制串按异或链还原为文本
    public String unscrambleUrl(String url, int salt) {
        // Each pair of lowercase hex digits becomes one byte; an odd trailing digit is dropped,
        // and empty input fails on the first byte and returns an empty string.
        try {
            int hexPairsCount = url.length() / 2;
            String hexChars = "0123456789abcdef";
            char[] urlChars = url.toCharArray();
            byte[] bytesArray = new byte[hexPairsCount];

            for (int i = 0; i < hexPairsCount; i++) {
                char high = urlChars[i * 2];
                char low = urlChars[i * 2 + 1];
                int highVal = hexChars.indexOf(high);
                int lowVal = hexChars.indexOf(low);
                bytesArray[i] = (byte) ((highVal << 4) | lowVal);
            }

            // Only the low eight bits of the salt take part in the chain.
            byte secretByte = (byte) (salt ^ 0x38);
            byte first = bytesArray[0];
            bytesArray[0] = (byte) (first ^ 0x14);

            // Each byte is XORed with the already-restored previous byte and the salt byte, so
            // bytes must be processed in order from the front.
            for (int i = 1; i < hexPairsCount; i++) {
                bytesArray[i] = (byte) (bytesArray[i] ^ bytesArray[i - 1] ^ secretByte);
            }
            return new String(bytesArray, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The drama id is also sent as the only entry of the source list; the URL comes from the first
     * chapterInfo entry's content.mp4Url, and every outcome is posted to the main thread.
     */
    public final void resolveVideoUrl(String dramaId, String episodeId, OnUrlResolvedCallback callback) {
        try {
            List<String> sourceList = new ArrayList<>();
            sourceList.add(dramaId);

            HemaShortDrama.getInstance().requestVideoInfo(episodeId, dramaId, sourceList, new HemaShortDrama.OnResultListener<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        Map<String, Object> responseMap = GsonFactory.getSingletonGson().fromJson(result, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // With Object as the value type, Gson turns JSON arrays into lists and
                        // objects into maps; any other shape throws a cast exception that the
                        // catch below reports.
                        List<Map<String, Object>> chapterInfos = (List<Map<String, Object>>) responseMap.get("chapterInfo");
                        if (chapterInfos == null || chapterInfos.isEmpty()) {
                            handler.post(() -> callback.onError("未找到有效的视频链接"));
                            return;
                        }
                        Map<String, Object> chapter = chapterInfos.get(0);
                        Map<String, Object> contentMap = (Map<String, Object>) chapter.get("content");

                        if (contentMap != null && contentMap.containsKey("mp4Url")) {
                            // String.valueOf also turns a present non-string value into its text
                            // form.
                            String videoUrl = String.valueOf(contentMap.get("mp4Url"));

                            handler.post(() -> callback.onSuccess(videoUrl));
                        } else {
                            handler.post(() -> callback.onError("未找到有效的视频链接"));
                        }
                    } catch (Exception e) {
                        handler.post(() -> callback.onError("解析视频地址异常：" + e.getMessage()));
                    }
                }

                @Override
                public void onError(String s) {
                    handler.post(() -> callback.onError(s));
                }

                // 十六进制串按异或链还原为文本
                public String unscrambleResponse(String text, int salt) {
                    // Same hex-and-XOR chain as unscrambleUrl, with its own constants for the salt
                    // and the first byte.
                    try {
                        int hexPairsCount = text.length() / 2;
                        String hexChars = "0123456789abcdef";
                        char[] textChars = text.toCharArray();
                        byte[] bytesArray = new byte[hexPairsCount];

                        for (int i = 0; i < hexPairsCount; i++) {
                            char high = textChars[i * 2];
                            char low = textChars[i * 2 + 1];
                            int highVal = hexChars.indexOf(high);
                            int lowVal = hexChars.indexOf(low);
                            bytesArray[i] = (byte) ((highVal << 4) | lowVal);
                        }

                        byte secretByte = (byte) (salt ^ 0x15);
                        byte first = bytesArray[0];
                        bytesArray[0] = (byte) (first ^ 0xd);

                        for (int i = 1; i < hexPairsCount; i++) {
                            bytesArray[i] = (byte) (bytesArray[i] ^ bytesArray[i - 1] ^ secretByte);
                        }
                        return new String(bytesArray, StandardCharsets.UTF_8);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }
            });
        } catch (Exception e) {
            // Errors raised while starting the request are also delivered through the handler, so
            // the callback never runs inside this call.
            handler.post(() -> callback.onError(e.getMessage()));
        }
    }

    /**
     * Each failure path in resolveVideoUrl posts onError and the found-URL path posts onSuccess,
     * all on the main thread.
     */
    public interface OnUrlResolvedCallback {
        void onSuccess(String url);

        void onError(String errMsg);
    }
}
