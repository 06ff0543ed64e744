package com.telrelin.music;

import com.google.common.reflect.TypeToken;

class MusicActivity$13$2 extends TypeToken {
    /**
     * Keeps the enclosing MusicActivity$13 instance passed to the constructor.
     */
    public final MusicActivity$13 this$0;

    public MusicActivity$13$2(MusicActivity$13 this$0) {
        super();
        this.this$0 = this$0;
    }
}
