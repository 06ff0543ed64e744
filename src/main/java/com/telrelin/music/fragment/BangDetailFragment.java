/*
 * Shows the song list of one chart, or of a playlist for the "wyy" source, and lets the user play,
 * download, add or share its songs. onInitView reads the id, title, source, cover and subtitle
 * arguments and puts a header adapter into a ConcatAdapter. After a 400 ms delay it starts the
 * loader picked by the source key. Each loader parses its JSON into CommonMusic items and stores
 * them in commonMusics. It then fills header entry 0 (title, subtitle, cover, fans, source, and
 * cover1 to cover3 from the first three songs), hides the loading view and appends a song adapter
 * after the header. A play tap hands commonMusics and an index to PlayerManager, and static
 * accessors give other code the fragment's private state.
 */
package com.telrelin.music.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.callback.ResponseCallback;
import com.velmetra.libs.cache.DataCache;
import com.velmetra.libs.player.PlayerManager;
import com.telrelin.music.MusicActivity;
import com.telrelin.music.adapter.BangDetailAdapter;
import com.telrelin.music.adapter.BangHeaderAdapter;
import com.telrelin.music.bean.CommonMusic;
import com.telrelin.music.bean.MusicConverter;
import com.telrelin.music.bean.kw.KwBang;
import com.telrelin.music.utils.MusicDownloader;
import com.telrelin.music.utils.MusicUtils;
import com.telrelin.music.utils.ShareManager;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.databinding.FragmentBangDetailBinding;
import com.telrelin.music.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment's fields hold its arguments, the current song list, the header data and the two
 * adapters that share one RecyclerView through the ConcatAdapter.
 */
public class BangDetailFragment extends BaseFragment<FragmentBangDetailBinding> {

    /**
     * source is "kuwo" when the argument is missing, and the delayed switch in onInitView uses it
     * to choose the loader; bangId is put into every request URL.
     */
    private String bangId,source;
    private Toolbar toolbar;

    /**
     * These hold argument values. The kugou, qq and wyy loaders copy them into the header map, and
     * the QQ intro callback replaces intro with the fetched text.
     */
    public String title,intro,cover;
    /**
     * This is the list the player receives. Loaders replace the whole reference through
     * getBangList or setCommonMusics instead of adding to it, so until a load succeeds it is the
     * empty list created here.
     */
    private List<CommonMusic> commonMusics =new ArrayList<>();
    /**
     * A new instance is built by each successful load and is appended to concatAdapter after the
     * header adapter.
     */
    private BangDetailAdapter adapter;
    /**
     * Items show in the order their adapters were added, so the header adapter (added in
     * onInitView) stays above the song list.
     */
    private ConcatAdapter concatAdapter;

    /**
     * In the code shown this list holds at most one map: kuwo adds only when it is empty, the
     * other loaders clear it before adding, and setCommonMusics adds only when it is empty. Entry
     * 0 may hold title, subtitle, cover, fans, source and cover1 to cover3.
     */
    public ArrayList<HashMap<String, Object>> header =new ArrayList<>();
    /**
     * It stays null when the fragment has no arguments, which is why setCommonMusics and
     * getBangList check it before calling notifyDataSetChanged.
     */
    public BangHeaderAdapter bangHeaderAdapter;

