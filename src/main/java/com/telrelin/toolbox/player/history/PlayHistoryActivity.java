/*
 * Screen listing the watch history. initActivity sets up window insets, the toolbar and a
 * PlayHistoryAdapter that opens MoviePlayerActivity on tap and offers deletion on long press.
 * onResume reloads the list from HistoryManager whenever the screen returns to the foreground, so
 * records written while the player was open appear on return. The options menu's clear action
 * empties storage and reloads. Both deletion paths switch between the list container and the
 * empty-state text.
 */
package com.telrelin.toolbox.player.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.velmetra.libs.bean.PlayRecord;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseActivity;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ActivityPlayHistoryBinding;
import com.telrelin.toolbox.player.MoviePlayerActivity;
import com.telrelin.toolbox.utils.TextDialogUtil;
import com.telrelin.toolbox.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PlayHistoryActivity extends BaseActivity<ActivityPlayHistoryBinding> {

    private PlayHistoryAdapter adapter;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // 处理窗口插入
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // Every side gets 12dp, and the bottom also adds the system bar inset so the last
                // row is not covered. setPadding replaces rather than adds, so repeated inset
                // passes do not accumulate.
                Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                int pading = Utils.dp2px(context, 12);
                v.setPadding(pading, pading, pading, barInsets.bottom + pading);
                return insets;
            }
        });
        // 设置ToolBar
        binding.toolbar.setTitle("观看历史");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The navigation icon acts like the system back action.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        // The adapter starts empty; rows come from loadHistoryData, which runs in onResume.
        adapter = new PlayHistoryAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(View view, Object data, int position) {
                PlayRecord item = (PlayRecord) data;
                // 点击播放视频 Activity
                Intent intent = new Intent(PlayHistoryActivity.this, MoviePlayerActivity.class);
                // 传递数据
                intent.putExtra("id", item.getId());
                // Only id, title, pic and url travel in the intent; episode, line and position are
                // not included.
                intent.putExtra("title", item.getTitle());
                intent.putExtra("pic", item.getPic());
                intent.putExtra("url", item.getUrl());
                startActivity(intent);
            }
        });
        adapter.setOnLongItemClickListener(new BaseAdapter.OnItemLongClickListener() {
            @Override
            public final void onItemLongClick(View view, Object data, int position) {
                PlayRecord item = (PlayRecord) data;
                TextDialogUtil.showDialog(context, "温馨提示", 
                    "是否删除《"+ item.getTitle()+"》的播放记录？", 
                    "删除", "取消", new TextDialogUtil.OnDialogListener() {
                        @Override
                            public void onPositiveClick(AlertDialog alertDialog) {
                            alertDialog.dismiss();
                            // The record is removed from storage first, then the row at the
                            // position captured when the long press happened.
                            HistoryManager.removeHistory(context, item.getId());
                            adapter.removeData(position);

                            // Removing the last row switches the screen to the empty-state text.
                            if (adapter.getItemCount() == 0) {

                                binding.tvEmpty.setVisibility(View.VISIBLE);
                                binding.srl.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNegativeClick(AlertDialog alertDialog) {
                            alertDialog.dismiss();
                        }
                    });
            }
        });
        binding.rv.setAdapter(adapter);

    }

    // 加载播放历史
    public void loadHistoryData() {
        List<PlayRecord> allHistory = HistoryManager.loadHistory(this);
        // When storage is empty, only visibility changes and refreshData is not called, so the
        // adapter keeps its old rows behind the hidden container.
        if (allHistory.isEmpty()) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
            binding.srl.setVisibility(View.GONE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
            binding.srl.setVisibility(View.VISIBLE);
            adapter.refreshData(allHistory);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item id 0 set here is the id that onOptionsItemSelected checks.
        menu.add(0, 0, 0, "清空").setIcon(R.drawable.icon_delete_forever)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            TextDialogUtil.showDialog(context, "温馨提示", "是否清空观看历史？", 
                "清空", "取消", new TextDialogUtil.OnDialogListener() {
                    @Override
                    public void onPositiveClick(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                        HistoryManager.clearHistory(context);
                        // Reloading after the clear finds no records and shows the empty state.
                        loadHistoryData();
                    }

                    @Override
                    public void onNegativeClick(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }
                });
            
        }
        // super still runs for the handled item, so the base class also sees every selection.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, which also covers the first display after
        // initActivity.
        loadHistoryData();
    }
}
