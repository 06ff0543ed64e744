/*
 * Binds home-page section rows, each with a nested list, gsList, fed by a BangAdapter. Each bind
 * points the row's newGo button at page 1 of MusicActivity's ViewPager2. It then turns the row's
 * "child" value into a list of maps on a one-task worker thread, and back on the UI thread it sets
 * a BangAdapter over that list. Tapping a nested entry copies its name, pic2, intro, sourceid,
 * source and pubTime fields into a Bundle and navigates to bangDetailFragment with slide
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
import com.telrelin.toolbox.databinding.ItemMusicHome1Binding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MusicHome1Adapter extends BaseAdapter<HashMap<String, Object>> {
    FragmentMusicHomeBinding fragmentHomeBinding;

    public MusicHome1Adapter(FragmentMusicHomeBinding fragmentHomeBinding, ArrayList<HashMap<String, Object>> data) {
        super(data);
        this.fragmentHomeBinding = fragmentHomeBinding;
    }

    public static String stringDecrypt(String str, int key) {
        return str;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicHome1Binding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int count, ArrayList<HashMap<String, Object>> data) {
        final ItemMusicHome1Binding binding1 = (ItemMusicHome1Binding) binding;
        binding1.newGo.setOnClickListener(v -> {
            Context context1 = v.getContext();
            // Walks the ContextWrapper chain until it reaches MusicActivity. If the chain ends at
            // a context that is not a wrapper, as with another Activity's base context, the tap
            // does nothing.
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
                // Page index 1 is the page this section links to; the single-argument
                // setCurrentItem scrolls there smoothly.
                viewPager2.setCurrentItem(1);
            }
        });
        // A new single-thread executor is made on each bind. shutdown below stops it taking more
        // work but lets this task finish, and then the thread exits.
        ExecutorService executorService1 = Executors.newSingleThreadExecutor();
        executorService1.execute(() -> {
            Gson gson1 = GsonFactory.getSingletonGson();
            // The Gson round trip re-reads whatever list type "child" holds as an ArrayList of
            // HashMap. A missing key serializes as JSON null, so the nested adapter is then given
            // null.
            ArrayList<HashMap<String, Object>> arrHashData1 = gson1.fromJson(gson1.toJson(item.get("child")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            ((Activity) context).runOnUiThread(() -> {
                // Adapter creation and setAdapter run here on the UI thread; the cast just above
                // requires the adapter's context to be an Activity.
                BaseAdapter<HashMap<String, Object>> gsSimpleAdapter = new BangAdapter(arrHashData1);
                gsSimpleAdapter.setOnItemClickListener((v, data1, position1) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", String.valueOf(data1.get("name")));
                    bundle.putString("cover", String.valueOf(data1.get("pic2")));
                    bundle.putString("subtitle", String.valueOf(data1.get("intro")));
                    // Each value goes through String.valueOf, so an absent key is stored as the
                    // text "null".
                    bundle.putString("id", String.valueOf(data1.get("sourceid")));
                    bundle.putString("source", String.valueOf(data1.get("source")));
                    bundle.putString("time", String.valueOf(data1.get("pubTime")));
                    NavController navController = Navigation.findNavController(v);
                    try {
                        int actionId = R.id.bangDetailFragment;
                        NavOptions.Builder builder1 = new NavOptions.Builder();
                        builder1.setEnterAnim(R.anim.from_right);
                        builder1.setExitAnim(R.anim.to_left);
                        builder1.setPopEnterAnim(R.anim.from_left);
                        builder1.setPopExitAnim(R.anim.to_right);
                        NavOptions animBuilder = builder1.build();
                        // Any exception from navigate, such as a destination the current graph
                        // cannot reach, is swallowed by the empty catch, and the user stays on
                        // this screen.
                        navController.navigate(actionId, bundle, animBuilder);
                    } catch (Exception e) {
                    }
                });
                binding1.gsList.setAdapter(gsSimpleAdapter);
            });
        });
        executorService1.shutdown();
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> itemData) {
        // Using the position as the view type gives every row its own type. Row 0's view is never
        // reused for row 1, so each section keeps its own nested list view.
        return position;
    }
}
