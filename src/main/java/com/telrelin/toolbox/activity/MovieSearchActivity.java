/*
 * Searches every configured video API for one keyword in parallel, adds a tab for each source that
 * returned results, and fills a three-column grid from whichever tab is selected. Config entries
 * become apiSourceList once at startup. A search can come from the button, the keyboard action,
 * the menu item or a "name" extra. Each response stores a {"url","data"} map in movieList and adds
 * its tab in the same callback, so tab position N always reads movieList entry N. Selecting a tab
 * parses that entry's JSON into the adapter, and tapping an item opens the player with the
 * selected source's url.
 */
package com.telrelin.toolbox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.callback.ResponseCallback;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.adapter.MovieDataAdapter;
import com.telrelin.toolbox.base.BaseActivity;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ActivityRecipeSearchBinding;
import com.telrelin.toolbox.player.MoviePlayerActivity;
import com.telrelin.toolbox.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;

/**
 * Requests are tagged with this activity instance, so cancelTag here drops every pending search.
 */
public class MovieSearchActivity extends BaseActivity<ActivityRecipeSearchBinding> {

    private MovieDataAdapter movieDataAdapter;
    private TabLayout tab;
    /**
     * Shared Gson used to turn a tab's stored "data" string back into a list of maps on each
     * selection.
     */
    private final Gson gson = GsonFactory.getSingletonGson();
    /**
     * Filled once by initApiSources; search does nothing while this list is empty.
     */
    private final List<ApiSource> apiSourceList = new ArrayList<>();

    // 1. 列表定义 (核心)
    // 保存所有源的搜索结果，Tab 的位置对应此 List 的索引
    private ArrayList<HashMap<String, Object>> movieList = new ArrayList<>();

    // 2. 数据类 (支持多源)
    public static class ApiSource {
        /**
         * Shown as the tab label for this source.
         */
        public String name;
        /**
         * Used to build the search URL, and later passed to the player as the "url" extra.
         */
        public String url;
        public ApiSource(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }

    // 3. URL 构建
    private String buildSearchUrl(String rawUrl, String keyWord) {
        try {
            if (rawUrl.contains("/api.php/provide/vod/")) {
                return rawUrl + "?ac=detail&wd=" + keyWord + "&pg=1";
            } else if (rawUrl.contains("shturl.cc")) {
                return rawUrl + "?ac=detail&wd=" + keyWord + "&pg=1";
            } else {
                URL url = new URL(rawUrl);
                String baseStr = url.getProtocol() + "://" + url.getHost();
                return baseStr + "/api.php/provide/vod/?ac=detail&wd=" + keyWord + "&pg=1";
            }
        } catch (Exception e) {
            // A string that java.net.URL cannot parse falls back to appending the query to it
            // unchanged; keyWord must already be URL-encoded.
            return rawUrl + "?ac=detail&wd=" + keyWord + "&pg=1";
        }
    }

