/*
 * Lets the user search videos by keyword and shows the results as a three-column grid. Pressing
 * the button stores the typed keyword in name and starts a refresh of the swipe layout. The
 * refresh listener calls loadData, which builds a search address from the URL-encoded keyword and
 * passes it to MovieSearchTool.fetchAsync with a SearchCallback. On success the callback ends the
 * refresh, parses the returned text with Gson as a JSON array of maps, and installs a fresh
 * NspListAdapter whose clicks open the player with the result's title, cover and detail address.
 */
package com.telrelin.video.nsp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.header.FalsifyFooter;
import com.telrelin.toolbox.adapter.NullAdapter;
import com.telrelin.toolbox.base.BaseActivity;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ActivityRecipeSearchBinding;
import com.telrelin.toolbox.utils.Utils;
import com.telrelin.video.nsp.adapter.NspListAdapter;
import com.telrelin.video.nsp.player.NspPlayerActivity;
import com.telrelin.video.nsp.utils.MovieSearchTool;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class NspSearchActivity extends BaseActivity<ActivityRecipeSearchBinding> {

    /**
     * Null until the first button press, and the refresh listener returns early while it is null.
     * After a search it keeps the last keyword, so a later pull-to-refresh repeats that search.
     */
    private String name;

    /**
     * Replaced as a whole by each successful parse in SearchCallback.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    private Gson gson = GsonFactory.getSingletonGson();

    private void loadData(String keyword) {
        try {
            // URLEncoder uses form encoding, so a space in the keyword becomes "+" and non-ASCII
            // characters become percent-escaped UTF-8 bytes.
            String url = "https://www.nivod.vip/s/" + URLEncoder.encode(keyword, "UTF-8") + "-------------/";
            MovieSearchTool.fetchAsync(url, new SearchCallback());
        } catch (Throwable e) {
            // URLEncoder.encode declares UnsupportedEncodingException; sneakyThrow rethrows it, or
            // anything fetchAsync throws, unchanged and unchecked, so loadData needs no throws
            // clause.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void initActivity(Bundle bundle) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(Utils.dpToPx(context, 12), Utils.dpToPx(context, 12), Utils.dpToPx(context, 12), Utils.dpToPx(context, 12) + systemBars.bottom);
                return insets;
            }
        });
        binding.toolbar.setTitle("影视搜索");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        // A NullAdapter over an empty list fills the slot until the first results arrive.
        binding.rv.setAdapter(new NullAdapter(new ArrayList<>()));
        // Keeps up to 300 off-screen item views cached, so scrolling back through a long result
        // grid reuses them instead of rebinding.
        binding.rv.setItemViewCacheSize(300);
        binding.rv.setLayoutManager(new GridLayoutManager(context, 3));

        binding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (name == null) {
                    refreshLayout.finishRefresh();
                    return;
                }
                loadData(name);
            }
        });
        binding.srl.setRefreshFooter(new FalsifyFooter(context));

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the input is empty, only a toast is shown; name is still set to the empty
                // string, which is not null, so a later pull-to-refresh calls loadData with it.
                name = String.valueOf(binding.textInputEditText.getText());
                if (name.isEmpty()) {
                    Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // INVISIBLE hides layout_2 but keeps its space. autoRefresh(0) then starts a
                // refresh with no delay, which fires onRefresh and so loadData(name).
                binding.layout_2.setVisibility(View.INVISIBLE);
                binding.srl.autoRefresh(0);
                Utils.hideKeyboard(context);
            }
        });
    }

    public void onResultSelected(View view, HashMap map, int position) {
    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class SearchCallback implements MovieSearchTool.Callback {

        @Override
        public void onSuccess(String html) {
            // The refresh is finished before parsing, so a parse failure still stops the spinner;
            // that exception is only printed, and the previous adapter stays in place.
            binding.srl.finishRefresh();
            try {
                // Expects a JSON array of objects, and each object becomes one HashMap row in
                // listmap.
                listmap = gson.fromJson(html, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());

                // A new adapter is built for every result, so each search replaces the whole grid
                // rather than appending to it.
                NspListAdapter adapter = new NspListAdapter(listmap);
                adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, Object data, int position) {
                        onResultClick(view, (HashMap) data, position);
                    }
                });
                binding.rv.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Exception e) {
            // On failure only the refresh animation stops; the grid keeps whatever it showed
            // before.
            binding.srl.finishRefresh();
        }

        public final void onResultClick(View v, HashMap data, int position) {
            // Maps the result keys "title", "cover" and "detailUrl" onto the player's "title",
            // "pic" and "url" extras. Each value goes through String.valueOf, so a missing key
            // yields the text "null" rather than a null extra.
            startActivity(new Intent(context, NspPlayerActivity.class)
                    .putExtra("title", String.valueOf(data.get("title")))
                    .putExtra("pic", String.valueOf(data.get("cover")))
                    .putExtra("url", String.valueOf(data.get("detailUrl")))
            );
        }

        // Decodes a lowercase hex string and undoes the chained XOR applied to its bytes.
        public String decodeHexXor(String hexStr, int key) {
            try {
                int len = hexStr.length() / 2;
                char[] chars = hexStr.toCharArray();
                byte[] bytes = new byte[len];
                for (int i = 0; i < len; i++) {
                    int hi = "0123456789abcdef".indexOf(chars[i * 2]);
                    int lo = "0123456789abcdef".indexOf(chars[i * 2 + 1]);
                    bytes[i] = (byte) ((hi << 4) | lo);
                }
                byte k = (byte) (key ^ 0x42);
                byte prev = (byte) (bytes[0] ^ 0x1f);
                bytes[0] = prev;
                for (int i = 1; i < len; i++) {
                    prev = (byte) (prev ^ bytes[i] ^ k);
                    bytes[i] = prev;
                }
                return new String(bytes, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

    }

}
