/*
 * Binds chart entries, each a map of loosely typed values, into rows that show a name and a cover
 * image loaded through Glide.
 */
package com.telrelin.music.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemBang1Binding;

import java.util.ArrayList;
import java.util.HashMap;

public class Bang1Adapter extends BaseAdapter<HashMap<String,Object>> {

    public Bang1Adapter(ArrayList<HashMap<String,Object>> data) {super(data);}

    @Override
    public int getItemViewType(int i, HashMap<String,Object> data) {
        // The index argument is used as the view type, yet onCreateView ignores viewType and
        // returns the same binding class for every type.
        return i;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String,Object> data, int i, int i1, ArrayList<HashMap<String,Object>> data1) {
        ItemBang1Binding itemBinding = (ItemBang1Binding) binding;
        // Concatenating with an empty string turns a missing key into the text "null" instead of
        // throwing.
        itemBinding.name.setText(""+data.get("name"));
        // The cover is center-cropped, requested at its source size, given immediate priority, and
        // faded in over whatever the view showed before.
        Glide.with(context)
            .load(""+data.get("pic2"))
            .centerCrop()
            .override(Target.SIZE_ORIGINAL)
            .priority(Priority.IMMEDIATE)
            .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
            .into(itemBinding.image);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemBang1Binding.class;
    }

    public static String stringDecrypt(String encrypted, int key) {
        return encrypted;
    }
}
