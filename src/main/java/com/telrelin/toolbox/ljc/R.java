package com.telrelin.toolbox.ljc;

/** The app's own resources (com.telrelin.toolbox.R) under the name some callers write in full. */
public final class R {
    public static final class attr {
        public static final int colorOnSurface = com.telrelin.toolbox.R.attr.colorOnSurface;
        public static final int colorSurfaceContainerHigh = com.telrelin.toolbox.R.attr.colorSurfaceContainerHigh;
        public static final int colorSurfaceContainerLow = com.telrelin.toolbox.R.attr.colorSurfaceContainerLow;
    }

    public static final class id {
        public static final int appbar = com.telrelin.toolbox.R.id.appbar;
        public static final int cardview = com.telrelin.toolbox.R.id.cardview;
        public static final int ivToolIcon = com.telrelin.toolbox.R.id.ivToolIcon;
        public static final int love_card = com.telrelin.toolbox.R.id.love_card;
        public static final int nsv = com.telrelin.toolbox.R.id.nsv;
        public static final int tvToolName = com.telrelin.toolbox.R.id.tvToolName;
        public static final int tvToolSubtitle = com.telrelin.toolbox.R.id.tvToolSubtitle;
        public static final int update_card = com.telrelin.toolbox.R.id.update_card;
        public static final int warning = com.telrelin.toolbox.R.id.warning;
    }
}
