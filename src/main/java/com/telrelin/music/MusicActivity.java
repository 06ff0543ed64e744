/*
 * Runs the music section on one screen: a pager of five PageHostFragment pages, each with its own
 * back stack, kept in step with the bottom bar both ways, and a bottom sheet that drives one
 * ExoPlayer. The queue itself, a play list and a current index, lives in PlayerManager;
 * homeListAdapter shows it. playMusicFromCache takes the current entry, resolves its address
 * through MusicDownloader and loads that single item into the player. Once started, progressTick
 * reruns every 500 ms to move the seekbar and count down the sleep timer. The queue is written to
 * preferences on each onStop and read back when the activity is next created.
 */
package com.telrelin.music;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationBarView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrelin.music.adapter.MusicHomeListAdapter;
import com.telrelin.music.bean.CommonMusic;
import com.telrelin.music.fragment.FavoriteFragment;
import com.telrelin.music.utils.MusicCollectUtil;
import com.telrelin.music.utils.MusicDownloader;
import com.telrelin.music.utils.MusicUtils;
import com.telrelin.music.utils.ShareManager;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.databinding.ActivityMusicBinding;
import com.telrelin.toolbox.databinding.ContentMusicSheetBinding;
import com.telrelin.toolbox.databinding.ContentMusicSheetListBinding;
import com.velmetra.libs.player.PlayerManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * The music section: five pages (home, charts, playlists, singers, favourites) in a pager driven
 * by the bottom bar, each page its own navigation host; below them the player sheet (mini player
 * when collapsed, full player when expanded) and the play queue.
 */
public class MusicActivity extends AppCompatActivity {
    /**
     * Preferences file for the saved queue; saveQueue writes the three keys below together and
     * restoreQueue reads them back.
     */
    public static final String CACHE_PREFS = "music_activity_cache";
    /**
     * Gson JSON of PlayerManager's play list.
     */
    public static final String KEY_PLAY_LIST = "play_list";
    /**
     * Index into the saved play list; restoreQueue falls back to -1 when the key is missing.
     */
    public static final String KEY_PLAY_INDEX = "play_index";
    /**
     * Gson JSON of the list shown by homeListAdapter, restored apart from the play list.
     */
    public static final String KEY_HOME_LIST = "home_list";
    /** Repeat modes, in the order the repeat button cycles through them. */
    public static final int MODE_LIST = 0;
    public static final int MODE_ONE = 1;
    /**
     * The repeat button steps with (mode + 1) % 3, so MODE_SHUFFLE wraps back to MODE_LIST.
     */
    public static final int MODE_SHUFFLE = 2;
    /** Start destination of each page, in page order. */
    public static final int[] PAGE_START_DESTINATIONS = {
            R.id.homeFragment, R.id.bangFragment, R.id.songListFragment, R.id.singerFragment, R.id.favoriteFragment
    };

    /**
     * Swiping is turned off in onCreate. In this class, pages change only through the bottom bar
     * and onMusicBack.
     */
    public ViewPager2 viewPager;
    /**
     * One fragment per entry of PAGE_START_DESTINATIONS, in the same order. The pager adapter
     * serves these instances instead of making new ones.
     */
    public List<Fragment> fragments = new ArrayList<>();
    private ActivityMusicBinding binding;
    /**
     * Also serves as the play-queue view: showQueueSheet attaches this same adapter to its list.
     */
    private MusicHomeListAdapter homeListAdapter;
    /**
     * Created in initPlayer; onDestroy releases it and sets it to null.
     */
    private ExoPlayer player;
    /**
     * Null when the sheet root has no bottom sheet behaviour. Every use in this class checks for
     * that.
     */
    private BottomSheetBehavior<View> sheetBehavior;
    /**
     * Main-looper handler that runs progressTick; onDestroy clears every callback on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    /**
     * The song last shown. The asynchronous address lookup compares against it to drop an answer
     * for a song that has since been replaced.
     */
    private CommonMusic currentMusic;
    private int repeatMode = MODE_LIST;
    /** Uptime at which the sleep timer pauses playback; 0 when no timer is set. */
    private long stopAt = 0;
    /**
     * True while a finger is on the seekbar, so updateProgress leaves the slider and the time text
     * alone.
     */
    private boolean userSeeking = false;

