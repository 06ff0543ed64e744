/*
 * Drives one shared ExoPlayer across the pages of a ViewPager2 short-video feed. bindPager
 * registers a page callback that records currentIndex and calls playAt. playAt finds that page's
 * holder, retrying on a later frame if it is not laid out yet. It then moves the player onto the
 * page's PlayerView, wires insets, controls and gestures, and plays the item's URL or resolves one
 * on the single-thread executor, with the result posted back to the main thread. The chosen speed
 * is shared by the speed button, the long-press boost and each new item, a finished video advances
 * the pager, and release frees the player and stops the executor.
 */
package com.telrelin.toolbox.lorbero;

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
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;
import com.telrelin.toolbox.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.velmetra.libs.download.DownloadHelper;
import com.velmetra.libs.media.VideoItem;
import com.velmetra.libs.videocache.VideoCacheHelper;
import com.telrelin.toolbox.databinding.CustomLorbeRoControlsBinding;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShortVideoPlayerHelper {

    /**
     * Application context rather than the caller's, used for the player, toasts and downloads.
     */
    public final Context appContext;
    /**
     * The one player reused for every page. release sets it to null, and the methods that touch it
     * check for null, so calls made after release do nothing.
     */
    public ExoPlayer player;
    public PlayerView playerView;
    public ViewPager2 viewPager;
    /**
     * Untyped list whose elements playAt casts to VideoItem.
     */
    public List videoList;
    /**
     * Starts at -1 so that selecting position 0 counts as a change and starts playback. Async
     * results and retries compare against it to drop work for pages the user has left.
     */
    public int currentIndex = -1;
    /**
     * A single thread, so URL resolutions run one at a time in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 倍速菜单
    public final float[] speedOptions = {0.75f, 1f, 1.5f, 2f, 2.5f, 3f};
    /**
     * Index into speedOptions for the current playbackSpeed. It starts at 1 to match the initial
     * 1f.
     */
    public int speedIndex = 1;
    /**
     * The speed the user picked. The long-press boost changes only the player's speed, and
     * touch-up restores this value.
     */
    public float playbackSpeed = 1f;

    // 长按倍速提示
    public View speedTipCard;

    /**
     * The helper posts both methods through mainHandler, so they run on the main thread.
     */
    public interface OnUrlResolvedCallback {
        void onSuccess(String directUrl);
        void onError(String error);
    }

    public ShortVideoPlayerHelper(Context context) {
        this.appContext = context.getApplicationContext();
        initPlayer();
    }

    /**
     * Media loads through a cache-backed data source factory. Repeat is off, so STATE_ENDED fires
     * at the end of each video and the listener moves to the next page instead of looping.
     */
    public final void initPlayer() {
        DefaultMediaSourceFactory mediaSourceFactory =
                new DefaultMediaSourceFactory(VideoCacheHelper.createFactory(appContext));
        player = new ExoPlayer.Builder(appContext)
                .setMediaSourceFactory(mediaSourceFactory)
                .build();
        player.setRepeatMode(ExoPlayer.REPEAT_MODE_OFF);
        player.setPlayWhenReady(true);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    playNext();
                }
            }
        });
    }

    /**
     * Called for every page playAt shows. Setting the touch listener replaces any earlier one on
     * that PlayerView, so gestures do not stack. The listener returns true, so the view's own
     * touch handling is skipped and the controller is toggled only here.
     */
    public final void setupGestures(PlayerView playerView) {
        GestureDetector gestureDetector = new GestureDetector(appContext, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (player == null) return true;
                if (player.isPlaying())
                    player.pause();
                else
                    player.play();
                return true;
            }

            // Raises only the player's speed and leaves playbackSpeed alone, so the touch-up check
            // below can tell the boost apart from the chosen speed.
            @Override
            public void onLongPress(MotionEvent e) {
                // 长按快进 → 3倍速
                if (player != null) {
                    player.setPlaybackSpeed(3.0f);
                    if (speedTipCard != null) speedTipCard.setVisibility(View.VISIBLE);
                }
            }

            // Fires only after the double-tap timeout passes with no second tap, so a double tap
            // toggles play/pause without also flipping the controller.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (playerView.isControllerFullyVisible()) {
                    playerView.hideController();
                } else {
                    playerView.showController();
                }
                return true;
            }

        });

        playerView.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);

            int action = event.getActionMasked();
            // On lift or cancel, any speed that differs from playbackSpeed is treated as the boost
            // and undone. Example: the chosen speed is 1.5, a long press sets 3.0, and on
            // ACTION_UP 3.0 != 1.5, so the speed returns to 1.5 and the tip card hides.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (player != null && player.getPlaybackParameters().speed != playbackSpeed) {
                    player.setPlaybackSpeed(playbackSpeed);
                    if (speedTipCard != null)
                        speedTipCard.setVisibility(View.GONE);
                }
            }
            return true;
        });
    }

    /**
     * 将系统栏 inset 作为 padding 应用到 playerView 的 controller 上。
     */
    public final void bindControlInsets(PlayerView playerView) {
        // Returns early when the layout has no controller view, since there is nothing to pad.
        View controller = playerView.findViewById(androidx.media3.ui.R.id.exo_controller);
        if (controller == null) return;

        // The listener reapplies padding whenever insets change later, for example when the system
        // bars show or hide.
        ViewCompat.setOnApplyWindowInsetsListener(controller,
                (View v, WindowInsetsCompat insets) -> applyWindowInsets(controller, v, insets));

        // Root insets exist only once the view is attached. Otherwise a dispatch is requested, so
        // the listener applies them when they arrive.
        WindowInsetsCompat initialInsets = ViewCompat.getRootWindowInsets(playerView);
        if (initialInsets != null) {
            applyControlsPadding(controller, initialInsets);
        } else {
            ViewCompat.requestApplyInsets(controller);
        }
    }

    public final WindowInsetsCompat applyWindowInsets(View controller, View v, WindowInsetsCompat insets) {
        applyControlsPadding(controller, insets);
        return insets;
    }

    /**
     * Replaces uiContainer's padding with only the top and bottom system-bar insets, keeping left
     * and right at zero. The controls then clear the status and navigation bars.
     */
    public final void applyControlsPadding(View controller, WindowInsetsCompat insets) {
        CustomLorbeRoControlsBinding controlsBinding = CustomLorbeRoControlsBinding.bind(controller);
        Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        View container = controlsBinding.uiContainer;
        container.setPadding(0, systemInsets.top, 0, systemInsets.bottom);
    }

    /**
     * Expects index to be the current page. ViewPager2's first child is its internal RecyclerView.
     * Right after a page change, the holder for index may not be laid out yet, so the attempt is
     * reposted instead of failing.
     */
    public final void playAt(ViewPager2 pager, int index) {
        if (player == null) return;
        if (videoList == null || index < 0 || index >= videoList.size()) return;

        RecyclerView rv = (RecyclerView) pager.getChildAt(0);
        ShortVideoAdapter.VideoViewHolder holder = (ShortVideoAdapter.VideoViewHolder) rv.findViewHolderForAdapterPosition(index);
        if (holder == null) {
            pager.post(() -> retryPlayAt(index, pager));
            return;
        }

        PlayerView newPlayerView = holder.playerView;
        this.speedTipCard = holder.speedTipCard;

        // switchTargetView moves the player's output from the old page's view to the new one. On
        // the first call there is no old view, so the player is set directly.
        if (this.playerView != null && this.playerView != newPlayerView) {
            PlayerView.switchTargetView(player, this.playerView, newPlayerView);
        } else {
            newPlayerView.setPlayer(player);
        }
        this.playerView = newPlayerView;
        VideoItem item = (VideoItem) videoList.get(index);
        // Holders are recycled and may still carry a previous item's title and listeners, so
        // controls are rebound on every selection.
        bindControlInsets(newPlayerView);
        bindControls(newPlayerView, item);
        setupGestures(newPlayerView);
        // Stops the previous video so it does not keep playing while the new URL resolves.
        player.stop();
        // A URL already stored on the item plays at once. Otherwise the source URL is resolved,
        // and onSuccess stores the result on the item, so returning to this page skips resolution.
        if (item.getUrl() != null && !item.getUrl().isEmpty()) {
            playUrl(item.getUrl());
            return;
        }

        resolveUrl(item.getSourceUrl(), new OnUrlResolvedCallback() {
            @Override
            public void onSuccess(String directUrl) {
                // Drops results for a page the user has already scrolled away from, so a late
                // answer cannot replace the current video.
                if (index != currentIndex) return;
                item.setUrl(directUrl);
                playUrl(directUrl);
            }

            @Override
            public void onError(String error) {
                if (index != currentIndex) return;
                Toast.makeText(appContext, "视频直链获取失败: " + error, Toast.LENGTH_SHORT).show();
            }

            // 解码十六进制字符串并做异或链解密
            public String decodeCallbackString(String encoded, int key) {
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int offset = index * 2;
                        int low = "0123456789abcdef".indexOf(chars[offset + 1]);
                        bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[offset]) << 4 | low);
                    }
                    byte mask = (byte) (key ^ 0x4d);
                    byte previous = (byte) (bytes[0] ^ 0x1b);
                    bytes[0] = previous;
                    for (int index = 1; index < length; index++) {
                        previous = (byte) (previous ^ bytes[index] ^ mask);
                        bytes[index] = previous;
                    }
                    return new String(bytes, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        });
    }

    /**
     * Applies the user's chosen speed to every new item, so the choice carries over from page to
     * page.
     */
    public final void playUrl(String url) {
        if (player == null) return;
        player.setMediaItem(MediaItem.fromUri(url));
        player.setPlaybackSpeed(playbackSpeed);
        player.prepare();
        player.setPlayWhenReady(true);
        player.play();
    }

    /**
     * Moves the pager rather than the player. The page callback then updates currentIndex and
     * calls playAt. On the last item it shows a toast and stays put.
     */
    public final void playNext() {
        if (viewPager == null || videoList == null) return;
        int next = currentIndex + 1;
        if (next < videoList.size()) {
            viewPager.setCurrentItem(next, true);
        } else {
            Toast.makeText(appContext, "已经是最后一个视频", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each control is optional and is skipped when the controller layout lacks its id.
     */
    public final void bindControls(PlayerView playerView, VideoItem item) {
        View controller = playerView.findViewById(androidx.media3.ui.R.id.exo_controller);
        if (controller == null) return;
        TextView fileName = controller.findViewById(R.id.file_name_tv);
        if (fileName != null)
            fileName.setText(item.getTitle());
        View backButton = controller.findViewById(R.id.back_button);
        if (backButton != null)
            backButton.setOnClickListener(this::onBackClick);
        MaterialButton speedButton = controller.findViewById(R.id.speed_btn);
        if (speedButton != null) {
            speedButton.setText(formatSpeed(playbackSpeed));
            speedButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onSpeedClick(speedButton, v);
                }
            });
        }

        View downButton = controller.findViewById(R.id.down_button);
        if (downButton != null)
            downButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onDownloadClick(item, v);
                }
            });
    }

    /**
     * A ComponentActivity goes through its back dispatcher, so registered back callbacks run. Any
     * other activity is simply finished, and nothing happens if no activity is found.
     */
    public final void onBackClick(View view) {
        Activity activity = findActivity(view.getContext());
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        } else if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Cycles through speedOptions with wrap-around. From index 5 (3x), (5 + 1) % 6 = 0 gives
     * 0.75x. The change applies to the player at once and to later items through playUrl.
     */
    public final void onSpeedClick(MaterialButton activeButton, View view) {
        speedIndex = (speedIndex + 1) % speedOptions.length;
        playbackSpeed = speedOptions[speedIndex];
        if (player != null) player.setPlaybackSpeed(playbackSpeed);
        activeButton.setText(formatSpeed(playbackSpeed));
    }

    /**
     * item.getUrl() stays empty until the item has been resolved or had a URL, and downloadVideo
     * rejects that case with a toast.
     */
    public final void onDownloadClick(VideoItem item, View view) {
        downloadVideo(item.getUrl(), item.getTitle());
    }

    /**
     * Must be called before any playback starts. The callback ignores reselecting the
     * already-current position, so a repeated selection event does not restart the video.
     */
    public void bindPager(ViewPager2 pager, List list) {
        viewPager = pager;
        videoList = list;
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (currentIndex != position) {
                    currentIndex = position;
                    playAt(pager, position);
                }
            }
        });
    }

    /**
     * Lifecycle hook. It pauses without releasing, so resume continues from the same position.
     */
    public void pause() {
        if (player != null) player.pause();
    }

    public void resume() {
        if (player != null) player.play();
    }

    /**
     * Nulling the player turns later gestures, callbacks and playAt calls into no-ops. After
     * shutdown the executor still finishes already-queued resolutions but accepts no new ones.
     */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        executor.shutdown();
        playerView = null;
        viewPager = null;
    }

    /**
     * Retries only while index is still the selected page, so reposted attempts stop once the user
     * moves on.
     */
    public final void retryPlayAt(int index, ViewPager2 pager) {
        if (currentIndex == index) playAt(pager, index);
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears. It returns null when the chain ends
     * without one.
     */
    public final Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Whole speeds print with one decimal and fractional ones with two: 2f gives "2.0X", 1.5f
     * gives "1.50X", 0.75f gives "0.75X".
     */
    public final String formatSpeed(float speed) {
        if (speed == (int) speed) {
            return String.format(Locale.getDefault(), "%d.0X", (int) speed);
        } else {
            String formatted = String.format(Locale.getDefault(), "%.2fX", speed);
            return formatted.replace(".00", ".0");
        }
    }

    /**
     * Queues the work on the single executor thread, so resolution never blocks the main thread.
     */
    public final void resolveUrl(String sourceUrl, OnUrlResolvedCallback callback) {
        executor.execute(() -> resolveUrlInBackground(sourceUrl, callback));
    }

    /**
     * Runs on the executor thread. After a 300 ms pause it passes sourceUrl back unchanged as the
     * direct URL. Both outcomes go through mainHandler, so the callback can touch the player and
     * show toasts, and an interrupted sleep is reported through onError.
     */
    public final void resolveUrlInBackground(String sourceUrl, OnUrlResolvedCallback callback) {
        try {
            Thread.sleep(300);
            final String directUrl = sourceUrl;
            mainHandler.post(() -> callback.onSuccess(directUrl));
        } catch (Exception e) {
            mainHandler.post(() -> callback.onError(e.getMessage()));
        }
    }

    /**
     * With no direct URL yet it only shows a toast. Otherwise the file is named from the current
     * time of day, as in Video-14-05-09.mp4, and any error from enqueueing is shown as a toast
     * instead of being thrown.
     */
    public final void downloadVideo(String url, String title) {
        if (url == null || url.isEmpty()) {
            Toast.makeText(appContext, "视频直链未准备好，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            String fileName = "Video-" + new SimpleDateFormat("HH-mm-ss", Locale.getDefault()).format(new Date()) + ".mp4";
            DownloadHelper.enqueue(appContext, url, fileName, "视频", "视频");
            Toast.makeText(appContext, "已添加到下载列表", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(appContext, "下载失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // 解码十六进制字符串并做异或链解密
    public String decodeString(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int offset = index * 2;
                int low = "0123456789abcdef".indexOf(chars[offset + 1]);
                bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[offset]) << 4 | low);
            }
            byte mask = (byte) (key ^ 0x75);
            byte previous = (byte) (bytes[0] ^ 0x76);
            bytes[0] = previous;
            for (int index = 1; index < length; index++) {
                previous = (byte) (previous ^ bytes[index] ^ mask);
                bytes[index] = previous;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
