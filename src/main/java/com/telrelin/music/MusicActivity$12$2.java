package com.telrelin.music;

import com.google.common.reflect.TypeToken;

class MusicActivity$12$2 extends TypeToken {
    /**
     * Keeps the enclosing MusicActivity$12 instance passed to the constructor.
     */
    public final MusicActivity$12 this$0;

    public MusicActivity$12$2(MusicActivity$12 this$0) {
        super();
        this.this$0 = this$0;
    }
}
