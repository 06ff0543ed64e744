/*
 * Runs the controls of a full-screen video player around a Media3 ExoPlayer, a PlayerView and the
 * hosting activity's window. GestureHandler reacts to touches on gestureView. A double tap pauses
 * or resumes, a long press plays at 3x, and landscape swipes seek, change the music stream volume
 * or set the window brightness, each measured from values captured at touch-down.
 * PlayerEventListener shows and hides the loading overlay as buffering starts and ends, and passes
 * playback errors to errorListener together with the current URL and title. Three drawer popups
 * list episodes, resize modes and speeds, and write the chosen index back into this helper's
 * fields so that a reopened popup shows the same selection.
 */
package com.telrelin.video.nsp.player;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lxj.xpopup.core.DrawerPopupView;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.adapter.PlayerSpeedAdapter;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.player.EpisodeAdapter;
import com.telrelin.toolbox.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Abstract. The popups and listeners below are non-static inner classes that read and write this
 * instance's fields directly, so they can only be created through an instance of a concrete
 * subclass.
 */
public abstract class NspPlayerHelper {

    private Activity activity;
    private PlayerView playerView;
    private ExoPlayer player;
    private View gestureView;

    private AudioManager audioManager;

    private MaterialCardView brightnessCard;
    private MaterialCardView volumeCard;

    private MaterialCardView infoCard;
    private ShapeableImageView iconImage;
    private TextView overlaySubText;
    private TextView brightnessText;
    private TextView volumeText;

    private LinearProgressIndicator brightnessProgress;
    private LinearProgressIndicator volumeProgress;

    private CircularProgressIndicator loadingSpinner;
    private TextView loadingText;
    private int speedIndexTemp;
    private int speedIndex;
    private TextView timeText;

    /**
     * Raw list read by the episode popup, whose click handler casts each item to a HashMap. A null
     * or empty list makes the end-of-playback branch do nothing.
     */
    private ArrayList episodes;
    private String videoUrl;
    private String videoTitle;
    private int episodeIndex;
    private OnPlayerErrorListener errorListener;
    private long currentPosition;
    private EpisodeAdapter episodeAdapter;

    private int startVolume;
    private int startVolumeTemp;
    private EpisodeAdapter episodeAdapterTemp;

    private int resizeIndexTemp;
    private int resizeIndex;

    /**
     * While true, GestureHandler rejects touch-down, double tap, long press and scroll, so no
     * gesture can change playback, volume or brightness.
     */
    private boolean locked;
    private boolean autoPlayNext;
    /**
     * Brightness assumed at touch-down when the window has no brightness override of its own, that
     * is, when screenBrightness is negative.
     */
    private float defaultBrightness;

