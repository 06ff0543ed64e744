/*
 * Lists matching tools as rows of a single type with icon, name and a fixed subtitle; tapping a
 * row records the name in recent_tools, then runs the tool's action or opens its activity.
 */
package com.telrelin.toolbox.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.bean.tool.FunctionItem;

import java.util.List;

public class ToolSearchNewAdapter extends RecyclerView.Adapter<ToolSearchNewAdapter.ViewHolder> {

    public final Context context;

    private final List<FunctionItem> dataList;

    /**
     * The raw List is stored without a check; every element must be a FunctionItem, or the read in
     * onBindViewHolder throws ClassCastException.
     */
    public ToolSearchNewAdapter(Context context, List dataList
    ) {
        this.context = context;
        this.dataList = dataList;
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_tool_new,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FunctionItem functionItem = dataList.get(position);
        holder.icon.setImageResource(functionItem.getIconRes());
        holder.name.setText(functionItem.getName());
        // Every tool shows the same fixed prompt as its subtitle.
        holder.subtitle.setText("点击按钮即可使用此功能");

        holder.itemView.setOnClickListener(view -> {
            // 1. 保存到本地
            String newContent = functionItem.getName();
            SharedPreferences sharedPreferences = context.getSharedPreferences("tool_prefs", Context.MODE_PRIVATE);
            String oldContent = sharedPreferences.getString("recent_tools", "");
            // Prepends the name, so with "A," stored, tapping B saves "B,A,"; repeats are kept and
            // the string is never trimmed.
            String combined = newContent + "," + oldContent;
            sharedPreferences.edit().putString("recent_tools", combined).apply();
            // An action takes precedence over a target activity; with neither set, only
            // recent_tools changes.
            if (functionItem.getAction() != null) {
                functionItem.getAction().execute(context);
            } else if (functionItem.getTargetActivity() != null) {
                context.startActivity(new Intent(context, functionItem.getTargetActivity()));
            }

        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final MaterialCardView card;
        public final MaterialTextView subtitle;
        public final MaterialTextView name;
        public final ShapeableImageView icon;
        public ViewHolder(View view) {
            super(view);
            card = view.findViewById(R.id.cardview);
            icon = view.findViewById(R.id.ivToolIcon);
            name = view.findViewById(R.id.tvToolName);
            subtitle = view.findViewById(R.id.tvToolSubtitle);
        }
    }
}
