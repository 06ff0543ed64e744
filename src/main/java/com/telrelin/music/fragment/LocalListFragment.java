/*
 * Shows the songs of one playlist, whose id and title arrive as fragment arguments, and lets the
 * user play, delete, download, add or share them. onInitView builds a LoveListAdapter over
 * commonMusics and wires its listeners. It then schedules loadSongs, which fetches the songs from
 * PlaylistManager asynchronously and swaps them into the adapter. Tapping a row hands commonMusics
 * and the row index to the shared PlayQueue and asks the host MusicActivity to play. Deleting and
 * loading both pass playlistId to PlaylistManager, so it must be read from the arguments first.
 */
package com.telrelin.music.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.velmetra.libs.player.PlayQueue;
import com.telrelin.music.MusicActivity;
import com.telrelin.music.adapter.LoveListAdapter;
import com.telrelin.music.bean.CommonMusic;
import com.telrelin.music.utils.MusicDownloader;
import com.telrelin.music.utils.MusicUtils;
import com.telrelin.music.utils.PlaylistManager;
import com.telrelin.music.utils.ShareManager;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.adapter.NullAdapter;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.databinding.FragmentLocalListBinding;
import com.telrelin.toolbox.utils.TextDialogUtil;
import com.telrelin.music.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LocalListFragment extends BaseFragment<FragmentLocalListBinding> {

    private LoveListAdapter adapter;
    /**
     * Read from the "id" argument; stays null without arguments, and then loadSongs returns at
     * once.
     */
    private String playlistId;
    private String title;
    /**
     * loadSongs replaces this reference with each loaded list, so playback queues the most
     * recently loaded songs.
     */
    private List<CommonMusic> commonMusics = new ArrayList<>();

    public LocalListFragment() {
    }

    @Override
    public void lazyLoad() {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentLocalListBinding binding, FragmentActivity activity) {
        // Lets the RecyclerView keep up to 999 off-screen row views cached instead of rebinding
        // them when they scroll back in.
        binding.rv.setItemViewCacheSize(999);
        // An empty placeholder adapter is attached first; the real adapter replaces it once its
        // listeners are set.
        binding.rv.setAdapter(new NullAdapter(new ArrayList<>()));

        // Pads only the bottom, by the system bar inset plus 74 dp, so the last rows can scroll
        // clear of the bar; e.g. a 48 px bar at density 2 gives 48 + 148 = 196 px.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, (v, insets) -> {
            Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(
                    Utils.dp2px(context, 0),
                    Utils.dp2px(context, 0),
                    Utils.dp2px(context, 0),
                    systemInsets.bottom + Utils.dp2px(context, 74)
            );
            // Returning CONSUMED keeps the insets from being passed on to the list's children.
            return WindowInsetsCompat.CONSUMED;
        });

        adapter = new LoveListAdapter(commonMusics);
        // The row position doubles as the index into commonMusics for the play queue.
        adapter.setOnItemClickListener((v, data, position) -> playSelectedMusic(position));

        adapter.setOnLongItemClickListener((v, data, position) -> {
            TextDialogUtil.showDialog(context, "\u5220\u9664\u6b4c\u66f2",
                    "\u786e\u5b9a\u8981\u5220\u9664\u300a" + data.getTitle() + "\u300b\u8fd9\u9996\u6b4c\u66f2\u5417\uff1f",
                    "\u786e\u5b9a", "\u53d6\u6d88", new TextDialogUtil.OnDialogListener() {
                        @Override
                        public void onPositiveClick(AlertDialog dialog) {
                            dialog.dismiss();

                            // Removes the song from this playlist by its unique key; the callback
                            // reports whether that succeeded.
                            PlaylistManager.getInstance(context).removeMusicFromPlaylist(playlistId, data.getUniqueKey(), success -> {

                                onDeleteResult(position, success);
                            });
                        }

                        // The row is dropped only on success, using the position captured at the
                        // long press; a failed removal leaves the list unchanged.
                        public final void onDeleteResult(int position, boolean success) {
                            if (success) {
                                adapter.removeData(position);
                            }
                        }

                        @Override
                        public void onNegativeClick(AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    });
        });
        adapter.setOnMoreClickListener((v, data, position) -> {
            // 创建 PopupMenu
            PopupMenu popupMenu = new PopupMenu(v.getContext(), v, Gravity.END, 0, R.style.PopupMenu_Shixin);
            popupMenu.inflate(R.menu.menu_music_more);

            // 强制显示图标
            Menu menu = popupMenu.getMenu();
            // MenuBuilder is a restricted AppCompat class, hence the RestrictedApi suppression;
            // other menu implementations skip the icon styling.
            if (menu instanceof MenuBuilder) {
                MenuBuilder menuBuilder = (MenuBuilder) menu;
                menuBuilder.setOptionalIconsVisible(true);
                // 获取所有可见菜单项
                for (MenuItem item : menuBuilder.getVisibleItems()) {
                    // 获取 12dp 边距(dp 转 px)
                    int padding = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            12,
                            getResources().getDisplayMetrics()
                    );
                    // Icon-less items keep their layout; each icon gets 12 dp on its left and
                    // right, e.g. 36 px per side at density 3.
                    if (item.getIcon() != null) {
                        // (Drawable, left, top, right, bottom)
                        item.setIcon(new InsetDrawable(
                                item.getIcon(),
                                padding,
                                0,    // top: 不留边距
                                padding,
                                0     // bottom: 不留边距
                        ));
                    }
                }
            }
            // 设置菜单项点击监听
            popupMenu.setOnMenuItemClickListener(menuItem -> {
                int menuId = menuItem.getItemId();
                if (menuId == R.id.down) {
                    // Casts the host to MusicActivity to pass its root view to the downloader, so
                    // this item relies on that host.
                    MusicDownloader.downloadMusic(context, data, ((MusicActivity) requireActivity())
                            .getBinding()
                            .getRoot());
                }
                if (menuId == R.id.add) {
                    // Any exception from the add dialog is caught, printed and reported with a
                    // short toast instead of escaping the menu handler.
                    try {
                        MusicUtils.showAddMusicDialog(context, data, new ArrayList<>());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "\u6dfb\u52a0\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    }
                }
                if (menuId == R.id.share) {
                    new ShareManager(context).share(data);
                }
                // Every click counts as handled, even ids matching none of the three branches.
                return true;
            });
            // 显示
            popupMenu.show();
        });

        binding.rv.setAdapter(adapter);

        // Without arguments no title or back navigation is set and songs are never loaded.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            playlistId = getArguments().getString("id");
            binding.toolbar.setTitle(title);
            binding.toolbar.setNavigationOnClickListener(v -> Navigation.findNavController(v).navigateUp());

            // 延迟 400ms 后加载歌单歌曲
            binding.getRoot().postDelayed(() -> {
                // 确保 Fragment 还未被销毁
                if (isAdded() && getView() != null) {
                    loadSongs();
                }
            }, 400L);
        }
    }

    private void playSelectedMusic(int position) {
        // 播放选中的音乐
        PlayQueue.getInstance().setMusicList(commonMusics);
        // PlayQueue is a shared singleton, so this replaces whatever queue was active with this
        // playlist and points it at the tapped row.
        PlayQueue.getInstance().setCurrentIndex(position);

        FragmentActivity activity = requireActivity();
        if (activity instanceof MusicActivity) {
            MusicActivity musicActivity = (MusicActivity) activity;
            // 刷新首页列表数据并播放
            if (musicActivity.getHomeListAdapter() != null) {
                // Keeps the home list in step with the new queue; the adapter may be absent, hence
                // the null check.
                musicActivity.getHomeListAdapter().refreshData(commonMusics);
            }
            // Playback starts only when hosted by MusicActivity; otherwise the queue changes but
            // nothing plays.
            musicActivity.playMusicFromCache();
        }
    }

    private void loadSongs() {
        if (playlistId == null) return;

        PlaylistManager.getInstance(context).getPlaylistSongs(playlistId, list -> {
            // 检查 Fragment 是否存活, 防止异步回调时 View 销毁
            if (isAdded() && list != null) {
                // A null result is ignored and the previous songs stay shown.
                commonMusics = list;
                adapter.refreshData(list);
            }
        });
    }

    /**
     * Returns str unchanged; key is ignored.
     */
    public static String stringDecrypt(String str, int key) {
        return str;
    }
}
