/*
 * Shows a three-column grid of scraped movies with pull-to-refresh and load-more paging. Both
 * gestures call loadData, which builds the page URL and hands it to MovieScraper. ListCallback
 * then parses the JSON on the main thread and either swaps in a new NspListAdapter or appends to
 * the current list. pageIndex is shared between the listeners and the callback, and tapping an
 * item opens NspPlayerActivity.
 */
package com.telrelin.video.nsp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.telrelin.toolbox.adapter.NullAdapter;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.databinding.FragmentListBinding;
import com.telrelin.toolbox.utils.Utils;
import com.telrelin.video.nsp.adapter.NspListAdapter;
import com.telrelin.video.nsp.player.NspPlayerActivity;
import com.telrelin.video.nsp.utils.MovieScraper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class NspFragment extends BaseFragment<FragmentListBinding> {
    /**
     * Number of the last requested page; refresh resets it to 1 and load-more increments it before
     * the request goes out.
     */
    private int pageIndex = 1;
    /**
     * Items currently shown; replaced on refresh and appended to on load-more.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentListBinding binding, FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(999);
        // Until the first refresh succeeds, the grid uses NullAdapter on the empty list.
        binding.rv.setAdapter(new NullAdapter(listmap));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        binding.rv.setLayoutManager(gridLayoutManager);
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, new androidx.core.view.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
                androidx.core.graphics.Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                int padding = Utils.dp2px(context, 12);
                // Keeps 12dp of padding on every side and adds the bottom system bar inset, so the
                // last row can scroll clear of that bar.
                view.setPadding(padding, padding, padding, padding + insets.bottom);
                return windowInsets;
            }
        });

        if (getArguments() != null) {
            String url = getArguments().getString("url");

            binding.srl.setOnRefreshListener(refreshLayout -> {
                pageIndex = 1;
                loadData(url, pageIndex, true);
            });

            binding.srl.setOnLoadMoreListener(refreshLayout -> {
                pageIndex++;
                loadData(url, pageIndex, false);
            });
        }
    }

    private void loadData(String key, int page, boolean refresh) {
        // For key "abc" and page 2, the request URL is "abc--------2---/".
        String url = key + "--------" + page + "---/";
        ListCallback callback = new ListCallback(refresh);
        // 使用 scraper 工具类异步加载
        MovieScraper.scrapeListAsync(url, callback);
    }

    @Override
    public void lazyLoad() {
        // Starts a refresh with no delay, so the first page is requested through the refresh
        // listener set in onInitView.
        binding.srl.autoRefresh(0);
    }

    public void onMovieClicked(View view, HashMap item, int position) {
    }

    /**
     * Inner class so it can reach binding, pageIndex and the lists. refresh records which gesture
     * started the request and decides how the result is applied.
     */
    public class ListCallback implements MovieScraper.Callback {
        public final boolean refresh;

        public ListCallback(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onSuccess(String s) {
            if (refresh) {
                binding.srl.finishRefresh();
                // The scraper's JSON array becomes a list of maps; a null result from Gson is
                // replaced by an empty list on the next line.
                listmap = GsonFactory.getSingletonGson().fromJson(s, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                if (listmap == null) listmap = new ArrayList<>();
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                NspListAdapter adapter = new NspListAdapter(listmap);
                adapter.setOnItemClickListener((view, item, position) -> playMovie(view, (HashMap) item, position));
                binding.rv.setAdapter(adapter);
            } else {
                binding.srl.finishLoadMore();
                listmap1 = GsonFactory.getSingletonGson().fromJson(s, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                if (listmap1 == null) listmap1 = new ArrayList<>();
                listmap.addAll(listmap1);
                // The start is the old size: with 20 items shown and 10 new ones, listmap grows to
                // 30 and rows 20 to 29 are reported as inserted.
                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
            }
        }

        @Override
        public void onError(Exception e) {
            // Ends whichever indicator is running. A failed load-more also rolls pageIndex back,
            // so the next attempt asks for the same page.
            binding.srl.finishRefresh();
            binding.srl.finishLoadMore();
            if (!refresh) pageIndex--;
        }

        public void playMovie(View view, HashMap item, int position) {
            // Passes title, cover (as "pic") and url as strings; a missing key becomes "null".
            Intent intent = new Intent(context, NspPlayerActivity.class)
                .putExtra("title", String.valueOf(item.get("title")))
                .putExtra("pic", String.valueOf(item.get("cover")))
                .putExtra("url", String.valueOf(item.get("url")));
            startActivity(intent);
        }

        /**
         * Decodes lowercase hex pairs into bytes and XORs the first byte with a fixed constant.
         * Each later byte is then XORed with the already restored previous byte and with key ^ 7.
         * Any exception makes it return "".
         */
        public String decryptString(String input, int key) {
            try {
                // A trailing odd character is ignored; input shorter than two characters leaves no
                // first byte and ends in the catch.
                int len = input.length() / 2;
                char[] hexChars = input.toCharArray();
                byte[] encryptedBytes = new byte[len];
                String hexDigits = "0123456789abcdef";
                for (int i = 0; i < len; i++) {
                    encryptedBytes[i] = (byte) ((hexDigits.indexOf(hexChars[i * 2]) << 4) | hexDigits.indexOf(hexChars[i * 2 + 1]));
                }
                // 十六进制解码后做链式异或还原
                byte xorKey = (byte) (key ^ 7);
                encryptedBytes[0] = (byte) (encryptedBytes[0] ^ 86);
                for (int i = 1; i < len; i++) {
                    encryptedBytes[i] = (byte) (encryptedBytes[i] ^ encryptedBytes[i - 1] ^ xorKey);
                }
                return new String(encryptedBytes, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }
}
