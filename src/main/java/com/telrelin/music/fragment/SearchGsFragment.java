/*
 * Shows artist search results as a grid, fetched page by page as JSON from a remote search
 * endpoint. The keyword comes from newInstance arguments or search(String), and checkAndRefresh,
 * called from both search(String) and onResume, starts a refresh only when the keyword is
 * non-empty and differs from the last searched name. Pull-to-refresh requests page 0 and replaces
 * listmap, while load-more advances pageIndex and appends to it. Both go through the private
 * search, whose callback ends the refresh or load-more state and hides the loading view. Tapping a
 * card opens the singer detail destination with that artist's title, cover and id.
 */
package com.telrelin.music.fragment;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.request.GetRequestBuilder;
import com.velmetra.libs.callback.ResponseCallback;
import com.telrelin.music.adapter.SearchGsAdapter;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.databinding.FragmentSearchSongBinding;
import com.telrelin.toolbox.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class SearchGsFragment extends BaseFragment<FragmentSearchSongBinding> {


    /**
     * Bundle key that newInstance writes the keyword under and onInitView reads it back from.
     */
    private static final String ARG_KEYWORD = "arg_keyword";
    private SearchGsAdapter adapter;
    /**
     * Term of the last search started; it starts empty, so the first non-empty keyword counts as a
     * change, and both swipe listeners search with this value rather than keyword.
     */
    private String name = "";
    private String keyword = "";
    /**
     * Zero-based page of the latest request, sent as pn in the URL.
     */
    private int pageIndex = 0;

    /**
     * The adapter is built on this same list instance, so changing it and then calling a notify
     * method updates the grid.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * 创建可携带搜索关键词的实例
     */
    public static SearchGsFragment newInstance(String keyword) {
        SearchGsFragment fragment = new SearchGsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    // 原样返回传入的字符串
    public static String stringDecrypt(String str, int key) {
        return str;
    }

    @Override
    public void lazyLoad() {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSearchSongBinding binding, FragmentActivity activity) {
        // 携带查询功能
        if (getArguments() != null) {
            // Only stores the keyword; checkAndRefresh starts the request once binding exists.
            keyword = getArguments().getString(ARG_KEYWORD, "");
        }
        binding.rv.setPadding(Utils.dpToPx(context, 12.0F), Utils.dpToPx(context, 12.0F),
                Utils.dpToPx(context, 12.0F), Utils.dpToPx(context, 12.0F));

        // 网格
        int spanCount;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape doubles the column count, 8 instead of 4.
            spanCount = 8;
        } else {
            spanCount = 4;
        }
        // 创建GridLayoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        binding.rv.setLayoutManager(layoutManager);
        // 设置缓存
        binding.rv.setItemViewCacheSize(999);
        adapter = new SearchGsAdapter(listmap);
        // 点击单项
        adapter.setOnItemClickListener((view, currentItem, position) -> {
            Bundle args = new Bundle();
            // String.valueOf turns a missing key into the text "null" rather than throwing.
            args.putString("title", String.valueOf(currentItem.get("ARTIST")));
            args.putString("cover", String.valueOf(currentItem.get("hts_PICPATH")));
            args.putString("id", String.valueOf(currentItem.get("ARTISTID")));
            NavController navController = Navigation.findNavController(view);
            NavDestination currentDestination = navController.getCurrentDestination();
            // 判定动作是否存在
            if (currentDestination != null && currentDestination.getAction(R.id.searchFragment_to_singerDetailFragment) != null) {
                navController.navigate(R.id.searchFragment_to_singerDetailFragment, args);
            } else {
                navController.navigate(R.id.singerDetailFragment, args);
            }
        });
        binding.rv.setAdapter(adapter);

        // 下拉刷新
        binding.srl.setOnRefreshListener(refreshLayout -> {
            // Reset first, so the next load-more asks for page 1.
            pageIndex = 0;
            search(name, 0, true);
        });
        // 上拉加载更多
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            // Advanced before the request; the error paths step it back if it still equals this
            // page.
            pageIndex += 1;
            search(name, pageIndex, false);
        });
    }

    // 供外部刷新搜索内容（修改keyword后重新执行checkAndRefresh）
    public void search(String query) {
        this.keyword = query;
        checkAndRefresh();
    }

    /**
     * 检查 keyword 是否有变化，有则触发重新加载
     */
    private void checkAndRefresh() {
        // Before the view exists the keyword is kept, and the later onResume call picks it up.
        if (binding == null) return;
        // Calling search("abc") twice makes no second request. Because name starts empty, an empty
        // keyword also stops here.
        if (name.equals(keyword)) return; // 无变化直接跳过
        if (keyword == null || keyword.isEmpty()) return;
        // Set before autoRefresh so the refresh listener searches with the new term.
        name = keyword;
        View loadingProgress = requireView().findViewById(R.id.loading_progress);
        if (loadingProgress != null) loadingProgress.setVisibility(View.VISIBLE);
        // Triggers the refresh listener at once, which runs search(name, 0, true).
        binding.srl.autoRefresh(0);
    }

    // 在 onResume 时检测 keyword 是否有变化并刷新
    @Override
    public void onResume() {
        super.onResume();
        checkAndRefresh();
    }

    // 搜索请求
    private void search(String name, int pageIndex, boolean isRefresh) {
        try {
            // Percent-encodes the term for the query string; for example "a b" becomes "a+b".
            name = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
        }
        String url = "https://search.kuwo.cn/r.s?client=kt&pn=" + pageIndex + "&rn=30&all=" + name
                + "&vipver=1&ft=artist&encoding=utf8&rformat=json&mobi=1";
        GetRequestBuilder requestBuilder = OkHttpUtils.get().url(url);
        requestBuilder.build().execute(new ResponseCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A failed load-more steps the page index back so the same page is asked for again.
                if (!isRefresh && SearchGsFragment.this.pageIndex == pageIndex)
                    SearchGsFragment.this.pageIndex = pageIndex - 1;
                // The callback can arrive after the fragment is detached or its view destroyed,
                // when binding can no longer be used.
                if (!isAdded() || getView() == null) return;
                // Both finish calls run because this path does not check isRefresh.
                binding.srl.finishRefresh(false);
                View loadingProgress = requireView().findViewById(R.id.loading_progress);
                if (loadingProgress != null) {
                    loadingProgress.setVisibility(View.GONE);
                }
                binding.srl.finishLoadMore(false);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isAdded() || getView() == null) return;
                try {
                    JsonObject jsonObject = JsonParser.parseString(response).getAsJsonObject();
                    ArrayList<HashMap<String, Object>> maps = new ArrayList<>();
                    // A missing or JSON-null abslist yields an empty list, which on refresh clears
                    // the grid.
                    if (jsonObject.has("abslist") && !jsonObject.get("abslist").isJsonNull()) {
                        maps = GsonFactory.getSingletonGson().fromJson(jsonObject.get("abslist"),
                                new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                    }
                    // A refresh replaces everything. A load-more appends instead: with 30 shown
                    // and 30 received, notifyItemRangeInserted(30, 30) is called.
                    if (isRefresh) {
                        binding.srl.finishRefresh(true);
                        View loadingProgress = requireView().findViewById(R.id.loading_progress);
                        if (loadingProgress != null) {
                            loadingProgress.setVisibility(View.GONE);
                        }
                        SearchGsFragment.this.listmap.clear();
                        if (maps != null)
                            SearchGsFragment.this.listmap.addAll(maps);
                        adapter.notifyDataSetChanged();
                    } else {
                        binding.srl.finishLoadMore(true);
                        // An empty page leaves the list unchanged and pageIndex keeps its advanced
                        // value.
                        if (maps != null && !maps.isEmpty()) {
                            int previousSize = SearchGsFragment.this.listmap.size();
                            SearchGsFragment.this.listmap.addAll(maps);
                            adapter.notifyItemRangeInserted(previousSize, maps.size());
                        }
                    }

                } catch (Exception e) {
                    // A failure while parsing or applying the response, such as a body that is not
                    // a JSON object, is handled like onError.
                    e.printStackTrace();
                    // Comparing with the captured page means a newer load-more that already
                    // advanced the counter is not undone.
                    if (!isRefresh && SearchGsFragment.this.pageIndex == pageIndex)
                        SearchGsFragment.this.pageIndex = pageIndex - 1;
                    binding.srl.finishRefresh(false);
                    View loadingProgress = requireView().findViewById(R.id.loading_progress);
                    if (loadingProgress != null) {
                        loadingProgress.setVisibility(View.GONE);
                    }
                    binding.srl.finishLoadMore(false);
                }
            }
        });
    }
}
