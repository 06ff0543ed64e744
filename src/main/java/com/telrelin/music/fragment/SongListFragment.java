/*
 * Shows recommended playlists in a grid that a web API fills 30 at a time, with a full-width
 * header row at position 0 whose two sort buttons switch the order between "new" and "hot".
 * onInitView sets up the grid, adapter and listeners, then requests the first page after 400ms.
 * getSongList either rebuilds zongList as the header plus the new page, or appends the page for
 * load-more. The fields page and type hold the current sort and the last page requested: load-more
 * advances page before its request and a failed load-more rolls it back. Tapping a playlist opens
 * the detail destination with its name and id.
 */
package com.telrelin.music.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.callback.ResponseCallback;
import com.velmetra.libs.request.GetRequestBuilder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.music.adapter.SongListAdapter;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.databinding.FragmentSongListBinding;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

/**
 * 显示歌单推荐列表的 Fragment，支持上拉加载更多。
 */
public class SongListFragment extends com.telrelin.toolbox.base.BaseFragment<FragmentSongListBinding> {

    /**
     * Last page number requested, starting at 1; load-more raises it before the request and a
     * failure lowers it again, so it tracks the last page loaded or in flight.
     */
    private int page = 1;
    /**
     * Sent as the order query value; only "new" and "hot" are assigned, and load-more reuses
     * whichever was set last.
     */
    private String type = "new";
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private SongListAdapter adapter;
    /**
     * Backing list shared with the adapter; index 0 always holds an empty map used as the header
     * row, so playlists start at position 1.
     */
    private ArrayList<HashMap<String, Object>> zongList = new ArrayList<>();
    /**
     * Most recent page parsed in onResponse; the append branch also uses its size to work out the
     * inserted range.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSongListBinding binding, FragmentActivity activity) {
        smartRefreshLayout = binding.srl;
        recyclerView = binding.rv;

        // 处理 Edge-to-Edge 窗口适配
        ViewCompat.setOnApplyWindowInsetsListener(recyclerView, (v1, insets1) -> {
            androidx.core.graphics.Insets bars = insets1.getInsets(WindowInsetsCompat.Type.systemBars());
            
            // 为 SmartRefreshLayout 底部增加 nav bar 的高度
            CoordinatorLayout.LayoutParams srlLp = (CoordinatorLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            // Bottom margin is the system bar inset plus 68dp converted to pixels, recomputed each
            // time insets are dispatched.
            srlLp.bottomMargin = bars.bottom + com.telrelin.music.utils.Utils.dp2px(context, 68.0F);
            
            // 为 FloatingActionButton 增加 nav bar 的高度
            CoordinatorLayout.LayoutParams fabLp = (CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams();
            // The button gets 16dp more bottom margin than the list (84 against 68), on top of the
            // same bar inset.
            fabLp.bottomMargin = bars.bottom + com.telrelin.music.utils.Utils.dp2px(context, 84.0F);
            
            // Returning CONSUMED stops the insets from being passed on to the RecyclerView's
            // children, so only these margins account for them.
            return WindowInsetsCompat.CONSUMED;
        });

        binding.toolbar.setTitle("歌单大全");
        binding.toolbar.setNavigationOnClickListener(new com.telrelin.music.utils.ToolbarBackListener());

        binding.fab.setOnClickListener(v -> recyclerView.smoothScrollToPosition(0));

        recyclerView.setItemViewCacheSize(9999);
        // Eight columns in landscape, three in portrait; the value is read once here, so it only
        // changes when the view is created again.
        int spanCount = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 8 : 3;
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The header at position 0 fills a whole row, for example all 8 spans in
                // landscape, while each playlist takes one cell.
                return position == 0 ? spanCount : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        
        // The placeholder goes in before the adapter is built; the replace branch in getSongList
        // adds it back after clearing, so position 0 stays the header.
        zongList.add(0, new HashMap<>());
        adapter = new SongListAdapter(zongList);
        adapter.setOnItemClickListener((v, map, position) -> {
            // Position 0 is the header, which has no name or id, so clicks on it do nothing.
            if (position != 0) {
                Bundle args = new Bundle();
                args.putString("title", String.valueOf(map.get("name")));
                args.putString("id", String.valueOf(map.get("id")));
                NavController navController = Navigation.findNavController(v);
                NavOptions navOptions = new NavOptions.Builder()
                        .setEnterAnim(R.anim.from_right)
                        .setExitAnim(R.anim.to_left)
                        .setPopEnterAnim(R.anim.from_left)
                        .setPopExitAnim(R.anim.to_right)
                        .build();
                // Title and id are passed as strings; String.valueOf turns a missing key into the
                // text "null" rather than failing.
                navController.navigate(R.id.playlistDetailFragment, args, navOptions);
            }
        });
        adapter.setOnNewClickListener((v, map, position) -> {
            // Resetting type and page first makes later load-more requests continue this order
            // from page 2, while this request replaces the whole list.
            type = "new";
            page = 1;
            getSongList("new", 1, true);
        });
        adapter.setOnHotClickListener((v, map, position) -> {
            type = "hot";
            page = 1;
            getSongList("hot", 1, true);
        });
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The counter moves before the request; onError or a parse failure moves it back.
            page++;
            getSongList(type, page, false);
        });

        // 延迟 400ms 加载数据
        binding.getRoot().postDelayed(() -> {
            // 在延迟执行前检查 Fragment 状态
            if (!isAdded() || getView() == null) {
                return;
            }
            // Uses the current fields, which are "new" and 1 unless a sort button was tapped
            // during the delay.
            getSongList(type, page, true);
        }, 400L);
    }

    @Override
    public void lazyLoad() {
        // Lazy loading logic handled in onInitView
    }

    public static void finishHostActivity(View view) {
         Context context = view.getContext();
         if (context instanceof Activity) {
            ((Activity)context).finish();
        }
    }

    @SuppressWarnings({"unchecked"})
    private void getSongList(String type, int page, boolean isReplace) {
        // pn is the page number and rn fixes 30 items per page in the chosen order.
        GetRequestBuilder getRequestBuilder = OkHttpUtils.get().url("http://wapi.kuwo.cn/api/pc/classify/playlist/getRcmPlayList?pn=" + page + "&rn=30&order=" + type);
        getRequestBuilder.build().execute(new ResponseCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // On a failure the load-more spinner is stopped and the page counter goes back.
                // The list stays as it was.
                smartRefreshLayout.finishLoadMore();
                // Rolls back only if page still equals this request's page, so a newer load-more
                // or sort switch made meanwhile is not undone; replace requests leave the counter
                // alone.
                if (!isReplace && SongListFragment.this.page == page) SongListFragment.this.page--;
            }
            @Override
            public void onResponse(String responses, int i) {
                // 防止 Fragment 已不可见
                if (!isAdded() || getView() == null) {
                    return;
                }
                
                // The loading view is hidden before parsing, so it also goes away when the
                // response cannot be parsed.
                binding.load.setVisibility(View.INVISIBLE);
                try {
                    HashMap<String, Object> allMap = GsonFactory.getSingletonGson().fromJson(responses, new TypeToken<HashMap<String, Object>>() {}.getType());
                    // The list sits at data.data; each level is serialized and parsed again so
                    // nested Gson objects come out as typed HashMap and ArrayList values.
                    HashMap<String, Object> dataMap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(allMap.get("data")), new TypeToken<HashMap<String, Object>>() {}.getType());
                    listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(dataMap.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                    
                    // Replace mode rebuilds the list as the header followed by this page. The
                    // whole data set is notified.
                    if (isReplace) {
                        zongList.clear();
                        zongList.add(0, new HashMap<>());
                        zongList.addAll(listmap);
                        TransitionManager.beginDelayedTransition(recyclerView, new AutoTransition());
                        Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                        zongList.addAll(listmap);
                        TransitionManager.beginDelayedTransition(recyclerView, new AutoTransition());
                        // The range starts after the old rows: a header plus 30 items is 31 rows,
                        // appending 30 makes 61, so positions 31 to 60 are reported as inserted.
                        Objects.requireNonNull(recyclerView.getAdapter()).notifyItemRangeInserted(zongList.size()-listmap.size(), listmap.size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only load-more failures stop the spinner and roll back page; a failed
                    // replace leaves the list and counter unchanged.
                    if (!isReplace) {
                        smartRefreshLayout.finishLoadMore();
                        if (SongListFragment.this.page == page) SongListFragment.this.page--;
                    }
                }
            }
        });
    }
}
