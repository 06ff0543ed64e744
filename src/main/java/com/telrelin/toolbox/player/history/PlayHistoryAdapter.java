/*
 * Binds each PlayRecord to a history row: title, the episode reached, a cover loaded with Glide,
 * and a watched percentage computed from position over duration.
 */
package com.telrelin.toolbox.player.history;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.velmetra.libs.bean.PlayRecord;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemPlayHistoryBinding;

import java.util.ArrayList;

public class PlayHistoryAdapter extends BaseAdapter<PlayRecord> {

    public PlayHistoryAdapter(ArrayList<PlayRecord> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, PlayRecord bean) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, PlayRecord bean, int position, int viewType, ArrayList<PlayRecord> list) {
        ItemPlayHistoryBinding holder = (ItemPlayHistoryBinding) binding;
        holder.tvTitle.setText(bean.getTitle());
        // 处理播放集数信息
        String epInfo;
        // A non-empty episode name is shown as is. Otherwise the zero-based index is shown plus
        // one, so index 0 reads "第1集".
        if (bean.getEpisodeName() != null && !bean.getEpisodeName().isEmpty()) {
            epInfo = "看到 " + bean.getEpisodeName();
        } else {
            epInfo = "看到 第" + (bean.getEpisodeIndex() + 1) + "集";
        }
        holder.tvEpInfo.setText(epInfo);
        // 加载封面图
        Glide.with(context)
                .load(bean.getPic())
                .into(holder.ivPic);
        // 设置进度
        if (bean.getDuration() <= 0) {
            holder.progressIndicator.setProgress(0);
            holder.tvProgressText.setText("未播完");
        } else {
            // The percentage uses truncating integer math: position 45000 of 90000 gives 50, and 1
            // of 3 gives 33. The bar is capped at 100, but the text shows the raw value, so a
            // position past the duration, such as 110 of 100, reads "110%".
            int progressPercent = (int) (bean.getPosition() * 100 / bean.getDuration());
            holder.progressIndicator.setProgress(Math.min(progressPercent, 100));
            holder.tvProgressText.setText("已观看 " + progressPercent + "%");
        }

    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemPlayHistoryBinding.class;
    }
}
