/*
 * Playlist tab of the search screen: it takes a keyword from its arguments, shows results in a
 * grid (8 columns in landscape, 3 in portrait) and opens a playlist detail destination when an
 * item is tapped. Searches start in checkAndRefresh, which only acts when the keyword differs from
 * the last searched name and is not empty; it starts the refresh layout, whose listener requests
 * page 0. Loading more increments the page counter ye before the request, and each failure path of
 * a load-more decrements it again. Responses are parsed from their "abslist" array into listmap,
 * the list the adapter shows.
 */
package com.telrelin.music.fragment;

import android.annotation.SuppressLint;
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
import com.velmetra.libs.callback.ResponseCallback;
import com.telrelin.music.adapter.SearchGdAdapter;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.databinding.FragmentSearchSongBinding;
import com.telrelin.music.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 综合搜索 - 歌单 Tab
 */
public class SearchGdFragment extends BaseFragment<FragmentSearchSongBinding> {
    /**
     * Returns str unchanged; key is not read.
     */
    public static String stringDecrypt(String str, int key) {
        return str;
    }

    /**
     * The same key is written by newInstance and read in onInitView.
     */
    private static final String ARG_KEYWORD = "arg_keyword";

    /**
     * The adapter is given this same list, so it is changed in place and each change is followed
     * by a notify call.
     */
    private final java.util.ArrayList<java.util.HashMap<String, Object>> listmap = new java.util.ArrayList<>();
    private SearchGdAdapter adapter;
    /**
     * Zero-based page number sent as pn; pull-to-refresh resets it to 0.
     */
    private int ye = 0;
    private String keyword = "";
    /**
     * The last keyword actually searched; comparing it with keyword stops every resume from
     * repeating the same search.
     */
    private String name = "";

