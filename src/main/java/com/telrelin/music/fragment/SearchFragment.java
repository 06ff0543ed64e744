/*
 * Builds a three-page search screen: a toolbar showing the keyword from the "title" argument, plus
 * a TabLayout and a ViewPager2 whose pages SearchPagerAdapter creates, each with that keyword. The
 * pager and tabs are set up 400 ms after the view is initialised, and the first tab gets a custom
 * view whose inner area opens a popup listing SOURCES. Picking a source writes the static
 * currentSource, asks the static currentKwFragment to refresh, and replaces the pager adapter so
 * all pages are rebuilt. Toolbar menu clicks go through MenuItemListener, which onResume attaches
 * again after making sure the menu is inflated.
 */
package com.telrelin.music.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.activity.DownloadActivity;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.databinding.FragmentSearchBinding;
import com.telrelin.music.utils.Utils;

public class SearchFragment extends BaseFragment<FragmentSearchBinding> {

    /**
     * Returns str unchanged; key is not read.
     */
    public static String stringDecrypt(String str, int key) {
        return str;
    }

    /**
     * Read by SelectedSourceClickListener as an index into SOURCES, so it has to stay within 0 to
     * SOURCES.length - 1; this class never assigns it after initialisation.
     */
    public int selectedSourceIndex = 0;
    /**
     * Its length of 3 sets both the adapter's item count and the offscreen page limit; the text at
     * index 0 is never shown because tab 0 gets the custom source view instead.
     */
    private final String[] titles = {"歌曲", "歌单", "歌手"};
    /**
     * Stays empty when there are no arguments, so every page is then created with an empty
     * keyword.
     */
    private String searchKeyword = "";

    /**
     * Static, so it outlives any one instance and other classes can read it; only
     * switchSourceAndRefresh overwrites it, always with an entry of SOURCES.
     */
    public static String currentSource = "酷我";

    /**
     * The popup menu's item ids are indices into this array, which is how the listeners turn a
     * click back into a source name.
     */
    public static String[] SOURCES = {"酷我", "酷狗", "网易云", "QQ"};

    
    /**
     * Static reference used for the refresh on a source change and for the batch action in the
     * toolbar menu; it can be null, so each use checks it first.
     */
    public static com.telrelin.music.fragment.SearchKwFragment currentKwFragment;

    @Override
    public void lazyLoad() {
    }

    @Override
    @SuppressLint("UnsafeOptInUsageError")
    public void onInitView(Bundle savedInstanceState, FragmentSearchBinding searchBinding, FragmentActivity activity) {

        if (getArguments() != null) {
            // The default "" covers a bundle that has no "title" key.
            searchKeyword = getArguments().getString("title", "");
            searchBinding.toolbar.setTitle(searchKeyword);
        }

        // 设置菜单项点击监听器
        searchBinding.toolbar.setOnMenuItemClickListener(new MenuItemListener());
        // 底部留出系统栏高度加 68dp 的边距
        ViewCompat.setOnApplyWindowInsetsListener(searchBinding.viewPager, (view, insetsCompat) -> {
            Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Margin is the system-bar bottom inset plus 68 dp converted by Utils.dp2px; returning
            // CONSUMED means the pager's children receive consumed insets and do not apply the bar
            // inset again.
            params.setMargins(0, 0, 0, insets.bottom + Utils.dp2px(context,68));
            return WindowInsetsCompat.CONSUMED;
        });
        searchBinding.toolbar.setNavigationOnClickListener(view -> {
            // navigateUp pops this destination off the navigation back stack.
            NavController navController = Navigation.findNavController(view);
            navController.navigateUp();
        });


        // 延迟加载 ViewPager 和 TabLayout
        searchBinding.getRoot().postDelayed(() -> {
            // The fragment can be detached or its view destroyed during the 400 ms wait, and the
            // code below would then touch a dead binding.
            if (!isAdded() || getView() == null) return;

            // 设置适配器
            searchBinding.viewPager.setAdapter(new SearchPagerAdapter(SearchFragment.this));
            // With the limit equal to the page count, all three pages stay alive and are not
            // recreated when the user swipes back.
            searchBinding.viewPager.setOffscreenPageLimit(titles.length);
            // With saving off, the pager does not restore its saved state or its page fragments
            // after recreation; the adapter builds the pages fresh.
            searchBinding.viewPager.setSaveEnabled(false);

            // 设置 TabLayout
            new TabLayoutMediator(searchBinding.tab, searchBinding.viewPager, (tab, position) -> {
                // Position 0 gets the source picker instead of plain text; positions 1 and 2 use
                // their titles.
                if (position == 0) {
                    setupTabCustomView(tab);
                } else {
                    tab.setText(titles[position]);
                }
            }).attach();

            if (binding != null) {
                // Posted so it runs after the mediator has filled the tabs; setupFirstTab then
                // applies the custom view to tab 0 again.
                binding.tab.post(new Runnable() {
                    @Override
                    public void run() {
                        setupFirstTab();
                    }
                });
            }

        }, 400);


    }

    @Override
    public void onResume() {
        super.onResume();

        // 重新设置菜单项点击监听器
        View rootView = getView();
        if (rootView != null) {
            View toolbarView = rootView.findViewById(R.id.toolbar);
            if (toolbarView != null) {
                MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                // 确保菜单已加载
                if (toolbar.getMenu().size() <= 0) {
                    toolbar.inflateMenu(R.menu.menu_search);
                }
                // 重新设置点击监听器
                toolbar.setOnMenuItemClickListener(new MenuItemListener());
            }
        }
    }

