/*
 * Binds store listings held as maps to the app-manager item layout. Glide loads the "applogo" URL
 * into the icon, with a letter placeholder drawn in theme colours. "apptitle" fills the name, size
 * and version share one line, and "categoryname" fills the content line.
 */
package com.telrelin.toolbox.adapter;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Priority;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemAppManagerBinding;
import com.telrelin.toolbox.utils.ToolTextDrawable;

import java.util.ArrayList;
import java.util.HashMap;

public class ApkStoreAdapter extends BaseAdapter<HashMap<String, Object>> {

    public ApkStoreAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> model) {
        // Returns the position itself, so every row reports its own view type.
        return position;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> model, int position, int viewtype, ArrayList<HashMap<String, Object>> data) {
        final ItemAppManagerBinding binding = (ItemAppManagerBinding) viewBinding;
        // The request is built first, and the placeholder is added below once its letter and
        // colours are known. IMMEDIATE priority asks Glide to serve this load ahead of
        // normal-priority ones.
        final RequestBuilder drawableRequest = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(String.valueOf(model.get("applogo"))).centerCrop()).override(Integer.MIN_VALUE))
                .priority(Priority.IMMEDIATE))
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()));
        // Each colour reads a Material theme attribute and falls back to the given colour when the
        // theme does not define it: the app's surface-variant colour for the background, black for
        // the text.
        final int backgroundColor = MaterialColors.getColor(context, R.attr.colorSurfaceContainerHighest, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_surfaceVariant));
        final int textColor = MaterialColors.getColor(context, R.attr.colorOnBackground, Color.BLACK);
        final String name = String.valueOf(model.get("apptitle"));
        // The placeholder shows the first character of the title; a map without "apptitle" yields
        // the text "null" here, so the letter is "n".
        final String letter = (name != null && !name.isEmpty()) ? String.valueOf(name.charAt(0)) : "";
        final ToolTextDrawable placeholder = new ToolTextDrawable(letter, backgroundColor, textColor);
        ((RequestBuilder) drawableRequest.placeholder(placeholder)).into(binding.image);

        binding.name.setText(String.valueOf(model.get("apptitle")));

        // Concatenation turns missing values into "null"; appsize 12.5 and appversion "2.1" give
        // "12.5MB | 2.1".
        final String size = model.get("appsize") + "MB | " + model.get("appversion");
        binding.size.setText(size);

        binding.content.setText(String.valueOf(model.get("categoryname")));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAppManagerBinding.class;
    }

}
