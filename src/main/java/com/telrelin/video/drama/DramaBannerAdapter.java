/*
 * Binds banner pages from map-based records. Each page shows a title, a subtitle and a cover
 * bitmap loaded by Glide with a cross-fade and a GradientTransform. Tapping a page opens
 * HemaPlayerActivity with the record's id, title, cover and description as string extras.
 * createViewHolder wraps the item_banner binding in a ViewBindingViewHolder, and bindData reads
 * its views through that binding.
 */
package com.telrelin.video.drama;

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
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.databinding.ItemBannerBinding;
import com.telrelin.video.hmdj.player.HemaPlayerActivity;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.HashMap;

public class DramaBannerAdapter extends BaseBannerAdapter<HashMap<String, Object>> {
    @Override
    public void bindData(BaseViewHolder<HashMap<String, Object>> holder, 
            HashMap<String, Object> data, int position, int pageSize) {
            // Only holders built by createViewHolder pass this check; any other holder type is
            // left unbound.
            if (holder instanceof ViewBindingViewHolder) {
                ViewBindingViewHolder typedHolder = (ViewBindingViewHolder) holder;
                // String.valueOf on a null Object yields "null", so a missing key is replaced by
                // "" first. A record without "title" shows an empty label, not the text "null".
                typedHolder.binding.title.setText(String.valueOf(data.get("title") == null ? "" : data.get("title")));
                typedHolder.binding.content.setText(String.valueOf(data.get("subtitle") == null ? "" : data.get("subtitle")));
                // The image is decoded as a bitmap, cross-faded in and passed through
                // GradientTransform. The anonymous target's setResource then writes the finished
                // bitmap straight onto imageview1.
                Glide.with(typedHolder.binding.imageview1).asBitmap().load(String.valueOf(data.get("cover")))
        .transition(BitmapTransitionOptions.with(new BitmapTransitionFactory(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())))
        .apply(RequestOptions.bitmapTransform(new GradientTransform(new PointF(0.5f, 0), new float[]{0f,0f,0f}, 0, 1.4f))).into(new BitmapImageTarget(typedHolder.binding.imageview1) {
            @Override
            public void setResource(Bitmap resource) {
                typedHolder.binding.imageview1.setImageBitmap(resource);
            }
        });
                // The listener is replaced on every bind, so a recycled page always opens the
                // record it was last bound to.
                typedHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view's own context starts the activity, so no Context has to be kept in the
                // adapter.
                Context context = view.getContext();
                Intent intent = new Intent(context, HemaPlayerActivity.class);
                // The player receives "series_id" under the key "id" and "video_desc" under
                // "content". All four extras are converted to strings.
                intent.putExtra("id", String.valueOf(data.get("series_id")));
                intent.putExtra("title", String.valueOf(data.get("title")));
                intent.putExtra("cover", String.valueOf(data.get("cover")));
                intent.putExtra("content", String.valueOf(data.get("video_desc")));
                context.startActivity(intent);
            }
        });
            }
    }
    
    @Override
    public BaseViewHolder<HashMap<String, Object>> createViewHolder(ViewGroup parent, View itemView, int viewType) {
        // bind expects itemView to be the root of item_banner, the layout returned by getLayoutId.
        ItemBannerBinding binding = ItemBannerBinding.bind(itemView);
        return new ViewBindingViewHolder(binding);
    }
    
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }

    /**
     * 电视剧轮播图 ViewHolder
     */
    public static class ViewBindingViewHolder extends BaseViewHolder<HashMap<String, Object>> {
        
        /**
         * Kept so bindData can reach the title, content and image views without looking them up
         * again.
         */
        public final ItemBannerBinding binding;
        
        public ViewBindingViewHolder(ItemBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
