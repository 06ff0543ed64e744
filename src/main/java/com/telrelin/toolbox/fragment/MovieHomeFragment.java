/*
 * Builds the movie home page in code, with no layout file. It is a scrolling vertical column that
 * gets a heading and a horizontal list for each section in HomeScreenKt2.categories, skipping
 * sections flagged isUku. Each list starts empty and loadSection fills it through its own GET
 * request, so rows can fill in any order. Tapping a movie passes its title to the hosting
 * MovieActivity's search.
 */
package com.telrelin.toolbox.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.callback.ResponseCallback;
import com.telrelin.toolbox.activity.MovieActivity;
import com.telrelin.toolbox.adapter.MovieItemAdapter;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.compose.HomeScreenKt2;
import com.telrelin.toolbox.compose.MovieHomeSection;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * The first page of MovieActivity: one horizontal row of movies per home section (the 360kan
 * lists). A tap searches the movie's title on the search page.
 */
public class MovieHomeFragment extends Fragment {

    /**
     * Shared Gson instance, used for every parsing pass in loadSection.
     */
    private final Gson gson = GsonFactory.getSingletonGson();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NestedScrollView scroll = new NestedScrollView(requireContext());
        LinearLayout column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        // The column's height is WRAP_CONTENT so it can grow past the screen, and the
        // NestedScrollView scrolls it.
        scroll.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 12dp converted to pixels for this display, for example 36 px at a density of 3. It is
        // used as side padding, with half of it under each heading.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (MovieHomeSection section : HomeScreenKt2.categories) {
            if (section.isUku) continue;
            TextView title = new TextView(requireContext());
            title.setText(section.name);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setPadding(pad, pad, pad, pad / 2);
            column.addView(title);
            RecyclerView row = new RecyclerView(requireContext());
            row.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
            row.setPadding(pad, 0, pad, 0);
            // With clip-to-padding off, items scroll under the side padding instead of being cut
            // off at it.
            row.setClipToPadding(false);
            column.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            loadSection(section.url, row);
        }
        return scroll;
    }

    private void loadSection(String url, RecyclerView recyclerView) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new ResponseCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        // The response can arrive after the fragment is detached, and returning
                        // then skips work for a screen that is gone.
                        if (!isAdded()) return;
                        try {
                            HashMap<String, Object> map = gson.fromJson((String) response, new TypeToken<HashMap<String, Object>>() {}.getType());
                            // Nested values are serialized again and re-parsed to turn Gson's
                            // generic values into typed maps, reading the path data.movies. A
                            // missing level or bad JSON throws, is printed, and leaves the row
                            // without an adapter.
                            HashMap<String, Object> data = gson.fromJson(gson.toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {}.getType());
                            ArrayList<HashMap<String, Object>> list = gson.fromJson(gson.toJson(data.get("movies")), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                            MovieItemAdapter adapter = new MovieItemAdapter(list);
                            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, Object item, int position) {
                                    // String.valueOf turns a missing title into the text "null",
                                    // which is then searched.
                                    openSearch(String.valueOf(((HashMap<String, Object>) item).get("title")));
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures are ignored, so a section whose request fails keeps its heading
                    // over an empty row.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    private void openSearch(String title) {
        // Only a MovieActivity host can switch to search. Under any other host, or when detached,
        // the tap does nothing.
        if (getActivity() instanceof MovieActivity) {
            ((MovieActivity) getActivity()).switchToSearch(title);
        }
    }
}
