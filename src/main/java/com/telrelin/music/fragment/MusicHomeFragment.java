/*
 * Builds the music home page: a RecyclerView whose ConcatAdapter grows one section at a time, and
 * a SearchView with history and hot-search chips. lazyLoad starts a chain: initData1 posts fixed
 * chart data to showSection1, which sets isSection1Loaded and calls initData2; Section2Callback
 * sets isSection2Loaded and calls initData3; Section3Callback then loads hot tags and history.
 * Each step returns early unless the previous flag is set, so sections are appended in order. The
 * search entry points store the keyword in searchName, set needRefresh and navigate to
 * searchFragment. needRefresh later makes onResume or the closing SearchView re-create the home
 * destination.
 */
package com.telrelin.music.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.search.SearchView;
import com.velmetra.libs.callback.ResponseCallback;
import com.telrelin.music.adapter.MusicHome1Adapter;
import com.telrelin.music.adapter.MusicHomeHeadAdapter;
import com.telrelin.music.utils.SearchHistoryManager;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.activity.DownloadActivity;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.databinding.ContentMusicSearchBinding;
import com.telrelin.toolbox.databinding.FragmentMusicHomeBinding;
import com.telrelin.music.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

public class MusicHomeFragment extends BaseFragment<FragmentMusicHomeBinding> {
    /**
     * group receives the history chips, which getHistory rebuilds, and hotGroup receives the
     * hot-search chips, which hotSearchTag appends. Both are taken from searchLayout in
     * onInitView, so that has to run before either method.
     */
    private ChipGroup group, hotGroup;
    private SearchView searchView;
    /**
     * Holds the head adapter first, then one adapter per loaded section in the order 1, 2, 3, so
     * the order on screen follows the load order.
     */
    private ConcatAdapter concatAdapter;
    private SearchHistoryManager historyManager;
    /**
     * Set to true right before every navigation to searchFragment. onResume and the SearchView
     * HIDDEN transition clear it and replace the home destination with a new one.
     */
    public boolean needRefresh;
    // 线程池
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The single-thread executor above runs tasks one at a time. It is shut down in onDestroy, so
     * this instance starts no new loads after that. Results return through this main-looper
     * handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // RecyclerView缓存数量
    private static final int RV_CACHE_SIZE = 5;
    // 动画控制变量
    private boolean isAnimating = false;
    private static final int ANIMATION_DURATION = 200; // 动画时长(ms)

    /**
     * Holds the last keyword sent to the search page. The SHOWN transition resets it to "", and
     * the HIDDEN transition only re-navigates home while it is still empty, so hiding the view
     * right after a search leaves the home page alone.
     */
    private String searchName = "";
    /**
     * These flags gate initData2 and initData3: each returns at once unless the flag for the
     * section before it is true. isSection1Loaded is also set when section 1 fails, so section 2
     * loads anyway.
     */
    private boolean isSection1Loaded = false;
    private boolean isSection2Loaded = false;

    /**
     * Starts only section 1; sections 2 and 3 and the chips follow, each after the step before it
     * finishes.
     */
    @Override
    public void lazyLoad() {
        initData1();
    }

