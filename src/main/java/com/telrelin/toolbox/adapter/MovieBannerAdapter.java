/*
 * Fills banner pages from map rows. Each page shows "title" and "comment" and loads the first
 * picture of "pic_lists" with Glide through a gradient bitmap transform. Tapping a page searches
 * for movies by its title. createViewHolder wraps the view in an ItemBannerBinding holder, and
 * bindData fills only holders of that type. All instances share one static click listener; while
 * it is null, taps start MovieSearchActivity directly.
 */
package com.telrelin.toolbox.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.gradient.GradientTransform;
import com.bumptech.glide.request.RequestOptions;
import com.velmetra.libs.target.BitmapImageTarget;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.activity.MovieSearchActivity;
import com.telrelin.toolbox.databinding.ItemBannerBinding;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class MovieBannerAdapter extends BaseBannerAdapter {

    /**
     * Static, so it stays set across adapter instances until it is replaced or set back to null.
     */
    private static OnBannerClickListener sBannerClickListener;

    public static void setOnBannerClickListener(OnBannerClickListener sBannerClickListener) {
        MovieBannerAdapter.sBannerClickListener= sBannerClickListener;
    }
    public interface OnBannerClickListener {
        void onBannerClick(String str);
    }

    public static class ViewBindingViewHolder extends BaseViewHolder {
        public ItemBannerBinding binding;

        public ViewBindingViewHolder(ItemBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void bindData(BaseViewHolder holder, Object data, int position, int pageSize) {
        // Each data object must be a HashMap, or this cast throws ClassCastException.
        HashMap<String,Object> item = (HashMap<String, Object>) data;
        if (holder instanceof ViewBindingViewHolder ) {
            ViewBindingViewHolder bindingHolder = (ViewBindingViewHolder) holder;

            bindingHolder.binding.title.setText(String.valueOf(item.get("title")));
            bindingHolder.binding.content.setText(String.valueOf(item.get("comment")));

            try {

                Glide.with(bindingHolder.binding.imageview1)
                        .asBitmap()
                        .load(String.valueOf(((HashMap)((ArrayList) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(item.get("pic_lists")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType())).get(0)).get("url")))
                        .transition(BitmapTransitionOptions.with(new BitmapTransitionFactory(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())))
                        .apply(RequestOptions.bitmapTransform(new GradientTransform(new PointF(0.5f,0.0f),new float[]{0.0f,0.0f,0.0f},0.0f,1.4f)))
                        .into(new BitmapImageTarget(bindingHolder.binding.imageview1) {
                            @Override
                            public void onResourceReady(Bitmap resource) {
                                bindingHolder.binding.imageview1.setImageBitmap(resource);

                            }
                        });


            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the pending request and the drawable keeps a recycled page from showing
                // an earlier page's picture. Only errors thrown while the request is being built
                // reach this catch.
                Glide.with(bindingHolder.binding.imageview1).clear(bindingHolder.binding.imageview1);
                bindingHolder.binding.imageview1.setImageDrawable(null);
            }
            bindingHolder.binding.getRoot().setOnClickListener(v -> {

                // The title is read from the map when the tap happens, and a missing "title" key
                // sends the text "null".
                String name = String.valueOf(item.get("title"));

                if (MovieBannerAdapter.sBannerClickListener != null) {
                    MovieBannerAdapter.sBannerClickListener.onBannerClick(name);
                } else {
                    // The title travels in the "name" extra.
                    v.getContext().startActivity(new Intent(v.getContext(), MovieSearchActivity.class).putExtra("name", name));
                }

            });

        }

    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new ViewBindingViewHolder(ItemBannerBinding.bind(itemView));
    }

    @Override
    public int getLayoutId(int viewType) {
        // This is the same layout that createViewHolder binds with ItemBannerBinding.bind, so the
        // two must stay in step.
        return R.layout.item_banner;
    }

}
