/*
 * Binds home-page rows whose nested list, gsList, is fed by a SingerAdapter. Each bind points the
 * newGo button at page 3 of MusicActivity's ViewPager2. It converts the row's "artistList" value
 * into a list of maps on a one-task worker thread, then sets the SingerAdapter on the UI thread.
 * Tapping a nested entry passes its name, pic and id to singerDetailFragment with slide
 * animations.
 */
package com.telrelin.music.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.telrelin.music.MusicActivity;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.FragmentMusicHomeBinding;
import com.telrelin.toolbox.databinding.ItemMusicHome2Binding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MusicHome2Adapter extends BaseAdapter<HashMap<String, Object>> {
    FragmentMusicHomeBinding fragmentHomeBinding;

    public MusicHome2Adapter(FragmentMusicHomeBinding fragmentHomeBinding, ArrayList<HashMap<String, Object>> data) {
        super(data);
        this.fragmentHomeBinding = fragmentHomeBinding;
    }

    public static String stringDecrypt(String str, int key) {
        return str;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicHome2Binding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int count, ArrayList<HashMap<String, Object>> data) {
        final ItemMusicHome2Binding binding1 = (ItemMusicHome2Binding) binding;
        binding1.newGo.setOnClickListener(v -> {
            Context context1 = v.getContext();
            // Climbs through ContextWrapper base contexts, and the tap is ignored if MusicActivity
            // is never found.
            while (!(context1 instanceof MusicActivity)) {
                if (context1 instanceof ContextWrapper) {
                    context1 = ((ContextWrapper) context1).getBaseContext();
                } else {
                    return;
                }
            }
            MusicActivity mainActivity = (MusicActivity) context1;
            ViewPager2 viewPager2 = mainActivity.viewPager;
            if (viewPager2 != null) {
                // This section uses page index 3, where the two sibling home adapters use 1 and 2.
                viewPager2.setCurrentItem(3);
            }
        });
        // Calling shutdown right after execute lets the single queued task run to completion and
        // then frees the thread.
        ExecutorService executorService1 = Executors.newSingleThreadExecutor();
        executorService1.execute(() -> {
            Gson gson1 = GsonFactory.getSingletonGson();
            // A missing "artistList" becomes JSON null and then a null list. A present value is
            // re-read as an ArrayList of HashMap, whatever its original type.
            ArrayList<HashMap<String, Object>> arrHashData1 = gson1.fromJson(gson1.toJson(item.get("artistList")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            ((Activity) context).runOnUiThread(() -> {
                // This runs on the UI thread through the Activity cast just above, so the
                // adapter's context must be an Activity.
                BaseAdapter<HashMap<String, Object>> gsSimpleAdapter = new SingerAdapter(arrHashData1);
                gsSimpleAdapter.setOnItemClickListener((v, data1, position1) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", String.valueOf(data1.get("name")));
                    bundle.putString("cover", String.valueOf(data1.get("pic")));
                    // Absent keys turn into the text "null" through String.valueOf.
                    bundle.putString("id", String.valueOf(data1.get("id")));
                    NavController navController = Navigation.findNavController(v);
                    int actionId = R.id.singerDetailFragment;
                    NavOptions.Builder builder1 = new NavOptions.Builder()
                            .setEnterAnim(R.anim.from_right)
                            .setExitAnim(R.anim.to_left)
                            .setPopEnterAnim(R.anim.from_left)
                            .setPopExitAnim(R.anim.to_right);
                    NavOptions animBuilder = builder1.build();
                    // This navigate call is not wrapped in try, so a navigation failure propagates
                    // out of the click handler.
                    navController.navigate(actionId, bundle, animBuilder);
                });
                binding1.gsList.setAdapter(gsSimpleAdapter);
            });
        });
        executorService1.shutdown();
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> itemData) {
        // Using the position as the view type gives one view type per row, so views are not
        // recycled across rows.
        return position;
    }
}
