/*
 * Builds the Discover screen. onInitView creates a fixed first tab plus one tab per remote
 * category, then fills the banner, the notice bar and the hot-app list from the same config,
 * hiding each piece that the config leaves empty. Selecting a tab toggles those pieces and swaps
 * rv's adapter for that category's apps; bannerAvailable and noticeBarAvailable record whether tab
 * 0 may show its pieces again. User categories and links are added through the dialogs behind
 * showAddMenu and kept in discoverDataMap. The Discover listener classes read and edit these
 * package-visible fields.
 */
package com.telrelin.toolbox.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.telrelin.toolbox.MainActivity;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.activity.DownloadActivity;
import com.telrelin.toolbox.activity.FirstActivity;
import com.telrelin.toolbox.activity.ToolSearchActivity;
import com.telrelin.toolbox.adapter.HomeBannerAdapter;
import com.telrelin.toolbox.adapter.HotAppAdapter;
import com.telrelin.toolbox.adapter.ToolAdapter;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.bean.AppConfigBean;
import com.telrelin.toolbox.bean.tool.FunctionItem;
import com.telrelin.toolbox.databinding.FragmentHomeDiscoverBinding;
import com.telrelin.toolbox.utils.EditDialogUtil;
import com.telrelin.toolbox.utils.NoticeLinkClickListener;
import com.telrelin.toolbox.utils.Utils;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Discover page. Tab 0 ("推荐") shows the banner, the notice bar and the hot apps. Every later tab
 * shows that category's app list in rv. Categories and their data come from FirstActivity.appConfig.
 * User categories and URLs are kept in the "discover_prefs" SharedPreferences.
 */
public class HomeDiscoverFragment extends BaseFragment<FragmentHomeDiscoverBinding> {

    /**
     * Set by initNoticeBar. onTabSelected shows the notice bar again on tab 0 only when this is
     * true, so a bar hidden for lack of config stays hidden.
     */
    public boolean noticeBarAvailable;
    /**
     * Set by initBanner and read the same way for the banner container.
     */
    public boolean bannerAvailable;
    /**
     * Replaced on a refresh response and extended on load-more by DiscoverLoadCallback.
     */
    ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the most recent load-more page, whose size gives the range passed to
     * notifyItemRangeInserted.
     */
    ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * page and categoryId are reset by DiscoverTabSelectedListener before it calls loadData.
     */
    public int page = 0;
    public String categoryId = "0";
    /** 自定义添加的工具数据 */
    public HashMap<String, List<FunctionItem>> discoverDataMap = new HashMap<>();
    /**
     * Refreshed by addUrl and by both delete listeners. addUrl skips the refresh while it is null.
     */
    public ToolAdapter mAdapter;
    /**
     * Assigned in onInitView. The add dialogs and the delete listeners read it, so onInitView must
     * run before they do.
     */
    public TabLayout mTabLayout;

    @Override
    public void lazyLoad() {

    }

    public void onInitViewFirst(RefreshLayout iface) {

    }