    /**
     * Each config entry must look like "name|url" and split into exactly two parts; the pipe is
     * escaped because split takes a regex.
     */
    private void initApiSources() {
        try {

            // Any exception stops the loop but keeps the sources already added, and duplicate
            // entries are not removed.
            List<String> movieSearchApis = FirstActivity.appConfig.getMovieSearchApis();
            if (movieSearchApis != null){
                for (String s : movieSearchApis) {
                    // 1. 按 "|" 分割字符串
                    String[] parts = s.split("\\|");

                    // 2. 检查分割结果是否有效（必须是 2 部分）
                    if (parts.length == 2) {
                        String prefix = parts[0];
                        String url = parts[1];

                        // startsWith("http") also accepts https; entries containing the given
                        // substring are skipped.
                        if (url.startsWith("http") && !url.contains("yxxq")) {
                            apiSourceList.add(new ApiSource(prefix, url));
                        }
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for the keyboard search action and the menu item: it warns on blank input and
     * hides the keyboard before searching.
     */
    private void performSearch() {
        String keyword = binding.textInputEditText.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Utils.hideKeyboard(context);
        search(keyword);
    }

    private void search(String keyword) {
        if (apiSourceList.isEmpty()) return;

        // 1. 取消旧请求 & 清空旧数据
        OkHttpUtils.getInstance().cancelTag(this);

        // Shows the result layout and the tab strip with an animation before the old results are
        // cleared.
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition().setOrdering(AutoTransition.ORDERING_TOGETHER));
        binding.layout_2.setVisibility(View.VISIBLE);
        tab.setVisibility(View.VISIBLE);

        // Tabs, adapter rows and movieList are cleared together so the index alignment starts
        // fresh for the new search.
        tab.removeAllTabs();
        movieDataAdapter.removeDataAll();
        movieList.clear(); // 清空旧列表

        // 关键词编码后再拼入查询参数
        String encodedKeyword;
        try {
            // UTF-8 form encoding, e.g. "a b" becomes "a+b" and each non-ASCII character becomes
            // %XX bytes; the raw keyword is the fallback.
            encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedKeyword = keyword;
        }

        // 2. 批量发起请求
        AtomicInteger finishedCount = new AtomicInteger(0);
        // One callback per request is expected, whether onError or onResponse, and total is
        // compared against that count.
        int total = apiSourceList.size();

        for (ApiSource apiSource : apiSourceList) {
            String searchUrl = buildSearchUrl(apiSource.url, encodedKeyword);
            // A guard run before any request is sent for this source.
            if (searchUrl == null || !searchUrl.startsWith("http")) continue;

            // Sends the WebView's default User-Agent, and the tag lets cancelTag in search and
            // onDestroy drop this call.
            OkHttpUtils.get()
                    .url(searchUrl)
                    .tag(this)
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build().execute(new ResponseCallback() {
                        // Passes the raw body through unchanged, so onResponse receives it as
                        // text.
                        public String stringDecrypt(String response, int id) {
                            return response;
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed request still counts toward completion.
                            checkSearchFinished(finishedCount, total);
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            String resBody = (String) response;
                            try {
                                // The body must be a JSON object; a non-object or invalid JSON
                                // throws, is logged and is still counted through finally.
                                JsonObject rootObj = JsonParser.parseString(resBody).getAsJsonObject();

                                boolean hasList = rootObj.has("list") && !rootObj.get("list").isJsonNull();
                                if (hasList) {
                                    JsonArray listArray = rootObj.getAsJsonArray("list");

                                    // Sources with a missing, null or empty "list" get neither a
                                    // tab nor a movieList entry, which keeps both indexes matched.
                                    if (listArray != null && !listArray.isEmpty()) {
                                        // 1. 存入列表 (HashMap)
                                        HashMap<String, Object> itemMap = new HashMap<>();
                                        itemMap.put("url", apiSource.url);
                                        // The array is stored as a string, so each tab selection
                                        // parses a fresh copy.
                                        itemMap.put("data", GsonFactory.getSingletonGson().toJson(listArray)); // 转回 JSON 字符串存储
                                        movieList.add(itemMap);

                                        // 2. 更新 UI
                                        tab.addTab(tab.newTab().setText(apiSource.name));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // finally makes each response count exactly once, even when
                                // parsing fails.
                                checkSearchFinished(finishedCount, total);
                            }
                        }
                    });
        }
    }

    /**
     * incrementAndGet makes the last arriving callback trigger the selection; with 3 sources the
     * third callback reaches 3 >= 3 and selects tab 0.
     */
    public void checkSearchFinished(AtomicInteger finishedCount, int total) {
        if (finishedCount.incrementAndGet() >= total){
            if (tab.getTabCount() > 0) tab.getTabAt(0).select();
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The grid gets 12dp padding on every side, plus the system bar height at the bottom;
        // layout_2 gets only the bar height.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            int padding = Utils.dpToPx(context, 12.0F);
            v.setPadding(padding, padding, padding, bars.bottom + padding);
            binding.layout_2.setPadding(0, 0, 0, bars.bottom);
            return insets;
        });

        binding.toolbar.setTitle("影视搜索");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // Sources must be loaded before the "name" extra search at the end of this method.
        initApiSources(); // 初始化数据源列表

        // 初始化 Tab 控件
        tab = new TabLayout(this);
        // Hidden until the first search, scrollable for many sources, and added to the app bar in
        // code.
        tab.setVisibility(View.GONE);
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.appbar.addView(tab);

        // Unlike performSearch, the button ignores blank input silently and leaves the keyboard
        // open.
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String keyword = binding.textInputEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    search(keyword);
                }
            }
        });

        // RecyclerView 初始化
        movieDataAdapter = new MovieDataAdapter(new ArrayList<>());
        // The source url comes from the currently selected tab's movieList entry; String.valueOf
        // turns a missing vod field into "null".
        movieDataAdapter.setOnItemClickListener((v, data, pos) -> {
            HashMap<String, Object> item = data;
            startActivity(new Intent(context, MoviePlayerActivity.class)
                    .putExtra("title", String.valueOf(item.get("vod_name")))
                    .putExtra("id", String.valueOf(item.get("vod_id")))
                    .putExtra("pic", String.valueOf(item.get("vod_pic")))
                    .putExtra("url", String.valueOf(movieList.get(tab.getSelectedTabPosition()).get("url")))
            );
        });

        // Three columns per row.
        binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
        binding.rv.setAdapter(movieDataAdapter);

        binding.textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch();
                return true;
            }
            return false;
        });

