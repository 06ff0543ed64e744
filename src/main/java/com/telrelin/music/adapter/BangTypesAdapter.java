/*
 * Renders each category row as a title plus a grid of child entries, and each entry opens a detail
 * screen when tapped. On every bind, the row's "child" value is turned into a list of maps on one
 * shared background thread. The UI work is then posted to the activity's main thread, so the
 * context must be a MusicActivity for the cast to succeed. The constructor's source is kept per
 * instance for navigation and also written to a static field shared by every instance.
 */
package com.telrelin.music.adapter;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.telrelin.music.MusicActivity;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemBangTypesBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BangTypesAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * This field is static and holds the value from the most recently constructed adapter.
     */
    public static String source;

    /**
     * One thread serves all instances, so the child-list conversions of every row run one at a
     * time, in submission order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * A per-instance copy of the source. The click handler reads this rather than the static
     * field, so constructing another adapter does not change what this one passes to the detail
     * screen.
     */
    private final String ownSource;

    public BangTypesAdapter(ArrayList<HashMap<String, Object>> data, String sourcet) {
        super(data);
        source = sourcet;
        ownSource = sourcet;
    }

    // Returns the given string unchanged.
    public static String stringDecrypt(String str, int key) {
        return str;
    }


    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemBangTypesBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType,
                              ArrayList<HashMap<String, Object>> traceabilityArrayList) {
        ItemBangTypesBinding binding = (ItemBangTypesBinding) viewBinding;

        // 下放渲染
        EXECUTOR.execute(() -> {
            // Serializing to JSON and parsing back yields a fresh ArrayList of HashMaps whatever
            // object the "child" key holds, which is the type Bang1Adapter takes. A missing key
            // serializes to "null" and parses back to a null list.
            ArrayList<HashMap<String, Object>> childList0 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson()
                    .toJson(data.get("child")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            ((MusicActivity) context).runOnUiThread(() -> {

                // 标题
                binding.oneTitle.setText(String.valueOf(data.get("disname")));

                // 列表1
                {
                    GridLayoutManager gridLayoutManager;
                    // Landscape gets 8 columns and portrait 4. Orientation is read on every bind,
                    // so a row rebound after rotation picks up the new count.
                    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        gridLayoutManager = new GridLayoutManager(this.context, 8);
                    } else {
                        gridLayoutManager = new GridLayoutManager(this.context, 4);
                    }
                    binding.oneRv.setLayoutManager(gridLayoutManager);

                    BaseAdapter<HashMap<String, Object>> oneBangAdapter = new Bang1Adapter(childList0);

                    // Each value goes through String.valueOf, so a missing key reaches the detail
                    // screen as the text "null". Note the mapping: the cover comes from pic2 and
                    // the id from sourceid.
                    oneBangAdapter.setOnItemClickListener((v, data2, position2) -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", String.valueOf(data2.get("name")));
                        bundle.putString("cover", String.valueOf(data2.get("pic2")));
                        bundle.putString("subtitle", String.valueOf(data2.get("intro")));
                        bundle.putString("id", String.valueOf(data2.get("sourceid")));
                        bundle.putString("time", String.valueOf(data2.get("pubTime")));
                        bundle.putString("source", ownSource);

                        NavController controller = Navigation.findNavController(v);

                        // The four animation resources cover forward navigation (enter and exit)
                        // and back navigation (pop enter and pop exit).
                        NavOptions.Builder navOptions = new NavOptions.Builder();
                        navOptions.setEnterAnim(R.anim.from_right);
                        navOptions.setExitAnim(R.anim.to_left);
                        navOptions.setPopEnterAnim(R.anim.from_left);
                        navOptions.setPopExitAnim(R.anim.to_right);
                        NavOptions build = navOptions.build();

                        controller.navigate(R.id.bangDetailFragment, bundle, build);
                    });

                    binding.oneRv.setAdapter(oneBangAdapter);
                }
            });
        });

    }
}
