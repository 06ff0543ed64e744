/*
 * Renders reading pages, one RecyclerView item per PageBean, each with its chapter title, body
 * text and an index/total progress label. The style fields hold the text size, line spacing,
 * letter spacing and colors. setStyle replaces them all and redraws every page. Each bind applies
 * every style value again, so recycled views never keep styling from an earlier state.
 */
package com.telrelin.novel.qmxs.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrelin.novel.qmxs.bean.PageBean;
import com.telrelin.toolbox.R;

import java.util.List;

/**
 * 阅读分页适配器
 */
public class PageAdapter extends RecyclerView.Adapter {
    private final List<PageBean> pageList;

    // 样式配置
    private int textSizeSp = 18; // 默认单位为 SP
    /**
     * Extra gap between lines in dp, turned into pixels with the screen density at bind time.
     */
    private float lineSpacingExtraDp = 8.0f;
    /**
     * Passed unchanged to TextView.setLetterSpacing, which measures it in ems, so 0 means normal
     * spacing.
     */
    private float letterSpacing = 0.0f;
    private int textColor = Color.parseColor("#333333");
    private int bgColor = Color.parseColor("#EFE6D5");

    public PageAdapter(List<PageBean> pageList) {
        this.pageList = pageList;
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_read_page, parent, false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        PageViewHolder holder = (PageViewHolder) h;
        PageBean page = pageList.get(position);

        // 1. 设置文本内容
        holder.tvTitle.setText(page.getChapterTitle());
        holder.tvContent.setText(page.getContent());
        // Shows text such as "3/12", built from the PageBean values without any offset.
        holder.tvProgress.setText(page.getPageIndex() + "/" + page.getTotalPages());

        // 2. 应用样式配置到 TextView
        // 字号 (SP 单位)
        holder.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);

        // 字间距 (Letter Spacing)
        holder.tvContent.setLetterSpacing(letterSpacing);

        // 行间距 (DP 单位转换为像素)
        float density = holder.itemView.getResources().getDisplayMetrics().density;
        // At density 2.75 the default 8 dp becomes 22 px added to each line; the 1.0 multiplier
        // keeps the font's own line height.
        holder.tvContent.setLineSpacing(lineSpacingExtraDp * density, 1.0f);

        // 3. 设置 IncludeFontPadding
        holder.tvContent.setIncludeFontPadding(false);

        // 4. 设置全局颜色风格
        holder.tvTitle.setTextColor(textColor);
        holder.tvContent.setTextColor(textColor);
        holder.tvProgress.setTextColor(textColor);
        // The background goes on the item root, so the whole page takes the color and not only the
        // text area.
        holder.itemView.setBackgroundColor(bgColor);
    }

    @Override
    public int getItemCount() {
        return pageList != null ? pageList.size() : 0;
    }

    /**
     * 更新所有页面的样式
     */
    public void setStyle(int size, float line, float letter, int color, int bg) {
        // The size is kept in sp and the line spacing in dp; both are converted only when a page
        // is bound.
        this.textSizeSp = size; // 存储 SP
        this.lineSpacingExtraDp = line;
        this.letterSpacing = letter;
        this.textColor = color;
        this.bgColor = bg;

        // 全量刷新
        notifyDataSetChanged();
    }

    public static class PageViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvContent, tvProgress;
        public PageViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_chapter_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvProgress = itemView.findViewById(R.id.tv_page_progress);
        }
    }
}
