package com.telrelin.comic.mhd.adapter;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.velmetra.libs.factory.BitmapFadeFactory;
import com.velmetra.libs.request.LoadOptions;
import com.velmetra.libs.target.BitmapViewTarget;
import com.velmetra.libs.transform.ImageTransformation;
import com.velmetra.libs.transition.FadeTransitionOptions;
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
        // Each position is its own view type, so rows are not grouped under a shared type.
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
        // A missing "title" key shows the text "null", because String.valueOf turns null into that
        // string.
        binding.title.setText(String.valueOf(data.get("title")));
        // The subtitle is only ever hidden here. Nothing in this method makes it visible again.
        if (data.containsKey("uptext")) {
            binding.subtitle.setText(String.valueOf(data.get("uptext")));
        } else {
            binding.subtitle.setVisibility(View.GONE);
        }
        // 使用 Glide 进行加载图片
        Glide.sm_ce2dde(context).m_97a0d4().m_112f30(String.valueOf(data.get("image"))).m_7c6404(FadeTransitionOptions.of(new BitmapFadeFactory(new DrawableCrossFadeFactory.Builder().m_18037e(true).m_f794dd()))).m_ab8886(LoadOptions.withTransformation(new ImageTransformation(new PointF(0.5f, 0f), new float[]{0f, 0f, 0f}, 0f, 1.4f))).m_a27b2e(new BitmapViewTarget(binding.imageview1) {
            @Override
            public void setResource(Bitmap loadedBitmap) {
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
        // The same binding class serves every view type.
        return ItemHemaListBinding.class;
    }
}
