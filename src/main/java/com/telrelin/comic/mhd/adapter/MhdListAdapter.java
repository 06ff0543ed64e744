/*
 * Binds a card list whose rows are string-keyed maps. BaseAdapter receives the binding class and
 * the data, and this class fills each card. It sets the title from "title", an optional subtitle
 * from "uptext", and an image from "image" loaded by Glide with a gradient bitmap transform.
 */
package com.telrelin.comic.mhd.adapter;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;
import com.bumptech.glide.request.RequestOptions;
import com.velmetra.libs.target.BitmapImageTarget;
import com.velmetra.libs.gradient.GradientTransform;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemHemaListBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 显示标题、副标题和图片的卡片列表
 */
public class MhdListAdapter extends BaseAdapter<HashMap<String, Object>> {

    // =============================== 构造方法 ===============================

    /**
     * 构造方法
     *
     * @param array 要显示的数据
     */
    public MhdListAdapter(ArrayList<HashMap<String, Object>> array) {
        super(array);
    }

    // =============================== Override ===============================

    /**
     * @param position 位置 <br>
     * @param data     参数一中指定位置的数据 <br>
     * @return 返回当前数据是什么类型 <br>
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // The view type is simply the row index, e.g. the third row has type 2. onCreateView
        // ignores it and returns the same binding class.
        return position;
    }

    /**
     * 整个列表中每个位置实现的具体方法
     *
     * @param holder   ui实例
     * @param data     当前位置的数据
     * @param type     当前位置的类型
     * @param position 当前位置
     */
    @Override
    public void onBindView(ViewBinding holder, HashMap<String, Object> data, int type, int position, ArrayList<HashMap<String, Object>> list) {
        final ItemHemaListBinding binding = (ItemHemaListBinding) holder;
        // String.valueOf on a missing key or null value gives the text "null", not an empty title.
        binding.title.setText(String.valueOf(data.get("title")));
        // The subtitle is shown when "uptext" is present and hidden otherwise.
        if (data.containsKey("uptext")) {
            // A key that is present with a null value still shows the subtitle, with the text
            // "null".
            binding.subtitle.setText(String.valueOf(data.get("uptext")));
            binding.subtitle.setVisibility(View.VISIBLE);
        } else {
            binding.subtitle.setVisibility(View.GONE);
        }
        // 使用 Glide 进行加载图片
        Glide.with(context).asBitmap().load(String.valueOf(data.get("image"))).transition(BitmapTransitionOptions.with(new BitmapTransitionFactory(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))).apply(RequestOptions.bitmapTransform(new GradientTransform(new PointF(0.5f, 0f), new float[]{0f, 0f, 0f}, 0f, 1.4f))).into(new BitmapImageTarget(binding.imageview1) {
            @Override
            public void setResource(Bitmap loadedBitmap) {
                // The custom target puts the transformed bitmap straight into imageview1.
                binding.imageview1.setImageBitmap(loadedBitmap);
            }
        });
    }

    /**
     * type参数为getItemViewType方法返回的值<br>
     *
     * @param parent 父视图
     * @param type   Item View类型
     * @return ui实例
     */
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int type) {
        // Every row type uses the same binding class.
        return ItemHemaListBinding.class;
    }
}
