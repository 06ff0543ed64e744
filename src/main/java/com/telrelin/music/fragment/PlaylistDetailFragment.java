/*
 * Builds the page in two stages. onInitView fills the single header map from the navigation
 * arguments and shows only the header. loadPlaylist then overwrites the header fields from the
 * kuwo response, refills the shared song list in place and attaches the song adapter. Play taps
 * hand that same list to PlayerManager. The batch button serialises it into DataCache for the
 * choose screen. The love icon is re-read from PlaylistCollectUtil after every collect or remove
 * instead of being flipped locally. kgSign builds a signed kugou URL that nothing else in this
 * class calls.
 */
package com.telrelin.music.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.gson.factory.GsonFactory;
import com.telrelin.music.MusicActivity;
import com.telrelin.music.adapter.PlaylistDetailAdapter;
import com.telrelin.music.adapter.PlaylistHeaderAdapter;
import com.telrelin.music.bean.CommonMusic;
import com.telrelin.music.bean.MusicConverter;
import com.telrelin.music.utils.MusicDownloader;
import com.telrelin.music.utils.MusicHttp;
import com.telrelin.music.utils.MusicUtils;
import com.telrelin.music.utils.PlaylistCollectUtil;
import com.telrelin.music.utils.ShareManager;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.databinding.FragmentSonglistDetailBinding;
import com.velmetra.libs.cache.DataCache;
import com.velmetra.libs.player.PlayerManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * An online playlist (arguments id, title, cover, subtitle): a header with the cover collage, play
 * all and batch buttons, then the songs. The toolbar collects or drops the playlist and opens the
 * download list.
 */
public class PlaylistDetailFragment extends BaseFragment<FragmentSonglistDetailBinding> {
    /**
     * The playlist id is appended directly to this URL, so the paging in the query is fixed and
     * one request fetches the whole list.
     */
    public static final String KW_PLAYLIST_URL = "http://wapi.kuwo.cn/api/www/playlist/playListInfo?pn=1&rn=1000&pid=";
    /**
     * Base of the URL that kgSign builds; nothing else in this class uses it.
     */
    public static final String KG_PLAYLIST_URL = "http://mobilecdnbj.kugou.com/api/v5/special/song";
    /**
     * Holds exactly one map, built in onInitView. loadPlaylist reads it with get(0) and updates it
     * in place, so the header adapter keeps the same list object.
     */
    private final ArrayList<HashMap<String, Object>> header = new ArrayList<>();
    /**
     * Shared by reference with the song adapter and PlayerManager. It is only cleared and
     * refilled, never reassigned, so both keep seeing the current songs.
     */
    private List<CommonMusic> commonMusics = new ArrayList<>();
    /**
     * Starts with only the header adapter. The song adapter is added once the first load succeeds.
     */
    private ConcatAdapter concatAdapter;
    private PlaylistHeaderAdapter headerAdapter;
    private PlaylistDetailAdapter adapter;
    private String playlistId;
    private String title;
    private String cover;

