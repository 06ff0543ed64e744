/*
 * Binds banner entries from the app config into pages inflated from item_banner. It hides the
 * content text and loads each image as a bitmap through a GradientTransform. A tap on a page acts
 * on the entry's type text: playlist types open playlistDetailFragment through Navigation, web
 * types open the link with an ACTION_VIEW intent, and group types pass the link to
 * Utils.openQqScan. getLayoutId and createViewHolder must agree on the layout, because the holder
 * binds the inflated view with ItemBannerBinding.
 */
package com.telrelin.music.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.velmetra.libs.gradient.GradientTransform;
import com.bumptech.glide.request.RequestOptions;
import com.velmetra.libs.target.BitmapImageTarget;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.bean.AppConfigBean;
import com.telrelin.toolbox.databinding.ItemBannerBinding;
import com.telrelin.toolbox.utils.Utils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * desc   : Banner 数据适配器
 */
public class MusicBannerAdapter extends BaseBannerAdapter<AppConfigBean.MusicBanner> {
    public static String stringDecrypt(String str, int key) {
        return str;
    }

    @Override
    public void bindData(BaseViewHolder<AppConfigBean.MusicBanner> holder, AppConfigBean.MusicBanner data, int position, int pageSize) {
        // createViewHolder only ever returns a ViewBindingViewHolder, so this check passes for
        // every holder made by this adapter.
        if (holder instanceof ViewBindingViewHolder) {
            ViewBindingViewHolder holder1 = (ViewBindingViewHolder) holder;
            holder1.binding.title.setText(String.valueOf(data.getTitle()));
            holder1.binding.content.setVisibility(View.GONE);
            // Glide.with(view) ties the request to that view's lifecycle. Loading into a custom
            // BitmapImageTarget means the bitmap reaches the view only through setResource below.
            Glide.with(holder1.binding.imageview1).asBitmap()
                    .load(String.valueOf(data.getImage()))
                    .transition(BitmapTransitionOptions.with(new BitmapTransitionFactory(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())))
                    .apply(RequestOptions.bitmapTransform(new GradientTransform(new PointF(0.5F, 0.0F), new float[]{0, 0, 0}, 0.0f, 1.4f)))
                    .into(new BitmapImageTarget(holder1.binding.imageview1) {
                @Override
                public void setResource(Bitmap resource) {
                    holder1.binding.imageview1.setImageBitmap(resource);
                }
            });
            // The listener is replaced on every bind, so a recycled page acts on the entry it now
            // shows.
            holder1.binding.getRoot().setOnClickListener(v -> {
                // The three checks are independent substring tests, so a type containing more than
                // one keyword runs each matching action in turn. A null type becomes the text
                // "null" and matches none of them.
                if(String.valueOf(data.getType()).contains("歌单")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", String.valueOf(data.getTitle()));
                    bundle.putString("id", String.valueOf(data.getLink()));
                    // This throws IllegalStateException if the banner is not inside a NavHost's
                    // view tree, and nothing here catches it.
                    NavController navController = Navigation.findNavController(v);
                    NavOptions.Builder builder1 = new NavOptions.Builder();
                    builder1.setEnterAnim(R.anim.from_right);
                    builder1.setExitAnim(R.anim.to_left);
                    builder1.setPopEnterAnim(R.anim.from_left);
                    builder1.setPopExitAnim(R.anim.to_right);
                    NavOptions animBuilder = builder1.build();
                    // The playlist id passed to the detail screen is the entry's link field.
                    navController.navigate(R.id.playlistDetailFragment, bundle,animBuilder);
                }
                if(String.valueOf(data.getType()).contains("网址")) {
                    // A malformed link, or no app able to handle the intent, throws; the catch
                    // prints the error and the tap does nothing more.
                    try {
                        Uri uri = Uri.parse(String.valueOf(data.getLink()));
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(uri);
                        v.getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if(String.valueOf(data.getType()).contains("群聊")) {
                    Utils.openQqScan(v.getContext(), String.valueOf(data.getLink()));
                }
            });
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }

    @Override
    public BaseViewHolder<AppConfigBean.MusicBanner> createViewHolder(@NonNull ViewGroup parent, @NonNull View itemView, int viewType) {
        // Binds the item_banner view from getLayoutId; a layout without the expected view ids
        // would throw here.
        return new MusicBannerAdapter.ViewBindingViewHolder(ItemBannerBinding.bind(itemView));
    }

    public static class ViewBindingViewHolder extends BaseViewHolder<AppConfigBean.MusicBanner> {
        /**
         * Public so that bindData can reach the row's views directly through the binding.
         */
        public ItemBannerBinding binding;

        public ViewBindingViewHolder(@NonNull ItemBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
