/*
 * Binds banner carousel pages from untyped HashMap items. Each page shows the item's title and
 * subtitle, loads its cover through Glide with a cross-fade and a gradient transform, and opens
 * QmxsReadActivity on tap with the item's id, title, cover and description as string extras.
 * createViewHolder wraps the view inflated from the layout that getLayoutId returns in a view
 * binding, and bindData needs that holder type.
 */
package com.telrelin.novel.qmxs.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.velmetra.libs.gradient.GradientTransform;
import com.velmetra.libs.target.BitmapImageTarget;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;
import com.telrelin.novel.qmxs.QmxsReadActivity;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.databinding.ItemBannerBinding;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.HashMap;

/**
 * 轮播图适配器
 */
public class QmxsBannerAdapter extends BaseBannerAdapter {

    @Override
    public void bindData(BaseViewHolder holder, Object data, int position, int pageSize) {
        // Data must be a HashMap or the cast throws. A missing key becomes the text "null" through
        // String.valueOf, both on screen and in the extras.
        final HashMap item = (HashMap) data;

        // Holders of any other type are skipped, so nothing is bound to them.
        if (holder instanceof ViewBindingViewHolder) {
            ViewBindingViewHolder viewHolder = (ViewBindingViewHolder) holder;

            // Each bind sets a new listener that replaces the old one, so a recycled page always
            // opens the item it currently shows.
            viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context = view.getContext();
                    // 构建意图跳转到阅读页
                    Intent intent = new Intent(context, QmxsReadActivity.class);
                    // 传递基础信息
                    intent.putExtra("id", String.valueOf(item.get("id")));
                    // Every extra is sent as a String; the "content" extra takes the item's
                    // video_desc value.
                    intent.putExtra("bookName", String.valueOf(item.get("title")));
                    intent.putExtra("coverUrl", String.valueOf(item.get("cover")));
                    intent.putExtra("content", String.valueOf(item.get("video_desc")));
                    context.startActivity(intent);
                }
            });

            // 绑定视图文字内容
            viewHolder.binding.title.setText(String.valueOf(item.get("title")));
            // The subtitle key is read only for display and is not passed to the reader.
            viewHolder.binding.content.setText(String.valueOf(item.get("subtitle")));
            // 加载Banner图片
            Glide.with(viewHolder.binding.imageview1)
                    .asBitmap()
                    .load(String.valueOf(item.get("cover")))

                    // 设置过渡动画
                    .transition(BitmapTransitionOptions.with(
                            new BitmapTransitionFactory(
                                    new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                            )
                    ))

                    .apply(RequestOptions.bitmapTransform(new GradientTransform(new PointF(0.5f, 0.0f), new float[]{0, 0, 0}, 0.0f, 1.4f)))
                    .into(new BitmapImageTarget(viewHolder.binding.imageview1) {
                        @Override
                        public void onResourceReady(Bitmap bitmap) {
                            // Glide delivers the bitmap here after the transform set above has
                            // run, and this target puts it into the image view directly.
                            viewHolder.binding.imageview1.setImageBitmap(bitmap);
                        }
                    });
        }
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        // Binds to the view the banner library already inflated, so no new inflation happens here.
        ItemBannerBinding bind = ItemBannerBinding.bind(itemView);
        return new ViewBindingViewHolder(bind);
    }

    //Item的布局文件
    @Override
    public int getLayoutId(int viewType) {
        // The banner library inflates this layout for every page, because all view types return
        // it.
        return R.layout.item_banner;
    }

    public static class ViewBindingViewHolder extends BaseViewHolder {
        /**
         * Holds the view references that bindData uses on each bind.
         */
        public final ItemBannerBinding binding;

        public ViewBindingViewHolder(ItemBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
