/*
 * Binds home-page rows whose nested list, gdList, is fed by a HomeSongListAdapter. Each bind
 * points the newGo button at page 2 of MusicActivity's ViewPager2. It converts the row's "data"
 * value into a list of maps on a one-task worker thread, then sets the adapter on the UI thread.
 * Tapping a nested entry passes its name and id to playlistDetailFragment with slide animations.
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
import com.telrelin.toolbox.databinding.ItemMusicHome3Binding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MusicHome3Adapter extends BaseAdapter<HashMap<String, Object>> {

    FragmentMusicHomeBinding fragmentHomeBinding;

    public MusicHome3Adapter(FragmentMusicHomeBinding fragmentHomeBinding, ArrayList<HashMap<String, Object>> data) {
        super(data);
        this.fragmentHomeBinding = fragmentHomeBinding;
    }

    public static String stringDecrypt(String str, int key) {
        return str;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicHome3Binding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int count, ArrayList<HashMap<String, Object>> data) {
        final ItemMusicHome3Binding binding1 = (ItemMusicHome3Binding) binding;
        binding1.newGo.setOnClickListener(v -> {
            Context context1 = v.getContext();
            // Unwraps base contexts until MusicActivity is found; reaching a context that is not a
            // wrapper ends the tap silently.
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
                // This section uses page index 2 of the pager.
                viewPager2.setCurrentItem(2);
            }
        });
        // Each bind makes its own executor. shutdown below does not cancel the submitted task; it
        // lets the task finish and then ends the thread.
        ExecutorService executorService2 = Executors.newSingleThreadExecutor();
        executorService2.execute(() -> {
            Gson gson2 = GsonFactory.getSingletonGson();
            // A missing "data" key serializes as JSON null and comes back as a null list. Any
            // present list is rebuilt as an ArrayList of HashMap.
            ArrayList<HashMap<String, Object>> arrHashData2 = gson2.fromJson(gson2.toJson(item.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            ((Activity) context).runOnUiThread(() -> {
                // This runs on the UI thread through the Activity cast just above, so the
                // adapter's context must be an Activity.
                BaseAdapter<HashMap<String, Object>> gsSimpleAdapter = new HomeSongListAdapter(arrHashData2);
                gsSimpleAdapter.setOnItemClickListener((v, data1, position1) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", String.valueOf(data1.get("name")));
                    // An absent name or id is stored as the text "null", because each value goes
                    // through String.valueOf.
                    bundle.putString("id", String.valueOf(data1.get("id")));
                    NavController navController = Navigation.findNavController(v);
                    try {
                        int actionId = R.id.playlistDetailFragment;
                        NavOptions animBuilder = new NavOptions.Builder()
                                .setEnterAnim(R.anim.from_right)
                                .setExitAnim(R.anim.to_left)
                                .setPopEnterAnim(R.anim.from_left)
                                .setPopExitAnim(R.anim.to_right)
                                .build();

                        // Exceptions from navigate are swallowed by the empty catch below, so a
                        // failed navigation leaves the screen unchanged.
                        navController.navigate(actionId, bundle, animBuilder);
                    } catch (Exception e) {
                    }
                });
                // RecyclerView keeps up to 30 off-screen child views in its cache, so scrolling
                // back to them reuses them without rebinding.
                binding1.gdList.setItemViewCacheSize(30);
                binding1.gdList.setAdapter(gsSimpleAdapter);
            });
        });
        executorService2.shutdown();
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> itemData) {
        // Using the position as the view type gives each row its own type, so a section row's view
        // is never reused for another position.
        return position;
    }
}
