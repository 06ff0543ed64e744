/*
 * Plain RecyclerView adapter for recommended apps, each a map with name, icon, desc, size, url,
 * intro and screenshots keys. Rows are inflated from item_hot_app and filled by view-id lookups,
 * and the icon loads through Glide behind a one-letter placeholder. Tapping a row looks up the
 * row's current adapter position. It then opens SoftwareDetailActivity with the same extras that
 * HomeBannerAdapter sends.
 */
package com.telrelin.toolbox.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.imageview.ShapeableImageView;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.Priority;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.utils.ToolTextDrawable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 热门软件推荐适配器
 */
public class HotAppAdapter extends RecyclerView.Adapter<HotAppAdapter.ViewHolder> {

    /**
     * Public and replaceable from outside. Nothing here notifies RecyclerView of changes, so a
     * caller that swaps or edits the list must do so itself.
     */
    public List<? extends Map<String, ?>> data;

    public HotAppAdapter(List<? extends Map<String, ?>> data) {
        this.data = data;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing, so no rows are bound until data is
        // set.
        return data != null ? data.size() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_app, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 图标
        final Map item = data.get(position);
        ShapeableImageView avatar = holder.itemView.findViewById(R.id.hot_app_image);
        // Integer.MIN_VALUE is Glide's original-size value. The request is only built here and
        // started a few lines below, once the placeholder is attached.
        RequestBuilder<Drawable> builder = Glide.with(holder.itemView.getContext())
                .load(String.valueOf(item.get("icon")))
                .centerCrop()
                .override(Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()));
        // The placeholder colours come from the theme, falling back to color_surfaceVariant for
        // the background and black for the letter.
        int avatarBackground = MaterialColors.getColor(holder.itemView.getContext(), com.google.android.material.R.attr.colorSurfaceContainerHighest, ContextCompat.getColor(holder.itemView.getContext(), R.color.color_surfaceVariant));
        int avatarText = MaterialColors.getColor(holder.itemView.getContext(), com.google.android.material.R.attr.colorOnBackground, Color.BLACK);
        // Takes the first character of the name, e.g. "Telegram" gives "T", and an empty name
        // gives empty text. A missing name becomes the string "null" and so shows "n".
        String first = String.valueOf(item.get("name")) != null && !String.valueOf(item.get("name")).isEmpty() ? String.valueOf(item.get("name")).charAt(0) + "" : "";
        // The letter drawable shows until Glide delivers the icon.
        builder.placeholder(new ToolTextDrawable(first, avatarBackground, avatarText)).into(avatar);
        // 名称、描述、文件大小
        holder.itemView.<AppCompatTextView>findViewById(R.id.hot_app_name).setText(String.valueOf(item.get("name")));
        holder.itemView.<AppCompatTextView>findViewById(R.id.hot_app_desc).setText(String.valueOf(item.get("desc")));
        holder.itemView.<AppCompatTextView>findViewById(R.id.hot_app_size).setText(String.valueOf(item.get("size")));
        // 跳转到软件详情页面
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                Intent intent = new Intent();
                intent.setClassName(context, "com.telrelin.toolbox.activity.SoftwareDetailActivity");
                List<? extends Map<String, ?>> data = HotAppAdapter.this.data;
                // The position is read at click time rather than captured at bind time, so the
                // item matches where the row is now. NO_POSITION (-1) or an index past the end
                // fails the range check, and the tap then does nothing.
                final int position = holder.getBindingAdapterPosition();
                // The list comes from the field at click time, so a list swapped in after binding
                // is the one indexed and bounds-checked.
                final int count = data.size();
                final Map item;
                if (position >= 0 && position < count) {
                    item = data.get(position);
                } else {
                    return;
                }
                intent.putExtra("name", String.valueOf(item.get("name")));
                intent.putExtra("icon", String.valueOf(item.get("icon")));
                intent.putExtra("desc", String.valueOf(item.get("desc")));
                intent.putExtra("size", String.valueOf(item.get("size")));
                intent.putExtra("url", String.valueOf(item.get("url")));
                intent.putExtra("intro", String.valueOf(item.get("intro")));
                // The screenshots value must implement Serializable, or this cast throws before
                // the activity starts.
                intent.putExtra("screenshots", (Serializable) item.get("screenshots"));
                // The activity is started from the clicked view's context. It is addressed by
                // class name string, so the target class is resolved only at launch.
                context.startActivity(intent);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
