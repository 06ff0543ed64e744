/*
 * Builds the toolbox home tab: a toolbar with search and download shortcuts, a notice bar and
 * banner driven by the static FirstActivity.appConfig, a fixed list of common tools, and an
 * embedded tool search. onInitView runs the setup steps once, in order, and the search setup needs
 * the binding views to exist. Search filters the preset tool groups into displayList, a list the
 * search adapter shares, and switches between the result list and a history area. History lives in
 * historyList, is saved as a JSON array in SharedPreferences and is redrawn as chips. History and
 * hot-word chips feed their text back into the search.
 */
package com.telrelin.toolbox.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.search.SearchView;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.telrelin.comic.mhd.MhdMainActivity;
import com.telrelin.music.MusicActivity;
import com.telrelin.novel.qmxs.QmxsMainActivity;
import com.telrelin.toolbox.activity.DeviceRankActivity;
import com.telrelin.toolbox.activity.DownloadActivity;
import com.telrelin.toolbox.activity.DszbActivity;
import com.telrelin.toolbox.activity.FirstActivity;
import com.telrelin.toolbox.activity.HotNewActivity;
import com.telrelin.toolbox.activity.MovieActivity;
import com.telrelin.toolbox.activity.ProfileActivity;
import com.telrelin.toolbox.activity.ToolSearchActivity;
import com.telrelin.toolbox.activity.WallActivity;
import com.telrelin.toolbox.activity.WeatherRankingActivity;
import com.telrelin.toolbox.activity.WorkParseActivity;
import com.telrelin.toolbox.adapter.HomeBannerAdapter;
import com.telrelin.toolbox.adapter.HomeHotToolAdapter;
import com.telrelin.toolbox.adapter.ToolSearchNewAdapter;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.bean.AppConfigBean;
import com.telrelin.toolbox.bean.tool.FunctionGroup;
import com.telrelin.toolbox.bean.tool.FunctionItem;
import com.telrelin.toolbox.bean.tool.ToolDataFactory;
import com.telrelin.toolbox.databinding.FragmentHomeOneBinding;
import com.telrelin.toolbox.R;
import com.telrelin.video.drama.DramaActivity;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 首页 Tab1：工具箱首页。
 *
 * <p>包含以下区域
 * <ul>
 *   <li>公告横幅（notice_bar）：远程配置的公告，点击弹出完整公告详情</li>
 *   <li>轮播图（Banner）：远程配置的推荐内容</li>
 *   <li>常用工具（hotList）：本地写死的热门工具</li>
 *   <li>工具搜索（searchView）：搜索历史、热门搜索词与搜索结果</li>
 * </ul>
 *
 * @see FirstActivity 提供 {@code config} 数据源
 * @see ToolDataFactory 本地数据工厂
 */
public class HomeOneFragment extends BaseFragment<FragmentHomeOneBinding> {
    /**
     * Assigned in initSearchView, so it is null until the view is set up; openSearch checks for
     * that.
     */
    public SearchView searchView;
    /**
     * Raw list of FunctionGroup objects from the preset tool data; performSearch casts each
     * element back to FunctionGroup.
     */
    private List allGroups;
    private ToolSearchNewAdapter searchAdapter;
    private final Gson gson = GsonFactory.getSingletonGson();
    /** 轮播图示例数据（JSON 格式，本地硬编码） */
    private String bannerStr = "[\n" +
            "    {\n" +
            "      \"标题\": \"标题\",\n" +
            "      \"副标题\": \"https://kwimg3.kuwo.cn/\",\n" +
            "      \"图片\": \"https://kwimg4.kuwo.cn/star/upload/25/42/1777648495714_.jpg\",\n" +
            "      \"类型\": \"歌单\",\n" +
            "      \"链接\": \"3695431100\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"标题\": \"标题\",\n" +
            "      \"副标题\": \"https://kwimg3.kuwo.cn/\",\n" +
            "      \"图片\": \"https://kwimg3.kuwo.cn/star/upload/36/22/1778212877400_.jpg\",\n" +
            "      \"类型\": \"歌单\",\n" +
            "      \"链接\": \"3699590650\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"标题\": \"标题\",\n" +
            "      \"副标题\": \"https://kwimg3.kuwo.cn/\",\n" +
            "      \"图片\": \"https://kwimg3.kuwo.cn/star/upload/80/67/1777105151693_.jpg\",\n" +
            "      \"类型\": \"歌单\",\n" +
            "      \"链接\": \"3694434192\"\n" +
            "    }\n" +