    /**
     * Indexed by speedIndex. Its order must match the six labels in CustomDrawerPopupView, because
     * a clicked label's position is used directly as the index here.
     */
    private float[] playbackSpeeds = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f, 3.0f};
    private boolean fastForwarding;

    /**
     * Reset to NONE on every touch-down and set at most once per gesture in onScroll, so a swipe
     * cannot switch from seeking to volume halfway through.
     */
    private ScrollMode gestureMode;
    private ScrollMode gestureModeTemp;
    private long startPositionTemp;
    /**
     * Playback position captured at touch-down. Horizontal swipes offset the seek target from this
     * value rather than from the live position.
     */
    private long startPosition;
    /**
     * Clamped seek target for the current swipe, or C.TIME_UNSET when the gesture has not computed
     * one.
     */
    private long seekTarget;
    private long timeValue;
    private float downXTemp;
    private float downX;
    private float downYStart;
    private float downY;

    private float startBrightness;

    /**
     * Each static accessor reads or writes one private field of the given helper, which lets code
     * outside the class reach the state the inner classes share.
     */
    public static TextView getBrightnessText(NspPlayerHelper helper) {
        return helper.brightnessText;
    }

    public static float[] getPlaybackSpeeds(NspPlayerHelper helper) {
        return helper.playbackSpeeds;
    }

    public static OnPlayerErrorListener getErrorListener(NspPlayerHelper helper) {
        return helper.errorListener;
    }

    public static long setTimeValue(NspPlayerHelper helper, long timeValue) {
        helper.timeValue = timeValue;
        return 0L;
    }

    public static Activity getActivity(NspPlayerHelper helper) {
        return helper.activity;
    }

    public static long setSeekTarget(NspPlayerHelper helper, long seekTarget) {
        helper.seekTarget = seekTarget;
        return 0L;
    }

    public static EpisodeAdapter setEpisodeAdapterTemp(NspPlayerHelper helper, EpisodeAdapter episodeAdapterTemp) {
        helper.episodeAdapterTemp = episodeAdapterTemp;
        return null;
    }

    public static EpisodeAdapter getEpisodeAdapter(NspPlayerHelper helper) {
        return helper.episodeAdapter;
    }

    public static int getEpisodeIndex(NspPlayerHelper helper) {
        return helper.episodeIndex;
    }

    public static float setDownYStart(NspPlayerHelper helper, float downYStart) {
        helper.downYStart = downYStart;
        return 0.0F;
    }

    public static float setStartBrightness(NspPlayerHelper helper, float startBrightness) {
        helper.startBrightness = startBrightness;
        return 0.0F;
    }

    public static boolean setFastForwarding(NspPlayerHelper helper, boolean fastForwarding) {
        helper.fastForwarding = fastForwarding;
        return false;
    }

    public static float getDownX(NspPlayerHelper helper) {
        return helper.downX;
    }

    public static float getDownY(NspPlayerHelper helper) {
        return helper.downY;
    }

    public static boolean isAutoPlayNext(NspPlayerHelper helper) {
        return helper.autoPlayNext;
    }

    public static TextView getVolumeText(NspPlayerHelper helper) {
        return helper.volumeText;
    }

    public static MaterialCardView getInfoCard(NspPlayerHelper helper) {
        return helper.infoCard;
    }

    public static ScrollMode setGestureModeTemp(NspPlayerHelper helper, ScrollMode gestureModeTemp) {
        helper.gestureModeTemp = gestureModeTemp;
        return null;
    }

    public static int getStartVolume(NspPlayerHelper helper) {
        return helper.startVolume;
    }

    public static View getGestureView(NspPlayerHelper helper) {
        return helper.gestureView;
    }

    public static int setResizeIndexTemp(NspPlayerHelper helper, int resizeIndexTemp) {
        helper.resizeIndexTemp = resizeIndexTemp;
        return 0;
    }

    public static AudioManager getAudioManager(NspPlayerHelper helper) {
        return helper.audioManager;
    }

    public static boolean isLocked(NspPlayerHelper helper) {
        return helper.locked;
    }

    public static MaterialCardView getBrightnessCard(NspPlayerHelper helper) {
        return helper.brightnessCard;
    }

    public static TextView getLoadingText(NspPlayerHelper helper) {
        return helper.loadingText;
    }

    public static int setSpeedIndexTemp(NspPlayerHelper helper, int speedIndexTemp) {
        helper.speedIndexTemp = speedIndexTemp;
        return 0;
    }

    public static TextView getOverlaySubText(NspPlayerHelper helper) {
        return helper.overlaySubText;
    }

    public static MaterialCardView getVolumeCard(NspPlayerHelper helper) {
        return helper.volumeCard;
    }

    public static LinearProgressIndicator getBrightnessProgress(NspPlayerHelper helper) {
        return helper.brightnessProgress;
    }

    public static ExoPlayer getPlayer(NspPlayerHelper helper) {
        return helper.player;
    }

    public static PlayerView getPlayerView(NspPlayerHelper helper) {
        return helper.playerView;
    }

    public static int getResizeIndex(NspPlayerHelper helper) {
        return helper.resizeIndex;
    }

    public static ArrayList getEpisodes(NspPlayerHelper helper) {
        return helper.episodes;
    }

    public static int getSpeedIndex(NspPlayerHelper helper) {
        return helper.speedIndex;
    }

    public static int setStartVolumeTemp(NspPlayerHelper helper, int startVolumeTemp) {
        helper.startVolumeTemp = startVolumeTemp;
        return 0;
    }

    public static long getStartPosition(NspPlayerHelper helper) {
        return helper.startPosition;
    }

    public static String getVideoTitle(NspPlayerHelper helper) {
        return helper.videoTitle;
    }

    public static ShapeableImageView getIconImage(NspPlayerHelper helper) {
        return helper.iconImage;
    }

    public static CircularProgressIndicator getLoadingSpinner(NspPlayerHelper helper) {
        return helper.loadingSpinner;
    }

    public static float getDefaultBrightness(NspPlayerHelper helper) {
        return helper.defaultBrightness;
    }

    public static ScrollMode getGestureMode(NspPlayerHelper helper) {
        return helper.gestureMode;
    }

    public static float setDownXTemp(NspPlayerHelper helper, float downXTemp) {
        helper.downXTemp = downXTemp;
        return 0.0F;
    }

    public static LinearProgressIndicator getVolumeProgress(NspPlayerHelper helper) {
        return helper.volumeProgress;
    }

    public static long setStartPositionTemp(NspPlayerHelper helper, long startPositionTemp) {
        helper.startPositionTemp = startPositionTemp;
        return 0L;
    }

    public static long getCurrentPosition(NspPlayerHelper helper) {
        return helper.currentPosition;
    }

    public static TextView getTimeText(NspPlayerHelper helper) {
        return helper.timeText;
    }

    public static String getVideoUrl(NspPlayerHelper helper) {
        return helper.videoUrl;
    }

    /**
     * Swipe type for the current gesture. It stays NONE until a swipe passes the 20 px threshold
     * in onScroll, and the chosen value then holds until the next touch-down. The enum also
     * carries a hex decoder.
     */
    public enum ScrollMode {
        NONE, VOLUME, BRIGHTNESS, SEEK;

        // Decodes a hex string whose bytes are chained with XOR
        public String decryptString(String hex, int salt) {
            try {
                // Each pair of hex characters becomes one byte. With an odd length the final
                // character is ignored.
                int byteLength = hex.length() / 2;
                char[] chars = hex.toCharArray();
                byte[] raw = new byte[byteLength];

                for (int i = 0; i < byteLength; i++) {
                    // Only lowercase hex digits are found. For example "3f" gives 3 and 15, which
                    // makes 0x3F. An uppercase or non-hex character gives -1 from indexOf and
                    // produces a wrong byte instead of an error.
                    int high = "0123456789abcdef".indexOf(chars[i * 2]);
                    int low = "0123456789abcdef".indexOf(chars[i * 2 + 1]);
                    raw[i] = (byte) ((high << 4) | low);
                }

                // The first byte is XORed with a fixed constant. Every later byte is XORed with
                // the previous decoded byte and with a mask derived from salt, so each output
                // depends on all the bytes before it. Empty input fails on raw[0] and ends in the
                // catch block.
                byte mask = (byte) (salt ^ 9);
                byte prev = (byte) (raw[0] ^ 0x3A);
                raw[0] = prev;

                for (int j = 1; j < byteLength; j++) {
                    prev = (byte) (prev ^ raw[j] ^ mask);
                    raw[j] = prev;
                }

                return new String(raw, "UTF-8");
            } catch (Exception e) {
                // Any failure, including an empty or too-short input, is printed and turned into
                // an empty string rather than thrown.
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Called from PlayerEventListener.onPlayerError with the helper's videoUrl and videoTitle as
     * they are at the moment of the error.
     */
    public interface OnPlayerErrorListener {
        void onError(PlaybackException error, String videoUrl, String videoTitle);
    }

    public interface OnEpisodeSelectedListener {
    }

    /**
     * Drawer that lists the episodes in a three-column grid and highlights episodeIndex.
     */
    public class CustomEpisodesPopupView extends DrawerPopupView {

        public CustomEpisodesPopupView(Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.popup_episode;
        }

        public void onEpisodeItemClick(View view, HashMap episode, int position) {
            throw null;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // The layout must contain a RecyclerView with id rv, or the calls below fail on null.
            RecyclerView recyclerView = findViewById(R.id.rv);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // A new adapter is built on every creation and replaces the helper's episodeAdapter
            // field, so the field always refers to the most recently created list.
            NspPlayerHelper.this.episodeAdapter = new EpisodeAdapter(NspPlayerHelper.this.episodes);
            NspPlayerHelper.this.episodeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object item, int position) {
                    // The cast requires every element of episodes to be a HashMap, or a click
                    // throws ClassCastException.
                    CustomEpisodesPopupView.this.onEpisodeItemClick(view, (HashMap) item, position);
                }
            });
            // Selection is set before the adapter is attached, so the current episode is
            // highlighted from the first layout.
            NspPlayerHelper.this.episodeAdapter.setSelection(NspPlayerHelper.this.episodeIndex);
            recyclerView.setAdapter(NspPlayerHelper.this.episodeAdapter);
        }
    }

    /**
     * Drawer for resize modes. It reuses the speed layout and PlayerSpeedAdapter with a list of
     * four labels.
     */
    public class CustomDrawerPopupView1 extends DrawerPopupView {

        public CustomDrawerPopupView1(Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.popup_speed;
        }

        /**
         * Positions 0 to 3 map to FIT, FIXED_WIDTH, FIXED_HEIGHT and FILL. Any other position
         * leaves the view's mode unchanged but is still stored as resizeIndex.
         */
        public void onResizeItemClick(PlayerSpeedAdapter adapter, View view, String item, int position) {
            if (position == 0) {
                NspPlayerHelper.this.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            } else if (position == 1) {
                NspPlayerHelper.this.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
            } else if (position == 2) {
                NspPlayerHelper.this.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
            } else if (position == 3) {
                NspPlayerHelper.this.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            }
            // Storing the index makes the next popup instance preselect this row through
            // setSelection in onCreate.
            NspPlayerHelper.this.resizeIndex = position;
            adapter.setSelection(NspPlayerHelper.this.resizeIndex);
        }

        @Override
        public void onCreate() {
            super.onCreate();
            RecyclerView recyclerView = findViewById(R.id.rv);
            ArrayList<String> list = new ArrayList<>();
            // Label order must follow the position mapping in onResizeItemClick, because only the
            // position decides the resize mode.
            list.add("默认显示比例");
            list.add("宽度充满容器");
            list.add("高度充满容器");
            list.add("填充整个容器");
            PlayerSpeedAdapter playerSpeedAdapter = new PlayerSpeedAdapter(list);
            playerSpeedAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object item, int position) {
                    CustomDrawerPopupView1.this.onResizeItemClick(playerSpeedAdapter, view, (String) item, position);
                }
            });
            // resizeIndex starts at 0, so the first row is selected until the user picks another.
            playerSpeedAdapter.setSelection(NspPlayerHelper.this.resizeIndex);
            recyclerView.setAdapter(playerSpeedAdapter);
        }

        /**
         * Returns s unchanged and ignores i.
         */
        public String stringDecrypt(String s, int i) {
            return s;
        }
    }

    /**
     * Drawer listing the six playback speeds. The chosen position indexes playbackSpeeds.
     */
    public class CustomDrawerPopupView extends DrawerPopupView {

        public CustomDrawerPopupView(Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.popup_speed;
        }

        public void onSpeedItemClick(PlayerSpeedAdapter adapter, View view, String item, int position) {
            if (NspPlayerHelper.this.player != null) {
                // With no player, only the index below is recorded and no speed is applied. A
                // position outside 0 to 5 throws ArrayIndexOutOfBoundsException.
                NspPlayerHelper.this.player.setPlaybackSpeed(NspPlayerHelper.this.playbackSpeeds[position]);
            }
            NspPlayerHelper.this.speedIndex = position;
            adapter.setSelection(NspPlayerHelper.this.speedIndex);
        }

        @Override
        public void onCreate() {
            super.onCreate();
            RecyclerView recyclerView = findViewById(R.id.rv);
            ArrayList<String> list = new ArrayList<>();
            // These six labels line up one to one with the values in playbackSpeeds.
            list.add("0.75X");
            list.add("1.0X");
            list.add("1.25X");
            list.add("1.5X");
            list.add("2.0X");
            list.add("3.0X");
            PlayerSpeedAdapter playerSpeedAdapter = new PlayerSpeedAdapter(list);
            playerSpeedAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object item, int position) {
                    CustomDrawerPopupView.this.onSpeedItemClick(playerSpeedAdapter, view, (String) item, position);
                }
            });
            // Restores the highlight from speedIndex. The 3x long press does not change
            // speedIndex, so the highlight still shows the last chosen speed.
            playerSpeedAdapter.setSelection(NspPlayerHelper.this.speedIndex);
            recyclerView.setAdapter(playerSpeedAdapter);
        }

        /**
         * Returns s unchanged and ignores i.
         */
        public String stringDecrypt(String s, int i) {
            return s;
        }
    }

    /**
     * Gesture listener for gestureView. onDown captures the starting position, volume and
     * brightness that onScroll later offsets from.
     */
    class GestureHandler extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false from onDown while locked makes GestureDetector ignore the rest of
            // this touch sequence.
            if (NspPlayerHelper.this.locked) {
                return false;
            }
            NspPlayerHelper.this.downX = e.getX();
            NspPlayerHelper.this.downY = e.getY();
            NspPlayerHelper.this.gestureMode = ScrollMode.NONE;
            // The position is only captured once the media duration is known. Otherwise
            // startPosition keeps its value from an earlier gesture.
            if (NspPlayerHelper.this.player != null && NspPlayerHelper.this.player.getDuration() != C.TIME_UNSET) {
                NspPlayerHelper.this.startPosition = NspPlayerHelper.this.player.getCurrentPosition();
            }
            NspPlayerHelper.this.seekTarget = C.TIME_UNSET;
            // audioManager must already be set, since it is used without a null check.
            NspPlayerHelper.this.startVolume = NspPlayerHelper.this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            float currentBrightness = NspPlayerHelper.this.activity.getWindow().getAttributes().screenBrightness;
            // A negative screenBrightness means the window has no override, so defaultBrightness
            // becomes the base for the swipe.
            NspPlayerHelper.this.startBrightness = currentBrightness < 0 ? NspPlayerHelper.this.defaultBrightness : currentBrightness;
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap flips between play and pause according to isPlaying at that moment.
            if (NspPlayerHelper.this.locked || NspPlayerHelper.this.player == null) {
                return false;
            }
            if (NspPlayerHelper.this.player.isPlaying()) {
                NspPlayerHelper.this.player.pause();
            } else {
                NspPlayerHelper.this.player.play();
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            if (NspPlayerHelper.this.locked || NspPlayerHelper.this.player == null) {
                return;
            }
            // The long press only takes effect if no swipe mode was chosen. It sets the player
            // speed to 3.0 and shows the info card without changing speedIndex.
            if (NspPlayerHelper.this.gestureMode == ScrollMode.NONE) {
                NspPlayerHelper.this.fastForwarding = true;
                NspPlayerHelper.this.player.setPlaybackSpeed(3.0f);
                NspPlayerHelper.this.infoCard.setVisibility(View.VISIBLE);
                NspPlayerHelper.this.timeText.setText("3.0X");
                NspPlayerHelper.this.overlaySubText.setText("长按倍速播放中");
                NspPlayerHelper.this.iconImage.setImageResource(R.drawable.icon_fast_forward);
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Returning false leaves the scroll unhandled when locked or when there is no player.
            if (NspPlayerHelper.this.locked || NspPlayerHelper.this.player == null) {
                return false;
            }
            // Configuration.ORIENTATION_LANDSCAPE is 2, so swipe gestures only work in landscape.
            if (NspPlayerHelper.this.activity.getResources().getConfiguration().orientation != 2) {
                return false;
            }

            float x = e2.getX();
            float y = e2.getY();
            float deltaX = x - NspPlayerHelper.this.downX;
            float deltaY = NspPlayerHelper.this.downY - y;

            if (NspPlayerHelper.this.gestureMode == ScrollMode.NONE) {
                // Whichever axis moved further decides the mode, and it must exceed 20 px. For
                // example, with deltaX 30 and deltaY 10 the mode is SEEK.
                if (Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) > 20) {
                    NspPlayerHelper.this.gestureMode = ScrollMode.SEEK;
                } else if (Math.abs(deltaY) > Math.abs(deltaX) && Math.abs(deltaY) > 20) {
                    // Vertical swipes are judged by where the touch started. The left third sets
                    // brightness, the right third sets volume, and the middle third stays NONE, so
                    // the check runs again on the next scroll event.
                    if (e1.getX() < NspPlayerHelper.this.gestureView.getWidth() / 3f) {
                        NspPlayerHelper.this.gestureMode = ScrollMode.BRIGHTNESS;
                    } else if (e1.getX() > NspPlayerHelper.this.gestureView.getWidth() * 2f / 3f) {
                        NspPlayerHelper.this.gestureMode = ScrollMode.VOLUME;
                    }
                }
            }

            if (NspPlayerHelper.this.gestureMode == ScrollMode.SEEK) {
                long duration = NspPlayerHelper.this.player.getDuration();
                // For live or unprepared media with no duration, seeking is skipped but the event
                // still counts as handled.
                if (duration == C.TIME_UNSET) {
                    return true;
                }
                // A swipe across the full view width seeks five minutes
                long seekDelta = (long) (deltaX / NspPlayerHelper.this.gestureView.getWidth() * 300000f);
                // For example, on a view 1920 px wide, a swipe of +480 px gives 480 / 1920 ×
                // 300000 = 75000 ms, which is 1:15 ahead of startPosition.
                long targetPosition = NspPlayerHelper.this.startPosition + seekDelta;
                // Clamped into 0 to duration, so seeking back from 0:30 by 1:15 stops at 0.
                targetPosition = Math.max(0, Math.min(targetPosition, duration));
                // Only the target is recorded and shown. This handler does not call seekTo.
                NspPlayerHelper.this.seekTarget = targetPosition;

                NspPlayerHelper.this.infoCard.setVisibility(View.VISIBLE);
                NspPlayerHelper.this.timeText.setText(Utils.formatDuration(targetPosition) + "/" + Utils.formatDuration(duration));
                // A delta of exactly 0 shows a minus sign and the rewind icon.
                NspPlayerHelper.this.overlaySubText.setText((seekDelta > 0 ? "+" : "-") + Utils.formatDuration(Math.abs(seekDelta)));
                NspPlayerHelper.this.iconImage.setImageResource(seekDelta > 0 ? R.drawable.icon_fast_forward : R.drawable.icon_fast_rewind);

            } else if (NspPlayerHelper.this.gestureMode == ScrollMode.VOLUME) {
                int maxVolume = NspPlayerHelper.this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                float scrollRatio = deltaY / NspPlayerHelper.this.gestureView.getHeight();
                // Swiping the full view height changes the volume by 1.2 × maxVolume steps. For
                // example, with max 15, a 1080 px view, start 5 and a 540 px upward swipe: 0.5 ×
                // 15 × 1.2 = 9, giving 14.
                int volumeDelta = (int) (scrollRatio * maxVolume * 1.2f);
                int newVolume = Math.max(0, Math.min(maxVolume, NspPlayerHelper.this.startVolume + volumeDelta));
                // Flags 0 sets the volume without showing the system volume panel.
                NspPlayerHelper.this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
                NspPlayerHelper.this.volumeCard.setVisibility(View.VISIBLE);
                // Progress is set in volume steps, while the text is a percentage. For 14 of 15,
                // (int)(14 × 100 / 15) gives 93%.
                NspPlayerHelper.this.volumeProgress.setProgress(newVolume);
                NspPlayerHelper.this.volumeText.setText(String.valueOf((int) (newVolume * 100f / maxVolume)) + "%");

            } else if (NspPlayerHelper.this.gestureMode == ScrollMode.BRIGHTNESS) {
                float scrollRatio = deltaY / NspPlayerHelper.this.gestureView.getHeight();
                // For example, starting at 0.5, an upward swipe of 270 px on a 1080 px view adds
                // 0.25 × 1.2 = 0.3, giving 0.8 or 80%.
                float brightnessDelta = scrollRatio * 1.2f;
                // The new level is offset from startBrightness.
                float newBrightness = NspPlayerHelper.this.startBrightness + brightnessDelta;
                // The clamp keeps the value within 0.01 to 1.0, so it never turns into the
                // negative no-override value.
                newBrightness = Math.max(0.01f, Math.min(1.0f, newBrightness));
                Window window = NspPlayerHelper.this.activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.screenBrightness = newBrightness;
                // The attributes must be set back on the window for the change to take effect.
                // Changing lp alone does nothing.
                window.setAttributes(lp);
                NspPlayerHelper.this.brightnessCard.setVisibility(View.VISIBLE);
                NspPlayerHelper.this.brightnessProgress.setProgress((int) (newBrightness * 100));
                NspPlayerHelper.this.brightnessText.setText(String.valueOf((int) (newBrightness * 100)) + "%");
            } else {
                return true;
            }
            return true;
        }

        // Decodes a hex string whose bytes are chained with XOR
        public String decryptString(String hex, int salt) {
            try {
                // Same hex parsing as the enum's decoder: two lowercase digits per byte, with any
                // odd final character ignored.
                int byteLength = hex.length() / 2;
                char[] chars = hex.toCharArray();
                byte[] raw = new byte[byteLength];

                for (int i = 0; i < byteLength; i++) {
                    int high = "0123456789abcdef".indexOf(chars[i * 2]);
                    int low = "0123456789abcdef".indexOf(chars[i * 2 + 1]);
                    raw[i] = (byte) ((high << 4) | low);
                }

                // Same chained XOR as the enum's decoder, but with its own constants for the mask
                // and for the first byte, so the two decoders give different output for the same
                // input.
                byte mask = (byte) (salt ^ 0x67);
                byte prev = (byte) (raw[0] ^ 0x54);
                raw[0] = prev;

                for (int j = 1; j < byteLength; j++) {
                    prev = (byte) (prev ^ raw[j] ^ mask);
                    raw[j] = prev;
                }

                return new String(raw, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    class PlayerEventListener implements Player.Listener {
        PlayerEventListener() {
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            // STATE_BUFFERING shows the spinner and loading text. Both views are optional and are
            // null-checked.
            if (state == Player.STATE_BUFFERING) {
                if (NspPlayerHelper.this.loadingSpinner != null) {
                    NspPlayerHelper.this.loadingSpinner.setVisibility(View.VISIBLE);
                }
                if (NspPlayerHelper.this.loadingText != null) {
                    // The default text is only written when the label is not already showing, so
                    // text set by other code while loading is kept.
                    if (NspPlayerHelper.this.loadingText.getVisibility() != View.VISIBLE) {
                        NspPlayerHelper.this.loadingText.setText("视频加载中");
                    }
                    NspPlayerHelper.this.loadingText.setVisibility(View.VISIBLE);
                }
            }
            // The loading UI and the play button are hidden once
            // playback can start.
            if (state == Player.STATE_READY) {
                if (NspPlayerHelper.this.loadingSpinner != null) {
                    NspPlayerHelper.this.loadingSpinner.setVisibility(View.GONE);
                }
                if (NspPlayerHelper.this.loadingText != null) {
                    NspPlayerHelper.this.loadingText.setVisibility(View.GONE);
                }
                // The activity layout must contain psp_play, since the button is used without a
                // null check.
                ImageButton playButton = NspPlayerHelper.this.activity.findViewById(R.id.psp_play);
                playButton.setVisibility(View.GONE);
            }
            // Nothing happens without an episode list.
            if (state == Player.STATE_ENDED && NspPlayerHelper.this.episodes != null && !NspPlayerHelper.this.episodes.isEmpty()) {
                int nextIndex;
                // With autoPlayNext set, the following episode index is chosen. Otherwise the
                // previous one is chosen.
                if (NspPlayerHelper.this.autoPlayNext) {
                    nextIndex = NspPlayerHelper.this.episodeIndex + 1;
                } else {
                    nextIndex = NspPlayerHelper.this.episodeIndex - 1;
                }
                if (nextIndex >= 0 && nextIndex < NspPlayerHelper.this.episodes.size()) {
                    throw null;
                }
                throw null;
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // On error only the spinner is hidden. The loading text keeps its current visibility.
            if (NspPlayerHelper.this.loadingSpinner != null) {
                NspPlayerHelper.this.loadingSpinner.setVisibility(View.GONE);
            }
            // The listener is optional. Without one, the error is dropped after the spinner is
            // hidden.
            if (NspPlayerHelper.this.errorListener != null) {
                NspPlayerHelper.this.errorListener.onError(error, NspPlayerHelper.this.videoUrl, NspPlayerHelper.this.videoTitle);
            }
        }

        // Decodes a hex string whose bytes are chained with XOR
        public String decryptString(String hex, int salt) {
            try {
                // Third copy of the hex parsing. Empty input fails on raw[0] and returns an empty
                // string through the catch block.
                int byteLength = hex.length() / 2;
                char[] chars = hex.toCharArray();
                byte[] raw = new byte[byteLength];

                for (int i = 0; i < byteLength; i++) {
                    int high = "0123456789abcdef".indexOf(chars[i * 2]);
                    int low = "0123456789abcdef".indexOf(chars[i * 2 + 1]);
                    raw[i] = (byte) ((high << 4) | low);
                }

                // Same chaining with another pair of constants, so each byte after the first
                // depends on the previous decoded byte and the salt-derived mask.
                byte mask = (byte) (salt ^ 0x1b);
                byte prev = (byte) (raw[0] ^ 0x39);
                raw[0] = prev;

                for (int j = 1; j < byteLength; j++) {
                    prev = (byte) (prev ^ raw[j] ^ mask);
                    raw[j] = prev;
                }

                return new String(raw, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }
}
