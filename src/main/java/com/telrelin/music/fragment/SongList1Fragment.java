/*
 * Lists kuwo playlists for one tag in a grid, six columns in landscape and three in portrait. A
 * refresh resets to page 1 and replaces the list. A load-more advances the page and appends. Both
 * go through load, which moves the page back when a load-more fails, so the same page is requested
 * again. A tap passes the playlist's name, id and image to the playlist detail page.
 */
package com.telrelin.music.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.telrelin.music.adapter.SongList1Adapter;
import com.telrelin.music.utils.MusicHttp;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.databinding.FragmentSongList1Binding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The kuwo playlists of one tag (arguments id, title), 30 a page, loaded further on pull-up; a tap
 * opens the playlist.
 */
public class SongList1Fragment extends BaseFragment<FragmentSongList1Binding> {
    /**
     * The tag id and "&pn=" plus the page number are appended by load.
     */
    public static final String TAG_LIST_URL = "http://wapi.kuwo.cn/api/pc/classify/playlist/getTagPlayList?rn=30&id=";
    /**
     * Raw maps parsed by Gson from each playlist entry, shared by reference with the adapter.
     */
    private final ArrayList<HashMap<String, Object>> playlists = new ArrayList<>();
    private SongList1Adapter adapter;
    private String tagId;
    /**
     * One-based page counter. It is advanced before a load-more request and moved back if that
     * request fails.
     */
    private int page = 1;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSongList1Binding binding, FragmentActivity activity) {
        if (getArguments() != null) {
            tagId = getArguments().getString("id");
            binding.toolbar.setTitle(getArguments().getString("title"));
        }
        binding.toolbar.setNavigationOnClickListener(v -> Navigation.findNavController(v).navigateUp());
        // Six columns in landscape, three otherwise; this is fixed when the view is created.
        int spanCount = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 6 : 3;
        binding.rv.setLayoutManager(new GridLayoutManager(activity, spanCount));
        adapter = new SongList1Adapter(playlists);
        adapter.setOnItemClickListener((v, map, position) -> openPlaylist(v, map));
        binding.rv.setAdapter(adapter);
        binding.fab.setOnClickListener(v -> binding.rv.smoothScrollToPosition(0));
        // A pull resets to page 1 before requesting, so a later load-more continues from page 2.
        binding.srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            load(true);
        });
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            // Increments first, so load(false) requests the next page; e.g. after page 2, it asks
            // for pn=3.
            page++;
            load(false);
        });
        load(true);
    }

    @Override
    public void lazyLoad() {
    }

    /**
     * String.valueOf turns a missing "name" or "id" into the text "null". The cover comes from
     * Utils.getPlaylistImg on the same map.
     */
    private void openPlaylist(View view, HashMap<String, Object> map) {
        Bundle args = new Bundle();
        args.putString("title", String.valueOf(map.get("name")));
        args.putString("id", String.valueOf(map.get("id")));
        args.putString("cover", com.telrelin.toolbox.utils.Utils.getPlaylistImg(map));
        NavOptions options = new NavOptions.Builder()
                .setEnterAnim(R.anim.from_right)
                .setExitAnim(R.anim.to_left)
                .setPopEnterAnim(R.anim.from_left)
                .setPopExitAnim(R.anim.to_right)
                .build();
        Navigation.findNavController(view).navigate(R.id.playlistDetailFragment, args, options);
    }

    /** Reads {data:{data:[{id,name,listencnt,img}]}}; a refresh replaces the list. */
    private void load(boolean refresh) {
        // The refresh flag is captured by the callback; it decides replace-or-append and whether a
        // failure moves the page back.
        MusicHttp.get(TAG_LIST_URL + tagId + "&pn=" + page, new MusicHttp.ResultCallback() {
            @Override
            public void onResponse(String body) {
                if (!isAdded() || binding == null) return;
                binding.load.setVisibility(View.INVISIBLE);
                ArrayList<HashMap<String, Object>> items = new ArrayList<>();
                try {
                    // Expects the array nested as data.data. Any other shape leaves array null, so
                    // items stays empty.
                    JsonElement data = JsonParser.parseString(body).getAsJsonObject().get("data");
                    JsonArray array = null;
                    if (data != null && data.isJsonObject()) {
                        JsonObject dataObject = data.getAsJsonObject();
                        if (dataObject.has("data") && dataObject.get("data").isJsonArray()) {
                            array = dataObject.getAsJsonArray("data");
                        }
                    }
                    // With no array, items is empty: a refresh then clears the grid and a
                    // load-more appends nothing.
                    if (array != null) {
                        items = GsonFactory.getSingletonGson().fromJson(array,
                                new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // A failed load-more moves the page back, e.g. from 3 to 2, so the next
                    // pull-up asks for page 3 again.
                    if (!refresh) page--;
                    // Both are finished because the same callback serves refresh and load-more.
                    binding.srl.finishRefresh(false);
                    binding.srl.finishLoadMore(false);
                    return;
                }
                // Taken before any clear, so appended rows start right after the old ones; with 30
                // rows, a page of 30 more is inserted at 30..59.
                int start = playlists.size();
                if (refresh) {
                    playlists.clear();
                    playlists.addAll(items);
                    adapter.notifyDataSetChanged();
                    binding.srl.finishRefresh(true);
                } else {
                    playlists.addAll(items);
                    adapter.notifyItemRangeInserted(start, items.size());
                    binding.srl.finishLoadMore(true);
                }
            }

            @Override
            public void onError(Exception e) {
                // The page is moved back before the attached check, so the counter stays right
                // even if the view is gone.
                if (!refresh) page--;
                if (!isAdded() || binding == null) return;
                binding.load.setVisibility(View.INVISIBLE);
                binding.srl.finishRefresh(false);
                binding.srl.finishLoadMore(false);
            }
        });
    }
}
