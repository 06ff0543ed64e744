package com.telrelin.music;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;
import com.telrelin.toolbox.R;

class MusicActivity$14 implements NavigationBarView.OnItemSelectedListener {
    final MusicActivity this$0;

    MusicActivity$14(MusicActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any item other than the four below, including music_home, selects page 0. The positions
        // mirror the mapping in MusicActivity$19.
        int position = 0;
        if (item.getItemId() == R.id.music_bang) position = 1;
        if (item.getItemId() == R.id.music_list) position = 2;
        if (item.getItemId() == R.id.music_artist) position = 3;
        if (item.getItemId() == R.id.music_star) position = 4;
        if (this.this$0.viewPager != null) {
            this.this$0.viewPager.setCurrentItem(position, true);
        }
        // Returning true marks the item selected even when viewPager is null.
        return true;
    }
}
