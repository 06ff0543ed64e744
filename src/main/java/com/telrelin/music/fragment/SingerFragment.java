/*
 * Shows a grid of singers fetched page by page from a remote artist list, filtered by a
 * first-letter prefix and a category that the user picks from toolbar dialogs. onInitView wires
 * the insets, the grid, the refresh and load-more listeners, and schedules the first load. Every
 * load goes through getSingerList, which builds the request from category[category_position] and
 * prefix[prefix_position]. A refresh replaces listmap and installs a new Singer1Adapter, while
 * load-more appends to listmap and notifies the existing adapter. Picking a filter stores its
 * index and calls autoRefresh, so filter changes take the same refresh path.
 */
package com.telrelin.music.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.request.GetRequestBuilder;
import com.velmetra.libs.callback.ResponseCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.music.adapter.Singer1Adapter;
import com.telrelin.music.adapter.SingerTagAdapter;
import com.telrelin.music.utils.ToolbarBackListener;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.databinding.DialogSelectBinding;
import com.telrelin.toolbox.databinding.FragmentSingerBinding;
import com.telrelin.music.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

public class SingerFragment extends BaseFragment<FragmentSingerBinding> {

    private RecyclerView rv;
    private SmartRefreshLayout srl;
    /**
     * This is 1-based and tracks the last page loaded by load-more.
     */
    private int page = 1;
    /**
     * Backing list of the current adapter. A refresh assigns a new list, and load-more appends to
     * this same list in place so the adapter built on refresh sees the new rows.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the rows of the latest load-more page, used to compute the inserted range.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Labels shown in the first-letter dialog. The list has 27 entries, matching prefix index for
     * index.
     */
    private String[] strings1 = new String[]{"热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Query values parallel to strings1: the dialog position picks the entry here, and index 0
     * sends an empty prefix.
     */
    private String[] prefix = new String[]{"", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Index into both strings1 and prefix. It starts at 0, so the first load uses the empty
     * prefix.
     */
    private int prefix_position = 0;
    /**
     * Labels for the category dialog. The list has 11 entries, matching category index for index.
     */
    private String[] strings2 = new String[]{"全部", "华语男", "华语女", "华语组合", "日韩男", "日韩女", "日韩组合", "欧美男", "欧美女", "欧美组合", "其他"};
    /**
     * Query values parallel to strings2, so position n sends the string form of n.
     */
    private String[] category = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    private int category_position = 0;

    @Override
    @SuppressLint("RestrictedApi")
    public void onInitView(Bundle savedInstanceState, FragmentSingerBinding binding, FragmentActivity activity) {
        srl = binding.srl;
        rv = binding.rv;
        // With a bottom system-bar inset of 48 px, the list gets 48 px plus 68 dp of bottom margin
        // and the floating toolbar gets 48 px plus 84 dp, keeping the toolbar 16 dp above the
        // list's edge. Returning CONSUMED stops the insets from reaching srl's children.
        ViewCompat.setOnApplyWindowInsetsListener(srl, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat windowInsets) {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                ((CoordinatorLayout.LayoutParams) srl.getLayoutParams()).bottomMargin = insets.bottom + Utils.dp2px(SingerFragment.this.context, 68f);
                ((CoordinatorLayout.LayoutParams) binding.floatingToolbar.getLayoutParams()).bottomMargin = insets.bottom + Utils.dp2px(SingerFragment.this.context, 84f);
                return WindowInsetsCompat.CONSUMED;
            }
        });
        binding.toolbar.setTitle("歌手大全");
        binding.toolbar.setNavigationOnClickListener(new ToolbarBackListener());
        // Orientation is read only here, giving 8 columns in landscape and 4 otherwise.
        int orientation = context.getResources().getConfiguration().orientation;
        int spanCount;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            spanCount = 8;
        } else {
            spanCount = 4;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        rv.setLayoutManager(gridLayoutManager);
        binding.toolbar.setOnMenuItemClickListener(new ToolbarMenuItemListener());
        // A refresh always requests page 1 with refresh=true, which replaces the whole list and
        // adapter.
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;//设置为第一页
            getSingerList(category[category_position], prefix[prefix_position], 1, true);
        });
        // page is incremented before the request and stepped back if that request fails.
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getSingerList(category[category_position], prefix[prefix_position], page, false);
        });
        // The first load waits 400 ms and is skipped if the fragment was detached or its view
        // destroyed in the meantime. At this point page is still 1.
        binding.getRoot().postDelayed(() -> {
            if (isAdded() && getView() != null) {
                getSingerList(category[category_position], prefix[prefix_position], page, true);
            }
        }, 400);
    }

    public static String stringDecrypt(String str, int num) {
        return str;
    }

    static class ToolbarReturnListener implements View.OnClickListener {
        public ToolbarReturnListener() {
        }

        public void onClick(View v) {
            Context ctx = v.getContext();
            if (ctx instanceof Activity) {
                ((Activity) ctx).finish();
            }
        }
    }

    /**
     * Handles the prefix1 and category1 menu items. Any other item returns false, so it is left to
     * other handlers.
     */
    class ToolbarMenuItemListener implements Toolbar.OnMenuItemClickListener {
        public ToolbarMenuItemListener() {
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            final int itemId = item.getItemId();
            if (itemId == R.id.prefix1) {
                // Inside this branch the name binding is shadowed and refers to the refresh
                // layout, while binding2 holds the view binding.
                final FragmentSingerBinding binding2 = binding;
                final SmartRefreshLayout binding = srl;
                final SingerFragment fragment = SingerFragment.this;
                // The label list is built on a single-thread executor and the dialog is then
                // posted back to the UI thread. Calling shutdown right after execute lets the
                // queued task finish before the thread ends.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(() -> {
                    // Each label is wrapped in a map under the "name" key for SingerTagAdapter.
                    ArrayList<HashMap<String, Object>> list_print = new ArrayList<>();
                    for (String string : strings1) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("name", string);
                        list_print.add(map);
                    }
                    fragment.context.runOnUiThread(() -> {
                        DialogSelectBinding binding3 = DialogSelectBinding.inflate(LayoutInflater.from(fragment.context));
                        AlertDialog dialog = new MaterialAlertDialogBuilder(fragment.context).setView(binding3.getRoot()).create();
                        dialog.setTitle("按首字母");
                        dialog.show();
                        Utils.setDialogWidthRatio(fragment.context, dialog, 0.95f);
                        BaseAdapter rv_Adapter = new SingerTagAdapter(list_print);
                        // The clicked position is stored as prefix_position, which works because
                        // strings1 and prefix share their order. autoRefresh(0) starts the refresh
                        // at once, which runs the refresh listener and reloads page 1 with the new
                        // prefix.
                        rv_Adapter.setOnItemClickListener((v, item1, position) -> {
                            dialog.dismiss();
                            fragment.prefix_position = position;
                            binding2.prefix1.setText("");
                            binding.autoRefresh(0);
                        });
                        // Tags flow left to right and wrap onto new rows.
                        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(fragment.context);
                        layoutManager.setFlexDirection(FlexDirection.ROW);
                        layoutManager.setFlexWrap(FlexWrap.WRAP);
                        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
                        layoutManager.setAlignItems(AlignItems.STRETCH);
                        binding3.rv.setLayoutManager(layoutManager);
                        binding3.rv.setAdapter(rv_Adapter);
                    });
                });
                executor.shutdown();
                return true;
            } else if (itemId == R.id.category1) {
                // Same shape as the prefix branch: binding2 is the view binding and binding is the
                // refresh layout.
                final FragmentSingerBinding binding2 = binding;
                final SmartRefreshLayout binding = srl;
                final SingerFragment fragment = SingerFragment.this;
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(() -> {
                    ArrayList<HashMap<String, Object>> list_print = new ArrayList<>();
                    for (String string : strings2) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("name", string);
                        list_print.add(map);
                    }
                    fragment.context.runOnUiThread(() -> {
                        DialogSelectBinding binding3 = DialogSelectBinding.inflate(LayoutInflater.from(fragment.context));
                        AlertDialog dialog = new MaterialAlertDialogBuilder(fragment.context).setView(binding3.getRoot()).create();
                        dialog.setTitle("按语种");
                        dialog.show();
                        Utils.setDialogWidthRatio(fragment.context, dialog, 0.95f);
                        BaseAdapter rv_Adapter = new SingerTagAdapter(list_print);
                        // The position indexes category, which shares its order with strings2.
                        // autoRefresh then reloads page 1 with the new category.
                        rv_Adapter.setOnItemClickListener((v, item1, position) -> {
                            dialog.dismiss();
                            fragment.category_position = position;
                            binding2.category1.setText("");
                            binding.autoRefresh(0);
                        });
                        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(fragment.context);
                        layoutManager.setFlexDirection(FlexDirection.ROW);
                        layoutManager.setFlexWrap(FlexWrap.WRAP);
                        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
                        layoutManager.setAlignItems(AlignItems.STRETCH);
                        binding3.rv.setLayoutManager(layoutManager);
                        binding3.rv.setAdapter(rv_Adapter);
                    });
                });
                executor.shutdown();
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Sends category, prefix, pn set to page, and a fixed rn of 32. The refresh flag decides
     * whether the response replaces or extends the list.
     */
    private void getSingerList(String category, String prefix, int page, boolean refresh) {
        GetRequestBuilder builder = OkHttpUtils.get().url("http://wapi.kuwo.cn/api/www/artist/artistInfo?category=" + category + "&prefix=" + prefix + "&pn=" + page + "&rn=32");
        builder.build().execute(new ResponseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                srl.finishRefresh();
                srl.finishLoadMore();
                if (!refresh) {
                    SingerFragment.this.page--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Responses that arrive after the fragment's view is gone are dropped.
                if (isAdded() && getView() != null) {
                    if (refresh) {
                        // The loading view is hidden only on the refresh path.
                        binding.load.setVisibility(View.INVISIBLE);
                        srl.finishRefresh();
                        try {
                            // Parsing runs in three passes: the body becomes a map, its "data"
                            // value is re-serialized and parsed as a map, then "artistList" is
                            // re-serialized and parsed as a list of maps. If "data" is missing,
                            // data ends up null and data.get throws, which the catch below
                            // absorbs, leaving the previous adapter in place.
                            Map<String, Object> result = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            Map<String, Object> data = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(result.get("data")), new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get("artistList")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                            // Animates the layout change caused by swapping the adapter.
                            TransitionManager.beginDelayedTransition(rv, new AutoTransition());
                            // A fresh adapter is created on each refresh, so listmap, the field
                            // that load-more appends to, is the list this adapter shows.
                            BaseAdapter<HashMap<String, Object>> rv_adapter = new Singer1Adapter(listmap);
                            // A tap passes the row's name, pic and id as strings under title,
                            // cover and id to singerDetailFragment, with slide animations. Any
                            // exception from navigate is ignored, so a tap that cannot navigate
                            // does nothing.
                            rv_adapter.setOnItemClickListener((v, item, position) -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", String.valueOf(item.get("name")));
                                bundle.putString("cover", String.valueOf(item.get("pic")));
                                bundle.putString("id", String.valueOf(item.get("id")));
                                NavController navController = Navigation.findNavController(v);
                                try {
                                    navController.navigate(R.id.singerDetailFragment, bundle, new NavOptions.Builder()
                                            .setEnterAnim(R.anim.from_right)
                                            .setExitAnim(R.anim.to_left)
                                            .setPopEnterAnim(R.anim.from_left)
                                            .setPopExitAnim(R.anim.to_right)
                                            .build());
                                } catch (Exception ignored) {
                                }
                            });
                            rv.setAdapter(rv_adapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Load-more path: it finishes only the load-more indicator and keeps the
                        // existing adapter.
                        srl.finishLoadMore();
                        try {
                            Map<String, Object> result = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            Map<String, Object> data = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(result.get("data")), new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            listmap1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get("artistList")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                            // For example, with 32 rows shown and 32 new rows, listmap grows to 64
                            // and the notified range starts at 64 - 32 = 32 with a count of 32.
                            listmap.addAll(listmap1);
                            TransitionManager.beginDelayedTransition(rv, new AutoTransition());
                            // If no adapter has been set yet, requireNonNull throws and the catch
                            // below handles it.
                            Objects.requireNonNull(rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                        } catch (Exception e) {
                            // A failed parse or notify steps page back like onError does, so the
                            // same page is requested on the next load-more.
                            SingerFragment.this.page--;
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void lazyLoad() {

    }
}
