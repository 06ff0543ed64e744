/*
 * Binds each category group to an item_types row: a title, a Glide icon, and one chip per tag in
 * the group's "data" list. Every chip navigates to the song-list page with the tag's id and name.
 * Binding runs on one static single-thread executor shared by all instances, so bind tasks run one
 * at a time in submission order. The tag list is parsed and the chips are inflated on that thread,
 * while every view change is posted back through MusicActivity.runOnUiThread. The context
 * therefore has to be a MusicActivity.
 */
package com.telrelin.music.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.chip.Chip;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.Priority;
import com.telrelin.music.MusicActivity;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemTypesBinding;
import com.telrelin.toolbox.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SongListTypesAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * The executor is static, so every adapter instance shares this one worker thread and queues
     * its bind work behind earlier binds.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public SongListTypesAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int type) {
        return ItemTypesBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Returning the position gives each row its own view type, although onCreateView always
        // returns ItemTypesBinding.
        return position;
    }

    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    @Override
    public void onBindView(ViewBinding holder, HashMap<String, Object> item, int type, int index, ArrayList<HashMap<String, Object>> list) {
        // The whole bind returns at once: the title, the icon and the chips appear later, when the
        // executor runs the task and the posted UI updates run.
        ItemTypesBinding mBinding = (ItemTypesBinding) holder;

        // 创建一个单线程的执行器
        EXECUTOR
                .execute(() -> {
                    ((MusicActivity) context).runOnUiThread(() -> {
                        // 设置类别标题文本
                        mBinding.oneTitle.setText(String.valueOf(item.get("name")));
                        // This clear is posted to the UI queue before any of this bind's chip
                        // additions, and posts run in order, so old chips are removed before the
                        // new ones arrive.
                        mBinding.oneGroup.removeAllViews();

                        // 使用Glide加载类别图标
                        Glide.with(context)
                                .load(Utils.getPlaylistImg(item)) // 加载类别图标
                                .centerCrop()
                                .override(Integer.MIN_VALUE)
                                .priority(Priority.IMMEDIATE) // 设置加载优先级为立即执行
                                .transition(DrawableTransitionOptions.withCrossFade(
                                        new DrawableCrossFadeFactory.Builder()
                                                .setCrossFadeEnabled(true) // 启用交叉淡入淡出效果
                                                .build()
                                )) // 设置过渡动画
                                .into(mBinding.oneIcon); // 将图片加载到ImageView中
                    });

                    // 将JSON字符串解析为ArrayList<HashMap<String, Object>>
                    ArrayList<HashMap<String, Object>> myList = GsonFactory.getSingletonGson()
                            .fromJson(
                                    GsonFactory.getSingletonGson().toJson(item.get("data")),
                                    new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()
                            );

                    // Gson serializes a missing or null "data" value as "null" and parses that
                    // back to null, so a group without tags shows only its title and icon.
                    if (null == myList) return;

                    for (HashMap<String, Object> tagItem : myList) {
                        // Inflation happens on the executor thread with the group as the parent
                        // only for layout params; the chip is attached later on the UI thread.
                        Chip chip = (Chip) ((MusicActivity) context).getLayoutInflater().inflate(R.layout.item_category_chip, mBinding.oneGroup, false);
                        chip.setText(String.valueOf(tagItem.get("name")));
                        // Each chip's lambda captures its own tagItem, so the id and title sent
                        // are those of the tapped tag.
                        chip.setOnClickListener(v -> {
                            // 创建一个Bundle对象
                            Bundle bundle = new Bundle();
                            // 将类别ID放入Bundle中
                            bundle.putString("id", String.valueOf(tagItem.get("id")));
                            // 将类别名称放入Bundle中
                            bundle.putString("title", String.valueOf(tagItem.get("name")));
                            NavController controller = Navigation.findNavController(v);
                            // The songListTagFragment action is used when the current destination
                            // has it; otherwise the code navigates directly to songList1Fragment
                            // with the same bundle.
                            if (controller.getCurrentDestination() != null && controller.getCurrentDestination().getAction(R.id.songListTagFragment_to_songList1Fragment) != null) {
                                controller.navigate(R.id.songListTagFragment_to_songList1Fragment, bundle);
                            } else {
                                controller.navigate(R.id.songList1Fragment, bundle);
                            }
                        });
                        ((MusicActivity) context).runOnUiThread(() -> mBinding.oneGroup.addView(chip));
                    }
                });
    }


    // 不做任何转换，原样返回
    public static String stringDecrypt(String content, int offset) {
        // The offset argument is never read.
        return content;
    }

}
