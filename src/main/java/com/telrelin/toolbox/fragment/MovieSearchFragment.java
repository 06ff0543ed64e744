/*
 * Searches a keyword across a fixed set of video sources at once and shows each source's results
 * under its own tab. search() sends one tagged GET request per source, and each response goes to a
 * JSON or an HTML (jsoup) parser. Each parser appends one entry (source url, type and result array
 * as a JSON string) to movieList and adds a tab at the same moment, so tab index i always matches
 * movieList index i. Selecting a tab fills the grid from that entry, and clicking an item opens
 * the player with the item fields plus that entry's url and type. A generation counter drops
 * responses that belong to an older search.
 */
package com.telrelin.toolbox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.callback.ResponseCallback;
import com.velmetra.libs.request.GetRequestBuilder;
import com.telrelin.toolbox.adapter.MovieDataAdapter;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ActivityRecipeSearchBinding;
import com.telrelin.toolbox.player.MoviePlayerActivity;
import com.telrelin.toolbox.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MovieSearchFragment extends Fragment {

    /**
     * Shared Gson instance, used by onTabSelected to turn a stored "data" string back into a list
     * of maps.
     */
    private final Gson gson = GsonFactory.getSingletonGson();
    private ActivityRecipeSearchBinding binding;
    private TabLayout tab;
    private MovieDataAdapter movieDataAdapter;
    /**
     * One map per source that returned results, holding "url", "type" and "data"; kept in step
     * with the tab order and cleared at the start of every search.
     */
    private ArrayList<HashMap<String, Object>> movieList = new ArrayList<>();
    /**
     * Filled by initApiSources; search() returns at once while it is empty.
     */
    private final List<ApiSource> apiSourceList = new ArrayList<>();
    /** 每次新搜索递增，用于丢弃过期响应 */
    public int s7SearchGeneration = 0;

    /**
     * Describes one search source; the four selector fields are read only by parseHtmlResult, and
     * stay null for JSON sources.
     */
    public static class ApiSource {
        /**
         * 展示名称。
         */
        public String name;
        /**
         * API地址或搜索页URL模板
         */
        public String url;
        /**
         * 类型："json" 或 "html"
         */
        public String type;
        /**
         * HTML/CSS选择器配置（仅当type为html时使用）
         * 列表项容器选择器
         */
        public String listSelector;
        /**
         * 标题元素选择器
         */
        public String titleSelector;
        /**
         * 链接元素选择器
         */
        public String linkSelector;
        /**
         * 封面图片元素选择器
         */
        public String coverSelector;

        /**
         * Defaults to "json"; addHtmlSource overwrites the type and sets the selectors afterwards.
         */
        public ApiSource(String name, String url) {
            this.name = name;
            this.url = url;
            this.type = "json";
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityRecipeSearchBinding.inflate(inflater, container, false);
        binding.toolbar.setTitle("影视搜索");
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });

        // The tab strip is built in code and added to the app bar hidden; search() makes it
        // visible. It must exist before initSearch() runs, because initSearch registers the tab
        // listener on it.
        tab = new TabLayout(requireContext());
        tab.setVisibility(View.GONE);
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.appbar.addView(tab);

        // The button and the keyboard search action both go through performSearch, so both get the
        // same empty-input check.
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch();
            }
        });

        // Called after tab and binding are set, since it attaches the adapter and listeners to
        // them.
        initSearch();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消所有与本界面相关的网络请求
        try {
            // Cancels every request that search() tagged with this fragment, so callbacks for a
            // finished search stop once the fragment is destroyed.
            OkHttpUtils.getInstance().cancelTag(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从外部调用搜索方法
     * @param keyword 搜索关键词
     */
    public void searchKeyword(String keyword) {
        // A null binding means the view has not been created yet; an empty keyword is ignored
        // rather than triggering a toast as performSearch does.
        if (binding == null || keyword == null || keyword.isEmpty()) {
            return;
        }
        // 设置搜索框的文本
        binding.textInputEditText.setText(keyword);
        // 隐藏键盘
        Utils.hideKeyboard(requireContext());
        // 执行搜索
        search(keyword);
    }

    /**
     * 初始化API源列表
     */
    private void initApiSources() {
        // Clearing first means that calling this again replaces the list instead of adding
        // duplicates. The first three entries are HTML search pages with CSS selectors, and the
        // rest are JSON APIs that share one query format: twenty-two sources in all.
        apiSourceList.clear();
        // 永乐视频
        addHtmlSource("永乐视频", "https://www.71v.net/vodsearch/{keyword}-------------/",
                ".module-card-item.module-item", ".module-card-item-title a",
                ".module-card-item-title a", ".module-item-pic img");
        // 映像星球
        addHtmlSource("映像星球", "https://www.yxxq35.cc/search/-------------.html?wd={keyword}",
                ".module-card-item.module-item:not(.mac-ad-card)", ".module-card-item-title a",
                ".module-card-item-title a", ".module-item-pic img");
        // 星辰影院
        addHtmlSource("星辰影院", "https://www.xcyycn.tv/s.html?wd={keyword}",
                ".public-list-box.search-box", ".thumb-txt", "a.public-list-exp", "img.lazy");
        // 非凡
        addJsonSource("非凡", "https://api.ffzyapi.com/api.php/provide/vod/");
        // 极速
        addJsonSource("极速", "https://jisuzy.com/api.php/provide/vod/");
        // 电影天堂
        addJsonSource("电影天堂", "http://caiji.dyttzyapi.com/api.php/provide/vod/");
        // 红牛
        addJsonSource("红牛", "https://www.hongniuzy2.com/api.php/provide/vod/");
        // 量子
        addJsonSource("量子", "https://cj.lziapi.com/api.php/provide/vod/");
        // 爱奇艺
        addJsonSource("爱奇艺", "https://www.iqiyizyapi.com/api.php/provide/vod/");
        // 如意
        addJsonSource("如意", "https://ryzy1.tv/api.php/provide/vod/");
        // CK
        addJsonSource("CK", "https://ckzy.me/api.php/provide/vod/");
        // 快车
        addJsonSource("快车", "https://caiji.kuaichezy.org/api.php/provide/vod/");
        // 茅台
        addJsonSource("茅台", "https://caiji.maotaizy.cc/api.php/provide/vod/");
        // 金马
        addJsonSource("金马", "https://api.jmzy.com/api.php/provide/vod/");
        // 闪电
        addJsonSource("闪电", "https://xsd.sdzyapi.com/api.php/provide/vod/");
        // 樱花
        addJsonSource("樱花", "https://m3u8.apiyhzy.com/api.php/provide/vod/");
        // U酷
        addJsonSource("U酷", "https://api.ukuapi88.com/api.php/provide/vod/");
        // 卧龙
        addJsonSource("卧龙", "https://collect.wolongzy.cc/api.php/provide/vod/");
        // iKun
        addJsonSource("iKun", "https://ikunzy.com/api.php/provide/vod/");
        // 索尼
        addJsonSource("索尼", "https://suoniapi.com/api.php/provide/vod/");
        // 暴风
        addJsonSource("暴风", "https://bfzyapi.com/api.php/provide/vod/");
        // 360资源
        addJsonSource("360资源", "https://360zy.com/api.php/provide/vod/");
    }

    /**
     * 添加JSON类型的API源
     * @param name 显示名称
     * @param url API地址
     */
    private void addJsonSource(String name, String url) {
        // The type is already "json" from the constructor; setting it here keeps it explicit.
        ApiSource source = new ApiSource(name, url);
        source.type = "json";
        apiSourceList.add(source);
    }

    /**
     * 添加HTML类型的API源
     * @param name 显示名称
     * @param url 搜索页URL模板（{keyword}会被替换）
     * @param listSelector 列表项容器选择器
     * @param titleSelector 标题选择器
     * @param linkSelector 链接选择器
     * @param coverSelector 封面选择器
     */
    private void addHtmlSource(String name, String url, String listSelector,
                               String titleSelector, String linkSelector, String coverSelector) {
        // The URL here is a template that must contain {keyword}; buildSearchUrl substitutes it
        // and parseHtmlResult uses it as the base for relative links.
        ApiSource source = new ApiSource(name, url);
        source.type = "html";
        source.listSelector = listSelector;
        source.titleSelector = titleSelector;
        source.linkSelector = linkSelector;
        source.coverSelector = coverSelector;
        apiSourceList.add(source);
    }

    /**
     * 构建搜索URL
     * @param source API源
     * @param keyword 搜索关键词
     * @return 完整的搜索URL
     */
    private String buildSearchUrl(ApiSource source, String keyword) {
        // For example, keyword "a b" encodes to "a+b", so a JSON source becomes url +
        // "?ac=detail&wd=a+b&pg=1", while an HTML template ".../s.html?wd={keyword}" becomes
        // ".../s.html?wd=a+b".
        try {
            if ("html".equals(source.type)) {
                // HTML类型，替换 {keyword} 占位符；使用 URLEncoder（空格→+）
                String encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
                return source.url.replace("{keyword}", encodedKeyword);
            } else {
                // JSON类型，添加查询参数
                return source.url + "?ac=detail&wd=" + URLEncoder.encode(keyword, "UTF-8") + "&pg=1";
            }
        } catch (Exception e) {
            // Reached only if encoding throws; it appends the raw keyword with the JSON-style
            // query regardless of the source type.
            return source.url + "?ac=detail&wd=" + keyword + "&pg=1";
        }
    }

    private void initSearch() {
        initApiSources();
        // Starts empty; rows are supplied later by onTabSelected through refreshData.
        movieDataAdapter = new MovieDataAdapter(new ArrayList<>());
        movieDataAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // Items are the maps produced from the stored "data" JSON, so the vod_* keys are
                // read with String.valueOf, which turns a missing key into "null".
                HashMap<String, Object> map = (HashMap<String, Object>) item;
                Intent intent = new Intent(requireContext(), MoviePlayerActivity.class)
                        .putExtra("title", String.valueOf(map.get("vod_name")))
                        .putExtra("id", String.valueOf(map.get("vod_id")))
                        .putExtra("pic", String.valueOf(map.get("vod_pic")));
                // The source url and type come from the movieList entry at the selected tab index,
                // since items themselves carry no source. With no tab selected (-1) nothing is
                // started.
                int selectedTabPosition = tab.getSelectedTabPosition();
                // 仅在选中的标签有对应数据源时打开播放页
                if (selectedTabPosition >= 0 && selectedTabPosition < movieList.size()) {
                    startActivity(intent
                            .putExtra("url", String.valueOf(movieList.get(selectedTabPosition).get("url")))
                            .putExtra("type", String.valueOf(movieList.get(selectedTabPosition).get("type"))));
                }
            }
        });
        // Three-column grid of result cards.
        binding.rv.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.rv.setAdapter(movieDataAdapter);
        binding.textInputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Parses the selected source's "data" string back into a list of maps each time a
                // tab is chosen. Material TabLayout selects the first tab added to an empty strip,
                // so this also runs when the first source answers.
                List<HashMap<String, Object>> list = gson.fromJson(String.valueOf(movieList.get(MovieSearchFragment.this.tab.getSelectedTabPosition()).get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());
                // 统一数据格式
                Utils.normalizeMovieData(list);
                movieDataAdapter.refreshData(list);
                // Shows layout_2 with a transition, then hides it again 500 ms later.
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition().addTarget(binding.layout_2));
                binding.layout_2.setVisibility(View.VISIBLE);
                // Uses INVISIBLE rather than GONE, so layout_2 keeps its space in the layout after
                // it is hidden.
                binding.layout_2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.layout_2.setVisibility(View.INVISIBLE);
                    }
                }, 500);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 解析HTML类型的搜索结果
     * @param source API源配置
     * @param htmlString HTML字符串
     */
    final void parseHtmlResult(ApiSource source, String htmlString) {
        // Turns a search page into the same JSON array shape the JSON sources return (vod_name,
        // vod_id, vod_pic), so the tab and click code treat both types the same way. Any exception
        // is printed and the source gets no tab.
        try {
            // 使用JSoup解析HTML
            Document doc = Jsoup.parse(htmlString);
            // 选择列表项
            Elements items = doc.select(source.listSelector);
            // A page with no matching list items adds nothing, so that source gets no tab.
            if (items == null || items.isEmpty()) {
                return;
            }
            // 转换为JSON数组格式
            JsonArray jsonArray = new JsonArray();
            for (Element item : items) {
                JsonObject itemObj = new JsonObject();
                // 提取标题
                Element titleElement = item.selectFirst(source.titleSelector);
                // A missing title, link or cover element gives an empty string rather than
                // skipping the item.
                itemObj.addProperty("vod_name", titleElement != null ? titleElement.text() : "");
                // 提取链接
                Element linkElement = item.selectFirst(source.linkSelector);
                String link = linkElement != null ? linkElement.attr("href") : "";
                // 将相对路径转换为绝对路径
                if (link != null && !link.isEmpty() && !link.startsWith("http")) {
                    try {
                        // 以去掉 {keyword} 占位符后的URL模板作为基准地址
                        String baseUrlTemplate = source.url.replace("{keyword}", "");
                        URL base = new URL(baseUrlTemplate);
                        URL absoluteUrl = new URL(base, link);
                        link = absoluteUrl.toString();
                    } catch (Exception e) {
                        // 转换失败则保持相对路径
                    }
                }
                // For HTML sources the id is the detail page URL, which the click handler passes
                // to the player as "id".
                itemObj.addProperty("vod_id", link);
                // 提取封面图片
                Element coverElement = item.selectFirst(source.coverSelector);
                String cover = "";
                // The lazy-loading attributes are tried before src; jsoup returns "" for a missing
                // attribute, so each empty result falls through to the next one.
                if (coverElement != null) {
                    // 依次检查 data-original、data-src、data-lazy-src，最后是 src
                    cover = coverElement.attr("data-original");
                    if (cover == null || cover.isEmpty()) {
                        cover = coverElement.attr("data-src");
                    }
                    if (cover == null || cover.isEmpty()) {
                        cover = coverElement.attr("data-lazy-src");
                    }
                    if (cover == null || cover.isEmpty()) {
                        cover = coverElement.attr("src");
                    }
                    // 如果是相对路径，也转换为绝对路径
                    if (cover != null && !cover.isEmpty() && !cover.startsWith("http")) {
                        try {
                            String baseUrlTemplate = source.url.replace("{keyword}", "");
                            URL base = new URL(baseUrlTemplate);
                            URL absoluteUrl = new URL(base, cover);
                            cover = absoluteUrl.toString();
                        } catch (Exception e) {
                            // 转换失败则保持相对路径
                        }
                    }
                }
                // An empty string is stored when no cover element or attribute is found.
                itemObj.addProperty("vod_pic", cover);
                jsonArray.add(itemObj);
            }
            // 如果有搜索结果，添加到列表
            if (jsonArray.size() > 0) {
                // Builds the same map shape as parseJsonResult, and adds the tab right after the
                // list entry so the indices stay aligned.
                HashMap<String, Object> map = new HashMap<>();
                map.put("url", source.url);
                map.put("type", "html");
                map.put("data", GsonFactory.getSingletonGson().toJson(jsonArray));
                movieList.add(map);
                // Adding a tab can trigger onTabSelected, which reads movieList, so the entry has
                // to be in the list before the tab exists.
                tab.addTab(tab.newTab().setText(source.name));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析JSON类型的搜索结果
     * @param source API源配置
     * @param jsonString JSON字符串
     */
    final void parseJsonResult(ApiSource source, String jsonString) {
        // Malformed or non-object JSON throws here. The caller's catch prints it and still counts
        // the source as finished.
        JsonObject jsonObject = JsonParser.parseString(jsonString).getAsJsonObject();
        // 获取 list 字段
        if (jsonObject.has("list") && !jsonObject.get("list").isJsonNull()) {
            // Only a non-empty "list" array produces a tab; an absent or null "list" is skipped
            // silently.
            JsonArray listArray = jsonObject.getAsJsonArray("list");
            if (listArray != null && !listArray.isEmpty()) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("url", source.url);
                map.put("type", "json");
                map.put("data", GsonFactory.getSingletonGson().toJson(listArray));
                movieList.add(map);
                tab.addTab(tab.newTab().setText(source.name));
            }
        }
    }

    /**
     * 执行搜索操作
     */
    private void performSearch() {
        // Trimmed, so input made only of spaces counts as empty and gets the toast instead of a
        // search.
        String keyword = binding.textInputEditText.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(requireContext(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // 隐藏键盘
        Utils.hideKeyboard(requireContext());
        // 执行搜索
        search(keyword);
    }

    /**
     * Runs once per request callback, whether it succeeded, failed or was stale. With the 22
     * sources, after the 22nd call the first tab is selected, provided any source produced a tab.
     */
    final void checkSearchFinished(AtomicInteger finishedCount, int totalSources) {
        finishedCount.incrementAndGet();
        // Selecting tab 0 fires onTabSelected only when another tab is currently selected; if tab
        // 0 is already selected, the listener receives a reselect, which it ignores.
        if (finishedCount.get() >= totalSources && tab.getTabCount() > 0) {
            tab.getTabAt(0).select();
        }
    }

    /**
     * 执行网络搜索请求
     * @param keyword 搜索关键词
     */
    private void search(String keyword) {
        // Without sources there would be no requests and finishedCount would never advance.
        if (apiSourceList.isEmpty()) {
            return;
        }
        // Cancels the previous search's requests before this one's are tagged. Any response that
        // slips through is then caught by the generation check.
        OkHttpUtils.getInstance().cancelTag(this);
        // 显示搜索结果区域
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER));
        binding.layout_2.setVisibility(View.VISIBLE);
        tab.setVisibility(View.VISIBLE);
        // 清空之前的结果
        tab.removeAllTabs();
        movieDataAdapter.removeDataAll();
        movieList.clear();
        // Each callback captures this value; after another search increments the field, older
        // callbacks no longer match and skip parsing.
        final int generation = ++s7SearchGeneration;
        // A new counter per search, captured by this search's callbacks, so their counts stay
        // separate from any earlier search.
        final AtomicInteger finishedCount = new AtomicInteger(0);
        final int totalSources = apiSourceList.size();
        // 遍历所有API源进行搜索
        for (final ApiSource source : apiSourceList) {
            String searchUrl = buildSearchUrl(source, keyword);
            // A URL without an http prefix is skipped without sending a request, and so without
            // any callback for it.
            if (searchUrl == null || !searchUrl.startsWith("http")) {
                continue;
            }
            // 创建网络请求
            GetRequestBuilder request = OkHttpUtils.get().url(searchUrl);
            // Sends the device's default WebView user agent and tags the request with this
            // fragment, which lets the next search and onDestroy cancel it.
            request.tag(this).addHeader("User-Agent", WebSettings.getDefaultUserAgent(requireContext())).build().execute(new ResponseCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    checkSearchFinished(finishedCount, totalSources);
                }

                @Override
                public void onResponse(Object response, int id) {
                    // The body is treated as text for both source types; only source.type decides
                    // which parser reads it.
                    String jsonString = (String) response;
                    try {
                        // 过期的响应不解析，但仍计入完成数
                        if (generation == s7SearchGeneration) {
                            // 根据类型调用对应的解析方法
                            if ("html".equals(source.type)) {
                                parseHtmlResult(source, jsonString);
                            } else {
                                parseJsonResult(source, jsonString);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs in finally so that a parse exception or a stale response still
                        // counts toward totalSources.
                        checkSearchFinished(finishedCount, totalSources);
                    }
                }
            });
        }
    }

}
