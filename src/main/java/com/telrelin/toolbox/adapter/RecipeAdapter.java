/*
 * Lists recipes with a title, the "onclick" value, a subtitle and a cover picture. Each row also
 * has a favorite button whose icon and tint show whether RecipeCollectionManager reports that
 * row's map as collected. Clicks on the button go to the OnMoreClickListener with the view, the
 * map and the position. The adapter never changes the collection itself, so after the listener
 * toggles it, the row has to be bound again to show the new state.
 */
package com.telrelin.toolbox.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.color.MaterialColors;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemRecipeBinding;
import com.telrelin.toolbox.utils.RecipeCollectionManager;

import java.util.ArrayList;
import java.util.HashMap;

public class RecipeAdapter extends BaseAdapter<HashMap<String, Object>> {
    private OnMoreClickListener onMoreClickListener;

    public RecipeAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, final HashMap<String, Object> item, final int position, int viewType, final ArrayList<HashMap<String, Object>> list) {
        ItemRecipeBinding holder = (ItemRecipeBinding) binding;
        holder.name.setText(String.valueOf(item.get("title")));
        // The "onclick" value is shown as-is in the size view; a missing key shows "null".
        holder.size.setText(String.valueOf(item.get("onclick")));
        holder.content.setText(String.valueOf(item.get("ftitle")));
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        Glide.with(context).load(String.valueOf(item.get("titlepic"))).fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(holder.image);
        // Checked on every bind, so a recycled row never keeps the previous recipe's favorite
        // state.
        if (RecipeCollectionManager.isCollected(context, item)) {
            holder.love.setIconResource(R.drawable.icon_favorite_fill);
            // Shows a filled heart in the theme's error color, or the fixed red resource if the
            // theme lacks that attribute.
            holder.love.setIconTint(ColorStateList.valueOf(MaterialColors.getColor(context, androidx.appcompat.R.attr.colorError, ContextCompat.getColor(context, R.color.cinnabar_red))));
        } else {
            holder.love.setIconResource(R.drawable.icon_favorite);
            // Shows an outlined heart in the secondary color, or the surface variant resource as
            // the fallback.
            holder.love.setIconTint(ColorStateList.valueOf(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSecondary, ContextCompat.getColor(context, R.color.color_surfaceVariant))));
        }
        // Rows bound while no listener is set get no click handler, so the listener should be set
        // before the list is shown.
        if (onMoreClickListener != null)
            holder.love.setOnClickListener(v -> onMoreClickListener.onMoreClick(v, item, position));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemRecipeBinding.class;
    }


    public interface OnMoreClickListener {
        /**
         * Declared with a raw HashMap, so implementations receive the row map without its generic
         * types.
         */
        void onMoreClick(View view, HashMap item, int position);
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.onMoreClickListener = listener;
    }
}
