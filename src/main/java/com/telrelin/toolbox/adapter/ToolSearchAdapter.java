/*
 * Renders a flat search result list that mixes FunctionGroup section headers with FunctionItem
 * tool entries, picking a view type per position from each entry's class. Tool rows are tinted by
 * favorite state, open their tool on tap after recording it in recent_tools, and toggle the
 * favorite on long press, redrawing just that row once the toggle reports back.
 */
package com.telrelin.toolbox.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.velmetra.libs.media2.FavoriteHelper;
import com.velmetra.libs.favorite.FavoriteManager;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.bean.tool.FunctionGroup;
import com.telrelin.toolbox.bean.tool.FunctionItem;

import java.util.List;

/**
 * 功能搜索页适配器
 */
public class ToolSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 定义 ViewType 常量
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    private final Context context;
    /**
     * Mixed list held by reference; entries must be FunctionGroup or FunctionItem, since anything
     * else falls to TYPE_ITEM and fails the FunctionItem cast in onBindViewHolder.
     */
    private final List<Object> dataList;

    public ToolSearchAdapter(Context context,List<Object> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 判断当前位置的数据是 FunctionGroup 还是 FunctionItem
        if (dataList.get(position) instanceof FunctionGroup) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        if (viewType == TYPE_HEADER) {
            // 加载标题布局
            View view = inflater.inflate(R.layout.item_search_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            // 加载工具项布局
            View view = inflater.inflate(R.layout.item_search_tool, parent, false);
            return new ItemViewHolder(view);
        }
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        // 2. 绑定标题数据
        if (type == TYPE_HEADER) {
            FunctionGroup group = (FunctionGroup) dataList.get(position);
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.title.setText(group.getGroupTitle());
            headerHolder.headerIcon.setImageResource(group.getIconRes());
        }

        // 3. 绑定工具详情数据
        else {
            FunctionItem functionItem = (FunctionItem) dataList.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Both branches set the background, so a recycled card never keeps the previous item's
            // tint; favorites use colorSecondaryContainer and others colorSurfaceContainer, each
            // falling back to color_surfaceVariant when the theme lacks the attribute.
            if (FavoriteManager.getInstance(context).isFavorite(functionItem)) {
                itemViewHolder.card.setCardBackgroundColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSecondaryContainer,ContextCompat.getColor(context, R.color.color_surfaceVariant)));
            }else {
                itemViewHolder.card.setCardBackgroundColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurfaceContainer,ContextCompat.getColor(context, R.color.color_surfaceVariant)));
            }
            itemViewHolder.name.setText(functionItem.getName());
            itemViewHolder.icon.setImageResource(functionItem.getIconRes());
            itemViewHolder.itemView.setOnClickListener(view -> {
                // 1. 保存到本地
                String newContent = functionItem.getName();
                // Same recent_tools format as ToolGroupAdapter.handleItemClick: newest name first,
                // comma-joined with a trailing comma, repeats kept.
                SharedPreferences sharedPreferences = context.getSharedPreferences("tool_prefs", Context.MODE_PRIVATE);
                String oldContent = sharedPreferences.getString("recent_tools", "");
                String combined = newContent + "," + oldContent;
                sharedPreferences.edit().putString("recent_tools", combined).apply();
                // An action wins over a target activity; with neither, the tap only records the
                // name.
                if (functionItem.getAction() != null) {
                    functionItem.getAction().execute(context);
                } else if (functionItem.getTargetActivity() != null) {
                    context.startActivity(new Intent(context, functionItem.getTargetActivity()));
                }
            });
            itemViewHolder.itemView.setOnLongClickListener(view -> {
                //收藏点击事件
                FavoriteHelper.toggleFavorite(
                        context,
                        functionItem,
                        () -> {
                            // The position is read when the toggle completes rather than at bind
                            // time, so a row that has moved is still redrawn and one no longer in
                            // the adapter (NO_POSITION) is skipped.
                            int currentPos = itemViewHolder.getBindingAdapterPosition();
                            if (currentPos != RecyclerView.NO_POSITION) {
                                notifyItemChanged(currentPos);
                            }
                        }
                );
                // Returning true consumes the long press, so the click listener does not also open
                // the tool.
                return true;
            });
        }
    }

    /**
     * 标题 ViewHolder
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public MaterialTextView title;
        public ShapeableImageView headerIcon;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerIcon = itemView.findViewById(R.id.ivHeaderIcon);
            title = itemView.findViewById(R.id.tvHeaderTitle);
        }
    }

    /**
     * 工具 ViewHolder
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * card is the view whose background reflects favorite state.
         */
        public MaterialCardView card;
        public ShapeableImageView icon;
        public MaterialTextView name;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivToolIcon);
            name = itemView.findViewById(R.id.tvToolName);
            card = itemView.findViewById(R.id.cardview);
        }
    }
}
