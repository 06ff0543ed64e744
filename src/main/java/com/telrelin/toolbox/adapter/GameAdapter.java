/*
 * Binds game entries, maps with title, tags and cover keys, into cards showing a name, tags, a
 * cross-faded cover image and a favourite button. The favourite icon and its tint follow
 * GameCollectionManager.isCollected for that entry at bind time. Clicks on the button are passed
 * to the registered OnMoreClickListener along with the entry and its bind-time position.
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
import com.telrelin.toolbox.databinding.ItemGameBinding;
import com.telrelin.toolbox.utils.GameCollectionManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 游戏绑定适配器
 */
public class GameAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * Read only inside onBindView, so setting it affects rows bound after the call and leaves rows
     * already bound unchanged.
     */
    private OnMoreClickListener onMoreClickListener;

    /**
     * 绑定数据的构造方法
     */
    public GameAdapter(ArrayList<HashMap<String, Object>> entities) {
        super(entities);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemGameBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> entity) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> payloads) {
        ItemGameBinding bind = (ItemGameBinding) binding;
        bind.name.setText(String.valueOf(item.get("title"))); // 游戏名字
        bind.content.setText(String.valueOf(item.get("tags"))); // 游戏标签
        // 加载图片
        Glide.with(context)
                .load(String.valueOf(item.get("cover")))
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(bind.image);
        // 初始化收藏
        if (GameCollectionManager.isCollected(context, item)) {
            // The filled icon is tinted with the theme's colorError, falling back to cinnabar_red.
            // The outline icon in the else branch uses colorSecondary, falling back to
            // color_surfaceVariant.
            bind.love.setIconResource(R.drawable.icon_favorite_fill); // 收藏
            bind.love.setIconTint(ColorStateList.valueOf(MaterialColors.getColor(context, androidx.appcompat.R.attr.colorError, ContextCompat.getColor(context, R.color.cinnabar_red))));
        } else {
            bind.love.setIconResource(R.drawable.icon_favorite); // 未收藏
            bind.love.setIconTint(ColorStateList.valueOf(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSecondary, ContextCompat.getColor(context, R.color.color_surfaceVariant))));
        }
        // When no listener is registered, this method attaches no click handler to the button.
        if (onMoreClickListener != null) {
            // The lambda captures the item and the position from this bind, not from click time.
            // The interface takes a raw HashMap, so receivers get the entry without type
            // parameters.
            bind.love.setOnClickListener(view -> onMoreClickListener.onMoreClick(view, item, position));
        }
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    public interface OnMoreClickListener {
        void onMoreClick(View view, HashMap item, int position);
    }
}
