package com.telrelin.toolbox.player;

import android.content.Context;

import app.media.DlnaUtil;

import java.util.ArrayList;

/**
 * Casting as the movie player calls it: the SSDP search and the AVTransport commands are those of
 * {@link DlnaUtil} (its search listens for 3 seconds, whatever the timeout asked).
 */
public final class DLNAHelper {
    private DLNAHelper() {
    }

    /** Device description addresses (LOCATION) of the media renderers that answered. */
    public static ArrayList<String> search(Context context, int timeoutMs) {
        return DlnaUtil.INSTANCE.searchDevices(context);
    }

    /** Sets the video on the renderer at location and starts it. */
    public static boolean castTo(String location, String videoUrl) {
        return DlnaUtil.INSTANCE.castVideo(location, videoUrl);
    }
}
