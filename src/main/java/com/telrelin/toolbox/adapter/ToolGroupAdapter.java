/*
 * Shows tool groups as expandable cards, each holding a nested RecyclerView of its tools, and lets
 * the caller switch that nested layout among a four-column grid, a two-column grid and a flexbox
 * flow. A full bind fills the header, applies the group's expand flag and builds or refreshes the
 * nested list through updateInnerRecyclerViewLayout. switchInnerLayoutMode stores the new mode in
 * mCurrentLayoutMode, which every later bind reads, and dispatches a DiffUtil result whose payload
 * makes each row rerun only the nested-layout step. Tapping a header flips the group's flag on the
 * model and animates the visibility change in place, without a rebind.
 */
package com.telrelin.toolbox.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.card.MaterialCardView;
import com.velmetra.libs.media2.FavoriteHelper;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.bean.tool.FunctionGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能组适配器
 * 使用 DiffUtil + Payload 实现局部刷新
 */
public class ToolGroupAdapter extends RecyclerView.Adapter<ToolGroupAdapter.ViewHolder> {

    /**
     * Nested layout modes: optimizeLayoutManager maps 0 to a 4-span grid, 1 to a 2-span grid, and
     * every other value, LAYOUT_FLEX included, to a flexbox flow.
     */
    public static final int LAYOUT_GRID_4 = 0;
    public static final int LAYOUT_GRID_2 = 1;
    public static final int LAYOUT_FLEX = 2;

    // 局部刷新 Payload
    private static final String PAYLOAD_LAYOUT_MODE = "payload_layout_mode";
    /**
     * GroupDiffCallback returns this when expand flags differ, but the payload bind reacts only to
     * PAYLOAD_LAYOUT_MODE, so this value on its own changes nothing on screen.
     */
    private static final String PAYLOAD_EXPAND_TOGGLE = "payload_expand_toggle";

    /**
     * Held by reference: expand flags are toggled directly on these FunctionGroup objects, and a
     * null list becomes an empty one so getItemCount returns 0.
     */
    private final List<FunctionGroup> mData;
    /**
     * Only switchInnerLayoutMode changes this; every bind and optimizeLayoutManager read it, so
     * rows bound later get the mode already in effect.
     */
    private int mCurrentLayoutMode = LAYOUT_GRID_4;