            "  ]";

    /**
     * 初始化轮播图。
     *
     * <p>首页轮播开关为「关闭」、或远程配置中没有轮播数据时，隐藏轮播图及指示器；
     * 否则用 {@link HomeBannerAdapter} 绑定数据，指示器保持隐藏。
     */
    private void initBanner() {
        // 首页轮播开关为「关闭」时隐藏轮播图及指示器
        AppConfigBean config = FirstActivity.appConfig;
        // Three outcomes: the switch reads "关闭" and the banner is hidden; the config has a
        // non-empty banner list and it is shown; in every other case, including a null config, it
        // is hidden at the end.
        if (config != null) {
            AppConfigBean.OtherConfig otherConfig = config.getOtherConfig();
            if (otherConfig != null) {
                if (otherConfig.getHomeBannerSwitch().equals("关闭")) {
                    // The banner's parent container is hidden rather than the banner alone, so the
                    // whole section takes no space.
                    View bannerView = (View) binding.banner.getParent();
                    bannerView.setVisibility(View.GONE);
                    binding.indicator.setVisibility(View.GONE);
                    return;
                }
            }
        }
        AppConfigBean bannerConfig = FirstActivity.appConfig;
        List<AppConfigBean.HomeBanner> banners;


        if (bannerConfig != null) {
            banners = bannerConfig.getHomeBanners();
            if (banners != null && !banners.isEmpty()) {
                View bannerView = (View) binding.banner.getParent();
                bannerView.setVisibility(View.VISIBLE);
                binding.banner.setVisibility(View.VISIBLE);


                // The indicator is attached to the pager and then hidden, so the pager still has
                // an indicator view but none is shown.
                BannerViewPager pager = binding.banner
                        .registerLifecycleObserver(getLifecycle())
                        .setIndicatorView(binding.indicator);

                binding.indicator.setVisibility(View.GONE);

                // Creating the pager binds the remote banner list directly; an empty or null list
                // never reaches this point.
                pager.setAdapter(new HomeBannerAdapter())
                        .create(banners);

                return;
            }
        }

        View bannerView = (View) binding.banner.getParent();
        bannerView.setVisibility(View.GONE);
        binding.indicator.setVisibility(View.GONE);
    }

    /** 工具搜索结果列表 */
    private final List displayList = new ArrayList<>();


    /**
     * Both launchers start their screen from the context field supplied by the base fragment; the
     * clicked view is ignored.
     */
    public void openToolSearch(View v) {
        Intent intent = new Intent(context, ToolSearchActivity.class);
        context.startActivity(intent);
    }

    public void openDownload(View v) {
        Intent intent = new Intent(context, DownloadActivity.class);
        context.startActivity(intent);
    }

