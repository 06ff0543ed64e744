/*
 * Shows the user's collected playlists in a grid and lets them add playlists from several music
 * services by pasting a link. Text entered in the floating button's dialog is routed by substring
 * or regex checks to the Kuwo, Wyy, Kugou or QQ fetch method. Each of these extracts an id,
 * requests playlist metadata over HTTP and passes the title and cover to
 * PlaylistCollectUtil.addCollectPlaylist. A successful add or delete, and a pull-to-refresh, calls
 * loadData, which reads the stored collection back into the NetworkAdapter and stops the refresh
 * indicator. Kugou input takes an extra step on a background thread that resolves a code to a
 * collection id before the metadata request.
 */
package com.telrelin.music.fragment;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velmetra.libs.callback.ResponseCallback;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.telrelin.music.adapter.NetworkAdapter;
import com.telrelin.music.bean.CommonPlaylist;
import com.telrelin.music.utils.PlaylistCollectUtil;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.adapter.NullAdapter;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.databinding.FragmentLocalBinding;
import com.telrelin.toolbox.utils.EditDialogUtil;
import com.telrelin.toolbox.utils.TextDialogUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class NetworkFragment extends BaseFragment<FragmentLocalBinding> {
    /**
     * Created in onInitView before loadData runs, so loadData skips its refresh while this is
     * still null.
     */
    private NetworkAdapter adapter;
    /**
     * Captures the run of digits after "playlist_detail/", e.g. "…/playlist_detail/12345?x=1"
     * yields "12345" as group 1.
     */
    private static final Pattern KUWO_PATTERN = Pattern.compile("playlist_detail/(\\d+)");


    @Override
    public void lazyLoad() {

    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onInitView(Bundle savedInstanceState, FragmentLocalBinding binding, FragmentActivity requireActivity) {
        // Keeps up to 999 offscreen item views cached instead of rebinding them while scrolling
        // the grid.
        binding.rv.setItemViewCacheSize(999);
        binding.rv.setAdapter(new NullAdapter(new ArrayList<>()));

        // 根据屏幕方向设置列数：竖屏3列，横屏8列
        int orientation = context.getResources().getConfiguration().orientation;
        // Portrait gets 3 columns and landscape gets 8, read once when the view is created.
        int spanCount = (orientation == Configuration.ORIENTATION_LANDSCAPE) ? 8 : 3;
        binding.rv.setLayoutManager(new GridLayoutManager(context, spanCount));

        adapter = new NetworkAdapter(new ArrayList<>());
        // Listeners are attached before the adapter goes on the RecyclerView, so the first bound
        // items already respond to clicks.
        setupAdapterListeners();
        binding.rv.setAdapter(adapter);
        loadData();

        binding.fab.setOnClickListener(v -> {
            EditDialogUtil.showInputDialog(context,
                    "",
                    "",
                    "",
                    null,
                    "",
                    "",
                    new EditDialogUtil.OnInputDialogListener() {
                        @Override
                        public void onPositiveClick(AlertDialog dialog, String input) {
                            // Empty input keeps the dialog open and only shows a toast, while any
                            // other input closes it before dispatching.
                            if (!TextUtils.isEmpty(input)) {
                                dialog.dismiss();

                                // The checks run in order and the first match wins, so a link
                                // matching several checks goes to the earliest branch; the final
                                // regex is a second route into the Kugou handler.
                                if (input.contains("")) {
                                    // The Kuwo handler receives the id extracted by
                                    // getKuwoPlaylistId, while the other handlers receive the raw
                                    // input and do their own matching.
                                    fetchAndCollectKuwoPlaylist(getKuwoPlaylistId(input));
                                } else if (input.contains("")) {
                                    fetchAndCollectWyyPlaylist(input);
                                } else if (input.contains("")) {
                                    fetchAndCollectKugouPlaylist(input);
                                } else if (input.contains("")) {
                                    fetchAndCollectQQPlaylist(input);
                                } else if (Pattern.compile("").matcher(input).matches()) {
                                    fetchAndCollectKugouPlaylist(input);
                                } else {
                                    Toast.makeText(context, "不支持的歌单链接", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(context, "输入不能为空", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onNegativeClick(AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    });
        });

        // Pull-to-refresh only reloads the stored list; loadData ends the refresh animation.
        this.binding.srl.setOnRefreshListener(new NetworkFragment.RefreshListener(this));
    }


    public static String stringDecrypt(String str, int key) { return str; }
    private void fetchAndCollectKuwoPlaylist(String playlistId) {
        // An empty id, including the empty string getKuwoPlaylistId returns for an unmatched
        // "playlist" link, stops here without a request.
        if (TextUtils.isEmpty(playlistId)) return;
        String no = "";
        String d_mm = "";
                     // When the id starts with the marker, the first six characters are dropped;
                     // both prefix checks run in sequence, so both can strip.
                     if (playlistId.startsWith(no)) {
                 playlistId = playlistId.substring(6);
             }
                     if (playlistId.startsWith(d_mm)) {
                 playlistId = playlistId.substring(6);
             }
        // An id that is still a full link is cut down to the first regex match; if nothing
        // matches, the link is sent as is.
        if(playlistId.startsWith("http")){
            Matcher matcher = Pattern.compile("").matcher(playlistId);
            if (matcher.find()) {
                playlistId = matcher.group();
            }
        }

        // 发送请求到酷我音乐API获取歌单信息
        String url = "https://mobilebasedata.kuwo.cn/basedata.s?type=get_songlist_info2&prod=0&id=" + playlistId;

        // 使用 OkHttpUtils 发送请求
        String finalPlaylistId = playlistId;
        OkHttpUtils.
                get().url(url).build().execute(new ResponseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // 检查 Fragment 是否已附加到上下文，避免 NullPointerException
                if (isAdded()) {
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // 检查 Fragment 是否已附加到上下文，避免 NullPointerException
                if (isAdded() && !TextUtils.isEmpty(response)) {
                    try {
                        JsonObject jsonResponse = JsonParser.parseString(response).getAsJsonObject();
                        // Without an "sl_data" object nothing is collected and no message is
                        // shown; parse failures are only printed.
                        if (jsonResponse.has("sl_data")) {
                            JsonObject slData = jsonResponse.getAsJsonObject("sl_data");
                            String title = slData.has("title") ? slData.get("title").getAsString() : "";
                            String coverUrl = slData.has("") ? slData.get("").getAsString() : "";
                            // The bare Kuwo id is stored as the key, without the "platform:"
                            // prefix used by PlaylistFetchCallback.
                            PlaylistCollectUtil.addCollectPlaylist(finalPlaylistId, title, coverUrl, context, success -> {
                                if (success && isAdded()) {
                                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                                    loadData();
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void fetchAndCollectWyyPlaylist(String url) {
        Pattern pattern = Pattern.compile("");
        Matcher matcher = pattern.matcher(url);
        // A link with no match returns silently, without a toast or a request.
        if (!matcher.find()) return;

        String playlistId = matcher.group();

        // 请求网易云音乐API获取歌单详情
        String apiUrl = "https://music.163.com/api/v6/playlist/detail?id=" + playlistId + "";

        OkHttpUtils.get()
                .url(apiUrl)
                .build()
                .execute(new PlaylistFetchCallback(this, playlistId, ""));
    }

    private void fetchAndCollectKugouPlaylist(String url) {
        Pattern pattern = Pattern.compile("");
        Matcher matcher = pattern.matcher(url);
        if (!matcher.find()) return;

        // The whole match is used as the Kugou code, which KugouCodeRequest later tries to resolve
        // to a collection id.
        String code = matcher.group();

        // 使用新线程发送HTTP请求解析酷狗解析码
        new Thread(new KugouCodeRequest(this, code)).start();
    }

    private void fetchAndCollectQQPlaylist(String url) {
        Pattern pattern = Pattern.compile("");
        Matcher matcher = pattern.matcher(url);
        String playlistId;

        // The first pattern supplies its capture group 1, and the fallback pattern supplies its
        // whole match; if neither matches, a toast is shown and no request is sent.
        if (matcher.find()) {
            playlistId = matcher.group(1);
        } else {
            matcher = Pattern.compile("").matcher(url);
            if (matcher.find()) {
                playlistId = matcher.group();
            } else {
                Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        String apiUrl = "" +
                playlistId + "&format=json&newsong=1&platform=jqspaframe.json";

        OkHttpUtils.
                get()
                .url(apiUrl)
                .build()
                .execute(new PlaylistFetchCallback(this, playlistId, "qq"));
    }

    public void loadData() {
        // The callback updates the adapter only while the fragment is attached and both the
        // adapter and the list are non-null, but it still finishes the refresh whenever binding
        // exists, so the spinner stops even when no data is applied.
        PlaylistCollectUtil.getCollectedPlaylists(context, collectedPlaylists -> {
            if (isAdded()) {
                // 检查适配器是否已初始化
                if (adapter != null && collectedPlaylists != null) {
                    List<CommonPlaylist> resultlist = collectedPlaylists;
                    adapter.refreshData(resultlist);
                }
            }
            if (binding != null) {
                binding.srl.finishRefresh();
            }
        });
    }

    private void setupAdapterListeners() {
        // 设置点击事件监听器
        adapter.setOnItemClickListener((view, item, position) -> {
            // 点击事件，传递所有必要参数
            // 构建传递给详情页的参数
            Bundle bundle = new Bundle();
            // Name and id are passed through String.valueOf, so a null field arrives in the detail
            // page as the text "null".
            bundle.putString("title", String.valueOf(item.getName()));
            bundle.putString("", String.valueOf(item.getId()));

            // 设置导航动画
            NavOptions options = new NavOptions.Builder()
                    .setEnterAnim(R.anim.from_right)
                    .setExitAnim(R.anim.to_left)
                    .setPopEnterAnim(R.anim.from_left)
                    .setPopExitAnim(R.anim.to_right)
                    .build();

            // 导航到详情页
            Navigation.findNavController(view)
                    .navigate(R.id.playlistDetailFragment, bundle, options);
        });

        // 长按事件，用于删除收藏的歌单
        adapter.setOnLongItemClickListener((view, item, position) ->
                TextDialogUtil.showDialog(context,
                        "",
                        "确定要删除《" + item.getName() + "》这个歌单吗，删除后无法恢复",
                        "",
                        "",
                        new TextDialogUtil.OnDialogListener() {
                            @Override
                            public void onPositiveClick(AlertDialog dialog) {
                                dialog.dismiss();
                                // 取消收藏歌单
                                PlaylistCollectUtil.removeCollectPlaylist(item.getId(), context, success -> {
                                    if (success) {
                                        if (isAdded()) {
                                            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                                            loadData();
                                        }
                                    } else {
                                        Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onNegativeClick(AlertDialog dialog) {
                                dialog.dismiss();
                            }
                        }));
    }

    // 十六进制字符串的链式异或解码
    static String decodeString(String encoded, int key) {
        // Decodes pairs of hex characters into bytes, then undoes a chained XOR. The first byte is
        // XORed with 0x2d, and each later byte is XORed with the already decoded byte before it
        // and with key ^ 0x66. Any failure is printed and yields an empty string.
        try {
            int n = encoded.length() / 2;
            char[] r = encoded.toCharArray();
            byte[] s = new byte[n];
            for (int i = 0; i < n; i++) {
                // Each character's index in the lookup string gives one nibble; the first
                // character of the pair becomes the high nibble.
                s[i] = (byte) ("".indexOf(r[2 * i]) << 4 | "".indexOf(r[2 * i + 1]));
            }
            byte k = (byte) (key ^ 0x66);
            s[0] = (byte) (s[0] ^ 0x2d);
            for (int i = 1; i < n; i++) {
                // Works in place, so s[i - 1] is already the decoded value when byte i is
                // processed.
                s[i] = (byte) (s[i] ^ s[i - 1] ^ k);
            }
            return new String(s, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return new String();
        }
    }

    /**
     * Handles the metadata response for one playlist and also receives the collect result, so one
     * object carries the id and platform from request to storage.
     */
    static class PlaylistFetchCallback extends ResponseCallback implements PlaylistCollectUtil.OnCollectListener {
        final NetworkFragment fragment;
        final String playlistId;
        final String platform;

        PlaylistFetchCallback(NetworkFragment fragment, String playlistId, String platform) {
            this.fragment = fragment;
            this.playlistId = playlistId;
            this.platform = platform;
        }

        @Override
        public void onCollectResult(boolean success) {
            // Reloads the grid only after a confirmed save to an attached fragment, so the new
            // playlist appears without a manual refresh.
            if (success && fragment.isAdded()) {
                Toast.makeText(fragment.context, "", Toast.LENGTH_SHORT).show();
                fragment.loadData();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            if (fragment.isAdded()) {
                Toast.makeText(fragment.context, "", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            // Responses that arrive after the fragment is detached, and empty bodies, are ignored.
            if (!fragment.isAdded() || TextUtils.isEmpty(response)) return;
            try {
                JsonObject root = JsonParser.parseString(response).getAsJsonObject();
                String name = "";
                String coverImgUrl = "";

                // Three response shapes are handled. The first reads name and coverImgUrl from a
                // "playlist" object. The second only checks that data.total is above zero and
                // builds the name from the id. The last reads dissname and logo from the first
                // "cdlist" entry.
                if ("".equals(platform)) {
                    JsonObject playlist = root.getAsJsonObject("playlist");
                    name = playlist.has("name") ? playlist.get("name").getAsString() : "";
                    coverImgUrl = playlist.has("coverImgUrl") ? playlist.get("coverImgUrl").getAsString() : "";
                } else if ("".equals(platform)) {
                    if (!root.has("data")) {
                        Toast.makeText(fragment.context, "", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JsonObject data = root.getAsJsonObject("data");
                    // A missing total or a total of 0 is treated as an empty or unknown playlist
                    // and is not collected.
                    if (!data.has("total") || data.get("total").getAsInt() <= 0) {
                        Toast.makeText(fragment.context, "", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    name = "" + playlistId;
                    coverImgUrl = "";
                } else {
                    // Accepts both a body wrapped in "data" and an unwrapped one; an empty
                    // "cdlist" throws and lands in the catch below.
                    JsonObject data = root.has("data") ? root.getAsJsonObject("data") : root;
                    JsonObject playlist = data.getAsJsonArray("cdlist").get(0).getAsJsonObject();
                    name = playlist.has("dissname") ? playlist.get("dissname").getAsString() : "";
                    coverImgUrl = playlist.has("logo") ? playlist.get("logo").getAsString() : "";
                }
                // The stored key joins platform and id, e.g. platform "qq" with id "123" gives
                // "qq:123"; this callback receives the save result.
                PlaylistCollectUtil.addCollectPlaylist(platform + ":" + playlistId, name, coverImgUrl,
                        fragment.context, this);
            } catch (Exception e) {
                e.printStackTrace();
                // Any parsing error, such as a missing "playlist" object, ends in a toast rather
                // than a crash.
                Toast.makeText(fragment.context, "", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static final class RefreshListener implements OnRefreshListener {
        final NetworkFragment fragment;

        public RefreshListener(NetworkFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onRefresh(RefreshLayout refreshLayout) {
            fragment.loadData();
        }
    }

    public static String getKuwoPlaylistId(String input) {
        // Input without "playlist" is returned unchanged (null stays null). A "playlist" link
        // without a "playlist_detail/digits" part becomes an empty string.
        if (input != null && input.contains("playlist")) {
            Matcher matcher = KUWO_PATTERN.matcher(input);
            input = matcher.find() ? matcher.group(1) : "";
        }
        return input;
    }

    static class KugouCodeRequest implements Runnable {
        final NetworkFragment fragment;
        final String code;

        KugouCodeRequest(NetworkFragment fragment, String code) {
            this.fragment = fragment;
            this.code = code;
        }

        @Override
        public void run() {
            try {
                // Reuses OkHttpUtils' shared client, so this synchronous call shares its
                // connection pool and settings.
                OkHttpClient client = OkHttpUtils.getInstance()
                        .getOkHttpClient();
                RequestBody body = RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        "{\"appid\":YOUR_APP_ID,\"clientver\":9020,\"mid\":\"YOUR_MID\",\"clienttime\":640244255,\"key\":\"YOUR_KEY\",\"data\":\""
                        + code + "\"}");
                Request request = new Request.Builder()
                        .url("")
                        .post(body)
                        .header("User-Agent",
                                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/106.0.0.0 Safari/537.36")
                        .build();
                JsonObject json = JsonParser.parseString(
                        client.newCall(request).execute().body().string()).getAsJsonObject();
                // The collection id is used only when status is 1 and
                // data.info.global_collection_id exists.
                if (json.has("status") && json.get("status").getAsInt() == 1
                        && json.has("data")) {
                    JsonObject info = json.getAsJsonObject("data");
                    if (info.has("info")) {
                        JsonObject infoObject = info.getAsJsonObject("info");
                        if (infoObject.has("global_collection_id")) {
                            String globalCollectionId = infoObject.get("global_collection_id")
                                    .getAsString();
                            NetworkFragment.fetchKugouSongV2(fragment, globalCollectionId);
                            return;
                        }
                    }
                }
                // Every path that cannot resolve a collection id, including exceptions below,
                // falls back to fetching with the raw code.
                NetworkFragment.fetchKugouSongV2(fragment, code);
            } catch (Exception e) {
                NetworkFragment.fetchKugouSongV2(fragment, code);
            }
        }
    }

    /**
     * Static forwarders like this let the nested static classes and other code call the fragment's
     * private methods through a fragment reference.
     */
    public static void fetchAndCollectKugouPlaylist(NetworkFragment fragment, String url) {
        fragment.fetchAndCollectKugouPlaylist(url);
    }

    private void fetchKugouSongV2(String globalCollectionId) {
        // The request URL comes from PlaylistDetailFragment.kgSign applied to the collection id,
        // and the response is handled by the shared PlaylistFetchCallback.
        OkHttpUtils.get()
                .url(PlaylistDetailFragment.kgSign(globalCollectionId))
                .addHeader("Referer", "")
                .addHeader("User-Agent", "Mozilla/5.0 (iPhone; CPU iPhone OS 11_0 like Mac OS X) AppleWebKit/604.1.38 (KHTML, like Gecko) Version/11.0 Mobile/15A372 Safari/604.1")
                .addHeader("mid", "")
                .addHeader("dfid", "-")
                .addHeader("clienttime", "123")
                .build()
                .execute(new NetworkFragment.PlaylistFetchCallback(this, globalCollectionId, ""));
    }

    public static void fetchAndCollectQQPlaylist(NetworkFragment fragment, String url) {
        fragment.fetchAndCollectQQPlaylist(url);
    }

    public static void fetchAndCollectWyyPlaylist(NetworkFragment fragment, String url) {
        fragment.fetchAndCollectWyyPlaylist(url);
    }

    /**
     * Called from KugouCodeRequest's background thread and only queues the OkHttpUtils request.
     */
    public static void fetchKugouSongV2(NetworkFragment fragment, String globalCollectionId) {
        fragment.fetchKugouSongV2(globalCollectionId);
    }

    public static void loadData(NetworkFragment fragment) {
        fragment.loadData();
    }

    public static void fetchAndCollectKuwoPlaylist(NetworkFragment fragment, String playlistId) {
        fragment.fetchAndCollectKuwoPlaylist(playlistId);
    }
}
