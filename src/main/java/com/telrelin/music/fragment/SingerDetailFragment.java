/*
 * Shows one singer's detail screen: a header row with the singer's info above a paged list of
 * songs, both fetched over HTTP and shown through one ConcatAdapter. onInitView reads the id and
 * title arguments and wires the insets, toolbar, refresh and load-more handlers. After a 400 ms
 * delay it calls getSingerInfo and getMusicList. getSingerInfo fills the shared header list and
 * installs the toolbar menu handler. getMusicList either replaces commonMusics and builds the list
 * adapter through showMusicList, or appends a page in place. Tapping a song hands commonMusics to
 * PlayerManager, and the page field is shared between the listeners and the callbacks.
 */
package com.telrelin.music.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.callback.ResponseCallback;
import com.velmetra.libs.cache.DataCache;
import com.velmetra.libs.player.PlayerManager;
import com.telrelin.music.MusicActivity;
import com.telrelin.music.adapter.SingerHeaderAdapter;
import com.telrelin.music.adapter.SingerlistDetailAdapter;
import com.telrelin.music.bean.CommonMusic;
import com.telrelin.music.bean.MusicConverter;
import com.telrelin.music.bean.kw.KwSinger;
import com.telrelin.music.utils.MusicDownloader;
import com.telrelin.music.utils.MusicUtils;
import com.telrelin.music.utils.ShareManager;
import com.telrelin.music.utils.SingerCollectUtil;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.databinding.FragmentSingerDetailBinding;
import com.telrelin.music.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.Call;

public class SingerDetailFragment extends BaseFragment<FragmentSingerDetailBinding> {
    /**
     * Read from the "id" argument; appended to both request URLs and used as the key for every
     * collection check, add and remove.
     */
    private String singerId;
    /**
     * Taken from the "title" argument; it is the name stored when collecting, even though
     * getSingerInfo parses its own name into a local variable.
     */
    private String title;
    /**
     * Shared by the song adapter, the player and the ChooseFragment handoff. A refresh assigns a
     * new list object, while load more appends to the existing one in place.
     */
    private List<CommonMusic> commonMusics = new ArrayList<>();
    /**
     * Holds only the most recently loaded page, so its size gives the range of rows to announce as
     * inserted.
     */
    private List<CommonMusic> commonMusicsMore = new ArrayList<>();
    private SingerlistDetailAdapter adapter;
    private ConcatAdapter concatAdapter;
    private SingerHeaderAdapter singerHeaderAdapter;

    private MaterialToolbar toolbar;
    /**
     * Always holds at most one map, keyed title, subtitle, cover and fans, which the header
     * adapter renders.
     */
    private ArrayList<HashMap<String, Object>> header = new ArrayList<>();
    /**
     * One-based page number. Load more increments it before the request and the callbacks
     * decrement it on failure, so the next pull retries the same page.
     */
    private int page = 1;

    @Override
    @SuppressLint("RestrictedApi")
    public void onInitView(Bundle savedInstanceState, FragmentSingerDetailBinding binding, FragmentActivity activity) {
       // A cache this large keeps nearly every off-screen row as a built view instead of rebinding
       // it when it scrolls back.
       binding.rv.setItemViewCacheSize(9999);
        toolbar = binding.toolbar;
        
        // 处理Insets，避免被状态栏遮挡
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());


                // Lifts the refresh layout above a 68 dp bottom area plus the navigation bar. For
                // example, at density 3 with a 48 px bar this gives 204 + 48 = 252 px.
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.srl.getLayoutParams();
                params.setMargins(0, 0, 0, Utils.dp2px(context,68)+systemBars.bottom);
                
                // 设置 Toolbar 顶部 margin 为状态栏高度
                AppBarLayout.LayoutParams toolbarParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
                // Pushes the toolbar below the status bar, since the insets are not applied as
                // padding anywhere else here.
                toolbarParams.topMargin = systemBars.top;
                
