/*
 * Shows comic banner slides, each bound from a HashMap with "title", "subtitle", "cover" and
 * "comicid" keys. getLayoutId supplies item_banner and createViewHolder wraps the inflated view in
 * a ViewBindingViewHolder. bindData then fills that holder's text views, and Glide loads the cover
 * as a bitmap with a GradientTransform and a cross-fade. Tapping a slide starts MhdReadActivity
 * with the comic id and title as extras.
 */
package com.telrelin.comic.mhd.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.velmetra.libs.gradient.GradientTransform;
import com.bumptech.glide.request.RequestOptions;
import com.velmetra.libs.target.BitmapImageTarget;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.telrelin.comic.mhd.MhdReadActivity;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.databinding.ItemBannerBinding;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.HashMap;

public class MhdBannerAdapter extends BaseBannerAdapter {
    @Override
    public void bindData(BaseViewHolder baseViewHolder, Object o, int i, int i1) {
        // The cast assumes every banner item is a HashMap; any other item type throws
        // ClassCastException here.
        final HashMap map = (HashMap) o;

        // Only holders built by createViewHolder pass this check; any other holder is left
        // unbound.
        if (baseViewHolder instanceof ViewBindingViewHolder) {
            final ViewBindingViewHolder holder = (ViewBindingViewHolder) baseViewHolder;
            // String.valueOf turns a missing key into the literal text "null" instead of throwing.
            holder.binding.title.setText(String.valueOf(map.get("title")));
            holder.binding.content.setText(String.valueOf(map.get("subtitle")));

            // The cover is decoded as a bitmap so the bitmap transform can apply GradientTransform
            // with the given arguments before the cross-fade shows it.
            Glide.with(holder.binding.imageview1)
                    .asBitmap()
                    .load(String.valueOf(map.get("cover")))
                    .transition(BitmapTransitionOptions.with(new BitmapTransitionFactory(new DrawableCrossFadeFactory.Builder().
                            setCrossFadeEnabled(true).
                            build())))
                    .apply(RequestOptions.bitmapTransform(new GradientTransform(new PointF(0.5F, 0.0F),
                            new float[]{0.0F, 0.0F, 0.0F}, 0.0F, 1.4F)))
                    .into(new BitmapImageTarget(holder.binding.imageview1) {
                        // The target shows the finished bitmap directly on the same image view the
                        // request was started for.
                        @Override
                        public void setResource(Bitmap resource) {
                            holder.binding.imageview1.setImageBitmap(resource);
                        }
                    });

            // 设置点击事件
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                // Each bind sets a new listener capturing that item's map, so a recycled holder
                // opens the comic it currently shows.
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    Intent intent = new Intent(context, MhdReadActivity.class);
                    // A missing "comicid" key is sent as the string "null".
                    intent.putExtra("id", String.valueOf(map.get("comicid")));
                    intent.putExtra("bookName", String.valueOf(map.get("title")));
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        // The itemView comes from the layout in getLayoutId, and binding it exposes that layout's
        // child views.
        return new ViewBindingViewHolder(ItemBannerBinding.bind(itemView));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }

    /**
     * The binding is public so bindData can reach the title, content and image views without
     * findViewById.
     */
    public static class ViewBindingViewHolder extends BaseViewHolder {
        public final ItemBannerBinding binding;

        public ViewBindingViewHolder(ItemBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