    /**
     * The kugou playlist song URL for a global collection id: the parameters in key order with an
     * MD5 signature over "key=value" of each of them.
     */
    public static String kgSign(String globalCollectionId) {
        // A TreeMap iterates keys in sorted order (appid, clienttime, clientver,
        // global_collection_id, page, pagesize, plat), so the signed text and the query list the
        // pairs in the same order.
        Map<String, String> params = new TreeMap<>();
        params.put("appid", "1058");
        params.put("clientver", "20000");
        params.put("clienttime", "123");
        // A null id becomes an empty value instead of the text "null".
        params.put("global_collection_id", globalCollectionId == null ? "" : globalCollectionId);
        params.put("page", "1");
        params.put("pagesize", "300");
        params.put("plat", "0");
        // The signed text joins pairs with no separator, unlike the query. It starts
        // "appid=1058clienttime=123clientver=20000global_collection_id=…", while the query starts
        // "appid=1058&clienttime=123&…".
        StringBuilder signed = new StringBuilder();
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            signed.append(entry.getKey()).append('=').append(entry.getValue());
            // The '&' goes only between pairs, so the query has no leading separator before the
            // '?' is added.
            if (query.length() > 0) query.append('&');
            query.append(entry.getKey()).append('=').append(entry.getValue());
        }
        // The signature comes after the sorted pairs and is not itself part of the signed text.
        return KG_PLAYLIST_URL + "?" + query + "&signature=" + md5(signed.toString());
    }

    /**
     * Lowercase hex MD5 of the UTF-8 bytes: 32 characters, two per digest byte.
     */
    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte such as -1 into 255, so it prints as
                // "ff" and not as a sign-extended value.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // When MD5 is unavailable, kgSign ends the URL with an empty signature.
            return "";
        }
    }

    /**
     * Without arguments, playlistId, title and cover stay null. The toolbar then has no title and
     * no network load starts. Fields are read before refreshLoveIcon because the icon check needs
     * playlistId.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSonglistDetailBinding binding, FragmentActivity activity) {
        Bundle args = getArguments();
        if (args != null) {
            playlistId = args.getString("id");
            title = args.getString("title");
            cover = args.getString("cover");
        }
        binding.toolbar.setTitle(title);
        binding.toolbar.setNavigationOnClickListener(v -> Navigation.findNavController(v).navigateUp());
        binding.toolbar.setOnMenuItemClickListener(this::onToolbarItem);
        refreshLoveIcon();

        // Placeholder header from the arguments, shown until the response arrives. Null values
        // become empty strings so the header adapter never reads null for these keys.
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", title == null ? "" : title);
        map.put("subtitle", args != null && args.getString("subtitle") != null ? args.getString("subtitle") : "");
        map.put("cover", cover == null ? "" : cover);
        // Empty until loadPlaylist finds a userName in the response.
        map.put("fans", "");
        header.clear();
        header.add(map);
        headerAdapter = new PlaylistHeaderAdapter(header);
        // The header's play button always starts from the first song.
        headerAdapter.setOnPlayClickListener((view, item, position) -> playSelectedMusic(0));
        // openChoose serialises the songs as they are at tap time; songs loaded later do not reach
        // an open choose screen.
        headerAdapter.setOnDownClickListener((view, item, position) -> openChoose(view));
        adapter = new PlaylistDetailAdapter(commonMusics);
        adapter.setOnItemClickListener((view, item, position) -> playSelectedMusic(position));
        adapter.setOnMoreClickListener(this::showMoreMenu);
        // Only the header is attached here, so an empty or failed load shows no song rows.
        concatAdapter = new ConcatAdapter(headerAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
        binding.rv.setAdapter(concatAdapter);
        // With no id nothing is requested, and the header keeps the argument values.
        if (!TextUtils.isEmpty(playlistId)) {
            loadPlaylist();
        }
    }

    /**
     * Loading is started from onInitView, so this hook has nothing to do.
     */
    @Override
    public void lazyLoad() {
    }

    /**
     * Asks PlaylistCollectUtil asynchronously and sets the filled or outline icon from its answer.
     * It does nothing when the toolbar menu has no love item or there is no id.
     */
    private void refreshLoveIcon() {
        MenuItem love = binding.toolbar.getMenu().findItem(R.id.love);
        if (love == null || TextUtils.isEmpty(playlistId)) return;
        PlaylistCollectUtil.checkPlaylistCollected(playlistId, context, collected ->
                love.setIcon(collected ? R.drawable.icon_favorite_fill : R.drawable.icon_favorite));
    }

    /**
     * Love toggles by re-checking the stored state first, then removing or adding. Each branch
     * calls refreshLoveIcon afterwards, even on failure, so the icon shows what was stored rather
     * than what was attempted.
     */
    private boolean onToolbarItem(MenuItem item) {
        if (item.getItemId() == R.id.love && !TextUtils.isEmpty(playlistId)) {
            PlaylistCollectUtil.checkPlaylistCollected(playlistId, context, collected -> {
                if (collected) {
                    PlaylistCollectUtil.removeCollectPlaylist(playlistId, context, success -> {
                        if (success) Toast.makeText(context, "已取消收藏", Toast.LENGTH_SHORT).show();
                        refreshLoveIcon();
                    });
                } else {
                    PlaylistCollectUtil.addCollectPlaylist(playlistId, title, cover, context, success -> {
                        if (success) Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                        refreshLoveIcon();
                    });
                }
            });
            return true;
        }
        if (item.getItemId() == R.id.down) {
            // Opens the download list with the same slide animations as the other pages.
            Navigation.findNavController(binding.toolbar).navigate(R.id.downFragment, null, navOptions());
            return true;
        }
        // False leaves other menu items to the default handling.
        return false;
    }

    private static NavOptions navOptions() {
        return new NavOptions.Builder()
                .setEnterAnim(R.anim.from_right)
                .setExitAnim(R.anim.to_left)
                .setPopEnterAnim(R.anim.from_left)
                .setPopExitAnim(R.anim.to_right)
                .build();
    }

    /**
     * The song list goes through DataCache because the Bundle carries only the key. The key is
     * "music_" plus the current time in milliseconds, e.g. "music_1700000000000".
     */
    private void openChoose(View view) {
        String key = "music_" + System.currentTimeMillis();
        DataCache.getInstance().put(key, GsonFactory.getSingletonGson().toJson(commonMusics));
        Bundle bundle = new Bundle();
        bundle.putString("data_key", key);
        Navigation.findNavController(view).navigate(R.id.chooseFragment, bundle, navOptions());
    }

    /**
     * Reads {data:{name,img,info,userName,uPic,musicList:[{rid,name,artist,album,pic}]}} and fills
     * the header and the songs.
     */
    private void loadPlaylist() {
        // Uses the id passed in the arguments; header fields absent from the response keep their
        // placeholder values.
        MusicHttp.get(KW_PLAYLIST_URL + playlistId, new MusicHttp.ResultCallback() {
            @Override
            public void onResponse(String body) {
                // The response can arrive after the fragment is detached or its view is gone;
                // nothing is touched then.
                if (!isAdded() || binding == null) return;
                binding.load.setVisibility(View.INVISIBLE);
                try {
                    // If "data" is missing, data is null, and the next read throws a
                    // NullPointerException. That is caught below and shown as the load-failed
                    // toast.
                    JsonObject data = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
                    // Relies on onInitView having put exactly one map in header before loading.
                    HashMap<String, Object> map = header.get(0);
                    putIfPresent(map, "title", data, "name");
                    putIfPresent(map, "subtitle", data, "info");
                    putIfPresent(map, "cover", data, "img");
                    putIfPresent(map, "fans", data, "userName");
                    // "upic" is only ever set from the response; the placeholder map has no such
                    // key.
                    putIfPresent(map, "upic", data, "uPic");
                    // Songs are parsed into a new list first, so a failure mid-parse leaves the
                    // shown songs untouched.
                    List<CommonMusic> musics = new ArrayList<>();
                    JsonArray list = data.getAsJsonArray("musicList");
                    if (list != null) {
                        for (JsonElement element : list) {
                            musics.add(MusicConverter.convert(GsonFactory.getSingletonGson()
                                    .fromJson(element, com.telrelin.music.bean.kw.KwSinger.Music.class)));
                        }
                    }
                    // The list is refilled in place rather than replaced, because the adapter and
                    // PlayerManager hold this list object.
                    commonMusics.clear();
                    commonMusics.addAll(musics);
                    // Copies up to three song covers into cover1..cover3. With two songs, only
                    // cover1 and cover2 are set, and any cover3 from an earlier load stays.
                    for (int i = 0; i < 3 && i < commonMusics.size(); i++) {
                        map.put("cover" + (i + 1), commonMusics.get(i).getPic());
                    }
                    headerAdapter.notifyDataSetChanged();
                    // Adds the song adapter only on the first success, so a reload does not attach
                    // it twice.
                    if (!concatAdapter.getAdapters().contains(adapter)) {
                        concatAdapter.addAdapter(adapter);
                    }
                    adapter.notifyDataSetChanged();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "歌单加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Exception e) {
                if (!isAdded() || binding == null) return;
                binding.load.setVisibility(View.INVISIBLE);
                Toast.makeText(context, "歌单加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Copies a field only when it exists and is not JSON null. getAsString throws on an object or
     * array value, which loadPlaylist's catch turns into the failure toast.
     */
    private static void putIfPresent(HashMap<String, Object> map, String key, JsonObject data, String field) {
        JsonElement value = data.get(field);
        if (value != null && !value.isJsonNull()) {
            map.put(key, value.getAsString());
        }
    }

    /**
     * MenuBuilder and setOptionalIconsVisible are restricted AppCompat APIs, hence the lint
     * suppression. Without that call the popup would not show item icons.
     */
    @SuppressLint("RestrictedApi")
    private void showMoreMenu(View view, CommonMusic music, int position) {
        PopupMenu popup = new PopupMenu(view.getContext(), view, Gravity.END, 0, R.style.PopupMenu_Shixin);
        popup.inflate(R.menu.menu_music_more);
        Menu menu = popup.getMenu();
        if (menu instanceof MenuBuilder) {
            MenuBuilder menuBuilder = (MenuBuilder) menu;
            menuBuilder.setOptionalIconsVisible(true);
            // 12dp converted to pixels for the current density; at density 3 this is 36px on each
            // side.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            for (MenuItem item : menuBuilder.getVisibleItems()) {
                Drawable icon = item.getIcon();
                if (icon != null) {
                    // Wraps each icon with a horizontal inset only, leaving its vertical size as
                    // it was.
                    item.setIcon(new InsetDrawable(icon, margin, 0, margin, 0));
                }
            }
        }
        popup.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.down) {
                // Inside MusicActivity the snackbar is anchored on the activity root instead of
                // the tapped row's view.
                View anchor = requireActivity() instanceof MusicActivity
                        ? ((MusicActivity) requireActivity()).getBinding().getRoot() : view;
                MusicDownloader.downloadMusic(context, music, anchor);
            }
            if (id == R.id.add) {
                try {
                    // The add dialog gets an empty list as its third argument; any exception
                    // becomes a short toast.
                    MusicUtils.showAddMusicDialog(context, music, new ArrayList<>());
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "添加失败", Toast.LENGTH_SHORT).show();
                }
            }
            if (id == R.id.share) {
                new ShareManager(context).share(music);
            }
            // Every item counts as handled, including ids not matched above.
            return true;
        });
        popup.show();
    }

    /**
     * Guards the header play button, which can be tapped before any song has loaded.
     */
    private void playSelectedMusic(int position) {
        if (commonMusics.isEmpty()) return;
        // The list must be set before the index, so the index applies to this playlist.
        PlayerManager.getInstance().setPlayList(commonMusics);
        PlayerManager.getInstance().setPlayIndex(position);
        adapter.setSelection(position);
        FragmentActivity activity = requireActivity();
        // Playback and the home list refresh only happen inside MusicActivity; elsewhere only the
        // player list, index and highlighted row change.
        if (activity instanceof MusicActivity) {
            MusicActivity musicActivity = (MusicActivity) activity;
            if (musicActivity.getHomeListAdapter() != null) {
                musicActivity.getHomeListAdapter().refreshData(commonMusics);
            }
            musicActivity.playMusicFromCache();
        }
    }
}
