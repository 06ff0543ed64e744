/*
 * Drives a song-list page whose view type 0 is a header and whose other types are playlist cards.
 * The header's "all" button and its fixed category chips navigate through the Navigation
 * component. The xin and re buttons toggle which one looks selected and report clicks through two
 * optional listener interfaces. Those listeners must be set before the header is bound, because
 * the click handlers are attached only during binding. Playlist rows are bound the same way as in
 * SongList1Adapter: a name, a formatted listen count and a Glide cover.
 */
package com.telrelin.music.adapter;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.chip.Chip;
import com.google.android.material.color.MaterialColors;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.velmetra.libs.format.CountFormatter;
import com.bumptech.glide.Priority;
import com.telrelin.music.MusicActivity;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemSongListBinding;
import com.telrelin.toolbox.databinding.ItemSongListHeadBinding;
import com.telrelin.toolbox.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class SongListAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * Stays null until setOnHotClickListener is called; while it is null, the re button gets no
     * click handler at all.
     */
    private OnHotClickListener onHotClickListener;
    private OnNewClickListener onNewClickListener;

    public SongListAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int type) {
        if (type == 0) {
            // 如果类型为0，返回头部项的绑定类
            return ItemSongListHeadBinding.class;
        } else {
            // 如果类型不为0，返回其他项的绑定类
            return ItemSongListBinding.class;
        }
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // The type equals the position, so only the row at position 0 receives type 0 and the
        // header layout from onCreateView.
        return position;
    }

    @Override
    public void onBindView(ViewBinding holder, HashMap<String, Object> item, int index, int type, ArrayList<HashMap<String, Object>> list) {
        // The fourth parameter is named type in this class, and this branch tests it against 0 to
        // tell the header from the playlist rows.
        if (type == 0) {
            ItemSongListHeadBinding mBinding = (ItemSongListHeadBinding) holder;

            // 设置按钮的点击事件处理逻辑
            mBinding.all.setOnClickListener(v -> {
                // 获取当前导航控制器
                NavController controller = Navigation.findNavController(v);

                // 检查当前目的地是否有关联的动作
                if (controller.getCurrentDestination() != null && controller.getCurrentDestination().getAction(R.id.songListFragment_to_songListTagFragment) != null) {
                    // 如果有关联的动作，使用关联的动作进行导航
                    controller.navigate(R.id.songListFragment_to_songListTagFragment);
                } else {
                    // 否则，使用默认的导航目的地
                    controller.navigate(R.id.songListTagFragment);
                }
            });

            // 如果新点击监听器不为空，则设置新按钮的点击事件处理逻辑
            if (onNewClickListener != null) {
                // Clicking here marks xin as selected by tinting it with the theme's
                // colorBackground. R.color.color_background is used only if the theme attribute
                // cannot be resolved. re is cleared to transparent before the callback receives
                // the header item and its index.
                mBinding.xin.setOnClickListener(v -> {
                    // 设置新按钮的背景颜色
                    mBinding.xin.setBackgroundTintList(ColorStateList.valueOf(MaterialColors.getColor(context, android.R.attr.colorBackground, ContextCompat.getColor(context, R.color.color_background))));

                    // 设置热按钮的背景颜色为透明
                    mBinding.re.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, android.R.color.transparent)));

                    // 执行新按钮的点击事件回调
                    onNewClickListener.onNewClick(v, item, index);
                });
            }

            // 如果热点击监听器不为空，则设置热按钮的点击事件处理逻辑
            if (onHotClickListener != null) {
                // This mirrors the xin handler with the roles swapped, so at most one of the two
                // buttons carries the background tint after any click.
                mBinding.re.setOnClickListener(v -> {
                    // 设置热按钮的背景颜色
                    mBinding.re.setBackgroundTintList(ColorStateList.valueOf(MaterialColors.getColor(context, android.R.attr.colorBackground, ContextCompat.getColor(context, R.color.color_background))));

                    // 设置新按钮的背景颜色为透明
                    mBinding.xin.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, android.R.color.transparent)));

                    // 执行热按钮的点击事件回调
                    onHotClickListener.onHotClick(v, item, index);
                });
            }

            // 定义类别名称数组和对应的类别ID数组
            final String[] CategoryName = {"抖音", "经典", "开车", "DJ", "流行", "华语", "网络", "轻音乐", "伤感"};
            // CategoryName and CategoryId are parallel arrays indexed together, and the loop below
            // runs a literal 9 times, so both arrays must keep exactly nine entries. The container
            // is emptied first so that rebinding the header does not append a second set of chips.
            final String[] CategoryId = {"2189", "1265", "376", "168", "393", "37", "621", "173", "146"};

            // 清空类型容器中的所有视图
            mBinding.types.removeAllViews();

            // 遍历类别名称数组
            for (int i = 0; i < 9; i++) {
                // 使用布局填充器创建Chip视图
                Chip chip = (Chip) ((MusicActivity) context).getLayoutInflater().inflate(R.layout.item_category_chip, mBinding.types, false);

                // 设置Chip的文本
                chip.setText(CategoryName[i]);

                // The loop counter i changes on each pass and cannot be captured by the lambda, so
                // each chip gets its own final copy. For example, the third chip sends id "376"
                // with its title.
                final int index1 = i;
                chip.setOnClickListener(v -> {
                    // 创建一个Bundle对象
                    Bundle bundle = new Bundle();
                    // 将类别ID放入Bundle中
                    bundle.putString("id", CategoryId[index1]);
                    // 将类别名称放入Bundle中
                    bundle.putString("title", CategoryName[index1]);
                    // The action is used when the current destination defines it, which applies
                    // its navigation settings. Otherwise the code navigates straight to the
                    // destination id, and the same id/title bundle goes along either way.
                    NavController controller = Navigation.findNavController(v);
                    if (controller.getCurrentDestination() != null && controller.getCurrentDestination().getAction(R.id.songListFragment_to_songList1Fragment) != null) {
                        controller.navigate(R.id.songListFragment_to_songList1Fragment, bundle);
                    } else {
                        controller.navigate(R.id.songList1Fragment, bundle);
                    }
                });

                // 将Chip视图添加到类型容器中
                mBinding.types.addView(chip);
            }
        } else {
            // Non-header rows reach here; a missing or non-integer listencnt falls back to 0
            // below, exactly as in SongList1Adapter.
            ItemSongListBinding mBinding = (ItemSongListBinding) holder;

            // 设置播放列表的名称
            mBinding.name.setText(String.valueOf(item.get("name")));

            // 格式化并设置播放次数，不是数字时按0处理
            int listenCount = 0;
            try {
                listenCount = Integer.parseInt(String.valueOf(item.get("listencnt")));
            } catch (NumberFormatException e) {
            }
            mBinding.listencnt.setText(CountFormatter.formatCount(listenCount, false));

            // 使用Glide库加载并显示播放列表的封面图片
            Glide.with(context)
                    .load(Utils.getPlaylistImg(item)) // 加载播放列表的封面图片
                    .centerCrop()
                    .override(Integer.MIN_VALUE)
                    .priority(Priority.IMMEDIATE) // 设置加载优先级为立即执行
                    .transition(DrawableTransitionOptions.withCrossFade(
                            new DrawableCrossFadeFactory.Builder()
                                    .setCrossFadeEnabled(true) // 启用交叉淡入淡出效果
                                    .build()
                    )) // 设置过渡动画
                    .into(mBinding.image); // 将图片加载到ImageView中
        }
    }


    /**
     * The listener is read when the header binds, so setting it after that has no effect until the
     * header is bound again.
     */
    public void setOnHotClickListener(OnHotClickListener onHotClickListener) {
        this.onHotClickListener = onHotClickListener;
    }

    public interface OnHotClickListener {

        /**
         * The position passed is the header's index, not that of any playlist row.
         */
        void onHotClick(View v, HashMap item, int position);
    }

    public void setOnNewClickListener(OnNewClickListener onNewClickListener) {
        this.onNewClickListener = onNewClickListener;
    }

    public interface OnNewClickListener {

        void onNewClick(View v, HashMap item, int position);
    }


    // 不做任何转换，原样返回
    public static String stringDecrypt(String content, int offset) {
        // The offset argument is never read.
        return content;
    }

}