    public ToolGroupAdapter(List<FunctionGroup> data) {
        this.mData = data != null ? data : new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tool_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FunctionGroup data = mData.get(position);
        holder.tvTitle.setText(data.getGroupTitle());
        holder.tvSubtitle.setText(data.getSubTitle());
        holder.text.setText(data.getTagText());
        holder.ivIcon.setImageResource(data.getIconRes());

        // The label, arrow and nested list are set from the stored flag on every bind, so a
        // recycled holder never shows the previous group's state; expanded shows label and list
        // and hides the arrow.
        boolean isExpand = data.isExpand();
        holder.text.setVisibility(isExpand ? View.VISIBLE : View.GONE);
        holder.ivArrow.setVisibility(isExpand ? View.GONE : View.VISIBLE);
        holder.recyclerView.setVisibility(isExpand ? View.VISIBLE : View.GONE);

        // RecyclerView Adapter 的更新
        updateInnerRecyclerViewLayout(holder, position);

        // The lambda captures this bind's group and position; the flag is flipped on the model
        // first so executeExpandTransition reads the new value, and the views change through the
        // transition instead of a notify call.
        holder.layoutHeader.setOnClickListener(v -> {
            data.setExpand(!data.isExpand());
            executeExpandTransition(holder, position);
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind, which the base class routes to the two-argument
        // onBindViewHolder; otherwise only a layout-mode payload reruns the nested-list setup,
        // leaving header texts and listeners untouched.
        if (payloads.isEmpty()) {
            // 一次完整绑定
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // 局部刷新绑定
            if (payloads.contains(PAYLOAD_LAYOUT_MODE)) {
                updateInnerRecyclerViewLayout(holder, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 热切换：自动计算差异，有动画平滑切换
     */
    public void switchInnerLayoutMode(int newMode) {
        // 计算差异
        int old = mCurrentLayoutMode;
        // Assigned before diffing so the partial binds dispatched below already see the new mode.
        // Both lists hold the same group objects, so expand flags always compare equal and only a
        // mode change yields differences: LAYOUT_GRID_4 to LAYOUT_FLEX marks every row changed
        // with PAYLOAD_LAYOUT_MODE, while passing the current mode dispatches no updates.
        mCurrentLayoutMode = newMode;
        // 创建一个新的 DiffUtil 回调对象，并传入新旧数据列表
        GroupDiffCallback diffCallback = new GroupDiffCallback(mData, new ArrayList<>(mData), old, newMode);
        // DiffUtil.Result 对象是 DiffUtil 计算后生成的结果——它包含了所有的差异信息，知道要通知 RecyclerView 去执行哪些粒度刷新
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback, true);
        // 将差异结果应用到 RecyclerView 的 Adapter 中
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * 核心：更新内部 RecyclerView 的布局
     */
    private void updateInnerRecyclerViewLayout(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        FunctionGroup item = mData.get(position);

        //  LayoutManager
        optimizeLayoutManager(holder.recyclerView, context);

        //  Adapter 逻辑
        ToolAdapter innerAdapter = (ToolAdapter) holder.recyclerView.getAdapter();
        // The nested adapter and its listeners are created once per holder; a recycled holder
        // keeps them and only receives the current group's items through refreshData. The
        // listeners take the tapped entity and position as arguments, so no group is captured.
        // switchLayoutMode then runs on both paths.
        if (innerAdapter == null) {
            innerAdapter = new ToolAdapter(item.getItemList(), mCurrentLayoutMode);
            // 设置点击事件
            innerAdapter.setOnItemClickListener((v, entity, p) -> handleItemClick(context, v, entity, p));
            // A long press prepends the tool's name to recent_tools just as a tap does, then
            // toggles its favorite state; the callback asks the nested adapter to redraw position
            // p.
            innerAdapter.setOnLongItemClickListener((v, entity, p) -> {
                // 1. 保存到本地
                String newContent = entity.getName();
                SharedPreferences sharedPreferences = context.getSharedPreferences("tool_prefs", Context.MODE_PRIVATE);
                String oldContent = sharedPreferences.getString("recent_tools", "");
                String combined = newContent + "," + oldContent;
                sharedPreferences.edit().putString("recent_tools", combined).apply();
                //收藏点击事件
                FavoriteHelper.toggleFavorite(
                        context,
                        entity,
                        () -> holder.recyclerView.getAdapter().notifyItemChanged(p) // 请求刷新当前项
                );
            });
            holder.recyclerView.setAdapter(innerAdapter);
        } else {
            // 更新内部列表数据
            innerAdapter.refreshData(item.getItemList());
        }

        // 切换内部 Adapter 的布局模式
        innerAdapter.switchLayoutMode(mCurrentLayoutMode);
    }

    /**
     * 设置点击事件: the tap on a tool of the inner lists, also used by the older home's recent-tools sheet.
     */
    public static void handleItemClick(Context context, View v, com.telrelin.toolbox.bean.tool.FunctionItem entity, int p) {
        // 1. 保存到本地
        String newContent = entity.getName();
        // recent_tools is a single comma-joined string, newest name first: starting empty, tapping
        // A stores "A," and then tapping B stores "B,A,"; repeats are kept and nothing is trimmed.
        SharedPreferences sharedPreferences = context.getSharedPreferences("tool_prefs", Context.MODE_PRIVATE);
        String oldContent = sharedPreferences.getString("recent_tools", "");
        String combined = newContent + "," + oldContent;
        sharedPreferences.edit().putString("recent_tools", combined).apply();
        // An action takes precedence over a target activity; with neither set, the tap only
        // updates recent_tools.
        if (entity.getAction() != null) {
            entity.getAction().execute(context);
        } else if (entity.getTargetActivity() != null) {
            context.startActivity(new Intent(context, entity.getTargetActivity()));
        }
    }

    /**
     * 管理 LayoutManager 的创建与复用
     */
    private void optimizeLayoutManager(@NonNull RecyclerView target, Context context) {
        RecyclerView.LayoutManager currentLM = target.getLayoutManager();
        RecyclerView.LayoutManager targetLM = null;

        // 确定目标 Span
        int spanCount = (mCurrentLayoutMode == LAYOUT_GRID_4) ? 4 : 2;

        // 1. 如果模式是 Grid
        if (mCurrentLayoutMode == LAYOUT_GRID_4 || mCurrentLayoutMode == LAYOUT_GRID_2) {
            // An existing grid is kept and only its span count changed, so moving between the two
            // grid modes reuses one LayoutManager; the early return skips setLayoutManager.
            if (currentLM instanceof GridLayoutManager) {
                // 如果已经有 Grid，只修改列数，不替换实例
                GridLayoutManager glm = (GridLayoutManager) currentLM;
                if (glm.getSpanCount() != spanCount) {
                    glm.setSpanCount(spanCount);
                    target.requestLayout();
                }
                return; // 复用成功，无需替换
            } else {
                // 如果之前不是 Grid，这里需要新建 Grid
                targetLM = new GridLayoutManager(context, spanCount);
            }
        }
        // 2. 其他模式使用 Flex
        else {
            // An existing flexbox is reused as is; a new one aligns items to the start of each
            // line with FLEX_START.
            if (currentLM instanceof FlexboxLayoutManager) {
                // 已经是 Flex，复用
                return;
            } else {
                // 之前不是 Flex，这里新建 Flex
                FlexboxLayoutManager flm = new FlexboxLayoutManager(context);
                flm.setJustifyContent(JustifyContent.FLEX_START);
                targetLM = flm;
            }
        }

        // 如果计算出了需要更换的新实例，则应用
        if (targetLM != null) {
            // Reached only when the current manager is missing or of the other kind, e.g. a grid
            // when switching to LAYOUT_FLEX.
            target.setLayoutManager(targetLM);
        }
    }

    /**
     * 展开/收起 动画逻辑
     */
    private void executeExpandTransition(@NonNull ViewHolder holder, int position) {
        FunctionGroup group = mData.get(position);
        boolean targetExpand = group.isExpand();

        // beginDelayedTransition must run before the visibility changes below so it records the
        // start state and animates all three together over 400 ms; with no parent the views simply
        // switch without animation.
        ViewGroup parent = (ViewGroup) holder.itemView.getParent();
        if (parent != null) {
            AutoTransition transition = new AutoTransition();
            transition.setOrdering(TransitionSet.ORDERING_TOGETHER);
            transition.setDuration(400);
            TransitionManager.beginDelayedTransition(parent, transition);
        }


        holder.text.setVisibility(targetExpand ? View.VISIBLE : View.GONE);
        holder.ivArrow.setVisibility(targetExpand ? View.GONE : View.VISIBLE);
        holder.recyclerView.setVisibility(targetExpand ? View.VISIBLE : View.GONE);
    }

    /**
    DiffUtil 差异计算器
     */
    public static class GroupDiffCallback extends DiffUtil.Callback {
        /**
         * Rows are matched by group title; content counts as changed when the layout mode or the
         * expand flag differs, and getChangePayload reports which, checking the mode first.
         */
        private final List<FunctionGroup> oldList;
        private final List<FunctionGroup> newList;
        private final int oldLayoutMode;
        private final int newLayoutMode;

        public GroupDiffCallback(List<FunctionGroup> oldList, List<FunctionGroup> newList, int oldMode, int newMode) {
            this.oldList = oldList;
            this.newList = newList;
            this.oldLayoutMode = oldMode;
            this.newLayoutMode = newMode;
        }

        @Override public int getOldListSize() { return oldList.size(); }
        @Override public int getNewListSize() { return newList.size(); }
        @Override public boolean areItemsTheSame(int oldPos, int newPos) {
            return oldList.get(oldPos).getGroupTitle().equals(newList.get(newPos).getGroupTitle());
        }
        // 数据内容（逻辑状态），如果模式变了，认为全局内容都已改变
        @Override
        public boolean areContentsTheSame(int oldPos, int newPos) {
            // A mode change marks every row changed, whatever its own expand state.
            if (oldLayoutMode != newLayoutMode) return false;
            return oldList.get(oldPos).isExpand() == newList.get(newPos).isExpand();
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldPos, int newPos) {
            // 布局模式变化 -> Payload
            if (oldLayoutMode != newLayoutMode) {
                return PAYLOAD_LAYOUT_MODE;
            }
            // 展开状态变化 -> Payload
            if (oldList.get(oldPos).isExpand() != newList.get(newPos).isExpand()) {
                return PAYLOAD_EXPAND_TOGGLE;
            }
            // The default payload is null, which leads to a full bind.
            return super.getChangePayload(oldPos, newPos);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        MaterialCardView layoutHeader;
        AppCompatImageView ivArrow, ivIcon;
        AppCompatTextView tvTitle, tvSubtitle, text;
        RecyclerView recyclerView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // one_cardview is the clickable header, one_img the arrow hidden while expanded,
            // one_text the tag label shown while expanded, and one_rv the nested tool list.
            layoutHeader = itemView.findViewById(R.id.one_cardview);
            ivIcon = itemView.findViewById(R.id.one_icon);
            ivArrow = itemView.findViewById(R.id.one_img);
            tvTitle = itemView.findViewById(R.id.one_title);
            tvSubtitle = itemView.findViewById(R.id.one_subTitle);
            recyclerView = itemView.findViewById(R.id.one_rv);
            text = itemView.findViewById(R.id.one_text);
        }
    }
}