    public void onInitViewSecond(RefreshLayout iface) {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeDiscoverBinding binding, FragmentActivity activity) {
        MaterialToolbar mToolbar = binding.getRoot().findViewById(R.id.toolbar);
        mToolbar.setTitle("软件库");

        // Pull-to-refresh starts off because tab 0 is first. onTabSelected turns it on for every
        // other tab.
        binding.srl.setEnableRefresh(false);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                // The down and search items each start an activity and return true to mark the
                // click as handled. Any other item returns false.
                if (itemId == R.id.down) {
                    FragmentActivity context = HomeDiscoverFragment.this.requireActivity();
                    Intent intent = new Intent(context , DownloadActivity.class);
                    context.startActivity(intent);
                    return true;
                } else if (itemId == R.id.search) {
                    // 处理搜索事件
                    FragmentActivity context2 = HomeDiscoverFragment.this.requireActivity();
                    Intent intenttoolSearch = new Intent(context2 , ToolSearchActivity.class);
                    context2.startActivity(intenttoolSearch);
                    return true;
                }
                return false;
            }
        });
        mTabLayout = binding.getRoot().findViewById(R.id.tab);
        // The recommended tab is added before the remote categories so that position 0 always
        // means that page, which onTabSelected relies on.
        TabLayout.Tab tab0 = mTabLayout.newTab();
        tab0.setText("推荐");
        mTabLayout.addTab(tab0);


        // Add fixed categories from remote config
        AppConfigBean config = FirstActivity.appConfig;
        // With no config, or an empty category list, only the first tab exists.
        if (config != null) {
            List<String> categories = config.getDiscoverCategories();
            if (categories != null && !categories.isEmpty()) {
                for (String category : categories) {
                    TabLayout.Tab tab = mTabLayout.newTab();
                    tab.setText(category);
                    mTabLayout.addTab(tab);
                }
            }
        }

        RecyclerView recyclerView = binding.rv;

        // 设置底部padding来适配导航栏
        ViewCompat.setOnApplyWindowInsetsListener(recyclerView, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // The padding is recomputed from the 12dp base on each inset pass, so repeated
            // callbacks replace the bottom inset instead of adding to it.
            v.setPadding(Utils.dpToPx(context, 12.0F), Utils.dpToPx(context, 12.0F), Utils.dpToPx(context, 12.0F), Utils.dpToPx(context, 12.0F) + systemBars.bottom);
            return insets;
        });
        ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
        HotAppAdapter adapter = new HotAppAdapter(listmap1);
        // rv starts with an empty HotAppAdapter until a category tab supplies data.
        recyclerView.setAdapter(adapter);


        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                HomeDiscoverFragment fragment = HomeDiscoverFragment.this;
                int position = tab.getPosition();
                // Same rule as the initial setEnableRefresh(false): refresh is enabled only on
                // category tabs.
                binding.srl.setEnableRefresh(position != 0);
                if (position == 0) {
                    // On tab 0 the banner's parent is shown again only if initBanner found
                    // banners; other tabs always hide it. Toggling the parent also takes the
                    // indicator and any sibling views with it.
                    if (fragment.bannerAvailable) {
                        View bannerContainer = (View) binding.getRoot().findViewById(R.id.discover_banner).getParent();
                        bannerContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    View bannerContainer = (View) binding.getRoot().findViewById(R.id.discover_banner).getParent();
                    bannerContainer.setVisibility(View.GONE);
                }
                if (position == 0) {
                    // The notice bar follows the same rule through noticeBarAvailable.
                    if (fragment.noticeBarAvailable) {
                        binding.getRoot().findViewById(R.id.discover_notice_bar).setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.getRoot().findViewById(R.id.discover_notice_bar).setVisibility(View.GONE);
                }
                if (position == 0) {
                    // The hot title and hot_apps_rv have no availability flag, so tab 0 always
                    // makes them visible.
                    binding.getRoot().findViewById(R.id.discover_hot_title).setVisibility(View.VISIBLE);
                } else {
                    binding.getRoot().findViewById(R.id.discover_hot_title).setVisibility(View.GONE);
                }
                if (position == 0) {
                    binding.getRoot().findViewById(R.id.hot_apps_rv).setVisibility(View.VISIBLE);
                } else {
                    binding.getRoot().findViewById(R.id.hot_apps_rv).setVisibility(View.GONE);
                }
                // 切换到推荐页时显示原来的内容
                if (position == 0) {
                    // 显示原来的推荐内容
                    RecyclerView recyclerView = binding.rv;
                    // Tab 0 gets a fresh empty adapter in rv. Its recommended content lives in the
                    // banner, the notice bar and hot_apps_rv above rv.
                    ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
                    HotAppAdapter adapter = new HotAppAdapter(listmap1);
                    recyclerView.setAdapter(adapter);
                } else {
                    // 显示新的分类内容
                    AppConfigBean discoverConfig = FirstActivity.appConfig;
                    Map<String, List<Map<String, String>>> categories;
                    if (discoverConfig != null && (categories = discoverConfig.getDiscoverCategoryApps()) != null) {
                        // The tab's text is the key into getDiscoverCategoryApps, so it must match
                        // the config key exactly. A tab with no entry falls through to the empty
                        // list below.
                        List<Map<String, String>> apps = categories.get(mTabLayout.getTabAt(position).getText().toString());
                        if (apps != null) {
                            HotAppAdapter adapter = new HotAppAdapter(apps);
                            RecyclerView recyclerView = (RecyclerView) binding.getRoot().findViewById(R.id.rv);
                            recyclerView.setAdapter(adapter);
                            // Each selection sets a new LinearLayoutManager along with the
                            // adapter. The return skips the empty-list fallback.
                            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.context));
                            return;
                        }
                    }
                    // 分类不存在或无数据时清空列表
                    HotAppAdapter emptyAdapter = new HotAppAdapter(new ArrayList<>());
                    RecyclerView recyclerView = (RecyclerView) binding.getRoot().findViewById(R.id.rv);
                    recyclerView.setAdapter(emptyAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(fragment.context));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.getRoot().findViewById(R.id.fab_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The floating button shows a message instead of starting a refresh.
                Toast.makeText(context, "上传软件请联系开发者", Toast.LENGTH_SHORT).show();
            }
        });

        // 初始化Banner
        initBanner();
        // 初始化公告栏
        initNoticeBar();
        // addTab makes the first added tab the selected one, and tab 0 was added before the
        // listener existed, so onTabSelected never ran for it. These init calls and the line below
        // set tab 0's starting state directly and record the flags that later selections read.
        initHotApps();
        // 显示热门表题
        binding.getRoot().findViewById(R.id.discover_hot_title).setVisibility(View.VISIBLE);

    }

    /**
     * 初始化Banner轮播图
     */
    private void initBanner() {
        // The banner is shown only when the config has a non-empty banner list and the
        // discover_banner view exists. Every other path clears bannerAvailable and hides the
        // container and the indicator.
        AppConfigBean config = FirstActivity.appConfig;
        if (config != null) {
            List<AppConfigBean.HomeBanner> banners = config.getDiscoverBanners();
            if (banners != null && !banners.isEmpty()) {
                bannerAvailable = true;
                // 找到Banner的父容器（BannerViewPager的父ViewGroup）
                BannerViewPager bannerView = binding.getRoot().findViewById(R.id.discover_banner);
                if (bannerView != null) {
                    View bannerContainer = (View) bannerView.getParent();
                    bannerContainer.setVisibility(View.VISIBLE);
                    bannerView.setVisibility(View.VISIBLE);

                    IndicatorView indicatorView = binding.getRoot().findViewById(R.id.discover_indicator);
                    // The pager is bound to this fragment's lifecycle and given the indicator,
                    // which is then hidden and stays GONE on this path.
                    BannerViewPager pager = bannerView.registerLifecycleObserver(getLifecycle())
                            .setIndicatorView(indicatorView);
                    indicatorView.setVisibility(View.GONE);
                    pager.setAdapter(new HomeBannerAdapter())
                            .create(banners);
                    return;
                }
            }
        }
        // 隐藏Banner
        bannerAvailable = false;
        BannerViewPager bannerView = binding.getRoot().findViewById(R.id.discover_banner);
        if (bannerView != null) {
            View bannerContainer = (View) bannerView.getParent();
            bannerContainer.setVisibility(View.GONE);
            // The indicator must exist whenever the banner does, because it is used here without a
            // null check.
            View indicator = binding.getRoot().findViewById(R.id.discover_indicator);
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化公告栏
     */
    private void initNoticeBar() {
        View root = binding.getRoot();
        View noticeBar = root.findViewById(R.id.discover_notice_bar);
        View noticeText = root.findViewById(R.id.discover_notice_text);
        // If either view is missing, the method returns without touching noticeBarAvailable, which
        // keeps its default of false.
        if (noticeBar == null || noticeText == null) return;
        TextView textView = (TextView) noticeText;
        AppConfigBean config = FirstActivity.appConfig;
        if (config != null) {
            AppConfigBean.NoticeConfig noticeConfig = config.getDiscoverNoticeConfig();
            if (noticeConfig != null ) {
                String title = noticeConfig.getTitle();
                // A non-empty title decides whether the bar is shown, but the text shown is the
                // notice content, read again through FirstActivity.appConfig.
                if (title != null && !title.isEmpty()) {
                    noticeBarAvailable = true;
                    noticeBar.setVisibility(View.VISIBLE);
                    // 设置公告文字，启用 marquee 滚动
                    textView.setText(FirstActivity.appConfig.getDiscoverNoticeConfig().getContent());
                    textView.setSelected(true); // 触发 marquee 滚动

                    // 点击弹出对话框
                    noticeBar.setOnClickListener(v -> showNoticeDialog());
                    return;
                }
            }
        }
        // 隐藏公告栏
        noticeBarAvailable = false;
        noticeBar.setVisibility(View.GONE);
    }

    /**
     * 初始化热门
     */
    private void initHotApps() {
        AppConfigBean config = FirstActivity.appConfig;
        if (config != null) {
            // Same pattern as the banner: a non-empty hot-app list fills hot_apps_rv, and anything
            // else hides it.
            List<Map<String, String>> hotApps = config.getDiscoverHotApps();
            if (hotApps != null && !hotApps.isEmpty()) {
                RecyclerView recyclerView = binding.getRoot().findViewById(R.id.hot_apps_rv);
                if (recyclerView != null) {
                    recyclerView.setAdapter(new HotAppAdapter(hotApps));
                    recyclerView.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
        // 隐藏
        View hotapp = binding.getRoot().findViewById(R.id.hot_apps_rv);
        if (hotapp != null) {
            hotapp.setVisibility(View.GONE);
        }
    }

    /**
     * 显示公告对话框（使用不可取消的 MaterialAlertDialog）
     */
    public void showNoticeDialog() {
        AppConfigBean config = FirstActivity.appConfig;
        // Returns without showing anything when the config or the notice is missing, so a tap on
        // the bar then does nothing.
        if (config == null) return;

        AppConfigBean.NoticeConfig noticeConfig = config.getDiscoverNoticeConfig();
        if (noticeConfig == null) return;

        // Both button labels come from the config. The positive button has no listener and only
        // closes the dialog; the negative button runs NoticeLinkClickListener.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(noticeConfig.getPositiveButton(), null)
                .setNegativeButton(noticeConfig.getNegativeButton(), new NoticeLinkClickListener())
                .create();

        dialog.setTitle(noticeConfig.getTitle());
        // 渲染HTML内容
        dialog.setMessage(HtmlCompat.fromHtml(noticeConfig.getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Back presses and taps outside do not close the dialog, so one of the two buttons must be
        // used.
        dialog.setCancelable(false);

        dialog.show();
        // 设置对话框宽度
        Utils.setDialogWidthRatio(context, dialog, 0.95f);
    }

    public void loadData(String categoryId, int pos, boolean refresh) {

    }

    /**
     * 添加分类
     */
    public void addCategory(String categoryName) {
        // Null or empty names are ignored. A comma is refused because "user_categories" is a
        // comma-joined list, and a comma in a name would split it into two names when read back.
        if (categoryName == null || categoryName.length() == 0) return;
        if (categoryName.contains(",")) {
            Toast.makeText(context, "分类名不能包含逗号", Toast.LENGTH_LONG).show();
            return;
        }

        TabLayout tabLayout = mTabLayout;

        // 添加Tab
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(categoryName);
        // A tab is added even if a tab with that name already exists. Only the map entry and the
        // stored list guard against duplicates.
        tabLayout.addTab(tab);

        HashMap<String, List<FunctionItem>> dataMap = discoverDataMap;

        // 初始化数据列表
        if (dataMap.get(categoryName) == null) {
            dataMap.put(categoryName, new ArrayList<>());
        }

        // 持久化分类名到 SharedPreferences
        SharedPreferences prefs = context.getSharedPreferences("discover_prefs", Context.MODE_PRIVATE);
        String userCategoriesStr = prefs.getString("user_categories", "");
        // Splitting "" gives [""], so an empty store never matches a real name. The first name is
        // then written without a leading comma, e.g. "" becomes "a", then "a,b".
        if (!Arrays.asList(userCategoriesStr.split(",")).contains(categoryName)) {
            String newStr = userCategoriesStr.isEmpty() ? categoryName : userCategoriesStr + "," + categoryName;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("user_categories", newStr);
            editor.apply();
        }
    }

    /**
     * 添加网址
     */
    public void addUrl(String categoryName, String urlName, String urlAddress) {
        // Only an empty address is refused here. showAddUrlDialog already requires both fields to
        // be non-empty.
        if (urlAddress == null || urlAddress.length() == 0) return;

        HashMap<String, List<FunctionItem>> dataMap = discoverDataMap;

        List<FunctionItem> dataList = dataMap.get(categoryName);
        if (dataList == null) {
            // A category with no list gets one, so links can go to tabs that were not created
            // through addCategory.
            dataList = new ArrayList<>();
            dataMap.put(categoryName, dataList);
        }
        // 创建新的FunctionItem并添加到列表
        FunctionItem newItem = new FunctionItem(R.drawable.icon_2048, urlName, MainActivity.class);
        newItem.setSubtitle(urlAddress);
        dataList.add(newItem);
        // 刷新RecyclerView
        if (mAdapter != null) {
            mAdapter.refreshData(dataList);
        }

        // 持久化到 SharedPreferences
        SharedPreferences prefs = context.getSharedPreferences("discover_prefs", Context.MODE_PRIVATE);
        // Stored per category under "user_urls_<name>" as "name|address" entries joined by commas,
        // e.g. "n1|u1,n2|u2". DiscoverItemDeleteListener rewrites this format and
        // DiscoverCategoryDeleteListener removes the key.
        String key = "user_urls_" + categoryName;
        String existing = prefs.getString(key, "");
        String entry = urlName + "|" + urlAddress;
        // The entry is appended rather than the whole value rebuilt, so it must match the format
        // that DiscoverItemDeleteListener writes back.
        String newValue = existing.isEmpty() ? entry : existing + "," + entry;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, newValue);
        editor.apply();
    }

    /**
     * Returns true only for an exact, case-sensitive match with a config category. With no config,
     * or no categories in it, every category counts as user-made.
     */
    public boolean isRemoteCategory(String category) {
        AppConfigBean config = FirstActivity.appConfig;
        if (config == null) return false;
        List<String> cats = config.getDiscoverCategories();
        if (cats == null || cats.isEmpty()) return false;
        for (String c : cats) {
            if (c.equals(category)) return true;
        }
        return false;
    }

    /**
     * 显示添加分类对话框
     */
    public void showAddCategoryDialog() {
        EditDialogUtil.showInputDialog(
                context,
                "添加分类",
                "请输入分类名称",
                "分类名不能包含逗号",
                "",
                "确定",
                "取消",
                new EditDialogUtil.OnInputDialogListener() {
                    @Override
                    public void onPositiveClick(AlertDialog dialog, String inputText) {
                        // Empty input just closes the dialog. A name with a comma also closes it,
                        // after addCategory shows its warning.
                        if (inputText != null && inputText.length() != 0) {
                            addCategory(inputText);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                }
        );
    }

    /**
     * 显示添加网址对话框
     */
    public void showAddUrlDialog() {
        int currentSelectedTabPosition = mTabLayout.getSelectedTabPosition();

        // currentSelectedTabPosition 就是当前选中的Tab索引（从0开始）
        TabLayout.Tab selectedTab = mTabLayout.getTabAt(currentSelectedTabPosition);
        // A tab must be selected, because the result of getTabAt is used without a null check.
        String selectedCategory = selectedTab.getText().toString();
        // The category is captured here, so the link goes to this tab even if the selection
        // changes while the dialog is open.
        if (isRemoteCategory(selectedCategory)) {
            Toast.makeText(context, "该分类不能添加网址", Toast.LENGTH_LONG).show();
            return;
        }
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_add_url, null);

        TextInputEditText etUrlName = dialogView.findViewById(R.id.et_url_name);
        TextInputEditText etUrlLink = dialogView.findViewById(R.id.et_url_link);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle("添加网址");
        builder.setView(dialogView);
        builder.setPositiveButton("确定", null);
        builder.setNegativeButton("取消", null);

        AlertDialog dialog = builder.create();
        // Both buttons are built with null listeners, and their listeners are replaced after
        // show(), because getButton returns the buttons only once the dialog is shown. The custom
        // listener keeps the dialog open when a field is empty.
        dialog.show();

        // 自定义确定按钮点击逻辑
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String name = etUrlName.getText() != null ? etUrlName.getText().toString() : "";
            String link = etUrlLink.getText() != null ? etUrlLink.getText().toString() : "";

            if (!name.isEmpty() && !link.isEmpty()) {
                addUrl(selectedCategory, name, link);
                dialog.dismiss();
            } else {
                Toast.makeText(context, "名称和网址不能为空", Toast.LENGTH_LONG).show();
            }
        });

        // 取消按钮
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 显示添加菜单（MenuPopupWindow 从右侧弹出）
     */
    public void showAddMenu(View anchorView) {
        // Anchored with end gravity and a custom style, so the menu opens aligned to the right
        // edge of anchorView.
        PopupMenu popup = new PopupMenu(anchorView.getContext(), anchorView, androidx.core.view.GravityCompat.END, 0, R.style.PopupMenu_Shixin);

        popup.inflate(R.menu.menu_discover_add);

        // 启用菜单图标并添加横向内边距
        Menu menu = popup.getMenu();
        // setOptionalIconsVisible belongs to AppCompat's MenuBuilder. Icons and padding are
        // applied only when the menu is of that type.
        if (menu instanceof androidx.appcompat.view.menu.MenuBuilder) {
            androidx.appcompat.view.menu.MenuBuilder menuBuilder = (androidx.appcompat.view.menu.MenuBuilder) menu;
            menuBuilder.setOptionalIconsVisible(true);

            // 添加图标横向内边距
            int horizontalPaddingDp = 12;
            // Converts 12dp to pixels; at a density of 2.0 this gives 24px on each side of each
            // icon.
            int horizontalPaddingPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    horizontalPaddingDp,
                    getResources().getDisplayMetrics()
            );

            for (androidx.appcompat.view.menu.MenuItemImpl item : menuBuilder.getVisibleItems()) {
                Drawable icon = item.getIcon();
                if (icon != null) {
                    // The InsetDrawable wraps the original icon and adds horizontal space only,
                    // leaving its height unchanged.
                    Drawable paddedIcon = new InsetDrawable(
                            icon,
                            horizontalPaddingPx,
                            0,
                            horizontalPaddingPx,
                            0
                    );
                    item.setIcon(paddedIcon);
                }
            }
        }

        popup.setOnMenuItemClickListener(menuItem -> {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.add_category) {
                showAddCategoryDialog();
            } else if (itemId == R.id.add_url) {
                showAddUrlDialog();
            }
            // Returns true for every item, including ids it does not handle.
            return true;
        });

        popup.show();
    }

    // 手势滑动切换Tab的监听器
    class SwipeTabListener extends android.view.GestureDetector.SimpleOnGestureListener {
        // 滑动阈值，减小数值可以提高灵敏度
        private static final int SWIPE_THRESHOLD = 100;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Distances are raw pixels between the down event and the up event. The velocities are
            // not used.
            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();

            // 仅当水平滑动距离大于垂直滑动距离时才处理
            if (Math.abs(diffX) <= Math.abs(diffY)) {
                // A fling that is at least as vertical as it is horizontal is left alone, so
                // vertical scrolling is not turned into tab switches.
                return false;
            }
            // With the 100px threshold, a diffX of 150 selects the previous tab, -150 selects the
            // next tab, and 80 does nothing.
            if (diffX >= SWIPE_THRESHOLD) {
                // 向右滑动，切换到上一个Tab
                TabLayout tabLayout = binding.getRoot().findViewById(R.id.tab);
                int currentTab = tabLayout.getSelectedTabPosition();
                // At tab 0, or with no selection (-1), there is no previous tab, so the fling is
                // not consumed.
                if (currentTab <= 0) {
                    return false;
                }
                tabLayout.getTabAt(currentTab - 1).select();
                return true;
            } else if (diffX <= -SWIPE_THRESHOLD) {
                // 向左滑动，切换到下一个Tab
                TabLayout tabLayout = binding.getRoot().findViewById(R.id.tab);
                int currentTab = tabLayout.getSelectedTabPosition();
                // At the last tab there is no next tab, so the fling is not consumed.
                if (currentTab >= tabLayout.getTabCount() - 1) {
                    return false;
                }
                tabLayout.getTabAt(currentTab + 1).select();
                return true;
            }
            return false;
        }

    }


}