    private void initNoticeBar() {
        View contentView = binding.getRoot();
        View noticeBar = contentView.findViewById(R.id.notice_bar);
        TextView noticeText = contentView.findViewById(R.id.notice_text);
        AppConfigBean config = FirstActivity.appConfig;
        if (config != null) {
            AppConfigBean.OtherConfig otherConfig = config.getOtherConfig();
            // A config with no other-config section hides the bar just as the "关闭" switch does; a
            // null config falls through and is hidden by the check below.
            if (otherConfig == null || otherConfig.getNoticeSwitch().equals("关闭")) {
                noticeBar.setVisibility(View.GONE);
                return;
            }
        }
        // The title is what decides whether there is a notice, though the bar text below comes
        // from the content.
        if (FirstActivity.appConfig == null
                || FirstActivity.appConfig.getNoticeConfig() == null
                || FirstActivity.appConfig.getNoticeConfig().getTitle() == null
                || FirstActivity.appConfig.getNoticeConfig().getTitle().isEmpty()
        ) {
            noticeBar.setVisibility(View.GONE);
            return;
        }
        noticeBar.setVisibility(View.VISIBLE);
        // Line breaks, both the HTML tag and newline characters, become spaces so the content
        // reads as one line in the bar; selecting the view lets it run a marquee if the layout
        // sets one up.
        noticeText.setText(FirstActivity.appConfig.getNoticeConfig().getContent().replace("<br/>", " ").replace("\n", " "));
        noticeText.setSelected(true);
        // Tapping the bar opens the full notice as a bottom sheet, which runs the same title
        // checks again.
        noticeBar.setOnClickListener(v -> showNoticeDialog());
    }


    private List<AppConfigBean.HomeBanner> getDefaultBanners() {
        List<AppConfigBean.HomeBanner> banners = new ArrayList<>();
        AppConfigBean.HomeBanner banner = new AppConfigBean.HomeBanner();
        banner.setTitle("标题");
        banner.setSubtitle("https://kwimg3.kuwo.cn/");
        banner.setImage("https://kwimg4.kuwo.cn/star/upload/25/42/1777648495714_.jpg");
        banner.setType("歌单");
        banner.setLink("3695431100");
        banners.add(banner);

        AppConfigBean.HomeBanner banner2 = new AppConfigBean.HomeBanner();
        banner2.setTitle("标题");
        banner2.setSubtitle("https://kwimg3.kuwo.cn/");
        banner2.setImage("https://kwimg3.kuwo.cn/star/upload/36/22/1778212877400_.jpg");
        banner2.setType("歌单");
        banner2.setLink("3699590650");
        banners.add(banner2);

        AppConfigBean.HomeBanner banner3 = new AppConfigBean.HomeBanner();
        banner3.setTitle("标题");
        banner3.setSubtitle("https://kwimg3.kuwo.cn/");
        banner3.setImage("https://kwimg3.kuwo.cn/star/upload/80/67/1777105151693_.jpg");
        banner3.setType("歌单");
        banner3.setLink("3694434192");
        banners.add(banner3);

        return banners;
    }

