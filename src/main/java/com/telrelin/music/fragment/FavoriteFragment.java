/*
 * Hosts four favorite lists (LoveFragment, LocalFragment, NetworkFragment, SingerLoveFragment) as
 * tabbed ViewPager2 pages. onInitView sets a bottom margin from the system bar inset and wires the
 * toolbar's back button. After a 400 ms delay it builds the pager adapter and links the tabs.
 * refreshAll reloads each child page that is currently added, choosing the reload call by the
 * page's type.
 */
package com.telrelin.music.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayoutMediator;
import kotlin.collections.CollectionsKt;
import com.telrelin.music.utils.ToolbarBackListener;
import com.telrelin.toolbox.adapter.ViewPager2Adapter;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.databinding.FragmentFavoriteBinding;
import com.telrelin.toolbox.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的收藏总容器
 */
public class FavoriteFragment extends BaseFragment<FragmentFavoriteBinding> {

    @Override
    public void lazyLoad() {}

    public static String stringDecrypt(String str, int key) {
        return str;
    }

    @SuppressLint("UnsafeOptInUsageError")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentFavoriteBinding binding, FragmentActivity activity) {
        // Sets the pager's bottom margin to the bottom system bar inset plus 68 dp, leaving the
        // other margins at zero.
        ViewCompat.setOnApplyWindowInsetsListener(binding.viewPager, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets edge = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) v.getLayoutParams();
                params.setMargins(0, 0, 0, edge.bottom + Utils.dpToPx(context, 68.0F));
                // Consuming the insets keeps the pages from applying them again.
                return WindowInsetsCompat.CONSUMED;
            }
        });
        binding.toolbar.setTitle("");
        binding.toolbar.setNavigationOnClickListener(new ToolbarBackListener());
        // Page order here fixes tab order; position n in arrayString titles page n.
        List<Fragment> fragments = CollectionsKt.listOf(
                new LoveFragment(), new LocalFragment(), new NetworkFragment(), new SingerLoveFragment()
        );
        // Four titles for four pages. A shorter list would make tab.setText throw for the missing
        // positions.
        List<String> arrayString = CollectionsKt.listOf("", "", "", "");
        binding.getRoot().postDelayed(() -> {
            // The fragment may have been removed or lost its view during the delay. Touching
            // binding then would act on a dead view, so the task returns early.
            if (!isAdded() || getView() == null) {
                return;
            }
            ViewPager2Adapter favoriteAdapter = new ViewPager2Adapter(context, new ArrayList<>(fragments));
            // An offscreen limit of 4 keeps all four pages alive once created instead of
            // rebuilding them on swipes.
            binding.viewPager.setOffscreenPageLimit(fragments.size());
            binding.viewPager.setAdapter(favoriteAdapter);
            // Turns off ViewPager2's own state saving, so the pager does not restore a saved
            // position or pages.
            binding.viewPager.setSaveEnabled(false);
            new TabLayoutMediator(binding.tab, binding.viewPager,
                    (tab, position) -> tab.setText(arrayString.get(position))).attach();
        }, 400L);
    }

    /**
     * Finishes the activity behind the view's context. If that context is not an Activity, nothing
     * happens.
     */
    public static void finishHostActivity(View view) {
        if(view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).finish();
        }
    }

    public void refreshAll() {
        // Skips null entries and fragments that are not added, so only live pages are reloaded.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isAdded()) {
                if (fragment instanceof LoveFragment) {
                    ((LoveFragment) fragment).loadCollectMusic();
                } else if (fragment instanceof LocalFragment) {
                    // SingerLoveFragment, handled below, is reloaded by rebuilding its adapter
                    // rather than by a data call.
                    LocalFragment.loadData((LocalFragment) fragment);
                } else if (fragment instanceof NetworkFragment) {
                    ((NetworkFragment) fragment).loadData();
                } else if (fragment instanceof SingerLoveFragment) {
                    ((SingerLoveFragment) fragment).initAdapter();
                }
            }
        }
    }
}