    /**
     * Once posted, it reposts itself every 500 ms. Callers remove it before posting again, so only
     * one chain runs at a time.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(this, 500);
        }
    };

    public ActivityMusicBinding getBinding() {
        return binding;
    }

    public MusicHomeListAdapter getHomeListAdapter() {
        return homeListAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMusicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewPager = binding.viewPager;
        // Builds the page hosts in page order; fragments.size() is the index of the page being
        // added, 0 to 4.
        for (int start : PAGE_START_DESTINATIONS) {
            // After a recreation the pager's restored page (tagged "f" + position) stands in the list.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("f" + fragments.size());
            fragments.add(restored != null ? restored : PageHostFragment.newInstance(start));
        }
        // Swiping is off, so a page changes only when the code selects it.
        viewPager.setUserInputEnabled(false);
        // A limit equal to the page count keeps all five pages alive, so switching away from a
        // page keeps its back stack.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the stored instance at this position, not a new fragment. The page count
                // follows the list size.
                return MusicActivity.this.fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return MusicActivity.this.fragments.size();
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                int targetItemId;
                int position2 = position;
                // Checks the bottom-bar item for the selected page. Positions other than 1 to 4
                // check music_home.
                BottomNavigationView bottomNav = (BottomNavigationView) MusicActivity.this.findViewById(R.id.bottomNav);
                if (bottomNav != null) {
                    targetItemId = R.id.music_home;
                    if (position2 == 1) {
                        targetItemId = R.id.music_bang;
                    } else if (position2 == 2) {
                        targetItemId = R.id.music_list;
                    } else if (position2 == 3) {
                        targetItemId = R.id.music_artist;
                    } else if (position2 == 4) {
                        targetItemId = R.id.music_star;
                    }
                    // Checking the item directly does not go through the item-selected listener,
                    // so this does not loop back into setCurrentItem.
                    bottomNav.getMenu().findItem(targetItemId).setChecked(true);
                }
                if (position2 == 4) {
                    // Assumes index 4 of fragments holds a NavHostFragment; any other type throws
                    // ClassCastException. The refresh runs every time page 4 is selected.
                    NavHostFragment navHost = (NavHostFragment) MusicActivity.this.fragments.get(4);
                    // Skips the refresh while the page host is not yet attached to the activity.
                    if (navHost != null && navHost.isAdded()) {
                        // Refresh only the first favorite fragment found
                        for (Fragment child : navHost.getChildFragmentManager().getFragments()) {
                            if (child instanceof FavoriteFragment) {
                                FavoriteFragment favFrag = (FavoriteFragment) child;
                                if (favFrag != null) {
                                    favFrag.refreshAll();
                                }
                                break;
                            }
                        }
                    }
                }
            }
        });
        // Maps bottom-bar items to pages. For example, tapping music_list calls setCurrentItem(2),
        // and the page callback above then checks music_list again.
        binding.bottomNav.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Any item other than the four below, including music_home, selects page 0. The
                // positions mirror the mapping in the page change callback.
                int position = 0;
                if (item.getItemId() == R.id.music_bang) position = 1;
                if (item.getItemId() == R.id.music_list) position = 2;
                if (item.getItemId() == R.id.music_artist) position = 3;
                if (item.getItemId() == R.id.music_star) position = 4;
                if (MusicActivity.this.viewPager != null) {
                    MusicActivity.this.viewPager.setCurrentItem(position, true);
                }
                // Returning true marks the item selected even when viewPager is null.
                return true;
            }
        });
        // A layout with one shared navigation host instead of the pager keeps the bottom bar in
        // step with that host's destinations.
        if (findViewById(R.id.nav_host_fragment_main) != null) {
            // Deferred until onCreate has returned, so the host fragment and its controller exist
            // when they are looked up.
            binding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    // Each run registers one more listener.
                    NavController controller = Navigation.findNavController(MusicActivity.this, R.id.nav_host_fragment_main);
                    controller.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
                        @Override
                        public void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
                            // Nothing happens when the activity has no bottomNav view. The cast
                            // below assumes that view is a BottomNavigationView.
                            View navView = MusicActivity.this.findViewById(R.id.bottomNav);
                            if (navView != null) {
                                BottomNavigationView bottomNav = (BottomNavigationView) navView;
                                int destId = destination.getId();
                                int targetItemId = 0;
                                if (destId == R.id.homeFragment) {
                                    targetItemId = R.id.music_home;
                                } else if (destId == R.id.bangFragment) {
                                    targetItemId = R.id.music_bang;
                                } else if (destId == R.id.songListFragment) {
                                    targetItemId = R.id.music_list;
                                } else if (destId == R.id.singerFragment) {
                                    targetItemId = R.id.music_artist;
                                } else if (destId == R.id.favoriteFragment) {
                                    targetItemId = R.id.music_star;
                                } else {
                                    // A destination other than the five start pages leaves the
                                    // checked item as it is.
                                    return;
                                }
                                bottomNav.getMenu().findItem(targetItemId).setChecked(true);
                            }
                        }
                    });
                }
            });
        }

        // Starts empty; restoreQueue fills it from the saved home list.
        homeListAdapter = new MusicHomeListAdapter(new ArrayList<>());
        // Tapping a row makes the adapter's whole list the play queue, with the tapped row as the
        // current index, then plays that row.
        homeListAdapter.setOnItemClickListener((v, item, position) -> {
            PlayerManager.getInstance().setPlayList(homeListAdapter.getData());
            PlayerManager.getInstance().setPlayIndex(position);
            playMusicFromCache();
        });
        homeListAdapter.setOnMoreClickListener((v, item, position) -> showQueueItemMenu(item, position));

        // Order matters: restoreQueue calls showMusic on the sheet and setSelection on
        // homeListAdapter, so both must already exist.
        initPlayer();
        initSheet();
        restoreQueue();
        // Registered with the activity as its owner, so the dispatcher drops it when the activity
        // is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onMusicBack(this);
            }
        });
    }

    /**
     * Back closes the expanded player first, then steps back inside the current page, then returns
     * to the home page, and only then leaves.
     */
    private void onMusicBack(OnBackPressedCallback callback) {
        if (sheetBehavior != null && sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return;
        }
        int page = viewPager.getCurrentItem();
        Fragment current = page < fragments.size() ? fragments.get(page) : null;
        if (current instanceof NavHostFragment && current.isAdded()) {
            NavController controller = ((NavHostFragment) current).getNavController();
            // navigateUp is tried only when there is a previous entry, so a page at its start
            // destination falls through to the page switch.
            if (controller.getPreviousBackStackEntry() != null && controller.navigateUp()) {
                return;
            }
        }
        if (page != 0) {
            viewPager.setCurrentItem(0, true);
            return;
        }
        // Disables itself before dispatching again; otherwise the dispatcher would call this same
        // callback and the activity would never close.
        callback.setEnabled(false);
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void initPlayer() {
        player = new ExoPlayer.Builder(this).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                updatePlayButtons(isPlaying);
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                ContentMusicSheetBinding sheet = binding.sheet;
                // The header spinner shows only while buffering; INVISIBLE keeps its space in the
                // header.
                sheet.headerProgress.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.INVISIBLE);
                // A song that ends by itself advances by the repeat mode; passing true lets
                // MODE_ONE restart the same song.
                if (state == Player.STATE_ENDED) {
                    playNext(true);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Toast.makeText(MusicActivity.this, "播放失败：" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initSheet() {
        ContentMusicSheetBinding sheet = binding.sheet;
        try {
            sheetBehavior = BottomSheetBehavior.from(sheet.getRoot());
        } catch (IllegalArgumentException e) {
            // The sheet is not a child of the coordinator with a bottom sheet behaviour: it then
            // stays as laid out.
            sheetBehavior = null;
        }
        // Tapping the collapsed header opens the full player.
        sheet.headerLayout.setOnClickListener(v -> {
            if (sheetBehavior != null) sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        sheet.headerPlayButton.setOnClickListener(v -> togglePlay());
        sheet.playButton.setOnClickListener(v -> togglePlay());
        sheet.previousButton.setOnClickListener(v -> playPrevious());
        // Both next buttons pass false, so even in MODE_ONE they move on to another song.
        sheet.nextButton.setOnClickListener(v -> playNext(false));
        sheet.sheetNextButton.setOnClickListener(v -> playNext(false));
        // Range 0 to 1 until the first progress tick with a known duration sets valueTo to that
        // duration in milliseconds.
        sheet.seekbar.setValueFrom(0f);
        sheet.seekbar.setValueTo(1f);
        // Slider values are milliseconds, so dragging to 83500 shows 01:23 while the seek waits
        // for release.
        sheet.seekbar.addOnChangeListener((slider, value, fromUser) -> {
            if (fromUser) {
                sheet.time.setText(formatTime((long) value));
            }
        });
        sheet.seekbar.addOnSliderTouchListener(new com.google.android.material.slider.Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(com.google.android.material.slider.Slider slider) {
                userSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(com.google.android.material.slider.Slider slider) {
                // Seeks once when the finger lifts, not during the drag. Clearing userSeeking lets
                // the next tick move the slider again.
                userSeeking = false;
                if (player != null) player.seekTo((long) slider.getValue());
            }
        });
        sheet.lyricsView.setOnSeekListener(position -> {
            if (player != null) player.seekTo(position);
        });
        sheet.repeat.setOnClickListener(v -> {
            // For example, from MODE_SHUFFLE (2): (2 + 1) % 3 = 0, which is MODE_LIST; the names
            // array follows the same order.
            repeatMode = (repeatMode + 1) % 3;
            String[] names = {"列表循环", "单曲循环", "随机播放"};
            Toast.makeText(this, names[repeatMode], Toast.LENGTH_SHORT).show();
        });
        sheet.timer.setOnClickListener(v -> showTimerDialog());
        sheet.sound.setOnClickListener(v -> {
            AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audio != null) {
                // Only shows the system volume panel; ADJUST_SAME leaves the level unchanged.
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
            }
        });
        sheet.love.setOnClickListener(v -> toggleLove());
        sheet.down.setOnClickListener(v -> {
            // Download and add-to-playlist ignore taps until a song has been shown.
            if (currentMusic != null) MusicDownloader.downloadMusic(this, currentMusic, binding.getRoot());
        });
        sheet.add.setOnClickListener(v -> {
            if (currentMusic != null) MusicUtils.showAddMusicDialog(this, currentMusic, new ArrayList<>());
        });
        sheet.list.setOnClickListener(v -> showQueueSheet());
        sheet.switchLyrics.setOnClickListener(v -> {
            // Toggles between lyrics and cover art: after each tap exactly one of the two is
            // visible.
            boolean showLyrics = sheet.lyricsContainer.getVisibility() != View.VISIBLE;
            sheet.lyricsContainer.setVisibility(showLyrics ? View.VISIBLE : View.GONE);
            sheet.imageLayout.setVisibility(showLyrics ? View.GONE : View.VISIBLE);
        });
        // Starts in the empty state; restoreQueue then shows a saved song if there is one.
        showMusic(null);
    }

    /** Plays the queue's current song: shows it, finds its address, then starts the player. */
    public void playMusicFromCache() {
        CommonMusic music = PlayerManager.getInstance().getCurrentMusic();
        // A null current song from the queue leaves both the screen and the player as they were.
        if (music == null) {
            return;
        }
        // Set before the asynchronous lookup so its callback can tell whether this is still the
        // wanted song.
        currentMusic = music;
        showMusic(music);
        int index = PlayerManager.getInstance().getPlayIndex();
        if (homeListAdapter != null) {
            homeListAdapter.setSelection(index);
        }
        binding.sheet.headerProgress.setVisibility(View.VISIBLE);
        MusicDownloader.resolvePlayUrl(music, url -> {
            // Drops the answer if the activity is going away or another song was chosen in the
            // meantime. The comparison is by identity, so only the exact object set above passes.
            if (isFinishing() || isDestroyed() || currentMusic != music) {
                return;
            }
            binding.sheet.headerProgress.setVisibility(View.INVISIBLE);
            // With no address, the player keeps whatever item it had, while the sheet already
            // shows the new song.
            if (url == null) {
                Toast.makeText(this, "未找到可播放的音源", Toast.LENGTH_SHORT).show();
                return;
            }
            // Replaces any earlier item, so the player holds one song at a time; the order of the
            // queue stays in PlayerManager.
            player.setMediaItem(MediaItem.fromUri(url));
            player.prepare();
            player.play();
            // Removing before posting keeps exactly one tick chain running.
            handler.removeCallbacks(progressTick);
            handler.post(progressTick);
        });
    }

    private void showMusic(CommonMusic music) {
        ContentMusicSheetBinding sheet = binding.sheet;
        // String.valueOf turns a null title or artist into the text "null".
        String title = music == null ? "暂无播放" : String.valueOf(music.getTitle());
        String artist = music == null ? "" : String.valueOf(music.getArtist());
        sheet.headerSong.setText(title);
        sheet.headerSinger.setText(artist);
        sheet.songName.setText(title);
        sheet.songSinger.setText(artist);
        // Times and lyrics are reset here; the first progress tick fills in the real times.
        sheet.time.setText(formatTime(0));
        sheet.max.setText(formatTime(0));
        sheet.lyricsView.setLyrics(null);
        // Only addresses starting with http load; any other cover leaves both images as they were.
        if (music != null && music.getPic() != null && music.getPic().startsWith("http")) {
            Glide.with(this).load(music.getPic()).into(sheet.image);
            Glide.with(this).load(music.getPic()).into(sheet.headerIcon);
        }
        if (music != null) {
            // The heart icon follows the stored favourite state, which arrives through a callback.
            MusicCollectUtil.checkMusicCollected(this, music, collected ->
                    sheet.love.setIconResource(collected ? R.drawable.icon_favorite_fill : R.drawable.icon_favorite));
        }
    }

    private void updatePlayButtons(boolean playing) {
        int icon = playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play;
        binding.sheet.headerPlayButton.setIconResource(icon);
        binding.sheet.playButton.setImageResource(icon);
    }

    private void updateProgress() {
        if (player == null) return;
        ContentMusicSheetBinding sheet = binding.sheet;
        // Before the media is prepared the duration is unknown and not positive, so the slider
        // waits until it is known.
        long duration = player.getDuration();
        long position = player.getCurrentPosition();
        if (duration > 0 && !userSeeking) {
            sheet.seekbar.setValueTo(duration);
            // Clamped because the slider rejects a value outside its range. For example, position
            // 200500 with duration 200000 sets 200000.
            sheet.seekbar.setValue(Math.max(0, Math.min(position, duration)));
            sheet.time.setText(formatTime(position));
            sheet.max.setText(formatTime(duration));
        }
        // The sleep timer runs on the same tick. With stopAt 90 s ahead, the label counts down
        // from 01:30; at zero, playback pauses and the timer and its label clear.
        if (stopAt > 0) {
            long left = stopAt - android.os.SystemClock.uptimeMillis();
            if (left <= 0) {
                stopAt = 0;
                player.pause();
                sheet.stopTime.setText("");
            } else {
                sheet.stopTime.setText(formatTime(left));
            }
        }
    }

    /**
     * For example, 125000 ms gives 02:05. Negatives clamp to 00:00, and minutes do not roll into
     * hours, so 3725000 ms gives 62:05.
     */
    private static String formatTime(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void togglePlay() {
        if (player == null) return;
        if (player.isPlaying()) {
            player.pause();
        } else if (player.getMediaItemCount() > 0) {
            player.play();
        } else {
            playMusicFromCache();
        }
    }

    private void playPrevious() {
        // A negative result from previous() leaves the current song playing.
        if (PlayerManager.getInstance().previous() >= 0) {
            playMusicFromCache();
        }
    }

    /** Next song by the repeat mode; fromEnd is true when the last song finished by itself. */
    private void playNext(boolean fromEnd) {
        PlayerManager queue = PlayerManager.getInstance();
        int size = queue.getPlayList().size();
        if (size == 0) return;
        // Only an automatic end repeats the song; the next buttons still advance in MODE_ONE.
        if (fromEnd && repeatMode == MODE_ONE) {
            player.seekTo(0);
            player.play();
            return;
        }
        // Picks evenly among the other songs: it draws from size - 1 slots and shifts any draw at
        // or past the current index up by one. For example, with size 5 and current 2, a draw of 0
        // to 3 maps 2 to 3 and 3 to 4, so 2 is never picked.
        if (repeatMode == MODE_SHUFFLE && size > 1) {
            int next = new Random().nextInt(size - 1);
            queue.setPlayIndex(next >= queue.getPlayIndex() ? next + 1 : next);
        } else {
            // List mode, and shuffle with a single song, advance in the queue's own order.
            queue.next();
        }
        playMusicFromCache();
    }

    private void showTimerDialog() {
        String[] names = {"关闭", "15分钟", "30分钟", "60分钟", "90分钟"};
        int[] minutes = {0, 15, 30, 60, 90};
        new MaterialAlertDialogBuilder(this)
                .setTitle("定时停止播放")
                .setItems(names, (dialog, which) -> {
                    // Choice 0 clears the timer; any other choice sets stopAt to uptime plus the
                    // minutes, so 30 gives now + 1800000 ms.
                    stopAt = minutes[which] == 0 ? 0 : android.os.SystemClock.uptimeMillis() + minutes[which] * 60_000L;
                    if (stopAt == 0) binding.sheet.stopTime.setText("");
                    // Restarts the tick so the countdown label appears at once, even when nothing
                    // is playing.
                    handler.removeCallbacks(progressTick);
                    handler.post(progressTick);
                })
                .show();
    }

    private void toggleLove() {
        // Captured so that a song change during the asynchronous check still updates the song the
        // tap was for.
        CommonMusic music = currentMusic;
        if (music == null) return;
        // Reads the stored state first, then removes or adds the song, then reads the state again
        // to set the icon.
        MusicCollectUtil.checkMusicCollected(this, music, collected -> {
            if (collected) {
                MusicCollectUtil.removeMusic(this, music, success -> {
                    if (success) Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                    // The icon is refreshed from the store whether or not the change succeeded.
                    showLoveState(music);
                });
            } else {
                MusicCollectUtil.addMusic(this, music, success -> {
                    if (success) Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
                    showLoveState(music);
                });
            }
        });
    }

    private void showLoveState(CommonMusic music) {
        MusicCollectUtil.checkMusicCollected(this, music, collected ->
                binding.sheet.love.setIconResource(collected ? R.drawable.icon_favorite_fill : R.drawable.icon_favorite));
    }

    /** The play queue in a bottom sheet; a tap plays the song. */
    private void showQueueSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        ContentMusicSheetListBinding listBinding = ContentMusicSheetListBinding.inflate(getLayoutInflater());
        listBinding.title.setText("播放队列（" + homeListAdapter.getItemCount() + "）");
        listBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        // Uses the shared home adapter, so the sheet shows that adapter's list and its selection
        // highlight.
        listBinding.rv.setAdapter(homeListAdapter);
        int selected = homeListAdapter.getSelection();
        if (selected >= 0) listBinding.rv.scrollToPosition(selected);
        dialog.setContentView(listBinding.getRoot());
        // Detaches the shared adapter when the sheet closes, so it stops updating the closed
        // sheet's list.
        dialog.setOnDismissListener(d -> listBinding.rv.setAdapter(null));
        dialog.show();
    }

    private void showQueueItemMenu(CommonMusic music, int position) {
        String[] names = {"下载", "添加到歌单", "分享", "从队列移除"};
        new MaterialAlertDialogBuilder(this)
                .setTitle(music.getTitle())
                .setItems(names, (dialog, which) -> {
                    if (which == 0) MusicDownloader.downloadMusic(this, music, binding.getRoot());
                    if (which == 1) MusicUtils.showAddMusicDialog(this, music, new ArrayList<>());
                    if (which == 2) new ShareManager(this).share(music);
                    if (which == 3) {
                        // Works on a copy of the adapter's data, then passes that new list to both
                        // the adapter and the queue.
                        List<CommonMusic> list = new ArrayList<>(homeListAdapter.getData());
                        int playing = PlayerManager.getInstance().getPlayIndex();
                        list.remove(position);
                        homeListAdapter.refreshSync(list);
                        PlayerManager.getInstance().setPlayList(list);
                        // The playing index moves down by one when an earlier row goes. For
                        // example, removing row 1 while row 3 plays makes 2 the current index.
                        // Removing the playing row itself keeps the index, which then names the
                        // song that followed it.
                        PlayerManager.getInstance().setPlayIndex(position < playing ? playing - 1 : playing);
                        homeListAdapter.setSelection(PlayerManager.getInstance().getPlayIndex());
                    }
                })
                .show();
    }

    private SharedPreferences cachePrefs() {
        return getSharedPreferences(CACHE_PREFS, MODE_PRIVATE);
    }

    /** Reloads the queue saved by saveQueue, without starting playback. */
    private void restoreQueue() {
        SharedPreferences prefs = cachePrefs();
        try {
            Type listType = new TypeToken<List<CommonMusic>>() {
            }.getType();
            // A missing key gives a null string, and Gson turns that into a null list, so a first
            // start restores nothing.
            List<CommonMusic> playList = gson.fromJson(prefs.getString(KEY_PLAY_LIST, null), listType);
            Type homeType = new TypeToken<ArrayList<CommonMusic>>() {
            }.getType();
            List<CommonMusic> homeList = gson.fromJson(prefs.getString(KEY_HOME_LIST, null), homeType);
            // The saved queue is applied only when PlayerManager holds none, so a queue still in
            // memory wins over the stored one.
            if (playList != null && PlayerManager.getInstance().getPlayList().isEmpty()) {
                PlayerManager.getInstance().setPlayList(playList);
                PlayerManager.getInstance().setPlayIndex(prefs.getInt(KEY_PLAY_INDEX, -1));
            }
            if (homeList != null) {
                homeListAdapter.refreshData(homeList);
            }
        } catch (RuntimeException e) {
            // Malformed saved JSON throws a Gson RuntimeException, which is logged. The screen
            // then shows whatever PlayerManager already holds.
            e.printStackTrace();
        }
        // Runs even after a failed restore, so the sheet shows the queue's current song.
        currentMusic = PlayerManager.getInstance().getCurrentMusic();
        showMusic(currentMusic);
        homeListAdapter.setSelection(PlayerManager.getInstance().getPlayIndex());
    }

    private void saveQueue() {
        Type listType = new TypeToken<List<CommonMusic>>() {
        }.getType();
        // Both lists are written with the same List<CommonMusic> type; the home list is copied
        // into a new list first.
        cachePrefs().edit()
                .putString(KEY_PLAY_LIST, gson.toJson(PlayerManager.getInstance().getPlayList(), listType))
                .putString(KEY_HOME_LIST, gson.toJson(new ArrayList<>(homeListAdapter.getData()), listType))
                .putInt(KEY_PLAY_INDEX, PlayerManager.getInstance().getPlayIndex())
                .apply();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saved on every stop, so the queue is still there when the activity is next created.
        saveQueue();
    }

    @Override
    protected void onDestroy() {
        // Clears the progress tick and any pending posts before the player is released and set to
        // null.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    /**
     * One pager page: a navigation host over the music graph that starts at the page's own
     * destination, so the pages keep separate back stacks.
     */
    public static class PageHostFragment extends NavHostFragment {
        public static final String ARG_START = "music_page_start";

        public static PageHostFragment newInstance(int startDestination) {
            PageHostFragment fragment = new PageHostFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_START, startDestination);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            NavController controller = getNavController();
            // Every page inflates the same graph; only the start destination differs.
            NavGraph graph = controller.getNavInflater().inflate(R.xml.nav_music);
            int start = getArguments() != null ? getArguments().getInt(ARG_START, 0) : 0;
            // 0 means no start was passed, so the graph keeps its own start destination.
            if (start != 0) {
                graph.setStartDestination(start);
            }
            controller.setGraph(graph, null);
        }
    }
}