    /**
     * 初始化"常用工具"区域（hotList RecyclerView）。
     *
     * <p>点击工具时先记录到 SharedPreferences 的"最近使用"列表，
     * 再执行 ToolAction 或启动对应的 Activity。
     */
    private void initHotTool() {

        // Entry order here is the display order; each entry pairs a drawable, a display name and
        // the activity to open, plus a subtitle.
        List<FunctionItem> hotList = new ArrayList<>();
        FunctionItem movie = new FunctionItem(R.drawable.icon_dydq, "影视大全", MovieActivity.class);
        movie.setSubtitle("电视剧、综艺、电影内容");
        hotList.add(movie);
        FunctionItem music = new FunctionItem(R.drawable.icon_yydq, "音乐聚合", MusicActivity.class);
        music.setSubtitle("各类音乐免费下载");
        hotList.add(music);
        FunctionItem novel = new FunctionItem(R.drawable.icon_qmxs, "七猫小说", QmxsMainActivity.class);
        novel.setSubtitle("多种分类、无广小说");
        hotList.add(novel);
        FunctionItem comic = new FunctionItem(R.drawable.icon_mhd, "漫画岛", MhdMainActivity.class);
        comic.setSubtitle("多种分类、无广漫画");
        hotList.add(comic);
        FunctionItem drama = new FunctionItem(R.drawable.icon_hmdj, "短剧合集", DramaActivity.class);
        drama.setSubtitle("河马、红果、七猫短剧聚合");
        hotList.add(drama);
        FunctionItem workParse = new FunctionItem(R.drawable.icon_dspqsy, "作品解析", WorkParseActivity.class);
        workParse.setSubtitle("短视频、图集作品解析");
        hotList.add(workParse);
        FunctionItem wall = new FunctionItem(R.drawable.icon_bztq, "壁纸大全", WallActivity.class);
        wall.setSubtitle("海量高清壁纸资源");
        hotList.add(wall);
        FunctionItem profile = new FunctionItem(R.drawable.icon_txdq, "头像大全", ProfileActivity.class);
        profile.setSubtitle("海量高清头像资源");
        hotList.add(profile);
        FunctionItem hotNew = new FunctionItem(R.drawable.icon_jhrb, "聚合热榜", HotNewActivity.class);
        hotNew.setSubtitle("各平台热搜大全");
        hotList.add(hotNew);
        FunctionItem deviceRank = new FunctionItem(R.drawable.icon_sbphb, "设备排行榜", DeviceRankActivity.class);
        deviceRank.setSubtitle("设备性能排行榜");
        hotList.add(deviceRank);
        FunctionItem weatherRank = new FunctionItem(com.telrelin.toolbox.R.drawable.icon_tqph, "天气排行榜", WeatherRankingActivity.class);
        weatherRank.setSubtitle("各地区天气排行");
        hotList.add(weatherRank);
        FunctionItem tvLive = new FunctionItem(com.telrelin.toolbox.R.drawable.icon_dszb, "电视直播", DszbActivity.class);
        tvLive.setSubtitle("各大卫视频道直播");
        hotList.add(tvLive);

        // ==========================================
        // 初始化固定工具 RecyclerView
        // ==========================================

        // 使用 HomeHotToolAdapter
        HomeHotToolAdapter adapter = new HomeHotToolAdapter(hotList);

        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<FunctionItem>() {
            @Override
            public void onItemClick(View v, FunctionItem item, int position) {
                // 获取工具名称
                String currentToolName = item.getName();

                // 读取已有的最近使用数据
                android.content.SharedPreferences sp = context.getSharedPreferences("tool_prefs", Context.MODE_PRIVATE);
                // An empty default keeps the concatenation below working on first use.
                String oldData = sp.getString("recent_tools", "");

                // 新工具放在最前面，用逗号分隔
                String newData = currentToolName + "," + oldData;

                // 保存回本地
                android.content.SharedPreferences.Editor editor = sp.edit();
                editor.putString("recent_tools", newData);
                editor.apply();

                // 如果是 Action 点击，执行对应动作
                if (item.getAction() != null) {
                    item.getAction().execute(context);
                    return;
                }

                // 其他普通工具，直接跳转 Activity
                if (item.getTargetActivity() != null) {
                    Intent intent = new Intent(context, item.getTargetActivity());
                    context.startActivity(intent);
                }
            }
        });
        binding.hotList.setAdapter(adapter);

    }

    // ========================================
    // 生命周期入口
    // ========================================

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeOneBinding binding, FragmentActivity activity) {
        // 设置标题
        MaterialToolbar toolbar = binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("元匣工具箱");
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning true marks the item as handled; any other menu item returns false so
                // it can be handled elsewhere.
                if (item.getItemId() == com.telrelin.toolbox.R.id.search) {
                    FragmentActivity activity = requireActivity();
                    Intent intent = new Intent(activity, ToolSearchActivity.class);
                    activity.startActivity(intent);
                    return true;
                } else if (item.getItemId() == com.telrelin.toolbox.R.id.menu_down) {
                    FragmentActivity activity = requireActivity();
                    Intent intent = new Intent(activity, DownloadActivity.class);
                    activity.startActivity(intent);
                    return true;
                }
                return false;
            }
        });
        // Banner, notice and hot words read FirstActivity.appConfig once, here. A config that arrives
        // later is not reflected until the view is initialised again.
        initBanner();
        initNoticeBar();
        initHotTool();
        initSearchView();
    }



    private void initSearchView() {
        searchView = binding.getRoot().findViewById(R.id.searchView);
        // 预加载数据
        allGroups = ToolDataFactory.getPresetToolData().getGroupList();

        // 配置列表
        RecyclerView rv = binding.getRoot().findViewById(R.id.search_result_rv);
        rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        searchAdapter = new ToolSearchNewAdapter(requireContext(), displayList);
        rv.setAdapter(searchAdapter);

        // 输入过滤
        searchView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Leading and trailing spaces are trimmed before filtering, so a query of only
                // spaces behaves like an empty one.
                performSearch(s.toString().trim());
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // 首次打开，展示全部
        performSearch("");
        loadSearchHistory();
        loadHotSearch();
        View viewById = binding.getRoot().findViewById(R.id.button);
        viewById.setOnClickListener(v -> clearSearchHistory());
        // Registered with this fragment as owner. It is enabled only while the search view shows,
        // so a back press with the search view hidden goes on to the activity.
        OnBackPressedCallback backCallback = new OnBackPressedCallback(searchView.isShowing()) {
            @Override
            public void handleOnBackPressed() {
                searchView.hide();
            }
        };
        // Passing this fragment as the lifecycle owner lets the dispatcher remove the callback
        // when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
        // Each transition re-reads isShowing, so the callback is enabled while the search view is
        // open and disabled again once it is closed.
        searchView.addTransitionListener((view, previousState, newState) -> backCallback.setEnabled(view.isShowing()));
    }


    /**
     * Safe to call before initSearchView only in the sense that it then does nothing.
     */
    public void openSearch() {

        if (searchView != null) {
            searchView.show();
        }
    }

    /**
     * Matching is a case-insensitive substring test on the item name using the default locale;
     * example: the query "ab" matches the names "Tab" and "ABC" but not "a-b". Items with a null
     * name never match a non-empty query.
     */
    public void performSearch(String query) {
        displayList.clear();

        if (allGroups != null) {
            for (Object obj : allGroups) {
                FunctionGroup group = (FunctionGroup) obj;
                List<FunctionItem> items = group.getItemList();
                if (items != null) {
                    for (FunctionItem item : items) {
                        if (query.isEmpty()) {
                            displayList.add(item);
                        } else {
                            String name = item.getName();
                            if (name != null && name.toLowerCase().contains(query.toLowerCase())) {
                                displayList.add(item);
                            }
                        }
                    }
                }
            }
        }

        // 控制历史区与结果区展示
        boolean showResult = !query.isEmpty();
        // The two areas swap: a non-empty query shows results and hides history, an empty one does
        // the reverse.
        binding.getRoot().findViewById(R.id.search_result_rv).setVisibility(showResult ? View.VISIBLE : View.GONE);
        binding.getRoot().findViewById(R.id.search_history_layout).setVisibility(showResult ? View.GONE : View.VISIBLE);

        // Null before initSearchView creates the adapter; displayList is still rebuilt in that
        // case.
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Newest first, no duplicates, at most 10 entries; the chips are always redrawn from this
     * list.
     */
    private final List<String> historyList = new ArrayList<>();

    private void loadSearchHistory() {
        SharedPreferences sp = requireContext().getSharedPreferences("search_history", Context.MODE_PRIVATE);
        String json = sp.getString("history", null);
        // No stored value leaves the list as it is. Malformed JSON is skipped: the list is cleared
        // only after the array parses, so a bad value never wipes it.
        if (json != null) {
            try {
                JSONArray array = new JSONArray(json);
                historyList.clear();
                for (int i = 0; i < array.length(); i++) {
                    historyList.add(array.getString(i));
                }
            } catch (JSONException ignored) {}
        }
        refreshHistoryChips();
    }

    /**
     * Called from the history and hot chips in this class; empty queries are never saved.
     */
    public void saveSearchHistory(String query) {
        if (query.isEmpty()) return;
        // Example: with [a, b, c], saving "b" removes it and reinserts it in front, giving [b, a,
        // c]; saving a new 11th entry pushes out the last one.
        int idx = historyList.indexOf(query);
        if (idx >= 0) {
            historyList.remove(idx);
        }
        historyList.add(0, query);
        // 最多保留 10 条，超出时移除最旧的一条
        if (historyList.size() > 10) {
            historyList.remove(historyList.size() - 1);
        }
        SharedPreferences sp = requireContext().getSharedPreferences("search_history", Context.MODE_PRIVATE);
        // Written as a JSON array by Gson so loadSearchHistory can read it back with JSONArray.
        sp.edit().putString("history", gson.toJson(historyList)).apply();
        refreshHistoryChips();
    }

    private void refreshHistoryChips() {
        ChipGroup group = binding.getRoot().findViewById(R.id.group);
        // Rebuilt from scratch on every change so the chips always match historyList order.
        group.removeAllViews();
        for (String item : historyList) {
            Chip chip = (Chip) LayoutInflater.from(requireContext()).inflate(com.telrelin.toolbox.R.layout.item_search_chip, group, false);
            chip.setText(item);
            // Setting the text already fires the text watcher's search; the chip then searches
            // again with the untrimmed word and moves it to the front of history, which redraws
            // these chips.
            chip.setOnClickListener(v -> {
                searchView.getEditText().setText(item);
                performSearch(item);
                saveSearchHistory(item);
            });
            group.addView(chip);
        }
    }

    public void clearSearchHistory() {
        historyList.clear();
        SharedPreferences sp = requireContext().getSharedPreferences("search_history", Context.MODE_PRIVATE);
        // Removing the key makes the next loadSearchHistory read null and keep an empty list.
        sp.edit().remove("history").apply();
        refreshHistoryChips();
    }

    private void loadHotSearch() {
        ChipGroup hotGroup = binding.getRoot().findViewById(R.id.hot_group);
        // Cleared first, so a missing config or empty word string leaves the group empty.
        hotGroup.removeAllViews();
        AppConfigBean cfg = FirstActivity.appConfig;
        if (cfg == null || cfg.getOtherConfig() == null) return;
        String hot = cfg.getOtherConfig().getHotSearchWords();
        if (hot == null || hot.isEmpty()) return;
        // Words are comma-separated, trimmed, and blanks skipped; example: "a, ,b" gives the chips
        // "a" and "b".
        String[] arr = hot.split(",");
        for (String s : arr) {
            String word = s.trim();
            if (word.isEmpty()) continue;
            Chip chip = (Chip) LayoutInflater.from(requireContext()).inflate(com.telrelin.toolbox.R.layout.item_search_chip, hotGroup, false);
            chip.setText(word);
            // Unlike history chips, a hot word tap adds the word to history, so it then also
            // appears in the history group.
            chip.setOnClickListener(v -> {
                searchView.getEditText().setText(word);
                performSearch(word);
                saveSearchHistory(word);
            });
            hotGroup.addView(chip);
        }
    }

    public void showNoticeDialog() {
        // Same guard as the notice bar: no config, no notice section or an empty title means no
        // dialog.
        if (FirstActivity.appConfig == null || FirstActivity.appConfig.getNoticeConfig() == null) {
            return;
        }
        String title = FirstActivity.appConfig.getNoticeConfig().getTitle();
        if (title == null || title.isEmpty()) {
            return;
        }
        // ── 纯 Java View 方式构建底部弹窗 ──
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_notice, null);
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(dialogView);

        // 设置标题
        View titleViewObj = dialogView.findViewById(com.telrelin.toolbox.R.id.notice_title);
        // Each view is looked up and null-checked, so a layout without one of them still shows the
        // others.
        if (titleViewObj != null) {
            TextView titleView = (TextView) titleViewObj;
            String titleText = FirstActivity.appConfig.getNoticeConfig().getTitle();
            titleView.setText(titleText);
        }

        // 设置内容（支持 HTML）
        View contentViewObj = dialogView.findViewById(com.telrelin.toolbox.R.id.notice_content);
        if (contentViewObj != null) {
            TextView contentView = (TextView) contentViewObj;
            String rawContent = FirstActivity.appConfig.getNoticeConfig().getContent();
            // Content is parsed as HTML in legacy mode. Links become clickable through
            // LinkMovementMethod, and Linkify adds links for plain URLs, addresses and numbers; it
            // drops the URL spans that the HTML's anchors made, so they are put back after it.
            Spanned span = HtmlCompat.fromHtml(rawContent, HtmlCompat.FROM_HTML_MODE_LEGACY);
            contentView.setText(span);
            contentView.setTextIsSelectable(true);
            contentView.setLinksClickable(true);
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            // Read from the parsed HTML before Linkify runs, while the anchors are still attached
            // to it.
            URLSpan[] anchors = span.getSpans(0, span.length(), URLSpan.class);
            Linkify.addLinks(contentView, Linkify.ALL);
            Spannable shown = (Spannable) contentView.getText();
            // Start and end come from the parsed HTML; Linkify changes only spans, not text, so
            // the offsets still match.
            for (URLSpan anchor : anchors) shown.setSpan(anchor, span.getSpanStart(anchor), span.getSpanEnd(anchor), 0);
        }

        // 设置确定按钮
        View btnPositiveObj = dialogView.findViewById(com.telrelin.toolbox.R.id.btn_positive);
        if (btnPositiveObj != null) {
            TextView btnPositive = (TextView) btnPositiveObj;
            String positiveText = FirstActivity.appConfig.getNoticeConfig().getPositiveButton();
            btnPositive.setText(positiveText);

            // The confirm button only closes the sheet; the cancel button also opens the
            // configured link.
            btnPositive.setOnClickListener(new NoticePositiveListener(dialog));
        }

        // 设置放弃按钮
        View btnNegativeObj = dialogView.findViewById(com.telrelin.toolbox.R.id.btn_negative);
        if (btnNegativeObj != null) {
            TextView btnNegative = (TextView) btnNegativeObj;
            String negativeText = FirstActivity.appConfig.getNoticeConfig().getNegativeButton();
            btnNegative.setText(negativeText);

            btnNegative.setOnClickListener(new NoticeNegativeListener(dialog));
        }

        dialog.show();
    }

    /**
     * Inner class, so it holds the fragment; it closes the sheet it was built with.
     */
    class NoticePositiveListener implements View.OnClickListener {
        final BottomSheetDialog dialog;

        public NoticePositiveListener(BottomSheetDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }

    /**
     * Inner class so it can call the fragment's startActivity after closing the sheet.
     */
    class NoticeNegativeListener implements View.OnClickListener {
        final BottomSheetDialog dialog;

        public NoticeNegativeListener(BottomSheetDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Closed first, so the sheet is gone whether or not the link opens.
            dialog.dismiss();
            // 跳转到指定链接
            try {
                if (FirstActivity.appConfig != null && FirstActivity.appConfig.getNoticeConfig() != null) {
                    String link = FirstActivity.appConfig.getNoticeConfig().getLink();
                    if (link != null && !link.isEmpty()) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        // The link is used as given in the config; an empty or missing link opens
                        // nothing.
                        intent.setData(Uri.parse(link));
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 首页在 onInitView 中直接初始化，无需懒加载。
     */
    @Override
    public void lazyLoad() {

    }


}
