package com.telrelin.music;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

class MusicActivity$18 extends FragmentStateAdapter {
    final MusicActivity this$0;

    MusicActivity$18(MusicActivity this$0) {
        super(this$0);
        this.this$0 = this$0;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance at this position, not a new fragment. The page count follows
        // the list size.
        return (Fragment) this.this$0.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.this$0.fragments.size();
    }
}
