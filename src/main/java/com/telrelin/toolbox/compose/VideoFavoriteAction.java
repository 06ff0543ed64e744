/*
 * Toggles whether one video is in the saved favorites, kept as a Gson JSON list of SongInfo under
 * favorite_list in the video_favorites SharedPreferences. favoriteState decides the direction:
 * true removes the video and false adds it. Each path loads the whole list, edits it and writes it
 * back in full, then updates the state and shows a short toast.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.model.SongInfo;

import favorites.FavoriteOrder;
import favorites.FavoriteSorter;
import favorites.VideoFavoriteRepository;

import java.util.ArrayList;

public final class VideoFavoriteAction implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final String url;
    public final String title;
    public final String cover;
    public final String source;
    public final androidx.compose.runtime.MutableState favoriteState;

    public VideoFavoriteAction(Context context, String url, String title, String cover, String source, androidx.compose.runtime.MutableState favoriteState) {
        this.context = context;
        this.url = url;
        this.title = title;
        this.cover = cover;
        this.source = source;
        this.favoriteState = favoriteState;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState favoriteState = this.favoriteState;
        // The state value must be a non-null Boolean, or the cast and unboxing throw.
        boolean isFavorite = ((Boolean) favoriteState.getValue()).booleanValue();
        Context context = this.context;
        String url = this.url;
        if (isFavorite) {
            ArrayList<SongInfo> favoritesList = VideoFavoriteRepository.loadFavorites(context);
            // Entries matched by the FavoriteSorter predicate built from url are dropped before
            // the rewrite.
            kotlin.collections.CollectionsKt.removeAll(favoritesList, new FavoriteSorter(url, 0));
            SharedPreferences preferences = context.getSharedPreferences("video_favorites", Context.MODE_PRIVATE);
            Gson gson = GsonFactory.getSingletonGson();
            // apply() stores the edit in memory at once and writes it to disk in the background.
            preferences.edit().putString("favorite_list", gson.toJson(favoritesList)).apply();
            favoriteState.setValue(Boolean.FALSE);
            Toast.makeText(context, "已取消收藏", Toast.LENGTH_SHORT).show();
        } else {
            SongInfo song = new SongInfo();
            song.setAlbum(url);
            song.setCoverUrl(this.title);
            song.setTitle(this.cover);
            song.setLyricUrl(this.source);
            // album holds the url here. With a null url nothing is written, yet the state still
            // turns true and the toast still shows.
            if (song.getAlbum() != null) {
                ArrayList favoritesList2 = VideoFavoriteRepository.loadFavorites(context);
                // drop an older entry of the same video before putting it at the top
                kotlin.collections.CollectionsKt.removeAll(favoritesList2, new FavoriteOrder(0, song));
                // The timestamp is taken after the old entry is gone, and inserting at index 0
                // keeps the newest addition first.
                song.setUpdateTime(System.currentTimeMillis());
                favoritesList2.add(0, song);
                SharedPreferences preferences2 = context.getSharedPreferences("video_favorites", Context.MODE_PRIVATE);
                Gson gson2 = GsonFactory.getSingletonGson();
                preferences2.edit().putString("favorite_list", gson2.toJson(favoritesList2)).apply();
            }
            favoriteState.setValue(Boolean.TRUE);
            Toast.makeText(context, "已加入我的收藏", Toast.LENGTH_SHORT).show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
