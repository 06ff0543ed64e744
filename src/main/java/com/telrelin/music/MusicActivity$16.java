package com.telrelin.music;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telrelin.toolbox.R;

class MusicActivity$16 implements NavController.OnDestinationChangedListener {
    final MusicActivity this$0;

    MusicActivity$16(MusicActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        // Nothing happens when the activity has no bottomNav view. The cast below assumes that
        // view is a BottomNavigationView.
        View navView = this.this$0.findViewById(R.id.bottomNav);
        if (navView != null) {
            BottomNavigationView bottomNav = (BottomNavigationView) navView;
            int destId = destination.getId();
            int targetItemId = 0;
            if (destId == R.id.homeFragment) {
                targetItemId = R.id.music_home;
            } else if (destId == R.id.bangFragment) {
                targetItemId = R.id.music_bang;
            } else if (destId == R.id.songListFragment) {
                targetItemId = R.id.music_list;
            } else if (destId == R.id.singerFragment) {
                targetItemId = R.id.music_artist;
            } else if (destId == R.id.favoriteFragment) {
                targetItemId = R.id.music_star;
            } else {
                return;
            }
            bottomNav.getMenu().findItem(targetItemId).setChecked(true);
        }
    }
}
