/*
 * Binds chart entries into rows that show a name, a cover image and the chart's first three songs.
 * When the chart id has been seen before, the song lines come from songCache. Otherwise the source
 * value picks one of four HTTP endpoints, and the asynchronous callback parses the reply, stores
 * up to three formatted lines in songCache and writes them into the row binding captured when the
 * request was made. Later binds of the same chart id are then served from the cache with no new
 * request.
 */
package com.telrelin.music.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.velmetra.libs.callback.ResponseCallback;
import com.bumptech.glide.Priority;
import com.velmetra.libs.request.GetBuilder;
import com.velmetra.libs.request.GetRequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemBangBinding;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * songCache maps a chart id string to an ArrayList of at most three lines such as "1. Title -
 * Artist". Nothing shown here removes entries, and a key is stored even when the parsed list is
 * empty, so such a chart keeps showing blank lines without fetching again.
 */
public class BangAdapter extends BaseAdapter<HashMap<String,Object>> {

    // 用于缓存前三首歌曲
    public HashMap songCache = new HashMap();


    public BangAdapter(ArrayList<HashMap<String,Object>> data) {super(data);}

    @Override
    public int getItemViewType(int i, HashMap<String,Object> data) {
        // Each index is returned as its own view type, while onCreateView ignores viewType and
        // hands back one binding class for every type.
        return i;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String,Object> data, int i, int i1, ArrayList<HashMap<String,Object>> data1) {
        ItemBangBinding itemBinding = (ItemBangBinding) binding;
        
        // 处理名称显示
        AppCompatTextView nameView = itemBinding.getRoot().findViewById(R.id.name);
        // The name view is found by id on the root instead of being read from a binding field; a
        // missing name key shows as the text "null".
        nameView.setText(""+data.get("name"));
        
        // 加载图片
        Glide.with(context)
            .load(""+data.get("pic2"))
            .centerCrop()
            .override(Target.SIZE_ORIGINAL)
            .priority(Priority.IMMEDIATE)
            .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
            .into(itemBinding.image);

        // 处理前三首歌曲显示
        String bangId = String.valueOf(data.get("id"));
        // The key is String.valueOf of the id, so a missing id becomes "null" and every such row
        // shares one cache entry.
        if (songCache.containsKey(bangId)) {
            ArrayList<String> songs = (ArrayList<String>) songCache.get(bangId);
            AppCompatTextView contentView = itemBinding.getRoot().findViewById(R.id.content);
            // Each of the three text views gets a line only if the list is long enough, so a
            // two-item list leaves the third view empty.
            contentView.setText(songs.size() > 0 ? songs.get(0) : "");
            AppCompatTextView originalView = itemBinding.getRoot().findViewById(R.id.original);
            originalView.setText(songs.size() > 1 ? songs.get(1) : "");
            AppCompatTextView tvDescView = itemBinding.getRoot().findViewById(R.id.tv_desc);
            tvDescView.setText(songs.size() > 2 ? songs.get(2) : "");
        } else {
            // 根据不同数据源发起异步请求
            String source = String.valueOf(data.get("source"));
            // String.valueOf turns a missing source into "null", which, like any value not listed
            // here, falls to the default branch.
            switch(source) {
                case "kugou":
                    String url = "http://mobilecdnbj.kugou.com/api/v3/rank/song?volid=35050&rankid=" + bangId;
                    // The casts require OkHttpUtils.get() and url() to return these builder types.
                    // execute sends the request without waiting for it, so the song lines are
                    // filled in only later, inside the callback.
                    GetBuilder getBuilder = (GetBuilder) OkHttpUtils.get();
                    GetRequestBuilder requestBuilder = (GetRequestBuilder) getBuilder.url(url);
                    requestBuilder.build().execute(new ResponseCallback() {
                        // Errors are dropped: no cache entry is written, so the next bind of this
                        // chart sends the request again.
                        @Override
                        public void onError(Call call, Exception e, int id) {}

                        @Override
                        public void onResponse(Object res, int id) {
                            // The cast makes this call resolve to the String overload below
                            // instead of calling itself again; a body that is not a String throws
                            // a ClassCastException here, before the try.
                            onResponse((String) res, id);
                        }

                        public void onResponse(String response, int id) {
                            try {
                                // A reply without a data object leaves data null, so the next call
                                // throws a NullPointerException that the catch logs, and the row
                                // stays unchanged.
                                JSONObject data = new JSONObject(response).optJSONObject("data");
                                JSONArray songList = data.optJSONArray("info");
                                if (songList != null) {
                                    ArrayList<String> songs = new ArrayList<>();
                                    // The loop stops at three items or at the end of the array,
                                    // whichever comes first. Inside the callback, data and i
                                    // shadow the bind parameters of the same names.
                                    for (int i = 0; i < 3 && i < songList.length(); i++) {
                                        JSONObject song = songList.getJSONObject(i);
                                        String songName = song.optString("songname");
                                        JSONArray authors = song.optJSONArray("authors");
                                        String artistName = "";
                                        if (authors != null && authors.length() > 0) {
                                            // Only the first author's name is used; with no
                                            // authors, the line ends after the dash, for example
                                            // "2. Title - ".
                                            artistName = authors.getJSONObject(0).optString("author_name");
                                        }
                                        songs.add((i + 1) + ". " + songName + " - " + artistName);
                                    }
                                    // The list is cached before the views are written, so a later
                                    // bind of this chart reuses it; this callback updates the
                                    // binding captured at request time.
                                    songCache.put(bangId, songs);
                                    AppCompatTextView contentView = itemBinding.getRoot().findViewById(R.id.content);
                                    contentView.setText(songs.size() > 0 ? songs.get(0) : "");
                                    AppCompatTextView originalView = itemBinding.getRoot().findViewById(R.id.original);
                                    originalView.setText(songs.size() > 1 ? songs.get(1) : "");
                                    AppCompatTextView tvDescView = itemBinding.getRoot().findViewById(R.id.tv_desc);
                                    tvDescView.setText(songs.size() > 2 ? songs.get(2) : "");
                                }
                            } catch (Exception e) {
                                // Parse failures are only logged under the BangAdapter tag, and
                                // nothing is cached for this chart, so the next bind tries again.
                                Log.w("BangAdapter", e);
                            }
                        }
                    });
                    break;
                case "kuwo":
                    String kuwoUrl = "http://kbangserver.kuwo.cn/ksong.s?from=pc&type=bang&id=" + bangId + "&pn=0&rn=1000";
                    GetBuilder kuwoGetBuilder = (GetBuilder) OkHttpUtils.get();
                    GetRequestBuilder kuwoRequestBuilder = (GetRequestBuilder) kuwoGetBuilder.url(kuwoUrl);
                    kuwoRequestBuilder.build().execute(new ResponseCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {}

                        @Override
                        public void onResponse(Object res, int id) {
                            onResponse((String) res, id);
                        }

                        public void onResponse(String response, int id) {
                            try {
                                JSONObject data = new JSONObject(response);
                                // This source's reply holds the song array at the top level under
                                // musiclist, and each entry carries name and artist directly.
                                JSONArray musicList = data.optJSONArray("musiclist");
                                if (musicList != null) {
                                    ArrayList<String> songs = new ArrayList<>();
                                    for (int i = 0; i < 3 && i < musicList.length(); i++) {
                                        JSONObject song = musicList.getJSONObject(i);
                                        // Example: an entry with name A and artist B at index 0
                                        // becomes "1. A - B"; a missing field reads as empty
                                        // through optString.
                                        songs.add((i + 1) + ". " + song.optString("name") + " - " + song.optString("artist"));
                                    }
                                    songCache.put(bangId, songs);
                                    AppCompatTextView contentView = itemBinding.getRoot().findViewById(R.id.content);
                                    contentView.setText(songs.size() > 0 ? songs.get(0) : "");
                                    AppCompatTextView originalView = itemBinding.getRoot().findViewById(R.id.original);
                                    originalView.setText(songs.size() > 1 ? songs.get(1) : "");
                                    AppCompatTextView tvDescView = itemBinding.getRoot().findViewById(R.id.tv_desc);
                                    tvDescView.setText(songs.size() > 2 ? songs.get(2) : "");
                                }
                            } catch (Exception e) {
                                Log.w("BangAdapter", e);
                            }
                        }
                    });
                    break;
                case "wyy":
                    String wyyUrl = "https://music.163.com/api/v6/playlist/detail?id=" + bangId;
                    GetBuilder wyyGetBuilder = (GetBuilder) OkHttpUtils.get();
                    GetRequestBuilder wyyRequestBuilder = (GetRequestBuilder) wyyGetBuilder.url(wyyUrl);
                    wyyRequestBuilder.build().execute(new ResponseCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {}

                        @Override
                        public void onResponse(Object res, int id) {
                            onResponse((String) res, id);
                        }

                        public void onResponse(String response, int id) {
                            try {
                                JSONObject data = new JSONObject(response);
                                // Here the songs sit in playlist.tracks; if either level is
                                // missing, nothing is cached, so the request repeats on the next
                                // bind.
                                JSONObject playlist = data.optJSONObject("playlist");
                                if (playlist != null) {
                                    JSONArray tracks = playlist.optJSONArray("tracks");
                                    if (tracks != null) {
                                        ArrayList<String> songs = new ArrayList<>();
                                        for (int i = 0; i < 3 && i < tracks.length(); i++) {
                                            JSONObject track = tracks.getJSONObject(i);
                                            String songName = track.optString("name");
                                            // Artists are read from the ar array, and only the
                                            // first entry's name is used.
                                            JSONArray artists = track.optJSONArray("ar");
                                            String artistName = "";
                                            if (artists != null && artists.length() > 0) {
                                                artistName = artists.getJSONObject(0).optString("name");
                                            }
                                            songs.add((i + 1) + ". " + songName + " - " + artistName);
                                        }
                                        songCache.put(bangId, songs);
                                        AppCompatTextView contentView = itemBinding.getRoot().findViewById(R.id.content);
                                        contentView.setText(songs.size() > 0 ? songs.get(0) : "");
                                        AppCompatTextView originalView = itemBinding.getRoot().findViewById(R.id.original);
                                        originalView.setText(songs.size() > 1 ? songs.get(1) : "");
                                        AppCompatTextView tvDescView = itemBinding.getRoot().findViewById(R.id.tv_desc);
                                        tvDescView.setText(songs.size() > 2 ? songs.get(2) : "");
                                    }
                                }
                            } catch (Exception e) {
                                Log.w("BangAdapter", e);
                            }
                        }
                    });
                    break;
                // Every source value not matched above, including "null", uses this endpoint.
                default: // 默认是qq
                    String qqUrl = "https://c.y.qq.com/v8/fcg-bin/fcg_v8_toplist_cp.fcg?topid=" + bangId;
                    GetBuilder qqGetBuilder = (GetBuilder) OkHttpUtils.get();
                    GetRequestBuilder qqRequestBuilder = (GetRequestBuilder) qqGetBuilder.url(qqUrl);
                    qqRequestBuilder.build().execute(new ResponseCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {}

                        @Override
                        public void onResponse(Object res, int id) {
                            onResponse((String) res, id);
                        }

                        public void onResponse(String response, int id) {
                            try {
                                JSONObject data = new JSONObject(response);
                                JSONArray songList = data.optJSONArray("songlist");
                                if (songList != null) {
                                    ArrayList<String> songs = new ArrayList<>();
                                    for (int i = 0; i < 3 && i < songList.length(); i++) {
                                        // Each songlist entry wraps its song in a data object;
                                        // entries without one are skipped but still use up one of
                                        // the three loop slots.
                                        JSONObject song = songList.getJSONObject(i).optJSONObject("data");
                                        if (song != null) {
                                            String songName = song.optString("songname");
                                            JSONArray singers = song.optJSONArray("singer");
                                            String artistName = "";
                                            if (singers != null && singers.length() > 0) {
                                                artistName = singers.getJSONObject(0).optString("name");
                                            }
                                            // Numbering follows the array index, not the number of
                                            // lines kept: if the second entry lacks data, the list
                                            // is "1. …" and "3. …", only two lines, and tv_desc is
                                            // left empty.
                                            songs.add((i + 1) + ". " + songName + " - " + artistName);
                                        }
                                    }
                                    // As in the other branches, the list is cached even when every
                                    // entry was skipped, and later binds reuse that empty list.
                                    songCache.put(bangId, songs);
                                    AppCompatTextView contentView = itemBinding.getRoot().findViewById(R.id.content);
                                    contentView.setText(songs.size() > 0 ? songs.get(0) : "");
                                    AppCompatTextView originalView = itemBinding.getRoot().findViewById(R.id.original);
                                    originalView.setText(songs.size() > 1 ? songs.get(1) : "");
                                    AppCompatTextView tvDescView = itemBinding.getRoot().findViewById(R.id.tv_desc);
                                    tvDescView.setText(songs.size() > 2 ? songs.get(2) : "");
                                }
                            } catch (Exception e) {
                                Log.w("BangAdapter", e);
                            }
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        // One binding class serves every view type that getItemViewType produces.
        return ItemBangBinding.class;
    }

    public static String stringDecrypt(String encrypted, int key) {
        return encrypted;
    }
}