    /**
     * Creates concatAdapter, group, hotGroup and searchView, which the load chain and getHistory
     * dereference, so those need this method to have completed first.
     */
    @Override
    @SuppressLint("UnsafeOptInUsageError")
    public void onInitView(Bundle savedInstanceState, FragmentMusicHomeBinding binding, FragmentActivity activity) {
        // 设置Toolbar
        View root = binding.getRoot();
        if (root != null) {
            // ToolbarListener finishes the activity for any clicked view whose id is neither
            // search nor download; menu items go through ToolbarMenuItemListener instead.
            View findViewById = root.findViewById(R.id.toolbar);
            if (findViewById != null) {
                Toolbar toolbar = (Toolbar) findViewById;
                toolbar.setNavigationOnClickListener(new ToolbarListener());
                toolbar.setOnMenuItemClickListener(new ToolbarMenuItemListener());
            }
        }

        // 沉浸式适配
        ViewCompat.setOnApplyWindowInsetsListener(binding.bar, (v, windowInsets) -> {
            // The top inset becomes the bar's top margin, and the added dp2px(context, 0)
            // contributes nothing. For the bottom, if dp2px(context, 68) gives 136 px and the
            // bottom inset is 48 px, the list's bottom padding is 136 + 48 = 184 px, so the last
            // rows can scroll clear of the navigation bar.
            Insets statusBarMargin = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            ((AppBarLayout.LayoutParams) binding.bar.getLayoutParams()).topMargin = statusBarMargin.top + Utils.dp2px(context, 0);
            binding.rv.setPadding(0, 0, 0, Utils.dp2px(context, 68) + statusBarMargin.bottom);
            // Returning CONSUMED stops these insets from being dispatched to the bar's child
            // views.
            return WindowInsetsCompat.CONSUMED;
        });

        // 获取搜索视图
        historyManager = new SearchHistoryManager(context);
        // The search layout supplies both chip groups and the clear-history button; searchView
        // itself is a separate view on the main binding.
        ContentMusicSearchBinding cmsb = binding.searchLayout;
        group = cmsb.group;
        hotGroup = cmsb.hotGroup;
        searchView = binding.searchView;

        // 设置返回键处理
        OnBackPressedCallback callback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                // Only the SearchView is hidden here; the HIDDEN transition then disables this
                // callback again and may re-navigate home.
                searchView.hide();
            }
        };
        // Registered disabled, so back reaches the activity as usual until the SearchView is
        // SHOWN. It is bound to this fragment's lifecycle, so it is active only while the page is
        // started and is removed with the fragment.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        // 配置RecyclerView
        binding.rv.setItemViewCacheSize(RV_CACHE_SIZE);
        // Declares that adapter changes do not change the RecyclerView's own size, so appending
        // section adapters does not force the list view itself to be re-measured.
        binding.rv.setHasFixedSize(true);
        binding.rv.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean isAutoMeasureEnabled() {
                // 禁用自动测量
                return false;
            }
        });

        // 头部Adapter
        concatAdapter = new ConcatAdapter();
        ArrayList<HashMap<String, Object>> hotData = new ArrayList<>();
        hotData.add(new HashMap<>()); // 预填充空数据
        MusicHomeHeadAdapter headAdapter = new MusicHomeHeadAdapter(binding, hotData);
        // The head adapter is added first and never removed here, so it stays at position 0 and
        // every section adapter is appended below it.
        concatAdapter.addAdapter(headAdapter);
        binding.rv.setAdapter(concatAdapter);

        // 搜索视图配置
        searchView.inflateMenu(R.menu.menu_music_main);
        // Posted so that the icon, title and inset are applied on a later main-thread pass instead
        // of inline during view setup.
        searchView.getToolbar().post(() -> {
            searchView.getToolbar().setNavigationIcon(ContextCompat.getDrawable(context, R.drawable.icon_arrow_back));
            searchView.getToolbar().setTitle("音乐搜索");
            searchView.getToolbar().setContentInsetStartWithNavigation(20);
        });

        // 事件处理
        searchView.getToolbar().setOnMenuItemClickListener(item -> {
            // Only the search item is handled. Empty text falls through to false, leaving the
            // click unconsumed, and any other item also returns false.
            if (item.getItemId() == R.id.search) {
                if (!TextUtils.isEmpty(searchView.getText())) {
                    // The keyword is saved and the chips are rebuilt before navigating, so the
                    // history is current when the user comes back.
                    historyManager.addKeyword((String.valueOf(searchView.getText())));
                    getHistory();
                    searchName = String.valueOf(searchView.getText());
                    Bundle bundle = new Bundle();
                    bundle.putString("title", searchName);
                    NavController navController = Navigation.findNavController(searchView);
                    needRefresh = true;
                    // Navigates through the action when the current destination declares it, and
                    // otherwise straight to the searchFragment destination; every search path
                    // makes the same choice and passes the keyword under "title".
                    if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getAction(R.id.homeFragment_to_searchFragment) != null) {
                        navController.navigate(R.id.homeFragment_to_searchFragment, bundle);
                    } else {
                        navController.navigate(R.id.searchFragment, bundle);
                    }
                    return true;
                }
            }
            return false;
        });

        // Called on each state change; it toggles the back callback and handles the fully closed
        // and fully opened states.
        searchView.addTransitionListener((sv, previousState, newState) -> {
            // 返回键拦截仅在搜索视图展开时生效
            boolean isShowing = (newState == SearchView.TransitionState.SHOWN);
            // Only the SHOWN state enables back interception, so during SHOWING, HIDING and HIDDEN
            // a back press is not handled by this callback.
            callback.setEnabled(isShowing);

            if (newState == SearchView.TransitionState.HIDDEN) {
                sv.setVisibility(View.GONE);

                // 没有搜索词且需要刷新时才重新进入首页
                if (!TextUtils.isEmpty(searchName) || !needRefresh) {
                    return;
                }
                // Cleared before navigating, so the next hide or onResume does not navigate a
                // second time.
                needRefresh = false;

                NavController navController = Navigation.findNavController(sv);
                // Popping homeFragment inclusively and then navigating to it replaces the current
                // home entry with a fresh instance, so the back stack keeps a single home entry.
                NavOptions navOptions = new NavOptions.Builder()
                        .setPopUpTo(R.id.homeFragment, true) // 弹出到home页面（含home页面）
                        .build();

                navController.navigate(R.id.homeFragment, null, navOptions);
            }

            if (newState == SearchView.TransitionState.SHOWN) {
                // Reset on every opening, so the HIDDEN check above treats this session as having
                // no keyword until one is submitted.
                searchName = "";
            }
        });

        // 搜索事件
        searchView.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (!TextUtils.isEmpty(v.getText())) {
                historyManager.addKeyword(String.valueOf(v.getText()));
                getHistory();
                searchName = String.valueOf(v.getText());
                Bundle bundle = new Bundle();
                bundle.putString("title", searchName);
                NavController navController = Navigation.findNavController(searchView);
                needRefresh = true;
                if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getAction(R.id.homeFragment_to_searchFragment) != null) {
                    navController.navigate(R.id.homeFragment_to_searchFragment, bundle);
                } else {
                    navController.navigate(R.id.searchFragment, bundle);
                }
                return true;
            }
            return false;
        });
        // Asks before clearing all history. The dialog is created with null button listeners, and
        // the real ones are attached in the show listener because getButton returns null until the
        // dialog is shown. Replacing a button's click listener removes its automatic dismiss,
        // which is why each handler calls dismiss itself.
        binding.searchLayout.button.setOnClickListener(view -> {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            AlertDialog dialog = builder.setPositiveButton("确定", null).setNegativeButton("取消", null).create();
            dialog.setTitle("提示");
            dialog.setMessage("是否需要清空所有搜索记录？");
            dialog.setOnShowListener(dialog1 -> {
                View btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                View btn1 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                btn.setOnClickListener(v -> {
                    dialog.dismiss();
                    historyManager.clearHistory();
                    // getHistory rebuilds the chips from whatever the manager now returns.
                    getHistory();
                });
                btn1.setOnClickListener(v -> {
                    dialog.dismiss();
                });
            });
            dialog.show();
            Utils.setDialogWidthRatio(context, dialog, 0.95f);
        });
        // Goes to downFragment inside the navigation graph with slide animations, unlike
        // openDownload, which starts DownloadActivity.
        binding.down.setOnClickListener(view -> {
            NavOptions navOptions = new NavOptions.Builder()
                    .setEnterAnim(R.anim.from_right)
                    .setExitAnim(R.anim.to_left)
                    .setPopEnterAnim(R.anim.from_left)
                    .setPopExitAnim(R.anim.to_right)
                    .build();
            Navigation.findNavController(view).navigate(R.id.downFragment, null, navOptions);
        });

        // 隐藏SearchView自带的输入框，并绑定搜索按钮
        View view = searchView.getEditText();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        View buttonSearch = binding.searchLayout.getRoot().findViewById(R.id.btnSearch);
        if (buttonSearch != null) {
            // Does nothing when the field is missing or empty. Otherwise it records the keyword,
            // rebuilds history and navigates like the other entry points.
            buttonSearch.setOnClickListener(view1 -> {
                View find = searchView.findViewById(R.id.textInputEditText);
                if (find != null) {
                    if (!TextUtils.isEmpty(String.valueOf(((EditText) find).getText()))) {
                        historyManager.addKeyword(String.valueOf(((EditText) searchView.findViewById(R.id.textInputEditText)).getText()));
                        getHistory();
                        searchName = String.valueOf(((EditText) searchView.findViewById(R.id.textInputEditText)).getText());
                        Bundle bundle = new Bundle();
                        bundle.putString("title", searchName);
                        NavController navController = Navigation.findNavController(searchView);
                        needRefresh = true;
                        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getAction(R.id.homeFragment_to_searchFragment) != null) {
                            navController.navigate(R.id.homeFragment_to_searchFragment, bundle);
                        } else {
                            navController.navigate(R.id.searchFragment, bundle);
                        }
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the history chips from scratch. Removing all views first means repeated calls never
     * duplicate chips, and an empty history leaves the group empty. A tap navigates with the
     * stored keyword without re-adding it; a long press asks before removing that keyword and then
     * calls this method again.
     */
    private void getHistory() {
        group.removeAllViews();
        ArrayList<HashMap<String, Object>> hmList;
        // Reads through a new SearchHistoryManager rather than historyManager. Each map's
        // "keyword" value becomes the chip text, and a missing key shows "null" because of
        // String.valueOf.
        hmList = new SearchHistoryManager(context).getHistoryList();
        for (HashMap<String, Object> hm : hmList) {
            Chip chip = (Chip) context.getLayoutInflater().inflate(R.layout.item_search_chip, group, false);
            chip.setText(String.valueOf(hm.get("keyword")));
            chip.setOnClickListener(view -> {
                // Sets needRefresh and chooses the route exactly as a typed search does, but it
                // does not call addKeyword.
                searchName = String.valueOf(hm.get("keyword"));
                Bundle bundle = new Bundle();
                bundle.putString("title", searchName);
                NavController navController = Navigation.findNavController(searchView);
                needRefresh = true;
                if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getAction(R.id.homeFragment_to_searchFragment) != null) {
                    navController.navigate(R.id.homeFragment_to_searchFragment, bundle);
                } else {
                    navController.navigate(R.id.searchFragment, bundle);
                }
            });
            chip.setOnLongClickListener(view -> {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                AlertDialog dialog = builder.setPositiveButton("确定", null).setNegativeButton("取消", null).create();
                dialog.setTitle("提示");
                dialog.setMessage("是否删除【" + chip.getText() + "】该条搜索记录？");
                dialog.setOnShowListener(dialog1 -> {
                    View btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    View btn1 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    btn.setOnClickListener(v -> {
                        dialog.dismiss();
                        // The chip text is the stored keyword string, so that string is what
                        // removeKeyword receives.
                        historyManager.removeKeyword(String.valueOf(chip.getText()));
                        getHistory();
                    });
                    btn1.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                });
                dialog.show();
                Utils.setDialogWidthRatio(context, dialog, 0.95f);
                // 消费长按事件，避免松手后再触发点击
                return true;
            });
            group.addView(chip);
        }
    }

    /**
     * Static wrappers such as this one expose private members to the callback classes in this
     * package.
     */
    public static void getHistory(MusicHomeFragment fragment) {
        fragment.getHistory();
    }

    /**
     * The callbacks post their UI work through this handler, so adapters and chips are changed on
     * the main thread.
     */
    public static Handler getMainHandler(MusicHomeFragment fragment) {
        return fragment.mainHandler;
    }

    /**
     * Posts to the main thread and handles only section 1: it is marked loaded and initData2 runs,
     * so a failed section 1 still shows section 2. For sections 2 and 3 the posted task does
     * nothing, so the chain stops and does not load the later sections, hot tags or history chips.
     */
    private void handleLoadError(int section) {
        mainHandler.post(() -> {
            // 第一部分加载失败时仍继续加载后续内容
            if (section == 1) {
                isSection1Loaded = true;
                initData2();
            }
        });
    }

    public static void handleLoadError(MusicHomeFragment fragment, int section) {
        fragment.handleLoadError(section);
    }

    /**
     * Fetches hot search terms as plain text, one per line, and appends one chip per line to
     * hotGroup without clearing it, so each call adds to any chips already there. Request failures
     * are ignored.
     */
    private void hotSearchTag() {
        OkHttpUtils.get()
                .url("http://mobi.kuwo.cn/mobi.s?f=kuwo&q=znzmuY8v6Pe3G75h3tc8wFe5p7J/l1Le94a590oOQhyzAI2K7jQ8OnrKGBrZNbPKEDOWspRPyL1NLrZROkUAL1kvw7RlC/bulu3IkcJceycskd1ErocxHbwd/bc+eEKtu0RHsKgPEtsDFLuDy4/D4wk1oDi8JkuPenMuKgqxKlmaWm+jwyJop65xzHysoNLCkWmlOz96CeaS7VMDxG5Nmn6cg3r9+xiX5j3k6Wpsth4pcnodjTw9CWaSDVxsCQXpoc481I/+eLwsWjlnLYuijA==")
                .build()
                .execute(new ResponseCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // The response can arrive after the fragment has left the screen;
                        // returning here avoids inflating chips for a view that is gone.
                        if (!isAdded() || getView() == null) return;

                        try {
                            // Example: a body of "a\nb\n" splits into ["a", "b"] because split
                            // drops trailing empty strings, giving two chips; an empty body yields
                            // one chip with empty text.
                            String[] splitBody = response.split("\n");
                            for (String s : splitBody) {
                                Chip chip = (Chip) context.getLayoutInflater().inflate(R.layout.item_search_chip, hotGroup, false);
                                chip.setText(s);
                                // Each chip captures its own line s, so a tap searches that exact
                                // term.
                                chip.setOnClickListener(v -> onTagClick(s, v));
                                hotGroup.addView(chip);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    // Follows the same steps as the typed-search paths: store the keyword, rebuild
                    // history, set searchName and needRefresh, then navigate through the action
                    // when it is available.
                    public void onTagClick(String keyword, View v) {
                        historyManager.addKeyword(keyword);
                        getHistory();
                        searchName = String.valueOf(keyword);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", searchName);
                        NavController navController = Navigation.findNavController(searchView);
                        needRefresh = true;
                        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getAction(R.id.homeFragment_to_searchFragment) != null) {
                            navController.navigate(R.id.homeFragment_to_searchFragment, bundle);
                        } else {
                            navController.navigate(R.id.searchFragment, bundle);
                        }
                    }
                });
    }

    public static void hotSearchTag(MusicHomeFragment fragment) {
        fragment.hotSearchTag();
    }

    /**
     * Builds section 1 without any network request. It makes nine fixed chart entries, three per
     * source tag, each with name, pic2, id, sourceid (equal to id), source and intro. They are
     * wrapped in one map with a group name and a "child" list, the same "child" layout
     * Section1Callback produces, and posted to showSection1. If the executor is already shut down,
     * nothing is posted and the chain never starts.
     */
    private void initData1() {
        // 在线程池中构建固定榜单数据
        if (!executor.isShutdown()) {
            executor.execute(() -> {
                ArrayList<HashMap<String, Object>> children1 = new ArrayList<>();

                HashMap<String, Object> item1 = new HashMap<>();
                item1.put("name", "热歌榜");
                item1.put("pic2", "https://p2.music.126.net/0SUEG8yDACfx0Bw2MYFv4Q==/109951170048519512.jpg");
                item1.put("id", "3778678");
                item1.put("sourceid", "3778678");
                item1.put("source", "wyy");
                item1.put("intro", "云音乐热歌榜：云音乐用户一周内收听所有线上歌曲官方TOP排行榜，每日更新。");
                children1.add(item1);

                HashMap<String, Object> item2 = new HashMap<>();
                item2.put("name", "飙升榜");
                item2.put("pic2", "https://p1.music.126.net/rIi7Qzy2i2Y_1QD7cd0MYA==/109951170048506929.jpg");
                item2.put("id", "19723756");
                item2.put("sourceid", "19723756");
                item2.put("source", "wyy");
                item2.put("intro", "云音乐中每天热度上升最快的100首单曲，每日更新。");
                children1.add(item2);

                HashMap<String, Object> item3 = new HashMap<>();
                item3.put("name", "新歌榜");
                item3.put("pic2", "https://p1.music.126.net/5guhqPBTcIrrhLBotgaT6w==/109951170048511751.jpg");
                item3.put("id", "3779629");
                item3.put("sourceid", "3779629");
                item3.put("source", "wyy");
                item3.put("intro", "云音乐新歌榜：云音乐用户一周内收听所有新歌（一月内最新发行） 官方TOP排行榜，每天更新。");
                children1.add(item3);

                HashMap<String, Object> item10 = new HashMap<>();
                item10.put("name", "TOP500");
                item10.put("pic2", "http://imge.kugou.com/mcommon/400/20241219/20241219164221229666.png");
                item10.put("id", "8888");
                item10.put("sourceid", "8888");
                item10.put("source", "kugou");
                item10.put("intro", "数据来源：全曲库歌曲\n排序方式：按照歌曲产生的完整播放，收藏和分享数据综合进行");
                children1.add(item10);

                HashMap<String, Object> item11 = new HashMap<>();
                item11.put("name", "飙升榜");
                item11.put("pic2", "http://imge.kugou.com/mcommon/400/20241219/20241219193642821931.png");
                item11.put("id", "6666");
                item11.put("sourceid", "6666");
                item11.put("source", "kugou");
                item11.put("intro", "数据来源：全曲库歌曲\n排序方式：按歌曲首次完整播放的涨幅排序\n更新频率：小时榜每小时更新，日榜每天更新；");
                children1.add(item11);

                HashMap<String, Object> item12 = new HashMap<>();
                item12.put("name", "新歌榜");
                item12.put("pic2", "http://imge.kugou.com/mcommon/400/20240718/20240718102052847101.jpg");
                item12.put("id", "74534");
                item12.put("sourceid", "74534");
                item12.put("source", "kugou");
                item12.put("intro", "数据来源：全曲库歌曲\n排序方式：按近30天内新发行歌曲的听众喜爱程度排序\n更新频率：每天");
                children1.add(item12);

                HashMap<String, Object> item20 = new HashMap<>();
                item20.put("name", "流行指数榜");
                item20.put("pic2", "http://y.gtimg.cn/music/common/upload/test_order_channel_hitlist_con/1847681.png");
                item20.put("id", "4");
                item20.put("sourceid", "4");
                item20.put("source", "qq");
                item20.put("intro", "");
                children1.add(item20);

                HashMap<String, Object> item21 = new HashMap<>();
                item21.put("name", "热歌榜");
                item21.put("pic2", "http://y.gtimg.cn/music/common/upload/iphone_order_channel/20150820174743.jpg");
                item21.put("id", "26");
                item21.put("sourceid", "26");
                item21.put("source", "qq");
                item21.put("intro", "");
                children1.add(item21);

                HashMap<String, Object> item22 = new HashMap<>();
                item22.put("name", "新歌榜");
                item22.put("pic2", "http://y.gtimg.cn/music/common/upload/iphone_order_channel/20150820174831.jpg");
                item22.put("id", "27");
                item22.put("sourceid", "27");
                item22.put("source", "qq");
                item22.put("intro", "");
                children1.add(item22);

                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("name", "热门榜单");
                map1.put("child", children1);

                ArrayList<HashMap<String, Object>> list1 = new ArrayList<>();
                list1.add(map1);

                final ArrayList<HashMap<String, Object>> finalList = list1;
                // Posted back to the main thread because showSection1 changes the adapter and
                // starts the next step.
                mainHandler.post(() -> showSection1(finalList));
            });
        }
    }

    /**
     * Adds the section adapter, then sets the flag before calling initData2, because initData2
     * returns at once while isSection1Loaded is false.
     */
    private void showSection1(ArrayList<HashMap<String, Object>> data) {
        addAdapterLater(new MusicHome1Adapter(binding, data));
        isSection1Loaded = true;
        initData2();
    }

    /**
     * Returns unless section 1 has finished or failed. On the executor it reads the default
     * WebView user agent and sends it as the User-Agent header. The request completes
     * asynchronously and Section2Callback handles the result, so the executor thread is free again
     * once the request is queued.
     */
    private void initData2() {
        if (!isSection1Loaded) return;
        if (!executor.isShutdown()) {
            executor.execute(() -> {
                String userAgent = WebSettings.getDefaultUserAgent(context);

                OkHttpUtils.get()
                        .url("http://wapi.kuwo.cn/api/www/artist/artistInfo?category=0&prefix=&pn=1&rn=30")
                        .addHeader("User-Agent", userAgent)
                        .build()
                        .execute(new Section2Callback(MusicHomeFragment.this));

            });
        }
    }

    public static void initData2(MusicHomeFragment fragment) {
        fragment.initData2();
    }

    /**
     * Follows the same pattern for section 3 without a custom header. It runs only after section 2
     * succeeded, since isSection2Loaded is set only by Section2Callback.showSection2.
     */
    private void initData3() {
        if (!isSection2Loaded) return;

        if (!executor.isShutdown()) {
            executor.execute(() -> {
                OkHttpUtils.get()
                        .url("http://wapi.kuwo.cn/api/pc/classify/playlist/getRcmPlayList?pn=1&rn=30&order=hot")
                        .build()
                        .execute(new Section3Callback(MusicHomeFragment.this));
            });
        }
    }

    public static void initData3(MusicHomeFragment fragment) {
        fragment.initData3();
    }

    // 直接添加，不加动画
    private void addAdapterWithAnimation(RecyclerView.Adapter<?> adapter) {
        concatAdapter.addAdapter(adapter);
    }

    public static void addAdapterWithAnimation(MusicHomeFragment fragment, RecyclerView.Adapter<?> adapter) {
        fragment.addAdapterWithAnimation(adapter);
    }

    // 立即添加Adapter
    private void addAdapterLater(RecyclerView.Adapter<?> adapter) {
        addAdapterWithAnimation(adapter);
    }

    // 重置动画状态
    private void resetAnimating() {
        isAnimating = false;
    }

    /**
     * Used by the callbacks, which set each flag before calling the matching initData step.
     */
    public static void setIsSection1Loaded(MusicHomeFragment fragment, boolean isSection1Loaded) {
        fragment.isSection1Loaded = isSection1Loaded;
    }

    public static void setIsSection2Loaded(MusicHomeFragment fragment, boolean isSection2Loaded) {
        fragment.isSection2Loaded = isSection2Loaded;
    }

    /**
     * When the fragment resumes with needRefresh set, for example on returning from the search
     * page, the flag is cleared first and the home destination is replaced by a fresh one with
     * itself popped, so resuming again does not repeat the navigation.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            NavController navController = Navigation.findNavController(requireView());
            NavOptions navOptions = new NavOptions.Builder()
                    .setPopUpTo(R.id.homeFragment, true) // 弹出到home页面（含home页面）
                    .build();
            navController.navigate(R.id.homeFragment, null, navOptions);
        }
    }

    // 清理Handler和线程池
    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow drops queued tasks. Removing all callbacks discards pending posts, so no
        // adapter or chip is added after the fragment is destroyed.
        executor.shutdownNow();
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    public void closePage() {
        Activity activity = getActivity();
        if (activity != null) activity.finish();
    }

    /**
     * Looks up the destination id by resource name at runtime, and getIdentifier returns 0 when no
     * id of that name exists in the app package. Forward and back navigation both use slide
     * animations, and nothing happens before onInitView has set searchView.
     */
    public void openSearch() {
        if (searchView != null) {
            int mainMusicSearchId = context.getResources().getIdentifier("musicSearchInputFragment", "id", context.getPackageName());
            NavController navController = Navigation.findNavController(searchView);
            NavOptions.Builder builder = new NavOptions.Builder();
            builder.setEnterAnim(R.anim.from_right);
            builder.setExitAnim(R.anim.to_left);
            builder.setPopEnterAnim(R.anim.from_left);
            builder.setPopExitAnim(R.anim.to_right);
            navController.navigate(mainMusicSearchId, null, builder.build());
        }
    }

    /**
     * Starts DownloadActivity as a new screen; does nothing when the fragment is not attached to
     * an activity.
     */
    public void openDownload() {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, DownloadActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Returns true for the search and download items so the click counts as handled, and false for
     * any other item.
     */
    class ToolbarMenuItemListener implements Toolbar.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int id = item.getItemId();
            if (id == R.id.search) {
                openSearch();
            } else if (id == R.id.download) {
                openDownload();
            } else {
                return false;
            }
            return true;
        }
    }

    /**
     * Handles a toolbar navigation click: the ids search and download open those screens, and any
     * other id finishes the activity through closePage.
     */
    class ToolbarListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.search) {
                openSearch();
            } else if (id == R.id.download) {
                openDownload();
            } else {
                closePage();
            }
        }
    }
}
