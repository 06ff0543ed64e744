/*
 * Lists reading-history entries through the shared BaseAdapter, with ItemReadHistoryBinding for
 * every row. Each row shows the book name parsed as HTML, the last chapter read with its page
 * number, the last update time, and a cover loaded through Glide that falls back to a launcher
 * drawable while loading or on error.
 */
package com.telrelin.novel.qmxs.adapter;

import android.text.Html;
import android.text.format.DateFormat;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.telrelin.novel.qmxs.bean.ReadHistoryBean;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemReadHistoryBinding;

import java.util.ArrayList;

public class QmxsHistoryAdapter extends BaseAdapter<ReadHistoryBean> {

    public QmxsHistoryAdapter(ArrayList<ReadHistoryBean> abList) {
        super(abList);
    }

    //单布局，固定返回0
    @Override
    public int getItemViewType(int position, ReadHistoryBean abData) {
        return 0;
    }

    //返回一个ViewBinding的子类，type为布局类型
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemReadHistoryBinding.class;
    }

    //在此处把ViewBinding的组件和数据源里面的数据结合
    @Override
    public void onBindView(ViewBinding viewBinding, ReadHistoryBean abData, int position, int viewType, ArrayList<ReadHistoryBean> abList) {
        //转换成本布局对应的ViewBinding子类
        ItemReadHistoryBinding binding = (ItemReadHistoryBinding) viewBinding;

        // The name is parsed as HTML, so any markup or entities in it are rendered rather than
        // shown as raw text.
        binding.tvBookName.setText(Html.fromHtml(abData.getBookName()));
        // Produces text such as "Chapter 5 (第 3 页)", using the page index exactly as stored.
        binding.tvChapterInfo.setText(abData.getLastChapterTitle() + " (第 " + abData.getLastPageIndex() + " 页)");
        // Formats the stored update time in the device's local time, to the minute.
        binding.tvTime.setText(DateFormat.format("yyyy-MM-dd HH:mm", abData.getUpdateTime()));

        // 加载封面
        Glide.with(context)
                .load(abData.getCoverUrl())
                .placeholder(R.drawable.ic_launcher_background)
                .error(R.drawable.ic_launcher_background)
                .into(binding.ivCover);

    }
}
