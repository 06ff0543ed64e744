/*
 * Feeds home-page banner pages from AppConfigBean.HomeBanner objects, each showing a title, a
 * subtitle and a gradient-transformed bitmap. Tapping a page acts on the banner's type and link.
 * The type is tested by substring: "网址" opens the link in BrowserActivity, "软件" looks the link up
 * as an app name and opens SoftwareDetailActivity, and "群聊" passes the link to Utils.openQqScan.
 * The app lookup reads the static FirstActivity.appConfig, so it finds nothing until that config
 * is set. Page views are inflated from item_banner and bound into ViewBindingViewHolder.
 */
package com.telrelin.toolbox.adapter;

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
import com.telrelin.toolbox.activity.BrowserActivity;
import com.telrelin.toolbox.activity.FirstActivity;
import com.telrelin.toolbox.bean.AppConfigBean;
import com.telrelin.toolbox.databinding.ItemBannerBinding;
import com.telrelin.toolbox.utils.Utils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HomeBannerAdapter extends BaseBannerAdapter {

    @Override
    public void bindData(BaseViewHolder holder, Object data, int position, int pageSize) {
        // Every page object must be a HomeBanner; anything else fails this cast with
        // ClassCastException.
        final AppConfigBean.HomeBanner values = (AppConfigBean.HomeBanner) data;
        // Holders made by createViewHolder always match this pattern. A holder of any other type
        // leaves the page unbound.
        if (holder instanceof ViewBindingViewHolder viewHolder) {
            viewHolder.binding.title.setText(String.valueOf(values.getTitle())); // 标题
            viewHolder.binding.content.setText(String.valueOf(values.getSubtitle())); // 描述
            // 加载图片，带过渡动画
            Glide.with(viewHolder.binding.imageview1)
                    .asBitmap()
                    .load(String.valueOf(values.getImage()))
                    .transition(BitmapTransitionOptions.with(new BitmapTransitionFactory(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())))
                    .apply(RequestOptions.bitmapTransform(new GradientTransform(new PointF(0.5f, 0), new float[]{0, 0, 0}, 0, 1.4f)))
                    .into(new BitmapImageTarget(viewHolder.binding.imageview1) {
                        @Override
                        public void setResource(Bitmap resource) {
                            // The custom target puts the finished, transformed bitmap directly
                            // into imageview1.
                            viewHolder.binding.imageview1.setImageBitmap(resource);
                        }
                    });
            // 跳转
            viewHolder.binding.getRoot().setOnClickListener((v) -> {
                // The three type checks are separate ifs, so a type that contains several keywords
                // can run more than one action; only a found app returns early. For example, type
                // "软件" with a link that matches no app falls through to the group check, which
                // acts only if the type also contains "群聊".
                if (values.getType() != null && values.getType().contains("网址")) {
                    // Any exception while building or starting the browser intent is printed and
                    // swallowed, so that branch then has no effect.
                    try {
                        String strUrl = values.getLink();
                        Context context1 = v.getContext();
                        Intent intent = new Intent(context1, BrowserActivity.class);
                        intent.putExtra("url", strUrl);
                        context1.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (values.getType() != null && values.getType().contains("软件")) {
                    Map item = findAppByName(values.getLink());
                    if (item != null) {
                        Context context1 = v.getContext();
                        Intent intent = new Intent();
                        intent.setClassName(context1, "com.telrelin.toolbox.activity.SoftwareDetailActivity");
                        intent.putExtra("name", String.valueOf(item.get("name")));
                        intent.putExtra("icon", String.valueOf(item.get("icon")));
                        intent.putExtra("desc", String.valueOf(item.get("desc")));
                        intent.putExtra("size", String.valueOf(item.get("size")));
                        intent.putExtra("url", String.valueOf(item.get("url")));
                        intent.putExtra("intro", String.valueOf(item.get("intro")));
                        // The screenshots value is cast to Serializable. Whatever the config holds
                        // there must implement it, or the cast throws.
                        intent.putExtra("screenshots", (Serializable) item.get("screenshots"));
                        context1.startActivity(intent);
                        // Returning here keeps the group-chat check from also running after the
                        // details page has opened.
                        return;
                    }
                }
                if (values.getType() != null && values.getType().contains("群聊")) {
                    Context context1 = v.getContext();
                    Utils.openQqScan(context1, values.getLink());
                }
            });
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        // Binds the view the banner library already inflated from getLayoutId rather than
        // inflating a new one.
        return new ViewBindingViewHolder(ItemBannerBinding.bind(itemView));
    }

    public static class ViewBindingViewHolder extends BaseViewHolder {

        public ItemBannerBinding binding;

        public ViewBindingViewHolder(ItemBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Does a linear search by exact name, first through the hot apps, then through every category
     * list in the map's iteration order. The first match wins, so a name found in both returns the
     * hot-app entry. Returns null for a null name, a config that is not yet set, or no match.
     * Entry names pass through String.valueOf, so an entry without a name compares as "null".
     */
    public static Map findAppByName(String name) {
        if (name != null && FirstActivity.appConfig != null) {
            List<Map<String, String>> hotApps = FirstActivity.appConfig.getDiscoverHotApps();
            if (hotApps != null) {
                for (Map item : hotApps) {
                    if (String.valueOf(item.get("name")).equals(name))
                        return item;
                }
            }
            Map<String, List<Map<String, String>>> categoryApps = FirstActivity.appConfig.getDiscoverCategoryApps();
            if (categoryApps != null) {
                for (List<Map<String, String>> apps : categoryApps.values()) {
                    for (Map item : apps) {
                        if (String.valueOf(item.get("name")).equals(name))
                            return item;
                    }
                }
            }
        }
        return null;
    }
}
