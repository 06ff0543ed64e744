package com.telrelin.music;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.telrelin.toolbox.R;

class MusicActivity$17 implements Runnable {
    final MusicActivity this$0;

    MusicActivity$17(MusicActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        // Throws if nav_host_fragment_main has no NavController yet. Each run registers one more
        // listener.
        NavController controller = Navigation.findNavController(this.this$0, R.id.nav_host_fragment_main);
        controller.addOnDestinationChangedListener(new MusicActivity$16(this.this$0));
    }
}
