/*
 * Builds the movie section's screen at runtime: it hides the toolbar, makes an empty FrameLayout
 * the content view, then adds a ViewPager2 of four fragments and a BottomNavigationView whose item
 * ids equal the page indices, so each one can drive the other. A "search_keyword" extra is passed
 * after a short delay to switchToSearch, which moves to page 1 and calls the search fragment.
 * Other helpers fetch JSON with OkHttpUtils and parse it with the shared Gson into maps and lists
 * for a banner or a movie list, or build a notice bar and dialog from FirstActivity.appConfig.
 */
package com.telrelin.toolbox.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.callback.ResponseCallback;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.adapter.MovieBannerAdapter;
import com.telrelin.toolbox.adapter.MovieItemAdapter;
import com.telrelin.toolbox.base.BaseActivity;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.bean.AppConfigBean;
import com.telrelin.toolbox.databinding.ActivityMovieBinding;
import com.telrelin.toolbox.fragment.MovieDownloadFragment;
import com.telrelin.toolbox.fragment.MovieHistoryFragment;
import com.telrelin.toolbox.fragment.MovieHomeFragment;
import com.telrelin.toolbox.fragment.MovieSearchFragment;
import com.telrelin.toolbox.player.history.PlayHistoryActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class MovieActivity extends BaseActivity<ActivityMovieBinding> {

    /**
     * Null until initBottomNavigationWithFragments runs; switchToSearch checks for that before
     * paging.
     */
    private ViewPager2 viewPager;
    /**
     * One shared Gson instance parses every JSON response in this class.
     */
    private Gson gson = GsonFactory.getSingletonGson();
    
    @Override
    public void initActivity(Bundle savedInstanceState) {

        // 隐藏原有的标题栏
        binding.toolbar.setVisibility(View.GONE);
        
        // 创建一个新的根布局
        FrameLayout root = new FrameLayout(this);
        // After this the window content holds only this empty frame; the pager and navigation bar
        // are later added beside it in android.R.id.content.
        setContentView(root);
        
        // 初始化新的底部导航栏和Fragment
        initBottomNavigationWithFragments();
    }

    /**
     * The index order here is a contract: the pager adapter, the navigation item ids and
     * switchToSearch's index 1 all rely on it.
     */
    private ArrayList<Fragment> fragments;

    /**
     * Fetches a JSON block and walks top level, then "data", then "lists". Each level is turned
     * back into JSON and parsed again, because Gson returns nested objects as LinkedTreeMap and
     * not HashMap; re-parsing with an explicit TypeToken yields the HashMap types used here. Any
     * exception, such as a missing key, is caught and printed, and request errors are ignored, so
     * on failure the banner is left unset.
     */
    private void initBanner() {
        /** 请求主数据 */
        OkHttpUtils.get()
                .url("https://api.web.360kan.com/v1/block?blockid=522")
                .build()
                .execute(new ResponseCallback() {

                    @Override
                    public void onResponse(Object response, int id) {
                        String text = (String) response;
                        try {
                            /** 发布banner */
                            HashMap<String, Object> map = gson.fromJson(text, new TypeToken<HashMap<String, Object>>() {}.getType());
                            HashMap<String, Object> data = gson.fromJson(gson.toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {}.getType());
                            ArrayList<HashMap<String, Object>> list = gson.fromJson(gson.toJson(data.get("lists")), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                            // The banner gets its indicator, its adapter and the activity
                            // lifecycle, and is then given the parsed list.
                            binding.banner.setIndicatorView(binding.indicator)
                                    .setAdapter(new MovieBannerAdapter())
                                    .registerLifecycleObserver(getLifecycle())
                                    .create(list);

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
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Ids 0, 1 and 2 open the play history, search and download screens; any other id only
        // reaches the superclass.
        final int id = item.getItemId();
        if (id == 0) {
            startActivity(new Intent(this, PlayHistoryActivity.class));
        }
        if (id == 1) {
            startActivity(new Intent(this, MovieSearchActivity.class));
        }
        if (id == 2) {
            startActivity(new Intent(this, DownloadActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity at once, whichever tab is showing.
        finish();
    }

    private void initDianying(String url, RecyclerView recyclerView) {
        // Keeps up to 30 off-screen item views bound, so scrolling back over them needs no
        // rebinding.
        recyclerView.setItemViewCacheSize(30);

        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new ResponseCallback() {

                    @Override
                    public void onResponse(Object response, int id) {

                        String _vc = (String) response;
                        try {
                            // Same re-parse chain as the banner: top level, then "data", then the
                            // "movies" array, each turned into HashMap or ArrayList of HashMap.
                            HashMap<String, Object> _data = gson.fromJson(_vc, new TypeToken<HashMap<String, Object>>(){}.getType());
                            HashMap<String, Object> data = gson.fromJson(gson.toJson(_data.get("data")), new TypeToken<HashMap<String, Object>>(){}.getType());
                            ArrayList<HashMap<String, Object>> list = gson.fromJson(gson.toJson(data.get("movies")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                            MovieItemAdapter adapter = new MovieItemAdapter(list);
                            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, Object item, int position) {
                                    // The cast holds because the adapter was built from a list of
                                    // HashMap entries.
                                    openMovieSearch(view, (HashMap<String, Object>) item, position);
                                }
                            });
                            // The adapter is set only after a successful parse; a
                            // JsonSyntaxException is printed and leaves the list empty.
                            recyclerView.setAdapter(adapter);

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }
    public void setAdapter(MovieItemAdapter adapter) {

    }

    public void onBackClick(View view) {
        finish();
    }

    public void openMovieSearch(View _view, HashMap<String, Object> _item, int _index){
        // The movie's "title" goes to the search screen as the "name" extra; a missing title is
        // sent as the text "null".
        startActivity(new Intent(context, MovieSearchActivity.class).putExtra("name",
                String.valueOf(_item.get("title"))));
    }
    
    /**
     * 切换到搜索页面并搜索关键词
     */
    public void switchToSearch(String keyword) {
        // 切换到搜索页面
        if (viewPager != null) {
            // Scrolls to the search page; the pager callback then marks the matching navigation
            // item selected.
            viewPager.setCurrentItem(1, true);
        }
        
        // 如果搜索页面已经加载，直接进行搜索
        if (fragments != null && fragments.get(1) instanceof MovieSearchFragment) {
            // Calls the same instance the pager adapter hands out in createFragment, so the
            // keyword reaches the page object this activity created.
            MovieSearchFragment searchFragment = (MovieSearchFragment) fragments.get(1);
            searchFragment.searchKeyword(keyword);
        }
    }

    /**
     * 初始化底部导航栏和Fragment
     */
    private void initBottomNavigationWithFragments() {
        // 隐藏原有的下拉刷新主页（如果存在）
        View originalContent = findViewById(R.id.srl);
        // The old refresh layout is hidden only if it can still be found from the current content.
        if (originalContent != null) {
            originalContent.setVisibility(View.GONE);
        }

        // 创建Fragment列表
        fragments = new ArrayList<>();
        // Order is home, search, download, history, matching titles, icons and item ids 0 to 3.
        fragments.add(new MovieHomeFragment());
        fragments.add(new MovieSearchFragment());
        fragments.add(new MovieDownloadFragment());
        fragments.add(new MovieHistoryFragment());

        // 创建ViewPager2
        viewPager = new ViewPager2(this);
        viewPager.setId(View.generateViewId());
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Pages change only through the navigation bar or setCurrentItem, never by swiping.
        viewPager.setUserInputEnabled(false); // 禁用滑动切换
        // A limit of 4 covers the other three pages, so once created each fragment is kept instead
        // of being rebuilt on every switch.
        viewPager.setOffscreenPageLimit(4); // 设置预加载页面数量，实现Fragment复用
        
        // 为底部导航栏留出空间（68dp）
        int bottomNavHeight = (int) (68 * getResources().getDisplayMetrics().density);
        
        // 设置ViewPager2的底部padding，避免遮挡导航栏
        viewPager.setPadding(0, 0, 0, bottomNavHeight);

        // 设置ViewPager2的Adapter
        androidx.viewpager2.adapter.FragmentStateAdapter pagerAdapter = 
                new androidx.viewpager2.adapter.FragmentStateAdapter(this) {
                    @Override
                    public Fragment createFragment(int position) {
                        // Returns the prebuilt instance rather than a new one, which is what lets
                        // switchToSearch reach the fragment on screen.
                        return fragments.get(position);
                    }

                    @Override
                    public int getItemCount() {
                        return fragments.size();
                    }
                };
        // The adapter's item count follows the fragments list, four pages here.
        viewPager.setAdapter(pagerAdapter);

        // 创建BottomNavigationView
        final BottomNavigationView bottomNavigationView = new BottomNavigationView(this);
        
        // 设置底部导航栏的自定义样式
        bottomNavigationView.setItemIconSize((int)(22 * getResources().getDisplayMetrics().density));
        // Labels are shown under every item, not just the selected one.
        bottomNavigationView.setLabelVisibilityMode(com.google.android.material.navigation.NavigationBarView.LABEL_VISIBILITY_LABELED);
        // Turns off the horizontal shift of items when the selection changes.
        bottomNavigationView.setItemHorizontalTranslationEnabled(false); // 禁用水平动画
        
        // 添加菜单项
        int[] iconDrawables = {
            getResources().getIdentifier("icon_home", "drawable", getPackageName()),      // 0-首页
            getResources().getIdentifier("icon_search", "drawable", getPackageName()),    // 1-搜索
            getResources().getIdentifier("icon_download", "drawable", getPackageName()),  // 2-下载
            getResources().getIdentifier("icon_history", "drawable", getPackageName())    // 3-历史
        };
        
        String[] titles = {"首页", "搜索", "下载", "历史"};
        
        // Item id and order are both i, so item id equals page index; getIdentifier returns 0 when
        // a drawable of that name doesn't exist, and such items are added with no icon.
        for (int i = 0; i < 4; i++) {
            MenuItem menuItem = bottomNavigationView.getMenu().add(0, i, i, titles[i]);
            // 设置图标
            if (iconDrawables[i] != 0) {
                menuItem.setIcon(iconDrawables[i]);
            }
        }
        
        // 设置默认选中第一个Tab
        bottomNavigationView.setSelectedItemId(0);
        
        // 监听ViewPager2页面切换
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // When the navigation selection echoes back through the item listener, the pager
                // is already on that page, so the two listeners don't keep triggering each other.
                bottomNavigationView.setSelectedItemId(position);
            }
        });
        
        // 监听底部导航栏切换
        bottomNavigationView.setOnItemSelectedListener(new com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // The selected item's id is used directly as the page index; returning true marks
                // the item selected.
                int position = item.getItemId();
                viewPager.setCurrentItem(position, true);
                return true;
            }
        });
        
        // 将ViewPager2和底部导航栏添加到布局
        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
        
        // 添加ViewPager2 - 覆盖整个屏幕
        FrameLayout.LayoutParams pagerParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        );
        // The pager fills the content frame and, added after the empty root, is drawn over it.
        rootView.addView(viewPager, pagerParams);
        
        // 添加底部导航栏 - 固定在底部
        FrameLayout.LayoutParams navParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // Bottom gravity pins the bar over the pager's bottom padding; it is added last, so it
        // draws on top.
        navParams.gravity = android.view.Gravity.BOTTOM;
        rootView.addView(bottomNavigationView, navParams);

        // 检查是否有搜索关键词需要处理
        String searchKeyword = getIntent().getStringExtra("search_keyword");
        // The search is posted 300 ms later on the main thread, leaving time for the pager to
        // create the search fragment before searchKeyword is called.
        if (searchKeyword != null) {
            // 延迟执行搜索，等待Fragment初始化完成
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    switchToSearch(searchKeyword);
                }
            }, 300);
        }
    }

    /**
     * 初始化公告栏，从 AppConfigBean 读取 movieNoticeConfig 配置
     */
    private void initNoticeBar() {
        // 隐藏原有的指示器
        View indicatorView = findViewById(R.id.indicator);
        // The indicator is hidden before any check, so it stays hidden even when no notice bar is
        // built.
        if (indicatorView != null) {
            indicatorView.setVisibility(View.GONE);
        }
        
        // The bar is built only when the config, its movie notice and a non-empty title all exist;
        // otherwise the method returns with nothing added.
        if (FirstActivity.appConfig == null) {
            return;
        }

        AppConfigBean.NoticeConfig notice = FirstActivity.appConfig.getMovieNoticeConfig();
        if (notice == null) {
            // 如果没有配置，不显示公告栏
            return;
        }

        // 检查标题是否为空，如果为空则不显示公告栏
        String title = notice.getTitle();
        if (null == title || title.isEmpty()) {
            // 如果没有标题，不显示公告栏
            return;
        }

        // 创建公告栏容器
        LinearLayout noticeContainer = new LinearLayout(this);
        noticeContainer.setOrientation(LinearLayout.HORIZONTAL);
        noticeContainer.setGravity(android.view.Gravity.CENTER_VERTICAL);
        
        // 设置背景
        float density = getResources().getDisplayMetrics().density;
        // At density 2.0 these give 32 px side margins, 24 px inner padding, 16 px top and 6 px
        // bottom margins, a 104 px bar and a 56 px tag.
        int horizontalPadding = (int)(16 * density); // 水平padding
        int innerPadding = (int)(12 * density); // 内部padding
        int topMargin = (int)(8 * density); // 上边距
        int bottomMargin = (int)(3 * density); // 下边距
        int barHeight = (int)(52 * density); // 总高度
        int tagHeight = (int)(28 * density); // 标签高度
        
        noticeContainer.setPadding(innerPadding, 0, innerPadding, 0);
        
        // 设置背景drawable
        int bgDrawableId = getResources().getIdentifier("notice_bar_bg", "drawable", getPackageName());
        // Drawables are looked up by name; a result of 0 means none exists and the default
        // background stays.
        if (bgDrawableId != 0) {
            noticeContainer.setBackgroundResource(bgDrawableId);
        }
        
        android.widget.LinearLayout.LayoutParams containerParams = 
            new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                barHeight
            );
        // 设置 margin，左右留出 16dp 避免占满整个宽度
        containerParams.setMargins(horizontalPadding, topMargin, horizontalPadding, bottomMargin);
        noticeContainer.setLayoutParams(containerParams);

        // 创建标签（带背景样式）
        TextView noticeTag = new TextView(this);
        noticeTag.setText("公告");
        noticeTag.setTextSize(10);
        noticeTag.setGravity(android.view.Gravity.CENTER);
        noticeTag.setPadding(innerPadding, 0, innerPadding, 0);
        
        // 设置标签背景
        int tagBgDrawableId = getResources().getIdentifier("notice_tag_bg", "drawable", getPackageName());
        if (tagBgDrawableId != 0) {
            noticeTag.setBackgroundResource(tagBgDrawableId);
        }
        
        android.widget.LinearLayout.LayoutParams tagParams = new android.widget.LinearLayout.LayoutParams(
            android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
            tagHeight
        );
        // The right margin on the tag separates it from the scrolling text.
        tagParams.setMargins(0, 0, innerPadding, 0);
        noticeTag.setLayoutParams(tagParams);
        
        // 尝试获取主题中的 colorOnPrimary 属性
        int colorOnPrimaryId = getResources().getIdentifier("colorOnPrimary", "attr", getPackageName());
        // The attribute is looked up by name in the app's own resources; if found, its themed
        // colour is read with white as the fallback, and the TypedArray is recycled afterwards.
        if (colorOnPrimaryId != 0) {
            android.content.res.TypedArray ta = obtainStyledAttributes(new int[]{colorOnPrimaryId});
            int colorOnPrimary = ta.getColor(0, 0xFFFFFFFF);
            noticeTag.setTextColor(colorOnPrimary);
            ta.recycle();
        } else {
            // 如果没有主题属性，使用默认白色
            noticeTag.setTextColor(0xFFFFFFFF);
        }

        // 创建内容文本
        TextView noticeContent = new TextView(this);
        noticeContent.setText(notice.getContent());
        noticeContent.setTextSize(14);
        // A marquee scrolls only when the text is single-line, uses MARQUEE ellipsizing and is
        // selected; all three are set here.
        noticeContent.setSingleLine(true);
        noticeContent.setEllipsize(android.text.TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the scroll forever.
        noticeContent.setMarqueeRepeatLimit(-1); // 无限滚动
        noticeContent.setSelected(true); // 必须设置为 true 才能滚动
        
        android.widget.LinearLayout.LayoutParams contentParams = 
            new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
            );
        noticeContent.setLayoutParams(contentParams);
        
        // 设置内容文字颜色，尝试获取主题属性
        int colorOnSurfaceId = getResources().getIdentifier("colorOnSurface", "attr", getPackageName());
        if (colorOnSurfaceId != 0) {
            android.content.res.TypedArray ta = obtainStyledAttributes(new int[]{colorOnSurfaceId});
            // Same lookup as the tag colour, with black as the fallback when the theme gives no
            // value.
            int colorOnSurface = ta.getColor(0, 0xFF000000);
            noticeContent.setTextColor(colorOnSurface);
            ta.recycle();
        } else {
            // 如果没有主题属性，使用默认黑色
            noticeContent.setTextColor(0xFF000000);
        }

        noticeContainer.addView(noticeTag);
        noticeContainer.addView(noticeContent);

        // 设置点击事件
        noticeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the bar opens the full notice.
                showNoticeDialog();
            }
        });

        // 将公告栏添加到指示器下方
        if (indicatorView != null && indicatorView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) indicatorView.getParent();
            int index = parent.indexOfChild(indicatorView);
            // Inserted right after the indicator in the same parent, so it appears beneath it;
            // without a ViewGroup parent the bar is built but never attached.
            parent.addView(noticeContainer, index + 1);
        }
    }

    /**
     * 显示公告对话框
     */
    private void showNoticeDialog() {
        // Reads the config again on every call, returning early when the config or notice is
        // absent.
        if (FirstActivity.appConfig == null) {
            return;
        }

        AppConfigBean.NoticeConfig notice = FirstActivity.appConfig.getMovieNoticeConfig();
        if (notice == null) {
            return;
        }

        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = 
                new com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
                .setPositiveButton(
                        notice.getPositiveButton(),
                        null
                )
                .setNegativeButton(notice.getNegativeButton(), new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        // 打开链接
                        try {
                            // The link is read from the config at click time; a null config, a
                            // missing link or an unresolvable URL is caught here and only printed.
                            AppConfigBean.NoticeConfig currentNotice = FirstActivity.appConfig.getMovieNoticeConfig();
                            if (currentNotice != null && currentNotice.getLink() != null && !currentNotice.getLink().isEmpty()) {
                                android.content.Intent intent = new android.content.Intent(
                                    android.content.Intent.ACTION_VIEW,
                                    Uri.parse(currentNotice.getLink())
                                );
                                // NEW_TASK is added because the intent goes through the stored
                                // context and not straight through this activity.
                                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setTitle(notice.getTitle());
        // The dialog renders the notice content as HTML with legacy paragraph spacing.
        dialog.setMessage(HtmlCompat.fromHtml(notice.getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Back presses and outside taps don't close it; only the two buttons do.
        dialog.setCancelable(false);
        dialog.show();
    }
}
