/*
 * Lists a recipe's steps from RecipeDetailActivity.RecipeStep objects. Each row shows the step
 * text, the value of getNextText, a step number counted from 1 and a center-cropped image. Clicks
 * on the image card go to an optional listener.
 */
package com.telrelin.toolbox.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telrelin.toolbox.activity.RecipeDetailActivity;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemRecipeDetailBinding;

import java.util.ArrayList;

public class RecipeDetailAdapter extends BaseAdapter<RecipeDetailActivity.RecipeStep> {
    private OnMoreClickListener onMoreClickListener;

    public RecipeDetailAdapter(ArrayList<RecipeDetailActivity.RecipeStep> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, RecipeDetailActivity.RecipeStep item) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, final RecipeDetailActivity.RecipeStep item, final int position, int viewType, final ArrayList<RecipeDetailActivity.RecipeStep> list) {
        ItemRecipeDetailBinding holder = (ItemRecipeDetailBinding) binding;
        // String.valueOf turns a null text into "null" instead of throwing.
        holder.name.setText(String.valueOf(item.getText()));
        holder.content.setText(String.valueOf(item.getNextText()));
        // Numbering starts at 1, so the item at position 0 shows "1".
        holder.position.setText(String.valueOf(position + 1));
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // centerCrop fills the whole view and cuts off whatever overflows.
        Glide.with(context).load(String.valueOf(item.getImageUrl())).centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(holder.image);
        // Only rows bound after setOnMoreClickListener get a click handler on iconCard.
        if (onMoreClickListener != null)
            holder.iconCard.setOnClickListener(v -> onMoreClickListener.onMoreClick(v, item, position));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemRecipeDetailBinding.class;
    }


    public interface OnMoreClickListener {
        /**
         * Receives the tapped view, the step object and the position captured when the row was
         * bound.
         */
        void onMoreClick(View view, RecipeDetailActivity.RecipeStep item, int position);
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.onMoreClickListener = listener;
    }
}
