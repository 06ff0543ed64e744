/*
 * Resolves a song to a kuwo audio address and starts an Aria download to a file under the public
 * Download folder. A kuwo song with an id goes straight to the play-URL request. Any other song
 * first searches kuwo by "title artist" and takes the first hit's id. Both network steps run on
 * OkHttp's threads and report failure by posting a null address to the main thread. downloadMusic
 * joins resolving and starting, and reports the result with a snackbar or toast.
 */
package com.telrelin.music.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrelin.music.bean.CommonMusic;
import com.telrelin.toolbox.R;
import com.velmetra.libs.utils.RegexHelper;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Finds the audio address of a song and downloads it with Aria into Download/<app_name>/.
 * Kuwo songs are looked up by their id; songs of the other sources are first matched to a kuwo
 * song by "title artist", then looked up the same way.
 */
public final class MusicDownloader {
    /**
     * The song id is appended, then "&br=" and the quality when one is given.
     */
    public static final String PLAY_URL = "http://wapi.kuwo.cn/api/v1/www/music/playUrl?type=music&mid=";
    /**
     * The URL-encoded "title artist" keyword is appended.
     */
    public static final String SEARCH_URL = "https://search.kuwo.cn/r.s?client=kt&pn=0&rn=1&vipver=1&ft=music&encoding=utf8&rformat=json&mobi=1&all=";
    /** Quality asked for when none is chosen. */
    public static final String DEFAULT_BR = "128kmp3";
    /**
     * One client shared by all requests.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface UrlCallback {
        /** On the main thread; url is null when no address was found. */
        void onUrl(String url);
    }

    private MusicDownloader() {
    }

    /**
     * Uses DEFAULT_BR when no quality is given.
     */
    public static void resolvePlayUrl(CommonMusic music, UrlCallback callback) {
        resolvePlayUrl(music, DEFAULT_BR, callback);
    }

    public static void resolvePlayUrl(CommonMusic music, String br, UrlCallback callback) {
        // Even a null song is answered through the main handler, so callers always get the result
        // asynchronously.
        if (music == null) {
            MAIN.post(() -> callback.onUrl(null));
            return;
        }
        // Only songs typed "酷我" that have an id skip the search.
        if ("酷我".equals(music.getType()) && !TextUtils.isEmpty(music.getId())) {
            fetchKuwoUrl(music.getId(), br, callback);
            return;
        }
        // A null artist leaves a trailing space, which trim removes: title "A" with no artist
        // searches for "A". A null title becomes the text "null".
        String keyword = music.getTitle() + " " + (music.getArtist() == null ? "" : music.getArtist());
        String url;
        try {
            url = SEARCH_URL + URLEncoder.encode(keyword.trim(), "UTF-8");
        } catch (IOException e) {
            url = SEARCH_URL + keyword.trim();
        }
        get(url, body -> {
            String id = null;
            try {
                // Only the first search hit is used.
                JsonArray list = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("abslist");
                if (list != null && list.size() > 0) {
                    JsonObject first = list.get(0).getAsJsonObject();
                    // Takes DC_TARGETID when present. Otherwise it strips the prefix from
                    // MUSICRID, e.g. "MUSIC_123" becomes "123".
                    JsonElement target = first.get("DC_TARGETID");
                    if (target != null && !target.isJsonNull()) {
                        id = target.getAsString();
                    } else if (first.has("MUSICRID")) {
                        id = first.get("MUSICRID").getAsString().replace("MUSIC_", "");
                    }
                }
            } catch (RuntimeException ignored) {
            }
            // A response with no hit, or one that failed to parse, ends with a null address.
            if (TextUtils.isEmpty(id)) {
                MAIN.post(() -> callback.onUrl(null));
            } else {
                // A second request chained after the search, with the same quality.
                fetchKuwoUrl(id, br, callback);
            }
        }, () -> MAIN.post(() -> callback.onUrl(null)));
    }

    private static void fetchKuwoUrl(String id, String br, UrlCallback callback) {
        // A null quality leaves out the br parameter.
        String url = PLAY_URL + id + (br == null ? "" : "&br=" + br);
        get(url, body -> {
            // Takes the first "url" string value in the raw body, without parsing the JSON.
            String found = RegexHelper.matchGroup(body, "\"url\"\\s*:\\s*\"([^\"]+)\"");
            String result = found != null && found.startsWith("http") ? found.replace("\\/", "/") : null;
            MAIN.post(() -> callback.onUrl(result));
        }, () -> MAIN.post(() -> callback.onUrl(null)));
    }

    private interface BodyHandler {
        void onBody(String body);
    }

    /**
     * Both handlers run on OkHttp's background thread, which is why every caller posts its result
     * to MAIN.
     */
    private static void get(String url, BodyHandler onBody, Runnable onFail) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFail.run();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Try-with-resources closes the response on every path.
                try (Response r = response) {
                    // Non-2xx statuses and empty bodies take the failure path.
                    if (!r.isSuccessful() || r.body() == null) {
                        onFail.run();
                    } else {
                        String body;
                        try {
                            body = r.body().string();
                        } catch (IOException e) {
                            onFail.run();
                            return;
                        }
                        // A runtime exception in the body handler becomes a failure, so the caller
                        // still gets its null result.
                        try {
                            onBody.onBody(body);
                        } catch (RuntimeException e) {
                            onFail.run();
                        }
                    }
                }
            }
        });
    }

    /** The file a song is saved to: Download/<app_name>/<title> - <artist>.mp3. */
    public static File targetFile(Context context, CommonMusic music) {
        // Replaces characters not allowed in file names, e.g. "A/B - C" becomes "A_B - C". A null
        // artist gives "title - null".
        String name = (music.getTitle() + " - " + music.getArtist()).replaceAll("[\\\\/:*?\"<>|]", "_");
        // The folder is named by the app_name string resource and created if missing.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                context.getString(R.string.app_name));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name + ".mp3");
    }

    /** Starts the Aria task for one resolved address. */
    public static void startDownload(Context context, CommonMusic music, String url) {
        Aria.download(context).load(url).setFilePath(targetFile(context, music).getAbsolutePath(), true).ignoreFilePathOccupy().create();
    }

    public static void downloadMusic(Context context, CommonMusic music, View anchor) {
        downloadMusic(context, music, anchor, DEFAULT_BR);
    }

    /**
     * The callback runs on the main thread, so the toast and snackbar can be shown directly.
     */
    public static void downloadMusic(Context context, CommonMusic music, View anchor, String br) {
        resolvePlayUrl(music, br, url -> {
            if (url == null) {
                Toast.makeText(context, "未找到可下载的音源", Toast.LENGTH_SHORT).show();
                return;
            }
            startDownload(context, music, url);
            // A snackbar on the given view names the song; without a view, a plain toast is shown.
            if (anchor != null) {
                Snackbar.make(anchor, "已添加到下载列表：" + music.getTitle(), Snackbar.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "已添加到下载列表", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
