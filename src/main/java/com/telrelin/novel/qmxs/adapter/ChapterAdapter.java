/*
 * Shows a chapter list in a RecyclerView and can show it reversed without reordering the backing
 * list. Each bind maps the displayed row to a data index, highlights the chapter marked current
 * with the theme's primary color, and passes taps to the supplied listener. The reversed flag is
 * the only mutable state, and changing it redraws every row.
 */
package com.telrelin.novel.qmxs.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;
import com.telrelin.novel.qmxs.bean.ChapterBean;

import java.util.List;

public class ChapterAdapter extends RecyclerView.Adapter {
    private final List<ChapterBean> chapterList;
    private final OnItemClickListener listener;
    /**
     * Reversal exists only in this flag; chapterList itself keeps its order, so data indexes held
     * elsewhere stay valid.
     */
    private boolean isReversed = false; // 是否为倒序状态

    public ChapterAdapter(List<ChapterBean> chapterList, OnItemClickListener listener) {
        this.chapterList = chapterList;
        this.listener = listener;
    }

    public interface OnItemClickListener {
        // 回调中传入的是列表界面上的位置
        void onItemClick(ChapterBean chapter, int position);
    }

    /**
     * Does nothing when the flag already matches, which avoids a full redraw that changes nothing.
     */
    public void setReversed(boolean reversed) {
        if (this.isReversed != reversed) {
            this.isReversed = reversed;
            notifyDataSetChanged(); // 位置整体反转，需全量刷新
        }
    }

    public boolean isReversed() {
        return isReversed;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(com.telrelin.toolbox.R.layout.item_chapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {
        ViewHolder holder = (ViewHolder) h;

        // 倒序时换算为数据源中的真实索引
        int realPosition = isReversed ? (getItemCount() - 1 - i) : i;
        // With 5 chapters and reversed on, display row 0 reads data index 4 and row 4 reads data
        // index 0.
        ChapterBean chapter = chapterList.get(realPosition);

        holder.tvChapterTitle.setText(chapter.getTitle());

        // 当前章节高亮显示
        if (chapter.isCurrent()) {
            holder.tvChapterTitle.setTextColor(
                    MaterialColors.getColor(holder.tvChapterTitle.getContext(),
                            androidx.appcompat.R.attr.colorPrimary,
                            com.telrelin.toolbox.R.color.color_primary)
            );
        } else {
            // The color must be set in both branches because recycled rows may still carry the
            // highlight from a chapter bound earlier.
            holder.tvChapterTitle.setTextColor(
                    MaterialColors.getColor(holder.tvChapterTitle.getContext(),
                            com.google.android.material.R.attr.colorOnSurface,
                            com.telrelin.toolbox.R.color.color_onBackground)
            );
        }

        // The listener receives the displayed position i, not the data index, so in reversed mode
        // the receiver must convert it back; with a null listener taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(chapter, i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return chapterList != null ? chapterList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvChapterTitle;
        public ViewHolder(View itemView) {
            super(itemView);
            tvChapterTitle = itemView.findViewById(com.telrelin.toolbox.R.id.tv_chapter_title);
        }
    }
}