        // Tab 监听器
        tab.addOnTabSelectedListener(new TabSelectedListener());

        // Runs only after the adapter, tabs and listeners exist, so results arriving from this
        // search have somewhere to go.
        if (getIntent().hasExtra("name")) {
            binding.textInputEditText.setText(getIntent().getStringExtra("name"));
            search(getIntent().getStringExtra("name"));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the id that onOptionsItemSelected checks.
        menu.add(0, 0, 0, "搜索").setIcon(R.drawable.icon_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops callbacks from reaching views after the activity is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            performSearch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns the selected tab's stored JSON into adapter rows.
     */
    public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabReselected(TabLayout.Tab tab) { }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Reads the position from the activity's tab field, not the parameter; that position
            // is the movieList index.
            HashMap<String, Object> thisItem = movieList.get(MovieSearchActivity.this.tab.getSelectedTabPosition());

            // 解析列表数据并刷新
            ArrayList<HashMap<String, Object>> currentList = gson.fromJson(String.valueOf(thisItem.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());

            // Rows are normalized before the adapter sees them.
            Utils.normalizeMovieData(currentList);

            movieDataAdapter.refreshData(currentList);

            // Shows layout_2 briefly; it is hidden again after 500 ms.
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition().addTarget(binding.layout_2));
            binding.layout_2.setVisibility(View.VISIBLE);
            binding.layout_2.postDelayed(this::hideResultLayout, 500);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) { }

        /**
         * INVISIBLE keeps layout_2's space in the layout, unlike GONE.
         */
        public final void hideResultLayout(){
            binding.layout_2.setVisibility(View.INVISIBLE);
        }

        // 十六进制串解码后按异或链还原字符串
        public String decryptString(String resp, int key) {
            // Two lowercase hex characters make one byte, and a trailing odd character is ignored;
            // any exception, such as a one-character input, returns "".
            try {
                int hexL = resp.length() / 2;
                char[] hData = resp.toCharArray();
                byte[] rdata = new byte[hData.length / 2];

                for (int i = 0; i < rdata.length; i++) {
                    int index = i * 2;
                    int hIndex = "0123456789abcdef".indexOf(hData[index + 1]);
                    rdata[i] = (byte) (("0123456789abcdef".indexOf(hData[index]) << 4) | hIndex);
                }

                // The first byte is XORed with a fixed constant; each later byte is XORed with the
                // previous decoded byte and with k, and the result is read as UTF-8.
                byte k = (byte) (key ^ 0x59);
                byte X = (byte) (rdata[0] ^ (byte) 0x64);
                rdata[0] = X;
                for (int i = 1; i < hexL; i++) {
                    byte next = (byte) ((X ^ rdata[i]) ^ k);
                    rdata[i] = next;
                    X = next;
                }
                return new String(rdata, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }
}