    /**
     * Maps positions 0, 1 and 2 to the three page types, each made with the current searchKeyword;
     * any other position falls back to the position-0 type.
     */
    public class SearchPagerAdapter extends FragmentStateAdapter {
        public SearchPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        /**
         * The fragment constructor is the one used here, which puts the pages under this
         * fragment's child fragment manager and lifecycle.
         */
        SearchPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return SearchKwFragment.newInstance(searchKeyword);
                case 1:
                    return SearchGdFragment.newInstance(searchKeyword);
                case 2:
                    return SearchGsFragment.newInstance(searchKeyword);
                default:
                    return SearchKwFragment.newInstance(searchKeyword);
            }
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }
    }

    /**
     * 设置第一个Tab为自定义视图
     */
    public void setupFirstTab() {
        // Returns quietly when the binding is gone, for example when the view was destroyed before
        // the posted call ran.
        if (binding == null) return;
        TabLayout.Tab tab = binding.tab.getTabAt(0);
        if (tab != null) {
            setupTabCustomView(tab);
        }
    }

    /**
     * 为Tab设置自定义视图
     */
    private void setupTabCustomView(TabLayout.Tab tab) {
        // Inflated with no parent, so the root's layout params are not applied; the tab supplies
        // its own.
        View customView = LayoutInflater.from(context)
                .inflate(R.layout.layout_source, null);

        // The outer view is not clickable, so only the inner source area takes taps and the rest
        // of the tab is left to the TabLayout's own selection.
        customView.setClickable(false);
        tab.setCustomView(customView);

        // 设置来源切换区域的点击事件
        View sourceView = customView.findViewById(R.id.layout_source);
        sourceView.setClickable(true);

        sourceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 显示平台切换对话框
                showSourceDialog(view);
            }
        });
    }

    /**
     * 显示平台切换对话框
     */
    public void showSourceDialog(View anchor) {
        // Each source becomes one item whose group, id and order all equal its index, so an item
        // id maps straight back to SOURCES.
        PopupMenu popupMenu = new PopupMenu(requireContext(), anchor);
        Menu menu = popupMenu.getMenu();
        for (int i = 0; i < SOURCES.length; i++) {
            menu.add(i, i, i, SOURCES[i]);
        }

        // Only its menu-item path is registered below; it turns the item id back into a SOURCES
        // entry.
        class SourceSelectListener
                implements PopupMenu.OnMenuItemClickListener,
                DialogInterface.OnClickListener {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String source = SOURCES[which];
                switchSourceAndRefresh(source);
            }

            // PopupMenu.OnMenuItemClickListener 用于 PopupMenu
            @Override
            public boolean onMenuItemClick(android.view.MenuItem item) {
                int itemId = item.getItemId();
                String source = SOURCES[itemId];
                switchSourceAndRefresh(source);
                // Returning true marks the click as handled so the popup does not pass it on.
                return true;
            }
        }

        popupMenu.setOnMenuItemClickListener(new SourceSelectListener());
        popupMenu.setGravity(Gravity.END);
        popupMenu.show();
    }

    /**
     * 切换平台并刷新当前页面
     */
    public void switchSourceAndRefresh(String newSource) {
        // Set before the refresh and the adapter swap so that pages built afterwards read the new
        // source.
        currentSource = newSource;
        
        // 刷新当前歌曲搜索页
        com.telrelin.music.fragment.SearchKwFragment kwFragment = currentKwFragment;
        if (kwFragment != null) {
            kwFragment.forceRefresh();
        }

        // 重新加载整个 ViewPager，让所有 Fragment 重新初始化
        if (binding != null) {
            ViewPager2 viewPager = binding.viewPager;
            FragmentActivity activity = context;

            // 重新设置适配器，这会销毁并重新创建所有Fragment
            viewPager.setAdapter(new SearchPagerAdapter(SearchFragment.this));

            // 回到第一页
            viewPager.setCurrentItem(0, false);
        }
    }

    /**
     * search_all opens the source popup, search_down starts DownloadActivity, and any other item
     * runs batchOp on the current song page if one is set.
     */
    class MenuItemListener implements Toolbar.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int itemId = item.getItemId();

            if (itemId == R.id.search_all) {
                SearchFragment searchFragment = SearchFragment.this;
                MaterialToolbar toolbar = searchFragment.requireView().findViewById(R.id.toolbar);
                View menuItemView = toolbar.findViewById(itemId);
                // Falls back to the toolbar as anchor when the item's view cannot be found, for
                // example when the item sits in the overflow menu.
                View anchorView = menuItemView != null ? menuItemView : toolbar;
                // 直接调用 SearchFragment 的方法来显示对话框
                searchFragment.showSourceDialog(anchorView);
            } else if (itemId == R.id.search_down) {
                // NEW_TASK allows the start from a non-activity context, and CLEAR_TOP brings an
                // existing DownloadActivity forward and removes the activities above it.
                Intent intent = new Intent(context, DownloadActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } else {
                SearchKwFragment kwFragment = SearchFragment.currentKwFragment;
                if (kwFragment != null) {
                    kwFragment.batchOp(requireView());
                }
            }
            // Every item counts as handled, including the last branch when no song page is set.
            return true;
        }
    }


    /**
     * These static accessors return the fragment's own field references, so callers share the same
     * array and string.
     */
    public static String getSearchKeyword(SearchFragment fragment) {
        return fragment.searchKeyword;
    }

    public static String[] getTitles(SearchFragment fragment) {
        return fragment.titles;
    }
}
