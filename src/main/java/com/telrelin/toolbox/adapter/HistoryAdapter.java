/*
 * Binds visit-history entries into ItemCctvBinding rows showing a title, a description and an
 * optional image. Whether the image card is shown depends on the presence of the imgUrl key, not
 * on its value.
 */
package com.telrelin.toolbox.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.Priority;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemCctvBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 访问历史适配器
 */
public class HistoryAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * 绑定数据的构造方法
     */
    public HistoryAdapter(ArrayList<HashMap<String, Object>> entities) {
        super(entities);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemCctvBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> entity) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> payloads) {
        ItemCctvBinding bind = (ItemCctvBinding) binding;
        bind.name.setText(String.valueOf(item.get("title"))); // 标题
        bind.content.setText(String.valueOf(item.get("desc"))); // 描述
        // The key alone decides this branch. An entry that has imgUrl always gets the visible card
        // and a Glide load, while one without it has the card set to GONE so it takes no layout
        // space.
        if (!item.containsKey("imgUrl")) {
            bind.iconCard.setVisibility(View.GONE);
        } else {
            // Integer.MIN_VALUE is Glide's original-size value, so the image is fetched unscaled
            // and then centre-cropped into the view. IMMEDIATE priority puts this load ahead of
            // normal-priority requests.
            bind.iconCard.setVisibility(View.VISIBLE);
            // 加载图片
            Glide.with(context)
                    .load(String.valueOf(item.get("imgUrl")))
                    .centerCrop()
                    .override(Integer.MIN_VALUE)
                    .priority(Priority.IMMEDIATE)
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                    .into(bind.image);
        }
    }
}
