/*
 * Binds FunctionItem tools into ItemHomeToolBinding rows showing a name, a subtitle and an icon
 * from a drawable resource; all rows share view type 0.
 */
package com.telrelin.toolbox.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.bean.tool.FunctionItem;
import com.telrelin.toolbox.databinding.ItemHomeToolBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门工具适配器
 */
public class HomeHotToolAdapter extends BaseAdapter<FunctionItem> {

    /**
     * 绑定数据的构造方法
     */
    public HomeHotToolAdapter(List<FunctionItem> entities) {
        // The list is cast to ArrayList to fit the base constructor. Callers must pass an
        // ArrayList or a subclass of it, otherwise construction throws ClassCastException.
        super((ArrayList<FunctionItem>) entities);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHomeToolBinding.class;
    }

    @Override
    public int getItemViewType(int position, FunctionItem entity) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, FunctionItem item, int position, int viewType, ArrayList<FunctionItem> payloads) {
        ItemHomeToolBinding bind = (ItemHomeToolBinding) binding;
        bind.title.setText(String.valueOf(item.getName()));
        bind.subtitle.setText(String.valueOf(item.getSubtitle()));
        // getIconRes must return a valid drawable resource id, since it is set directly as the
        // image resource.
        bind.image.setImageResource(item.getIconRes());
    }
}