    /**
     * Nothing runs here; loading starts from onInitView through a delayed post.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * Without arguments only the insets, the toolbar and an empty ConcatAdapter are set up, and no
     * request is made.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentBangDetailBinding binding, FragmentActivity fragmentActivity) {
        // Up to 9999 off-screen item views are kept for rebinding instead of being recycled
        // through the shared pool.
        binding.rv.setItemViewCacheSize(9999);
        toolbar = binding.toolbar;

        // The bottom padding of the list is the system bar bottom inset plus Utils.dp(context,
        // 74), and the other sides use Utils.dp(context, 0). The toolbar's top margin takes the
        // top inset. Returning CONSUMED means children of the list do not get these insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

                v.setPadding(Utils.dp(context, 0), Utils.dp(context, 0), Utils.dp(context, 0), systemBarInsets.bottom + Utils.dp(context, 74));

                // This cast needs the toolbar to sit directly in an AppBarLayout; any other parent
                // would throw ClassCastException when insets arrive.
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.toolbar.getLayoutParams();
                params.topMargin = systemBarInsets.top;

                return WindowInsetsCompat.CONSUMED;
            }
        });

        // The back arrow pops the navigation stack, so it needs this fragment to be shown by a
        // NavController.
        toolbar.setNavigationOnClickListener(v -> {
            Navigation.findNavController(v).navigateUp();
        });
        toolbar.setOverflowIcon(ContextCompat.getDrawable(context,R.drawable.icon_more_vert));
        // Only the item with id down is acted on: it opens downFragment with no arguments. Every
        // item returns false.
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.down) {
                // New screens slide in from the right and the current one leaves to the left;
                // popping reverses both directions.
                NavOptions navOptions = new NavOptions.Builder()
                        .setEnterAnim(R.anim.from_right)
                        .setExitAnim(R.anim.to_left)
                        .setPopEnterAnim(R.anim.from_left)
                        .setPopExitAnim(R.anim.to_right)
                        .build();
                Navigation.findNavController(toolbar).navigate(R.id.downFragment, null, navOptions);
            }
            return false;
        });

        // The adapter is attached before the arguments are read, so the list has an adapter even
        // when there are no arguments.
        concatAdapter = new ConcatAdapter();
        binding.rv.setAdapter(concatAdapter);

        if (getArguments() != null) {
            bangId = getArguments().getString("id");
            title = getArguments().getString("title");
            String src = getArguments().getString("source");
            source = src != null ? src : "kuwo";
            cover = getArguments().getString("cover");
            intro = getArguments().getString("subtitle");
            toolbar.setTitle(title);

            // header is still empty here; the loaders fill it and call refreshData or
            // notifyDataSetChanged.
            bangHeaderAdapter = new BangHeaderAdapter(header);

            // The song list goes through DataCache instead of the Bundle: the list is serialized
            // to JSON under a key built from the current milliseconds, and only that key travels
            // as data_key. It is serialized at tap time, so a tap before loading finishes stores
            // the empty list.
            bangHeaderAdapter.setOnDownClickListener((view, data, position) -> {
                String uniqueKey = "music_" + System.currentTimeMillis();

                DataCache.getInstance().put(uniqueKey, GsonFactory.getSingletonGson().toJson(commonMusics));
                Bundle bundle = new Bundle();
                bundle.putString("data_key", uniqueKey);
                NavOptions navOptions = new NavOptions.Builder()
                        .setEnterAnim(R.anim.from_right)
                        .setExitAnim(R.anim.to_left)
                        .setPopEnterAnim(R.anim.from_left)
                        .setPopExitAnim(R.anim.to_right)
                        .build();
                Navigation.findNavController(view).navigate(R.id.chooseFragment, bundle,navOptions);
            });

            // Plays the song at the position the header adapter reports, against whatever
            // commonMusics holds at that moment.
            bangHeaderAdapter.setOnPlayClickListener((view, data, position) -> {
                playSelectedMusic(position);
            });
            concatAdapter.addAdapter(bangHeaderAdapter);

            // The delayed work can run after the fragment has been removed, so it returns early
            // when the fragment is no longer added or has no view.
            binding.getRoot().postDelayed(() -> {
                if (!isAdded() || getView() == null) return;
                // kuwo starts two independent requests whose results are merged in header entry 0.
                // kugou and wyy start one each. "qq" and any unknown key share the QQ loader,
                // which starts two requests of its own.
                switch (source) {
                    case "kuwo":
                        getBangInfo(bangId);
                        getBangList(bangId);
                        break;
                    case "kugou":
                        loadKgDetail(bangId);
                        break;
                    case "wyy":
                        loadWyyDetail(bangId);
                        break;
                    case "qq":
                    default:
                        loadQqDetail(bangId);
                        break;
                }
            }, 400);
        }
    }

    /**
     * Reads the kuwo chart's name, intro, picture and rank_pic into header entry 0. Failures leave
     * the header as it is, because onError does nothing and parse errors are caught and printed.
     */
    private void getBangInfo(String id) {
        OkHttpUtils.get()
                .url("http://mobilebasedata.kuwo.cn/basedata.s?type=get_bang_info_m&id=" + id)
                .build()
                .execute(new ResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // Network callbacks can arrive after the fragment is gone, so nothing is
                        // touched unless it is still added and has a view.
                        if (!isAdded() || getView() == null) return;
                        try {
                            Gson gson = GsonFactory.getSingletonGson();
                            Map<String, Object> map = gson.fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                            // bang_data is first parsed as a generic object, then turned back into
                            // JSON and parsed again to get a HashMap. If bang_data is absent,
                            // toJson gives "null", fromJson returns null, and the next line throws
                            // a NullPointerException that the catch below absorbs.
                            Map<String, Object> bangInfo  = gson.fromJson(gson.toJson(map.get("bang_data")), new TypeToken<HashMap<String, Object>>() {}.getType());
                            // String.valueOf turns a missing key into the text "null", which then
                            // shows in the header instead of an empty string.
                            String intro = String.valueOf(bangInfo.get("intro"));
                            String name = String.valueOf(bangInfo.get("name"));
                            // The picture path is switched from the 300 to the 700 variant, for
                            // example a path ending "/300/a.jpg" becomes "/700/a.jpg"; a path
                            // without "/300/" is left unchanged.
                            String big_pic = String.valueOf(bangInfo.get("big_pic")).replace("/300/","/700/");
                            String fans = String.valueOf(bangInfo.get("rank_pic"));
                            HashMap<String, Object> map1 = new HashMap<>();
                            map1.put("title",name);
                            map1.put("subtitle",intro);
                            map1.put("cover",big_pic);
                            map1.put("fans",fans);
                            // The source label is a fixed display string for this service, unlike
                            // the other loaders, which also fill in fans as an empty string.
                            map1.put("source","酷我");
                            // The kuwo info and list requests run in parallel. If the list
                            // response came first, entry 0 is already a map holding only the
                            // three covers, and this map is merged into it.
                            if (header.isEmpty()) header.add(map1); else header.get(0).putAll(map1);
                            // refreshData receives the same header list again after every change,
                            // whichever of the two kuwo responses arrived last.
                            bangHeaderAdapter.refreshData(header);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Loads the kuwo song list with pn=0 and rn=1000, converts it and adds the song adapter. On
     * failure the loading view stays visible and no song adapter is added.
     */
    public void getBangList(String id) {
        OkHttpUtils.get()
                .url("http://kbangserver.kuwo.cn/ksong.s?from=pc&type=bang&id=" +id+"&pn=0&rn=1000")
                .build()
                .execute(new ResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        context.runOnUiThread(() -> {
                        });
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        if (!isAdded() || getView() == null) return;
                        try {
                            // Each entry of KwBang's music list goes through
                            // MusicConverter.convert. If getMusiclist returns null, the stream
                            // call throws, the catch prints it, and the old list and the loading
                            // view stay.
                            commonMusics = GsonFactory.getSingletonGson().fromJson(response, KwBang.class)
                                    .getMusiclist()
                                    .stream()
                                    .map(MusicConverter::convert)
                                    .collect(Collectors.toList());

                            // This is the same cover logic as setCommonMusics, written inline.
                            // With fewer than three songs the cover keys are never set. With an
                            // empty header (the list arrived before the info), it adds a map
                            // holding only the covers, and getBangInfo later merges into it.
                            if (commonMusics.size() >= 3) {
                                ArrayList<HashMap<String, Object>> data = getHeader(BangDetailFragment.this);
                                if(data.size() == 0) data.add(new HashMap<>());
                                HashMap<String, Object> map = data.get(0);
                                map.put("cover1", commonMusics.get(0).getPic());
                                map.put("cover2", commonMusics.get(1).getPic());
                                map.put("cover3", commonMusics.get(2).getPic());
                                if(bangHeaderAdapter != null){
                                    bangHeaderAdapter.notifyDataSetChanged();
                                }
                            }
                            // beginDelayedTransition must run before the visibility change so that
                            // the hiding of the loading view is animated; the other loaders skip
                            // this step.
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                            binding.load.setVisibility(View.INVISIBLE);
                            // Taps on a row play that row's index in commonMusics. This works
                            // because the adapter is built from the same list that
                            // playSelectedMusic hands to the player.
                            adapter = new BangDetailAdapter(commonMusics);
                            adapter.setOnItemClickListener((view, data, position) -> {
                                playSelectedMusic(position);
                            });
                            adapter.setOnMoreClickListener((view, data, position) -> {
                                // The popup is anchored to the tapped more button, aligned to its
                                // end edge, with no style attribute and the given style resource.
                                PopupMenu popup = new PopupMenu(view.getContext(), view,Gravity.END,0, R.style.PopupMenu_Shixin);
                                popup.inflate(R.menu.menu_music_more);
                                Menu menu = popup.getMenu();
                                // Icons in a popup are hidden unless MenuBuilder's optional icons
                                // are turned on. Each visible icon is then wrapped in an
                                // InsetDrawable with 12 dp on its left and right, for example 36
                                // px per side at a density of 3.
                                if (menu instanceof MenuBuilder) {
                                    MenuBuilder menuBuilder = (MenuBuilder) menu;
                                    menuBuilder.setOptionalIconsVisible(true);

                                    int iconMarginDp = (int) TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP,
                                            12,
                                            getResources().getDisplayMetrics()
                                    );

                                    for (MenuItem item : menuBuilder.getVisibleItems()) {
                                        Drawable icon = item.getIcon();
                                        if (icon != null) {
                                            item.setIcon(new InsetDrawable(icon, iconMarginDp, 0, iconMarginDp, 0));
                                        }
                                    }
                                }
                                // The three checks are independent ifs, and the listener reports
                                // every item as handled.
                                popup.setOnMenuItemClickListener(menuItem -> {
                                    int itemId = menuItem.getItemId();
                                    if (itemId == R.id.down) {
                                        // A download needs the host activity to be MusicActivity,
                                        // because its root view is passed to MusicDownloader;
                                        // another activity would throw ClassCastException here.
                                        MusicDownloader.downloadMusic(context, data, ((MusicActivity)requireActivity()).getBinding().getRoot());
                                    }
                                    if(itemId == R.id.add) {
                                        try {
                                            // An exception from the dialog is printed and its
                                            // message shown in a long toast, so the popup click
                                            // itself does not fail.
                                            MusicUtils.showAddMusicDialog(context, data, new ArrayList<>());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Toast.makeText(context, e.getMessage(),Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    if (itemId == R.id.share) {
                                        ShareManager shareManager = new ShareManager(context);
                                        shareManager.share(data);
                                    }
                                    return true;
                                });
                                popup.show();
                            });

                            // The song adapter goes after the header adapter already in
                            // concatAdapter.
                            concatAdapter.addAdapter(adapter);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * The playlist is set before the index, so the index refers to the new list. When the host is
     * MusicActivity, its home list adapter (if present) gets the same list and playMusicFromCache
     * starts playback; other hosts only update PlayerManager.
     */
    private void playSelectedMusic(int index) {
        PlayerManager.getInstance().setPlayList(commonMusics);
        PlayerManager.getInstance().setPlayIndex(index);
        FragmentActivity activity = requireActivity();
        if (activity instanceof MusicActivity) {
            MusicActivity musicActivity = (MusicActivity) activity;
            if (musicActivity.getHomeListAdapter() != null) {
                musicActivity.getHomeListAdapter().refreshData(commonMusics);
            }
            musicActivity.playMusicFromCache();
        }
    }
    //酷狗
    private void loadKgDetail(String id) {
        // Requests page 1 with pagesize=100 of the ranking whose rankid is the chart id; volid
        // stays fixed.
        String url = "http://mobilecdnbj.kugou.com/api/v3/rank/song?volid=35050&rankid=" + id + "&page=1&pagesize=100";
        OkHttpUtils.get().url(url).build().execute(new ResponseCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (!isAdded() || getView() == null) return;
                try {
                    JSONObject json = new JSONObject(response);
                    JSONArray list = json.getJSONObject("data").getJSONArray("info");
                    // This local list shadows the field and reaches it only through
                    // setCommonMusics below.
                    List<CommonMusic> commonMusics = new ArrayList<>();
                    for (int i = 0, len = list.length(); i < len; i++) {
                        JSONObject item = list.getJSONObject(i);
                        String songName = item.optString("songname");
                        String songHash = item.optString("hash");
                        JSONArray authors = item.optJSONArray("authors");
                        String artist = "", pic = "";
                        // remarkMatch is always the song name, so a remark identical to the title
                        // is dropped and the album is left empty. For example, songname "A - B"
                        // with remark "A - B" gives album "", while remark "Live" gives album
                        // "Live".
                        String remarkMatch = songName;
                        if (authors != null) {
                            // Only the first author is used. The avatar URL's {size} placeholder
                            // becomes 150 and http becomes https, so "http:…/{size}/a.jpg" turns
                            // into "https:…/150/a.jpg". Songs without authors keep empty artist
                            // and pic.
                            JSONObject author = authors.optJSONObject(0);
                            if(author != null) {
                                artist = author.optString("author_name");
                                pic = author.optString("sizable_avatar").replace("{size}", "150").replace("http://","https://");
                                remarkMatch = songName;
                            }
                        }
                        CommonMusic music = new CommonMusic();
                        music.setTitle(songName);
                        music.setArtist(artist);
                        // The song hash serves as both id and unique key.
                        music.setId(songHash);
                        music.setUniqueKey(songHash);
                        music.setPic(pic);
                        String remake = item.optString("remark");
                        if(remake.equals(remarkMatch) ||  remake == null )remake = "";
                        music.setAlbum(remake);
                        music.setType("酷狗");
                        commonMusics.add(music);
                    }
                    // The header is rebuilt from the argument values. header.clear() before add
                    // keeps exactly one entry. setCommonMusics must run after this step, because
                    // it writes the covers into this new map, and clearing afterwards would lose
                    // them.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("title", title);
                    map.put("subtitle", intro);
                    map.put("cover", cover);
                    map.put("fans", "");
                    map.put("source", "酷狗");
                    header.clear();
                    header.add(map);
                    bangHeaderAdapter.refreshData(header);
                    setCommonMusics(BangDetailFragment.this, commonMusics);
                    // The loading view is hidden only after parsing succeeds; any exception above
                    // leaves it visible with no song adapter.
                    binding.load.setVisibility(View.INVISIBLE);
                    adapter = new BangDetailAdapter(commonMusics);
                    adapter.setOnItemClickListener((view, data, position1) -> playSelectedMusic(position1));
                    adapter.setOnMoreClickListener((view, data, position) -> {
                        PopupMenu popup = new PopupMenu(view.getContext(), view,Gravity.END,0, R.style.PopupMenu_Shixin);
                        popup.inflate(R.menu.menu_music_more);
                        Menu menu = popup.getMenu();
                        if (menu instanceof MenuBuilder) {
                            MenuBuilder menuBuilder = (MenuBuilder) menu;
                            menuBuilder.setOptionalIconsVisible(true);

                            int iconMarginDp = (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    12,
                                    getResources().getDisplayMetrics()
                            );

                            for (MenuItem item : menuBuilder.getVisibleItems()) {
                                Drawable icon = item.getIcon();
                                if (icon != null) {
                                    item.setIcon(new InsetDrawable(icon, iconMarginDp, 0, iconMarginDp, 0));
                                }
                            }
                        }
                        popup.setOnMenuItemClickListener(menuItem -> {
                            int itemId = menuItem.getItemId();
                            if (itemId == R.id.down) {
                                MusicDownloader.downloadMusic(context, data, ((MusicActivity)requireActivity()).getBinding().getRoot());
                            }
                            if(itemId == R.id.add) {
                                try {
                                    MusicUtils.showAddMusicDialog(context, data, new ArrayList<>());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, e.getMessage(),Toast.LENGTH_LONG).show();
                                }
                            }
                            if (itemId == R.id.share) {
                                ShareManager shareManager = new ShareManager(context);
                                shareManager.share(data);
                            }
                            return true;
                        });
                        popup.show();
                    });
                    // The song adapter follows the header adapter in concatAdapter.
                    concatAdapter.addAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //QQ
    private void loadQqDetail(String id) {
        // The first of two concurrent QQ requests: it fetches the songs of the chart given by
        // topid and builds the header.
        String detailUrl = "https://c.y.qq.com/v8/fcg-bin/fcg_v8_toplist_cp.fcg?topid=" + id + "&format=json";
        OkHttpUtils.get().url(detailUrl).build().execute(new ResponseCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (!isAdded() || getView() == null) return;
                try {
                    JSONObject json = new JSONObject(response);
                    List<CommonMusic> commonMusics = new ArrayList<>();
                    JSONArray songList = json.optJSONArray("songlist");
                    // A missing songlist gives an empty song list but still builds the header and
                    // hides the loader. Entries without a data object are skipped.
                    if (songList != null) {
                        for (int i = 0, len = songList.length(); i < len; i++) {
                            JSONObject item = songList.getJSONObject(i);
                            JSONObject songData = item.optJSONObject("data");
                            if (songData != null) {
                                String songName = songData.optString("songname");
                                String songMid = songData.optString("songmid");
                                JSONArray singerArray = songData.optJSONArray("singer");
                                String singerName = "";
                                // Only the first singer is kept; an empty or missing singer array
                                // leaves the artist empty.
                                if (singerArray != null && singerArray.length() > 0) {
                                    JSONObject singerObj = singerArray.getJSONObject(0);
                                    singerName = singerObj.optString("name");
                                }
                                String albumName = songData.optString("albumname");
                                String albumMid = songData.optString("albummid");
                                CommonMusic music = new CommonMusic();
                                music.setTitle(songName);
                                music.setArtist(singerName);
                                music.setId(songMid);
                                music.setUniqueKey(songMid);
                                music.setAlbum(albumName);
                                // The cover URL is a fixed prefix with albummid appended and
                                // ".jpg" at the end, so an empty albummid still gives a URL, one
                                // with nothing between the prefix and ".jpg".
                                music.setPic("https://y.gtimg.cn/music/photo_new/T002R300x300M000" + albumMid + ".jpg");
                                music.setType("QQ");
                                commonMusics.add(music);
                            }
                        }
                    }

                    // The subtitle reads the intro field at this moment, so if the intro request
                    // below has already finished, its text is used here.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("title", title);
                    map.put("subtitle", intro);
                    map.put("cover", cover);
                    map.put("fans", "");
                    map.put("source", "QQ");
                    header.clear();
                    header.add(map);
                    bangHeaderAdapter.refreshData(header);
                    setCommonMusics(BangDetailFragment.this, commonMusics);
                    binding.load.setVisibility(View.INVISIBLE);
                    adapter = new BangDetailAdapter(commonMusics);
                    adapter.setOnItemClickListener((view, data, position) -> playSelectedMusic(position));
                    adapter.setOnMoreClickListener((view, data, position) -> {
                        PopupMenu popup = new PopupMenu(view.getContext(), view,Gravity.END,0, R.style.PopupMenu_Shixin);
                        popup.inflate(R.menu.menu_music_more);
                        Menu menu = popup.getMenu();
                        if (menu instanceof MenuBuilder) {
                            MenuBuilder menuBuilder = (MenuBuilder) menu;
                            menuBuilder.setOptionalIconsVisible(true);

                            int iconMarginDp = (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    12,
                                    getResources().getDisplayMetrics()
                            );

                            for (MenuItem item : menuBuilder.getVisibleItems()) {
                                Drawable icon = item.getIcon();
                                if (icon != null) {
                                    item.setIcon(new InsetDrawable(icon, iconMarginDp, 0, iconMarginDp, 0));
                                }
                            }
                        }
                        popup.setOnMenuItemClickListener(menuItem -> {
                            int itemId = menuItem.getItemId();
                            if (itemId == R.id.down) {
                                MusicDownloader.downloadMusic(context, data, ((MusicActivity)requireActivity()).getBinding().getRoot());
                            }
                            if(itemId == R.id.add) {
                                try {
                                    MusicUtils.showAddMusicDialog(context, data, new ArrayList<>());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, e.getMessage(),Toast.LENGTH_LONG).show();
                                }
                            }
                            if (itemId == R.id.share) {
                                ShareManager shareManager = new ShareManager(context);
                                shareManager.share(data);
                            }
                            return true;
                        });
                        popup.show();
                    });
                    concatAdapter.addAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 第二步，调用简介API更新描述
        String introUrl = "https://u.y.qq.com/cgi-bin/musicu.fcg?data=%7B%22comm%22%3A%7B%22ct%22%3A24%2C%22cv%22%3A0%7D%2C%22topList%22%3A%7B%22module%22%3A%22musicToplist.ToplistInfoServer%22%2C%22method%22%3A%22GetDetail%22%2C%22param%22%3A%7B%22topId%22%3A"
                + id
                + "%2C%22offset%22%3A0%2C%22num%22%3A100%7D%7D%7D";
        // This request runs at the same time as the one above, not after it, and the id is spliced
        // into its URL-encoded query. If it finishes first, header is empty and only the intro
        // field changes, which the detail callback then copies into the header. Either order ends
        // with the fetched intro as the subtitle.
        OkHttpUtils.get().url(introUrl).build().execute(new ResponseCallback() {
            @Override
            public void onResponse(String res, int id) {
                if (!isAdded() || getView() == null) return;
                try {
                    JSONObject json = new JSONObject(res);
                    // Any missing level of topList.data.data leaves everything unchanged, and
                    // exceptions are ignored silently. A data object without an intro key sets the
                    // subtitle to an empty string, because optString returns "".
                    JSONObject topList = json.optJSONObject("topList");
                    if (topList != null) {
                        JSONObject data = topList.optJSONObject("data");
                        if (data != null) {
                            JSONObject dataData = data.optJSONObject("data");
                            if (dataData != null) {
                                String descriptionIntro = dataData.optString("intro");
                                BangDetailFragment.this.intro = descriptionIntro;
                                if(!header.isEmpty()) {
                                    HashMap<String, Object> firstItem = header.get(0);
                                    firstItem.put("subtitle", descriptionIntro);
                                    bangHeaderAdapter.refreshData(header);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }
    //网易
    private void loadWyyDetail(String id) {
        // Loads the playlist with the chart id and n=1000, and reads its tracks array.
        String url = "https://music.163.com/api/v6/playlist/detail?id=" + id + "&n=1000" ;
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new ResponseCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        if (!isAdded() || getView() == null) return;
                        try {
                            JSONObject json = new JSONObject(response);
                            JSONArray list = json.getJSONObject("playlist").getJSONArray("tracks");
                            List<CommonMusic> commonMusics = new ArrayList<>();

                            for (int i = 0, len = list.length(); i < len; i++) {
                                JSONObject item = list.getJSONObject(i);
                                String songName = item.optString("name");
                                // optString turns a numeric id into its decimal text, so the id
                                // and unique key are strings such as "12345".
                                String songMid = item.optString("id");
                                JSONArray singerArray = item.optJSONArray("ar");
                                String singerName = "";
                                if (singerArray != null) {
                                    JSONObject singerObj = singerArray.optJSONObject(0);
                                    if (singerObj != null) {
                                        singerName = singerObj.optString("name");
                                    }
                                }
                                JSONObject al = item.optJSONObject("al");
                                String albumName = "";
                                if (al != null) {
                                    albumName = al.optString("name");
                                }
                                CommonMusic music = new CommonMusic();
                                music.setTitle(songName);
                                music.setArtist(singerName);
                                music.setAlbum(albumName);
                                music.setId(songMid);
                                music.setUniqueKey(songMid);
                                // The al object is read a second time for the picture. picUrl is
                                // switched to https and "?param=150y150" is appended. Without al
                                // the pic stays unset, and an al without picUrl gives just
                                // "?param=150y150".
                                JSONObject song = item.optJSONObject("al");
                                if (song != null) {
                                    String picUrl = song.optString("picUrl").replace("http://","https://") + "?param=150y150";
                                    music.setPic(picUrl);
                                }
                                music.setType("网易云");
                                commonMusics.add(music);
                            }

                            // As in the other loaders, the header must be rebuilt before
                            // setCommonMusics so that the covers land in the new map.
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("title", title);
                            map.put("subtitle", intro);
                            map.put("cover", cover);
                            map.put("fans", "");
                            map.put("source", "网易云");

                            header.clear();
                            header.add(map);
                            bangHeaderAdapter.refreshData(header);
                            setCommonMusics(BangDetailFragment.this, commonMusics);
                            // The loading view is hidden without the delayed transition used for
                            // kuwo.
                            binding.load.setVisibility(View.INVISIBLE);
                            adapter = new BangDetailAdapter(commonMusics);
                            adapter.setOnItemClickListener((view, data, position) -> {
                                playSelectedMusic(position);
                            });
                            adapter.setOnMoreClickListener((view, data, position) -> {
                                PopupMenu popup = new PopupMenu(view.getContext(), view, Gravity.END,0,R.style.PopupMenu_Shixin);
                                popup.inflate(R.menu.menu_music_more);
                                Menu menu = popup.getMenu();
                                if (menu instanceof MenuBuilder) {
                                    MenuBuilder menuBuilder = (MenuBuilder) menu;
                                    menuBuilder.setOptionalIconsVisible(true);

                                    int iconMarginDp = (int) TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP,
                                            12,
                                            getResources().getDisplayMetrics()
                                    );

                                    for (MenuItem item : menuBuilder.getVisibleItems()) {
                                        Drawable icon = item.getIcon();
                                        if (icon != null) {
                                            item.setIcon(new InsetDrawable(icon, iconMarginDp, 0, iconMarginDp, 0));
                                        }
                                    }
                                }
                                popup.setOnMenuItemClickListener(menuItem -> {
                                    int itemId = menuItem.getItemId();
                                    if (itemId == R.id.down) {
                                        MusicDownloader.downloadMusic(context, data, ((MusicActivity)requireActivity()).getBinding().getRoot());
                                    }
                                    if(itemId == R.id.add) {
                                        try {
                                            MusicUtils.showAddMusicDialog(context, data, new ArrayList<>());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Toast.makeText(context, e.getMessage(),Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    if (itemId == R.id.share) {
                                        ShareManager shareManager = new ShareManager(context);
                                        shareManager.share(data);
                                    }
                                    return true;
                                });
                                popup.show();
                            });
                            // The song adapter goes after the header adapter.
                            concatAdapter.addAdapter(adapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * These static accessors return the live field objects, not copies, so changes made through
     * them affect what this fragment shows and plays.
     */
    public static BangDetailAdapter getAdapter(BangDetailFragment fragment) {
        return fragment.adapter;
    }

    public static BangHeaderAdapter getBangHeaderAdapter(BangDetailFragment fragment) {
        return fragment.bangHeaderAdapter;
    }

    public static List<CommonMusic> getCommonMusics(BangDetailFragment fragment) {
        return fragment.commonMusics;
    }

    public static ConcatAdapter getConcatAdapter(BangDetailFragment fragment) {
        return fragment.concatAdapter;
    }

    public static ArrayList<HashMap<String, Object>> getHeader(BangDetailFragment fragment) {
        return fragment.header;
    }

    /**
     * Static entry point to the private playSelectedMusic, with the same host check and ordering.
     */
    public static void playSelectedMusic(BangDetailFragment fragment, int index) {
        fragment.playSelectedMusic(index);
    }

    /**
     * Only the field changes; concatAdapter keeps the adapter it already holds, so the list on
     * screen does not switch.
     */
    public static void setAdapter(BangDetailFragment fragment, BangDetailAdapter adapter) {
        fragment.adapter = adapter;
    }

    // Stores the list and puts the first three covers into the header
    public static void setCommonMusics(BangDetailFragment fragment, List<CommonMusic> commonMusics) {
        // The caller's list becomes the field itself. With fewer than three songs the header is
        // left untouched. With an empty header, a map holding only cover1 to cover3 is added.
        fragment.commonMusics = commonMusics;
        if (commonMusics.size() >= 3) {
            ArrayList<HashMap<String, Object>> data = getHeader(fragment);
            if (data.size() == 0) data.add(new HashMap<>());
            HashMap<String, Object> map = data.get(0);
            map.put("cover1", commonMusics.get(0).getPic());
            map.put("cover2", commonMusics.get(1).getPic());
            map.put("cover3", commonMusics.get(2).getPic());
            if (fragment.bangHeaderAdapter != null) {
                fragment.bangHeaderAdapter.notifyDataSetChanged();
            }
        }
    }

    public static String stringDecrypt(String str, int key) {
        return str;
    }
    /**
     * The more button of a chart song: a popup with download, add to playlist and share, the same
     * menu as the inline listener in the chart loaders.
     */
    public static class MoreClickHandler {
        /**
         * The fragment supplies the context and the host activity, so it must be attached when a
         * menu item is chosen, or requireActivity throws.
         */
        private final BangDetailFragment fragment;

        public MoreClickHandler(BangDetailFragment fragment) {
            this.fragment = fragment;
        }

        @SuppressLint("RestrictedApi")
        public void handleMoreClick(View view, CommonMusic data, int position) {
            PopupMenu popup = new PopupMenu(view.getContext(), view, Gravity.END, 0, R.style.PopupMenu_Shixin);
            popup.inflate(R.menu.menu_music_more);
            Menu menu = popup.getMenu();
            if (menu instanceof MenuBuilder) {
                MenuBuilder menuBuilder = (MenuBuilder) menu;
                menuBuilder.setOptionalIconsVisible(true);
                // 12 dp in pixels, for example 24 px per side at a density of 2.
                int iconMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                        view.getResources().getDisplayMetrics());
                for (MenuItem item : menuBuilder.getVisibleItems()) {
                    Drawable icon = item.getIcon();
                    if (icon != null) {
                        item.setIcon(new InsetDrawable(icon, iconMargin, 0, iconMargin, 0));
                    }
                }
            }
            popup.setOnMenuItemClickListener(menuItem -> {
                int itemId = menuItem.getItemId();
                if (itemId == R.id.down) {
                    // The download needs the fragment's host to be MusicActivity for its root
                    // view; another host would throw ClassCastException.
                    MusicDownloader.downloadMusic(fragment.context, data,
                            ((MusicActivity) fragment.requireActivity()).getBinding().getRoot());
                }
                if (itemId == R.id.add) {
                    try {
                        MusicUtils.showAddMusicDialog(fragment.context, data, new ArrayList<>());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(fragment.context, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                if (itemId == R.id.share) {
                    new ShareManager(fragment.context).share(data);
                }
                // Every chosen item counts as handled, including ones that match none of the three
                // ids.
                return true;
            });
            popup.show();
        }
    }
}
