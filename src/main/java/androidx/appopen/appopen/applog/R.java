package androidx.appopen.appopen.applog;

/** The app's own resources (com.telrelin.toolbox.R) under the name some callers write in full. */
public final class R {
    public static final class color {
        public static final int GRAY03 = com.telrelin.toolbox.R.color.GRAY03;
    }

    public static final class drawable {
        public static final int outline_add_photo_alternate_24 = com.telrelin.toolbox.R.drawable.outline_add_photo_alternate_24;
        public static final int outlined_delete_outline_24dp = com.telrelin.toolbox.R.drawable.outlined_delete_outline_24dp;
    }

    public static final class string {
        public static final int blank = com.telrelin.toolbox.R.string.blank;
        public static final int failed = com.telrelin.toolbox.R.string.failed;
    }
}
