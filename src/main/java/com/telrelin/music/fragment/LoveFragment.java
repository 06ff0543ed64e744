/*
 * Shows the user's collected songs from MusicCollectUtil with pull-to-refresh, offering the same
 * play, delete, download, add and share actions as the playlist screen. onInitView attaches a
 * LoveListAdapter, registers the row listeners and loads the collection at once. It then gives the
 * swipe-refresh view a LoveRefreshListener holding this fragment. loadCollectMusic fetches
 * asynchronously, replaces commonMusics and the adapter data and ends the refresh animation; being
 * public, it can be called again to reload. Tapping a row replaces the shared PlayQueue with
 * commonMusics and asks the host MusicActivity to play from that index.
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
import androidx.fragment.app.FragmentActivity;

import com.velmetra.libs.player.PlayQueue;
import com.telrelin.music.MusicActivity;
import com.telrelin.music.adapter.LoveListAdapter;
import com.telrelin.music.bean.CommonMusic;
import com.telrelin.music.utils.MusicCollectUtil;
import com.telrelin.music.utils.MusicDownloader;
import com.telrelin.music.utils.MusicUtils;
import com.telrelin.music.utils.ShareManager;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.adapter.NullAdapter;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.databinding.FragmentLoveBinding;
import com.telrelin.toolbox.utils.TextDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class LoveFragment extends BaseFragment<FragmentLoveBinding> {

    private LoveListAdapter adapter;
    /**
     * Replaced wholesale by each load and handed to PlayQueue when a row is tapped.
     */
    private List<CommonMusic> commonMusics = new ArrayList<>();

    public LoveFragment() {
    }

    @Override
    public void lazyLoad() {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentLoveBinding binding, FragmentActivity activity) {
        // Keeps up to 999 off-screen rows cached; the empty placeholder adapter is swapped for the
        // real one after its listeners are set.
        binding.rv.setItemViewCacheSize(999);
        binding.rv.setAdapter(new NullAdapter(new ArrayList<>()));


        adapter = new LoveListAdapter(commonMusics);
        adapter.setOnItemClickListener((v, data, position) -> playSelectedMusic(position));

        // A long press asks for confirmation before removing the song from the collection.
        adapter.setOnLongItemClickListener((v, data, position) -> {
            TextDialogUtil.showDialog(context, "\u5220\u9664\u6b4c\u66f2",
                    "\u786e\u5b9a\u8981\u5220\u9664\u300a" + data.getTitle() + "\u300b\u8fd9\u9996\u6b4c\u66f2\u5417\uff1f",
                    "\u786e\u5b9a", "\u53d6\u6d88", new TextDialogUtil.OnDialogListener() {
                        @Override
                        public void onPositiveClick(AlertDialog dialog) {
                            // The dialog closes before the asynchronous removal starts; its result
                            // arrives in onDeleteResult.
                            dialog.dismiss();
                            // 调用 MusicCollectUtil 删除
                            MusicCollectUtil.removeMusic(context, data, success -> onDeleteResult(position, success));
                        }

                        // The row at the long-pressed position is removed only when
                        // MusicCollectUtil reports success; on failure the list stays as is.
                        private void onDeleteResult(int position, boolean success) {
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

        // Built exactly as in the playlist screen: icons forced visible and inset by 12 dp on each
        // side.
        adapter.setOnMoreClickListener((v, data, position) -> {
            // 创建 PopupMenu
            PopupMenu popupMenu = new PopupMenu(v.getContext(), v, Gravity.END, 0, R.style.PopupMenu_Shixin);
            popupMenu.inflate(R.menu.menu_music_more);

            // 强制显示图标
            Menu menu = popupMenu.getMenu();
            // The cast to the restricted MenuBuilder needs the RestrictedApi suppression; other
            // menu types skip icon styling.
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
                // Passes the MusicActivity root view to the downloader, so this branch requires
                // that host.
                if (menuId == R.id.down) {
                    MusicDownloader.downloadMusic(context, data, ((MusicActivity) requireActivity())
                            .getBinding()
                            .getRoot());
                }
                // A failure while showing the add dialog is printed and reported by a short toast.
                if (menuId == R.id.add) {
                    try {
                        MusicUtils.showAddMusicDialog(context, data, new ArrayList<>());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "\u6dfb\u52a0\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    }
                }
                if (menuId == R.id.share) {
                    // 分享
                    new ShareManager(context).share(data);
                }
                // All clicks count as handled, even ids outside the three checked ones.
                return true;
            });
            // 显示
            popupMenu.show();
        });

        binding.rv.setAdapter(adapter);

        // Loads immediately rather than after a delay; the refresh listener is registered only
        // afterwards.
        loadCollectMusic();

        // 下拉刷新监听
        this.binding.srl.setOnRefreshListener(new LoveRefreshListener(this));
    }

    private void playSelectedMusic(int position) {
        // 播放选中的音乐
        PlayQueue.getInstance().setMusicList(commonMusics);
        // Replaces the shared queue with this collection and makes the tapped index current.
        PlayQueue.getInstance().setCurrentIndex(position);

        FragmentActivity activity = requireActivity();
        if (activity instanceof MusicActivity) {
            MusicActivity musicActivity = (MusicActivity) activity;
            // 刷新首页列表数据并播放
            if (musicActivity.getHomeListAdapter() != null) {
                musicActivity.getHomeListAdapter().refreshData(commonMusics);
            }
            // Playback starts only when hosted by MusicActivity.
            musicActivity.playMusicFromCache();
        }
    }

    public void loadCollectMusic() {
        // 数据加载
        MusicCollectUtil.loadMusicList(context, list -> {
            // 检查 Fragment 状态防止崩溃
            if (isAdded()) {
                // A null list keeps the current songs but still ends the refresh animation, so a
                // failed pull-to-refresh does not keep spinning.
                if (list != null) {
                    commonMusics = list;
                    adapter.refreshData(list);
                }

                // 结束刷新动画
                if (binding != null) binding.srl.finishRefresh();
            }
        });
    }

    /**
     * Returns str unchanged and ignores key.
     */
    public static String stringDecrypt(String str, int key) {
        return str;
    }
}