                // Returning CONSUMED stops these insets from being dispatched to the list's
                // children.
                return WindowInsetsCompat.CONSUMED;
            }
        });

        toolbar.setNavigationOnClickListener(v -> Navigation.findNavController(v).navigateUp());
        toolbar.setOverflowIcon(ContextCompat.getDrawable(context, R.drawable.icon_more_vert));

        // The header adapter is added first and the song adapter is appended later, so the header
        // always stays at row 0.
        concatAdapter = new ConcatAdapter();
        binding.rv.setAdapter(concatAdapter);




        // Without arguments no id exists, so no adapters, listeners or requests are set up and
        // only the toolbar works.
        if (getArguments() != null) {
            singerId = getArguments().getString("id");
            title = getArguments().getString("title");
            // Sets only the initial heart icon. The toggle in getSingerInfo checks the stored
            // state again at click time instead of trusting this icon.
            SingerCollectUtil.checkSingerCollected(singerId, context, isCollected -> {
                if (isCollected){
                    toolbar.getMenu().findItem(R.id.love).setIcon(R.drawable.icon_favorite_fill);
                }else {
                    toolbar.getMenu().findItem(R.id.love).setIcon(R.drawable.icon_favorite);
                }
            });
            toolbar.setTitle(title);

            singerHeaderAdapter= new SingerHeaderAdapter(header);
            singerHeaderAdapter.setOnDownClickListener((view, data, position) -> {
                // 导航到 ChooseFragment，传递歌曲列表
                String key = "music_" + System.currentTimeMillis();
                DataCache.getInstance().put(key, GsonFactory.getSingletonGson().toJson(commonMusics));
                Bundle bundle = new Bundle();
                bundle.putString("data_key", key);
                NavOptions navOptions = new NavOptions.Builder()
                        .setEnterAnim(R.anim.from_right)        // 前进：新页面从右侧进入
                        .setExitAnim(R.anim.to_left)            // 前进：当前页面向左侧退出
                        .setPopEnterAnim(R.anim.from_left)      // 后退：上一页从左侧进入
                        .setPopExitAnim(R.anim.to_right)        // 后退：当前页面向右侧退出
                        .build();
                Navigation.findNavController(view).navigate(R.id.chooseFragment, bundle, navOptions);
            });

            // The play button passes the header row's position, which playSelectedMusic uses as
            // the index into commonMusics.
            singerHeaderAdapter.setOnPlayClickListener((view, date, position) -> {
                playSelectedMusic(position);
            });

            concatAdapter.addAdapter(singerHeaderAdapter);


            // Resets to page 1 and detaches the old song adapter, so the one showMusicList adds
            // does not duplicate the list section. The header adapter stays and is refilled.
            binding.srl.setOnRefreshListener(refreshLayout -> {
                page = 1;
                if (adapter!=null){
                    concatAdapter.removeAdapter(adapter);
                }
                getSingerInfo(singerId);
                getMusicList(singerId, page, true);
            });
            binding.srl.setOnLoadMoreListener(refreshLayout -> {
                // Incremented before the request; getMusicList rolls it back when the page fails
                // to load.
                page++;
                getMusicList(singerId, page, false);
            });

            // 使用 postDelayed 推迟数据加载
            binding.getRoot().postDelayed(() -> {
                // The delayed task can fire after the fragment has left the screen, so this guard
                // skips both requests in that case.
                if (isAdded() && getView() != null) {
                    getSingerInfo(singerId);
                    getMusicList(singerId, page, true);
                }
            }, 400);
        }
    }

    private void getSingerInfo(String singerId) {
        OkHttpUtils.get()
                .url("http://wapi.kuwo.cn/api/www/artist/artist?artistid="+singerId)
                .build()
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // Responses can arrive after navigation away; touching views or context
                        // then would fail.
                        if (!isAdded() || getView() == null) return; // 检查 Fragment 是否仍然关联

                        try {


                            // The response is parsed as a generic map, and "data" is serialized
                            // and parsed again to get a map. A missing "data" becomes null and
                            // ends in the catch, while missing fields become the text "null"
                            // through String.valueOf.
                            HashMap<String, Object> result = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
                            HashMap<String, Object> data = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(result.get("data")), new TypeToken<HashMap<String, Object>>(){}.getType());
                            String subtitle = String.valueOf(data.get("info"));
                            // This local shadows the title field, so the header shows the fetched
                            // name while collecting still uses the argument title.
                            String title = String.valueOf(data.get("name"));
                            String cover = String.valueOf(data.get("pic"));
                            // Only the path segment changes; for example ".../120/a.jpg" becomes
                            // ".../700/a.jpg".
                            cover = cover.replace("/120/","/700/");
                            String fans = String.valueOf(data.get("artistFans"));
                            // Clearing before adding keeps the header at exactly one item across
                            // repeated refreshes.
                            header.clear();
                            HashMap<String, Object> item = new HashMap<>();
                            item.put("title", title);
                            item.put("subtitle", subtitle);
                            item.put("cover", cover);
                            item.put("fans", fans);
                            header.add(item);
                            singerHeaderAdapter.refreshData(header);

                            // 设置菜单监听器，传递 cover URL
                            String finalCover = cover;
                            // Replaced on every successful info load. Until the first one
                            // succeeds, this code installs no toolbar menu handler.
                            toolbar.setOnMenuItemClickListener(item1 -> {
                                if (item1.getItemId()== R.id.love){
                                    // The icon and toast change only when add or remove reports
                                    // success; a failed call leaves the icon as it was.
                                    SingerCollectUtil.checkSingerCollected(singerId, context, isCollected -> {
                                        if (isCollected){
                                            SingerCollectUtil.removeSinger(singerId, context, success -> {
                                                if (success){
                                                    Toast.makeText(context, "已取消收藏", Toast.LENGTH_SHORT).show();
                                                    toolbar.getMenu().findItem(R.id.love).setIcon(R.drawable.icon_favorite);
                                                }
                                            });
                                        }else {
                                            SingerCollectUtil.addSinger(singerId, SingerDetailFragment.this.title, finalCover,context, success -> {
                                                if (success){
                                                    Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                                                    toolbar.getMenu().findItem(R.id.love).setIcon(R.drawable.icon_favorite_fill);
                                                }
                                            });
                                        }
                                    });
                                }

                                if (item1.getItemId()==R.id.down){
                                    NavOptions navOptions = new NavOptions.Builder()
                                            .setEnterAnim(R.anim.from_right)        // 前进：新页面从右侧进入
                                            .setExitAnim(R.anim.to_left)            // 前进：当前页面向左侧退出
                                            .setPopEnterAnim(R.anim.from_left)      // 后退：上一页从左侧进入
                                            .setPopExitAnim(R.anim.to_right)        // 后退：当前页面向右侧退出
                                            .build();
                                    Navigation.findNavController(toolbar).navigate(R.id.downFragment,null,navOptions);
                                }
                                // Returns false for every item, including the two handled above.
                                return false;
                            });



                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

    }

    @Override
    public void lazyLoad() {

    }

    public void getMusicList(String singerId,int page, boolean isRefresh){
        OkHttpUtils.get()
                .url("http://wapi.kuwo.cn/api/www/artist/artistMusic?artistid="+singerId+"&pn="+page+"&rn=30")
                .build()
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        if (!isAdded() || getView() == null) return; // 检查 Fragment 是否仍然关联
                        
                        if (isRefresh){
                            binding.srl.finishRefresh(true);
                            try {
                                // Clearing first means a parse failure leaves an empty list, which
                                // showMusicList still displays before the failure toast.
                                commonMusics.clear();
                                KwSinger kwSinger = GsonFactory.getSingletonGson().fromJson(response, KwSinger.class);
                                commonMusics = kwSinger.getData()
                                        .getList()
                                        .stream()
                                        .map(MusicConverter::convert)
                                        .collect(Collectors.toList());
                                // Each successful refresh builds a new song adapter over the newly
                                // assigned list.
                                context.runOnUiThread(() -> showMusicList());
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                                context.runOnUiThread(() -> {
                                    showMusicList();
                                    Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                                });
                            }
                        }else {
                            binding.srl.finishLoadMore(true);
                            try {
                                KwSinger kwSinger = GsonFactory.getSingletonGson().fromJson(response, KwSinger.class);
                                commonMusicsMore = kwSinger.getData()
                                        .getList()
                                        .stream()
                                        .map(MusicConverter::convert)
                                        .collect(Collectors.toList());
                                commonMusics.addAll(commonMusicsMore);
                                // The insertion start is the old size. With 30 songs loaded and 30
                                // more fetched, the size becomes 60 and the call is (30, 30).
                                adapter.notifyItemRangeInserted(commonMusics.size()-commonMusicsMore.size(),commonMusicsMore.size());
                            } catch (Exception e) {
                                // Any failure while parsing or appending undoes the increment made
                                // by the load-more listener.
                                SingerDetailFragment.this.page--;
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both indicators are finished because this callback does not track which
                        // one is active. Only load more rolls the page back; a refresh leaves it
                        // at 1.
                        binding.srl.finishRefresh(false);
                        binding.srl.finishLoadMore(false);
                        if (!isRefresh) {
                            SingerDetailFragment.this.page--;
                        }
                    }
                });
    }

    // 显示单个弹出菜单
    private void showMoreMenu(View anchorView, CommonMusic music, int position) {
        // Anchored to the tapped row's more button, aligned to its end edge, with a custom popup
        // style.
        PopupMenu popupMenu = new PopupMenu(anchorView.getContext(), anchorView, Gravity.END, 0, R.style.PopupMenu_Shixin);
        popupMenu.inflate(R.menu.menu_music_more);  //菜单布局

        // 显示图标
        Menu menu = popupMenu.getMenu();
        // Icons in a popup are only shown when the menu is a MenuBuilder, because
        // setOptionalIconsVisible exists only there.
        if (menu instanceof MenuBuilder) {
            MenuBuilder menuBuilder = (MenuBuilder) menu;
            menuBuilder.setOptionalIconsVisible(true);  //保持true以显示图标

            // 为每个菜单项图标添加内边距
            for (MenuItem item : menuBuilder.getVisibleItems()) {
                // For example, at density 2.75 this converts 12 dp to 33 px on each side.
                int paddingInDp = 12; // 单侧padding12dp，总共24dp宽度
                int paddingInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingInDp, getResources().getDisplayMetrics());
                if (item.getIcon() != null) {
                    // The InsetDrawable adds horizontal space only, so each icon gets a wider slot
                    // and keeps its height.
                    item.setIcon(new InsetDrawable(item.getIcon(), paddingInPx, 0, paddingInPx, 0));
                }
            }
        }
        // 设置弹出菜单的点击事件
        popupMenu.setOnMenuItemClickListener(item -> onMoreMenuItemClick(music, item));
        popupMenu.show();
    }
    //处理弹出菜单点击事件
    private boolean onMoreMenuItemClick(CommonMusic music, MenuItem item) {
        int itemId = item.getItemId();

        // The checks are separate ifs, so only the branch matching the item id runs.
        if (itemId == R.id.down) {
            // 下载 - 使用 MusicDownloader 工具类
            MusicDownloader.downloadMusic(context, music, ((MusicActivity) requireActivity()).getBinding().getRoot());
        }
        if (itemId == R.id.add) {
            // 添加到歌单 - 使用 MusicUtils 工具类
            try {
                // The dialog receives a new, empty list rather than this screen's songs.
                List<CommonMusic> playlist = new ArrayList<>();
                MusicUtils.showAddMusicDialog(context, music, playlist);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "添加失败", Toast.LENGTH_SHORT).show();
            }
        }
        if (itemId == R.id.share) {
            // 分享 - 使用 ShareManager 工具类
            ShareManager shareManager = new ShareManager(context);
            shareManager.share(music);
        }
        // Always returns true, so the popup treats every click as handled.
        return true;
    }




    // 显示音乐列表时设置点击
    private void showMusicList() {
        // Animates the loading view disappearing and the song rows appearing together.
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        binding.load.setVisibility(View.INVISIBLE);

        // A new adapter is created on every call over the current commonMusics; the refresh
        // listener removes the previous one first.
        adapter = new SingerlistDetailAdapter(commonMusics);
        adapter.setOnItemClickListener((v, item, position) -> {
            playSelectedMusic(position);
        });

        adapter.setOnMoreClickListener((v, item, position) -> {
            showMoreMenu(v, item, position);
        });

        // Appended after the header adapter, so song rows follow the header row.
        concatAdapter.addAdapter(adapter);
    }

    private void playSelectedMusic(int position) {
        // The whole current list goes to the player, and the position selects the starting song
        // within it.
        PlayerManager.getInstance().setPlayList(commonMusics);
        PlayerManager.getInstance().setPlayIndex(position);
        FragmentActivity activity = requireActivity();

        if (activity instanceof MusicActivity) {
            MusicActivity musicActivity = (MusicActivity) activity;
            // Keeps the activity's home list in step with the new playlist, but only when that
            // adapter already exists.
            if (musicActivity.getHomeListAdapter() != null) {
                musicActivity.getHomeListAdapter().refreshData(commonMusics);
            }
            // Playback starts only for a MusicActivity host; otherwise the playlist and index are
            // set but nothing plays.
            musicActivity.playMusicFromCache();
        }
    }

}
