/*
 * Shows song search results from one of several music platforms in a paged, pull-to-refresh list,
 * and lets the user play, download, add, share, batch-select or watch the MV of any result. A
 * keyword arrives through newInstance or search. checkAndRefresh compares it with name and
 * triggers the refresh layout, whose listeners call searchSong with the page counter ye.
 * searchSong picks the platform from SearchFragment.currentSource, builds the matching URL and
 * parses the reply through KwSearch or buildSearchMusic, then replaces or extends commonMusics,
 * the list the adapter shows. While resumed, the fragment registers itself in
 * SearchFragment.currentKwFragment, and it clears that reference when its view is destroyed.
 */
package com.telrelin.music.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.callback.ResponseCallback;
import com.velmetra.libs.request.GetRequestBuilder;
import com.velmetra.libs.cache.DataCache;
import com.velmetra.libs.utils.RegexHelper;
import com.velmetra.libs.player.PlayerManager;
import com.telrelin.music.MusicActivity;
import com.telrelin.music.adapter.SearchKwAdapter;
import com.telrelin.music.bean.CommonMusic;
import com.telrelin.music.bean.MusicConverter;
import com.telrelin.music.bean.kw.KwSearch;
import com.telrelin.music.utils.MusicDownloader;
import com.telrelin.music.utils.MusicUtils;
import com.telrelin.music.utils.ShareManager;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.databinding.FragmentSearchKwBinding;
import com.telrelin.toolbox.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.Call;

public class SearchKwFragment extends BaseFragment<FragmentSearchKwBinding> {
    
    /**
     * Bundle key under which newInstance stores the keyword and onInitView reads it back.
     */
    private static final String ARG_KEYWORD = "arg_keyword";
    /**
     * Keyword requested by the caller; it is only searched once checkAndRefresh sees that it
     * differs from name.
     */
    private String keyword = "";
    private SearchKwAdapter adapter;
    /**
     * Backing list shared with the adapter. searchSong clears or appends to it in place, and the
     * same instance is handed to PlayerManager and serialized for batch selection, so it must not
     * be reassigned.
     */
    private final List<CommonMusic> commonMusics = new ArrayList<>();
    /**
     * Zero-based page index of the latest request; refresh resets it to 0, and load-more
     * increments it before searching.
     */
    private int ye = 0;
    /**
     * Keyword whose results are shown or loading; null means nothing is marked as loaded, which
     * forces the next checkAndRefresh to search again.
     */
    private String name = "";
    private String source;

