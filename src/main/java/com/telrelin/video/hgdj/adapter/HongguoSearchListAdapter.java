/*
 * Binds search results whose display fields are nested two levels deep. item.get("video_data") is
 * round-tripped through Gson into a list of maps, and the first entry's "video_detail" becomes a
 * map. From that map come the title ("series_title"), the optional subtitle ("episode_right_text")
 * and the cover ("series_cover"), loaded through the same Glide cross-fade and GradientTransform
 * chain. A row whose video_data is null or empty, or whose detail is null, is left unbound.
 */
package com.telrelin.video.hgdj.adapter;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.gradient.GradientTransform;
import com.bumptech.glide.request.RequestOptions;
import com.velmetra.libs.target.BitmapImageTarget;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemHemaListBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class HongguoSearchListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HongguoSearchListAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Each row gets its own view type, equal to its position; onCreateView still returns the
        // same binding class for every type.
        return position;
    }

    @Override
    @NonNull
    public Class<? extends ViewBinding> onCreateView(@NonNull ViewGroup parent, int type) {
        return ItemHemaListBinding.class;
    }

    @Override
    public void onBindView(@NonNull ViewBinding binding, @NonNull HashMap<String, Object> item, int position, int type, @NonNull ArrayList<HashMap<String, Object>> items) {
        ItemHemaListBinding holder = (ItemHemaListBinding) binding;
        // One shared Gson instance is used instead of a new one on each bind.
        Gson gson = GsonFactory.getSingletonGson();
        // Serializing and parsing again turns whatever object the value holds into a typed
        // ArrayList of maps. A null value becomes the JSON text "null", which parses back to null.
        ArrayList<HashMap<String, Object>> list = gson.fromJson(gson.toJson(item.get("video_data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
        // Only the first search hit's detail is shown; any further entries in video_data are
        // ignored.
        if (!(list == null || list.isEmpty())) {
            // The same round-trip turns the first entry's "video_detail" into a map, or into null
            // when it is absent.
            HashMap<String, Object> data = gson.fromJson(gson.toJson(list.get(0).get("video_detail")), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            if (data != null) {
                holder.title.setText(String.valueOf(data.get("series_title")));
                // The subtitle is written only when the key exists; otherwise the view keeps
                // whatever it already shows.
                if (data.containsKey("episode_right_text")) {
                    holder.subtitle.setText(String.valueOf(data.get("episode_right_text")));
                }
                // The cover URL comes from the nested detail map, not from the top-level item.
                Glide
                        .with(context)
                        .asBitmap()
                        .load(String.valueOf(data.get("series_cover")))
                        .transition(BitmapTransitionOptions.with(new BitmapTransitionFactory(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())))
                        .apply(RequestOptions.bitmapTransform(new GradientTransform(new PointF(0.5f, 0), new float[]{0f, 0f, 0f}, 0, 1.4f)))
                        .into(new BitmapImageTarget(holder.imageview1) {
                            @Override
                            public void setResource(Bitmap resource) {
                                holder.imageview1.setImageBitmap(resource);
                            }
                        });
            }
        }
    }
}
