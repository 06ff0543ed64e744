/*
 * Builds a tabbed browser of four video categories. Each category title is paired by index with a
 * listing address, and each address is handed to its own NspFragment as the "url" argument. A
 * ViewPager2 pages through the fragments, and a TabLayoutMediator labels each tab from the titles
 * list, so the titles, urls and fragments lists must keep the same length and order. The toolbar
 * menu has two actions, which open the watch-history screen and the search screen.
 */
package com.telrelin.video.nsp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.adapter.ViewPager2Adapter;
import com.telrelin.toolbox.base.BaseActivity;
import com.telrelin.toolbox.databinding.ActivityWallBinding;
import com.telrelin.video.nsp.fragment.NspFragment;

import java.util.ArrayList;
import java.util.List;

public class NspActivity extends BaseActivity<ActivityWallBinding> {

    /**
     * Filled once by loadCategories; index i of fragments, titles and urls always describes the
     * same category.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();

    private void initToolbar() {
        binding.toolbar.setTitle("泥视频");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
    }

    private void loadCategories() {
        titles.add("电影");
        titles.add("电视剧");
        titles.add("综艺");
        titles.add("动漫");

        urls.add("https://www.nivod.vip/k/1");
        urls.add("https://www.nivod.vip/k/2");
        urls.add("https://www.nivod.vip/k/3");
        urls.add("https://www.nivod.vip/k/4");

        // The loop runs over titles, so urls needs at least as many entries; each title gets one
        // fragment carrying its matching url under the "url" key.
        for (int i = 0; i < titles.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("url", urls.get(i));
            NspFragment fragment = new NspFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        try {
            // A ClassCastException from this cast, or any other failure while wiring the pager or
            // tabs, is caught below and only printed.
            ViewPager2Adapter adapter = new ViewPager2Adapter((FragmentActivity) context, fragments);
            // Setting the offscreen limit to the fragment count (4) keeps every category page
            // alive once it has been created, so swiping back does not rebuild it.
            binding.viewPager.setOffscreenPageLimit(fragments.size());
            binding.viewPager.setAdapter(adapter);

            new TabLayoutMediator(binding.tab, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(TabLayout.Tab tab, int position) {
                    // position indexes straight into titles; for example, position 2 shows the
                    // third title.
                    tab.setText(titles.get(position));
                }
            }).attach();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initActivity(Bundle bundle) {
        initToolbar();
        loadCategories();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 and 1 are the values that onOptionsItemSelected checks, so changing an id
        // here means changing it there too.
        menu.add(0, 0, 0, "观看历史").setIcon(R.drawable.icon_history).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 1, 0, "搜索").setIcon(R.drawable.icon_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        if (item.getItemId() == 0) {
            intent = new Intent(this, NspHistoryActivity.class);
        } else if (item.getItemId() == 1) {
            intent = new Intent(this, NspSearchActivity.class);
        } else {
            // Any other id, such as the toolbar's home button, falls through to the default
            // handling.
            return super.onOptionsItemSelected(item);
        }
        startActivity(intent);
        return true;
    }
}