    public static SearchGdFragment newInstance(String keyword) {
        SearchGdFragment fragment = new SearchGdFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitView(Bundle instance, FragmentSearchSongBinding binding, FragmentActivity activity) {
        if (getArguments() != null) {
            keyword = getArguments().getString(ARG_KEYWORD, "");
        }

        // 初始化 RecyclerView
        binding.rv.setPadding(Utils.dp2px(context,12), Utils.dp2px(context,12), Utils.dp2px(context,12), Utils.dp2px(context,12));

        // 根据屏幕方向选择列数：横屏8列，竖屏3列
        int orientation = context.getResources().getConfiguration().orientation;
        int spanCount;
        if (orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            spanCount = 8; // 横屏8列
        } else {
            spanCount = 3; // 竖屏3列
        }

        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        binding.rv.setLayoutManager(layoutManager);
        // A cache of 999 keeps off-screen item views in memory instead of binding them again when
        // they scroll back.
        binding.rv.setItemViewCacheSize(999);

        // 使用 SearchGdAdapter（歌单样式）
        adapter = new SearchGdAdapter(listmap);
        // Arguments come from the item's name, pic, nickname and playlistid fields; String.valueOf
        // turns a missing field into the text "null".
        adapter.setOnItemClickListener((view, map, position) -> {
            Bundle args = new Bundle();
            args.putString("title", String.valueOf(map.get("name")));
            args.putString("cover", String.valueOf(map.get("pic")));
            args.putString("subtitle", String.valueOf(map.get("nickname")));
            args.putString("id", String.valueOf(map.get("playlistid")));

            NavController navController = Navigation.findNavController(view);
            NavDestination currentDestination = navController.getCurrentDestination();
            // The action is used when the current destination defines it; otherwise the detail
            // destination is reached by its id directly.
            if (currentDestination != null && currentDestination.getAction(R.id.searchFragment_to_playlistDetailFragment) != null) {
                navController.navigate(R.id.searchFragment_to_playlistDetailFragment, args);
            } else {
                navController.navigate(R.id.playlistDetailFragment, args);
            }
        });
        binding.rv.setAdapter(adapter);

        // 设置下拉刷新
        binding.srl.setOnRefreshListener(refreshLayout -> {
            ye = 0;
            search(name, 0, true);
        });

        // 设置上拉加载
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request, and a failed load-more decrements it again.
            ye++;
            // For example, the first load-more moves ye from 0 to 1 and requests pn=1; if that
            // fails it drops back to 0.
            search(name, ye, false);
        });
    }

    /**
     * When there is no binding yet or the keyword has not changed, nothing is requested here; a
     * new keyword waits for the next onResume.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        checkAndRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 每次 Fragment 显示时检查是否有待执行的搜索关键词
        checkAndRefresh();
    }

    /**
     * 检查并刷新数据（如果需要）
     */
    private void checkAndRefresh() {
        if (binding == null) {
            return;
        }
        // A resume with the same keyword, or with a null or empty one, does not search again.
        if (name.equals(keyword) || keyword == null || keyword.isEmpty()) {
            return;
        }

        // 关键词有变化，需要刷新
        name = keyword;

        // 显示加载动画
        View progressView = requireView().findViewById(R.id.loading_progress);
        if (progressView != null) {
            progressView.setVisibility(android.view.View.VISIBLE);
        }

        // 触发刷新
        binding.srl.autoRefresh(0);
    }

    private void search(String query, int page, final boolean refresh) {
        String encoded;
        try {
            // UTF-8 is a charset every Java platform must support, so the raw-query fallback is
            // not expected to run.
            encoded = java.net.URLEncoder.encode(query, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            encoded = query;
        }
        // Only the page number and the encoded query vary between requests; every other parameter
        // is fixed.
        String url = "https://search.kuwo.cn/r.s?client=kt&pn=" + page + "&rn=30&all=" + encoded + "&vipver=1&ft=playlist&encoding=utf8&rformat=json&mobi=1";

        OkHttpUtils.get().url(url).build().execute(new ResponseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Undoing the increment makes the next load-more ask for the same page again.
                if (!refresh) {
                    ye--;
                }
                // The counter is restored before this guard, so it stays right even when the view
                // is already gone.
                if (!isAdded() || getView() == null) {
                    return;
                }
                // Both refresh and load-more are finished whichever gesture started the request,
                // so either indicator stops.
                binding.srl.finishRefresh(false);
                android.view.View progressView = requireView().findViewById(R.id.loading_progress);
                if (progressView != null) {
                    progressView.setVisibility(android.view.View.GONE);
                }
                binding.srl.finishLoadMore(false);
            }

            @Override
            public void onResponse(String jsj, int id) {
                if (!isAdded() || getView() == null) {
                    return;
                }

                try {
                    JsonObject jo = JsonParser.parseString(jsj).getAsJsonObject();

                    // 使用 Gson 泛型解析
                    ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                    // A missing or null abslist leaves the list empty, and a refresh then clears
                    // the grid.
                    if (jo.has("abslist") && !jo.get("abslist").isJsonNull()) {
                        list = GsonFactory.getSingletonGson().fromJson(
                                jo.get("abslist"),
                                new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                    }

                    if (refresh) {
                        // 下拉刷新：清空旧数据，添加新数据
                        binding.srl.finishRefresh(true);
                        android.view.View progressView = requireView().findViewById(R.id.loading_progress);
                        if (progressView != null) {
                            progressView.setVisibility(android.view.View.GONE);
                        }
                        listmap.clear();
                        // The null check covers fromJson returning null.
                        if (list != null) {
                            listmap.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // 上拉加载：追加新数据
                        binding.srl.finishLoadMore(true);
                        // An empty page appends nothing and sends no notification.
                        if (list != null && !list.isEmpty()) {

                            int start = listmap.size();
                            listmap.addAll(list);
                            // A range notification inserts the new rows without binding the
                            // existing ones again.
                            adapter.notifyItemRangeInserted(start, list.size());

                        }
                    }
                } catch (Exception e) {
                    // Any parse, cast or binding failure ends here; a load-more page number is
                    // restored and both indicators stop as failed.
                    e.printStackTrace();
                    if (!refresh) {
                        ye--;
                    }
                    binding.srl.finishRefresh(false);

                    // 隐藏加载动画
                    android.view.View progressView = requireView().findViewById(R.id.loading_progress);
                    if (progressView != null) {
                        progressView.setVisibility(android.view.View.GONE);
                    }

                    binding.srl.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * These static accessors return the fragment's own adapter and list objects.
     */
    public static SearchGdAdapter getAdapter(SearchGdFragment fragment) {
        return fragment.adapter;
    }

    public static java.util.ArrayList getListmap(SearchGdFragment fragment) {
        return fragment.listmap;
    }
}
