package com.telrelin.music;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telrelin.music.fragment.FavoriteFragment;
import com.telrelin.toolbox.R;

class MusicActivity$19 extends ViewPager2.OnPageChangeCallback {
    final MusicActivity this$0;

    MusicActivity$19(MusicActivity this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void onPageSelected(int position) {
        int targetItemId;
        int position2 = position;
        // Checks the bottom-bar item for the selected page. Positions other than 1 to 4 check
        // music_home.
        BottomNavigationView bottomNav = (BottomNavigationView) this.this$0.findViewById(R.id.bottomNav);
        if (bottomNav != null) {
            targetItemId = R.id.music_home;
            if (position2 == 1) {
                targetItemId = R.id.music_bang;
            } else if (position2 == 2) {
                targetItemId = R.id.music_list;
            } else if (position2 == 3) {
                targetItemId = R.id.music_artist;
            } else if (position2 == 4) {
                targetItemId = R.id.music_star;
            }
            bottomNav.getMenu().findItem(targetItemId).setChecked(true);
        }
        if (position2 == 4) {
            // Assumes index 4 of fragments holds a NavHostFragment; any other type throws
            // ClassCastException. The refresh runs every time page 4 is selected.
            NavHostFragment navHost = (NavHostFragment) this.this$0.fragments.get(4);
            if (navHost != null) {
                // Refresh only the first favorite fragment found
                for (Fragment child : navHost.getChildFragmentManager().getFragments()) {
                    if (child instanceof FavoriteFragment) {
                        FavoriteFragment favFrag = (FavoriteFragment) child;
                        if (favFrag != null) {
                            favFrag.refreshAll();
                        }
                        break;
                    }
                }
            }
        }
    }
}