    /**
     * The keyword goes in the argument bundle rather than a constructor, so it is restored when
     * the system recreates the fragment.
     */
    public static SearchKwFragment newInstance(String keyword) {
        SearchKwFragment fragment = new SearchKwFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_KEYWORD, keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Accessors used by the search callbacks to reach the enclosing fragment's adapter and result
     * list.
     */
    public static SearchKwAdapter getAdapter(SearchKwFragment fragment) {
        return fragment.adapter;
    }

    public static List<CommonMusic> getCommonMusics(SearchKwFragment fragment) {
        return fragment.commonMusics;
    }

    public static String stringDecrypt(String str, int key) {
        return str;
    }

    /**
     * Clearing name makes checkAndRefresh treat the current keyword as unloaded, so the same
     * search runs again; it still does nothing when the keyword is empty or the view binding is
     * gone.
     */
    public void forceRefresh() {
        name = null;  // 💥 清空已加载标识
        checkAndRefresh();
    }

    @Override
    public void lazyLoad() {
    
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only clears the shared reference if it still points here, so a newer instance registered
        // in its own onResume is not unset by this one's teardown.
        if (SearchFragment.currentKwFragment == this) {
            SearchFragment.currentKwFragment = null;
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onInitView(Bundle savedInstanceState, FragmentSearchKwBinding binding, FragmentActivity activity) {
        // 初始化数据
        if (getArguments() != null) {
            // Defaults to an empty keyword, which checkAndRefresh treats as nothing to search.
            keyword = getArguments().getString(ARG_KEYWORD, "");
        }
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        // A large view cache keeps already created rows instead of rebinding them when they scroll
        // back into view.
        binding.rv.setItemViewCacheSize(999);
        
        adapter = new SearchKwAdapter(commonMusics);
        // A tap plays the whole result list, starting at the tapped position.
        adapter.setOnItemClickListener((v, music, pos) -> playSelectedMusic(pos));
        
        // 更多按钮点击
        adapter.setOnMoreClickListener((v, music, pos) -> {
            PopupMenu menu = new PopupMenu(v.getContext(), v, Gravity.END, 0, R.style.PopupMenu_Shixin);
            menu.inflate(R.menu.menu_music_more);

            // 使图标显示出来
            Menu m0 = menu.getMenu();
            // setOptionalIconsVisible belongs to the restricted MenuBuilder API, which is why
            // onInitView suppresses the RestrictedApi lint; if the menu is some other type, the
            // icons stay hidden.
            if (m0 instanceof MenuBuilder) {
                MenuBuilder m = (MenuBuilder) m0;
                m.setOptionalIconsVisible(true);
                for (MenuItem item : m.getVisibleItems()) {
                    // 12 dp converted to pixels for the current screen density, used as left and
                    // right padding around each icon.
                    int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
                    if (item.getIcon() != null) {
                        item.setIcon(new InsetDrawable(item.getIcon(), margin, 0, margin, 0));
                    }
                }
            }

            menu.setOnMenuItemClickListener(item -> {
                int id = item.getItemId();
                if (id == R.id.down) {
                    // The cast requires the host activity to be MusicActivity, whose binding root
                    // view is passed to the downloader along with the song.
                    MusicDownloader.downloadMusic(context, music, ((MusicActivity) requireActivity()).getBinding().getRoot());
                }
                if (id == R.id.add) {
                    try {
                        MusicUtils.showAddMusicDialog(context, music, new ArrayList<>());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "添加失败", Toast.LENGTH_SHORT).show();
                    }
                }
                if (id == R.id.share) {
                    ShareManager shareManager = new ShareManager(context);
                    shareManager.share(music);
                }
                // Returning true marks every menu click as handled, including ids that none of the
                // branches match.
                return true;
            });
            menu.show();
        });

        // 歌曲视频
        adapter.setOnMvClickListener((v, music, pos) -> {
            String vid = music.getId();
            Utils.showLoadingDialog(context);
            // The song id is sent as the mid parameter with type=mv, asking for the MV's play
            // address rather than the audio.
            String url = "http://wapi.kuwo.cn/api/v1/www/music/playUrl?mid=" + vid + "&type=mv";
            OkHttpUtils.get()
                    .url(url)
                    .build()
                    .execute(new ResponseCallback() {
                        public static String stringDecrypt(String key, int vidLen) {
                            return key;
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Utils.dismissLoadingDialog();
                            Toast.makeText(context, "MV加载失败，请重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Skips the reply if the fragment was detached while the request was
                            // running, since the navigation below needs an attached fragment and
                            // view.
                            if (!isAdded() || getView() == null) return;
                            Utils.dismissLoadingDialog();
                            try {
                                // The pattern captures the characters between the quotes that
                                // follow a "url" key in the raw text, without parsing the JSON, so
                                // the extracted value can contain no quote character.
                                String mvUrl = RegexHelper.matchGroup(response, "\"url\"\\s*:\\s*\"([^\"]+)\"");
                                // Only values starting with http are accepted; a missing or empty
                                // match falls through to the no-MV message.
                                if (mvUrl != null && !mvUrl.isEmpty() && mvUrl.startsWith("http")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", music.getTitle());
                                    bundle.putString("url", mvUrl);
                                    
                                    // 创建动画选项
                                    NavOptions navOptions = new NavOptions.Builder()
                                            .setEnterAnim(R.anim.from_right) // 进入动画
                                            .setExitAnim(R.anim.to_left)    // 退出动画
                                            .setPopEnterAnim(R.anim.from_left) // 返回时进入动画
                                            .setPopExitAnim(R.anim.to_right)  // 返回时退出动画
                                            .build();
                                    
                                    // The controller is looked up from the clicked row view, so
                                    // that row must still be attached inside the navigation host's
                                    // hierarchy.
                                    NavController navController = Navigation.findNavController(v);
                                    navController.navigate(R.id.mvFragment, bundle, navOptions);
                                } else {
                                    Toast.makeText(context, "该歌曲暂无MV资源", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(context, "MV播放失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        });        
        binding.rv.setAdapter(adapter);
        // Pull-to-refresh restarts from page 0 and replaces the list; it searches name rather than
        // keyword, so it repeats whatever checkAndRefresh last committed.
        binding.srl.setOnRefreshListener(refreshLayout -> {
            ye = 0;
            searchSong(name, ye, true);
        });
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            // ye is advanced before the request, and the callbacks roll it back if that page
            // fails.
            ye += 1;
            searchSong(name, ye, false);
        });
        
        // ✅ 点击添加进入批量添加页
        binding.prefix1.setOnClickListener(v -> {
            // 将当前歌曲列表存入缓存
            String key = "music_" + System.currentTimeMillis();
            // The list travels as JSON through DataCache under a timestamped key, and only the key
            // goes into the bundle, which keeps the whole list out of the navigation arguments.
            DataCache.getInstance().put(key, GsonFactory.getSingletonGson().toJson(commonMusics));

            // 构建跳转参数
            Bundle bundle = new Bundle();
            bundle.putString("data_key", key);

            // 动画选项
            NavOptions options = new NavOptions.Builder()
                    .setEnterAnim(R.anim.from_right)
                    .setExitAnim(R.anim.to_left)
                    .setPopEnterAnim(R.anim.from_left)
                    .setPopExitAnim(R.anim.to_right)
                    .build();

            // 跳转
            Navigation.findNavController(v).navigate(R.id.chooseFragment, bundle, options);
        });    
    }
    
    /**
     * Maps one search hit to a CommonMusic using the given platform's field names; any platform
     * other than the two named cases is parsed with the QQ layout and labelled QQ. Only the first
     * listed artist is kept, and the Kugou cover template has its {size} placeholder filled with
     * 240. A missing required field or an empty artist array throws, which is caught so the method
     * returns null and the caller skips that song.
     */
    public static CommonMusic buildSearchMusic(JsonObject songObj, String platform) {
        try {
            String id = "", name = "", artist = "", album = "", coverUrl = "";
            switch (platform) {
                case "网易云":
                    id = songObj.get("id").getAsString();
                    name = songObj.get("name").getAsString();
                    artist = songObj.getAsJsonArray("ar").get(0).getAsJsonObject().get("name").getAsString();
                    JsonObject al = songObj.getAsJsonObject("al");
                    album = al.get("name").getAsString();
                    if (al.has("picUrl")) {
                        coverUrl = al.get("picUrl").getAsString();
                    }
                    break;
                case "酷狗":
                    id = songObj.get("FileHash").getAsString();
                    name = songObj.get("SongName").getAsString();
                    artist = songObj.has("SingerName") ? songObj.get("SingerName").getAsString() : "";
                    album = songObj.has("AlbumName") ? songObj.get("AlbumName").getAsString() : "";
                    if (songObj.has("Image")) {
                        coverUrl = songObj.get("Image").getAsString().replace("{size}", "240");
                    }
                    break;
                default:
                    // 其余来源按 QQ 的结构解析
                    platform = "QQ";
                    id = songObj.get("songmid").getAsString();
                    name = songObj.get("songname").getAsString();
                    artist = songObj.getAsJsonArray("singer").get(0).getAsJsonObject().get("name").getAsString();
                    album = songObj.get("albumname").getAsString();
                    if (songObj.has("albummid")) {
                        // The QQ cover address is built from the album mid; without albummid the
                        // cover stays an empty string.
                        coverUrl = "https://y.gtimg.cn/music/photo_new/T002R300x300M000" + songObj.get("albummid").getAsString() + ".jpg";
                    }
                    break;
            }
            return new CommonMusic(platform, id, name, artist, album, coverUrl);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends one page request for keyword64 to the platform chosen in SearchFragment.currentSource
     * and merges the result: with isRefresh the list is replaced, otherwise it is appended. Every
     * page asks for 30 songs, but each platform counts pages differently, as traced at the switch.
     */
    private void searchSong(String keyword64, int page, boolean isRefresh) {
        String code = keyword64;
        try {
            // UTF-8 is supported on every Java platform, so the fallback to the raw keyword is not
            // expected to be taken.
            code = URLEncoder.encode(keyword64, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        String currentSource = SearchFragment.currentSource;
        String url = "";
        // page is zero-based here. For page 2, the Kuwo URL sends pn=2, Kugou page=3, NetEase
        // offset=60 and QQ p=3, each addressing songs 61 to 90.
        switch (currentSource) {
        case "酷我":
            url = "https://search.kuwo.cn/r.s?client=kt&pn=" + page + "&rn=30&all=" + code + "&vipver=1&ft=music&encoding=utf8&rformat=json&mobi=1";
        break;
        case "酷狗":
            url = "https://songsearch.kugou.com/song_search_v2?keyword=" + code + "&page=" + (page + 1) + "&pagesize=30&userid=0&clientver=&platform=WebFilter&filter=2&iscorrection=1&privilege_filter=0&area_code=1";
        break;
        case "网易云":
            url = "https://music.163.com/api/cloudsearch/pc?s=" + code + "&type=1&offset=" + (page * 30) + "&limit=30&total=true";
        break;
        default:
            url = "https://c.y.qq.com/soso/fcgi-bin/client_search_cp?w=" + code + "&p=" + (page + 1) + "&n=30&format=json";
        break;
    }
        GetRequestBuilder getRequest = OkHttpUtils.get().url(url);
        // Kuwo replies go to a callback that maps them through the KwSearch bean; every other
        // source goes to a callback that parses the JSON tree.
        getRequest.build().execute(!currentSource.equals("酷我") ? new ResponseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // If a load-more fails while ye still equals the requested page, ye steps back so
                // the next load-more asks for the same page again; for example, ye goes from 2 to
                // 3 before the request, and a failure returns it to 2. This runs before the
                // attachment check, so the counter is corrected even after the view is gone.
                if (!isRefresh && ye == page) ye = page - 1;
                if (!isAdded() || getView() == null) return;
                binding.srl.finishRefresh(false);
                View loadingView = requireView().findViewById(R.id.loading_progress);
                if (loadingView != null) loadingView.setVisibility(View.GONE);
                binding.srl.finishLoadMore(false);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isAdded() || getView() == null) return;
                try {
                    String json = response;
                    // When the source is "qq", the reply is treated as wrapped in a function call,
                    // and only the text between the first '(' and the last ')' is parsed.
                    if ("qq".equals(currentSource)) {
                        int start = response.indexOf('(');
                        if (start >= 0) {
                            int end = response.lastIndexOf(')');
                            if (end > 0) {
                                json = response.substring(start + 1, end);
                            }
                        }
                    }
                    JsonObject root = JsonParser.parseString(json).getAsJsonObject();
                    JsonArray list = null;
                    List<CommonMusic> result = new ArrayList<>();
                    
                    // 根据平台解析列表并构建歌曲对象
                    String platform = currentSource;
                    // Each platform nests its song array differently; the default path matches the
                    // QQ layout that buildSearchMusic also uses.
                    switch (platform) {
                        case "酷狗":
                            list = root.getAsJsonObject("data").getAsJsonArray("lists");
                            break;
                        case "网易云":
                            list = root.getAsJsonObject("result").getAsJsonArray("songs");
                            break;
                        default:
                            list = root.getAsJsonObject("data").getAsJsonObject("song").getAsJsonArray("list");
                            break;
                    }
                    
                    if (list != null) {
                        for (JsonElement e : list) {
                            JsonObject songObj = e.getAsJsonObject();
                            // A malformed song only drops that entry, and the rest of the page is
                            // still shown.
                            try {
                                // 使用自定义构建方法
                                CommonMusic music = buildSearchMusic(songObj, platform);                               
                                if (music != null) {
                                    result.add(music);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    if (isRefresh) {
                        binding.srl.finishRefresh(true);
                        View loadingView = requireView().findViewById(R.id.loading_progress);
                        if (loadingView != null) loadingView.setVisibility(View.GONE);
                        // The list is cleared and refilled in place because the adapter holds this
                        // same instance.
                        getCommonMusics(SearchKwFragment.this).clear();
                        if (result != null) {
                            getCommonMusics(SearchKwFragment.this).addAll(result);
                        }
                        getAdapter(SearchKwFragment.this).notifyDataSetChanged();
                    } else {
                        binding.srl.finishLoadMore(true);
                        if (result != null && !result.isEmpty()) {
                            // Appended rows are announced as a range starting at the old size;
                            // with 30 rows shown and 30 new ones, positions 30 to 59 are inserted.
                            int startPos = getCommonMusics(SearchKwFragment.this).size();
                            getCommonMusics(SearchKwFragment.this).addAll(result);
                            getAdapter(SearchKwFragment.this).notifyItemRangeInserted(startPos, result.size());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parsing failure rolls back the page counter and closes both indicators as
                    // failed, the same as a network error.
                    if (!isRefresh && ye == page) ye = page - 1;
                    binding.srl.finishRefresh(false);
                    View loadingView = requireView().findViewById(R.id.loading_progress);
                    if (loadingView != null) loadingView.setVisibility(View.GONE);
                    binding.srl.finishLoadMore(false);
                }
            }
        } : new ResponseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isRefresh && ye == page) ye = page - 1;
                if (!isAdded() || getView() == null) return;
                binding.srl.finishRefresh(false);
                View loadingView = requireView().findViewById(R.id.loading_progress);
                if (loadingView != null) loadingView.setVisibility(View.GONE);
                binding.srl.finishLoadMore(false);
            }
            
            @Override
            public void onResponse(String response, int id) {
                if (!isAdded() || getView() == null) return;
                try {
                    // The Kuwo reply is deserialized into KwSearch, and each absList entry is
                    // converted with MusicConverter. A null bean or list leaves result null, which
                    // empties the list on refresh and adds nothing on load-more.
                    KwSearch kwSearch = GsonFactory.getSingletonGson().fromJson(response, KwSearch.class);
                    List<CommonMusic> result = null;
                    if (kwSearch != null && kwSearch.getAbsList() != null) {
                        result = kwSearch.getAbsList().stream()
                            .map(MusicConverter::convert)
                            .collect(Collectors.toList());
                    }
                    if (isRefresh) {
                        binding.srl.finishRefresh(true);
                        View loadingView = requireView().findViewById(R.id.loading_progress);
                        if (loadingView != null) loadingView.setVisibility(View.GONE);
                        getCommonMusics(SearchKwFragment.this).clear();
                        if (result != null) {
                            getCommonMusics(SearchKwFragment.this).addAll(result);
                        }
                        getAdapter(SearchKwFragment.this).notifyDataSetChanged();
                    } else {
                        binding.srl.finishLoadMore(true);
                        if (result != null && !result.isEmpty()) {
                            int start = getCommonMusics(SearchKwFragment.this).size();
                            getCommonMusics(SearchKwFragment.this).addAll(result);
                            getAdapter(SearchKwFragment.this).notifyItemRangeInserted(start, result.size());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!isRefresh && ye == page) ye = page - 1;
                    binding.srl.finishRefresh(false);
                    View loadingView = requireView().findViewById(R.id.loading_progress);
                    if (loadingView != null) loadingView.setVisibility(View.GONE);
                    binding.srl.finishLoadMore(false);
                }
            }
        });
    }
    
    /**
     * Stores the new keyword; a search only starts if it differs from the one already loaded and
     * the view binding exists.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        checkAndRefresh();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Registers this instance as the one SearchFragment addresses, then loads results if the
        // keyword changed while the fragment was paused.
        SearchFragment.currentKwFragment = this;
        // 恢复时检测是否需要刷新
        checkAndRefresh();
    }
    
    private void checkAndRefresh() {
        // Without a binding there is no refresh layout, so the call is ignored and the keyword
        // stays pending until a later check, such as the next onResume.
        if (binding == null) return;
        
        if (name == null || !name.equals(keyword)) {
            if (keyword != null && !keyword.isEmpty()) {
                // name is committed before autoRefresh because the refresh listener searches name,
                // not keyword.
                name = keyword;
                View loading = requireView().findViewById(R.id.loading_progress);
                if (loading != null) loading.setVisibility(View.VISIBLE);
                // autoRefresh with no delay starts the refresh animation and fires the refresh
                // listener, which resets ye and calls searchSong.
                binding.srl.autoRefresh(0);
            }
        }
    }
    
    private void playSelectedMusic(int position) {
        // The full result list is set as the playlist before the index, so the index refers to
        // this list.
        PlayerManager.getInstance().setPlayList(commonMusics);
        PlayerManager.getInstance().setPlayIndex(position);
        FragmentActivity activity = requireActivity();
        if (activity instanceof MusicActivity) {
            MusicActivity activity2 = (MusicActivity) activity;
            if (activity2.getHomeListAdapter() != null) {
                // The home list is refreshed and playback started only when the host is
                // MusicActivity; any other host just gets the updated PlayerManager state.
                activity2.getHomeListAdapter().refreshData(commonMusics);
            }
            activity2.playMusicFromCache();
        }
    }
    
    
    /**
     * Same hand-off as the prefix1 button: serializes commonMusics into DataCache under a
     * timestamped key and opens chooseFragment with that key, using the given view to find the
     * NavController.
     */
    public void batchOp(View view) {
            // 将当前歌曲列表存入缓存
            String key = "music_" + System.currentTimeMillis();
            DataCache.getInstance().put(key, GsonFactory.getSingletonGson().toJson(commonMusics));
            
            // 构建跳转参数
            Bundle bundle = new Bundle();
            bundle.putString("data_key", key);
            
            // 动画选项
            NavOptions options = new NavOptions.Builder()
                    .setEnterAnim(R.anim.from_right)
                    .setExitAnim(R.anim.to_left)
                    .setPopEnterAnim(R.anim.from_left)
                    .setPopExitAnim(R.anim.to_right)
                    .build();
            
            // 跳转
            Navigation.findNavController(view).navigate(R.id.chooseFragment, bundle, options);
    }    

}
