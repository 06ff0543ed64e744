/*
 * Lists saved play history from HistoryManager and lets the user replay, delete or clear it.
 * Tapping a row opens MoviePlayerActivity with the entry's id, title, picture and url.
 * Long-pressing a row, or the toolbar clear item, asks for confirmation and then updates both the
 * store and the adapter. Visibility alternates between the empty text and the list container (srl)
 * depending on whether entries exist. loadHistoryData reruns on every resume, so the list reflects
 * changes made elsewhere.
 */
package com.telrelin.toolbox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.velmetra.libs.history.PlayHistoryEntity;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ActivityPlayHistoryBinding;
import com.telrelin.toolbox.player.MoviePlayerActivity;
import com.telrelin.toolbox.player.history.HistoryManager;
import com.telrelin.toolbox.player.history.PlayHistoryAdapter;
import com.telrelin.toolbox.utils.TextDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class MovieHistoryFragment extends Fragment {

    private ActivityPlayHistoryBinding binding;
    private PlayHistoryAdapter adapter;

    private void initHistory() {
        // Starts empty; loadHistoryData fills it at the end of initHistory.
        adapter = new PlayHistoryAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item,int position) {
                // Rows come from HistoryManager.getHistory, so each item is a PlayHistoryEntity.
                PlayHistoryEntity data = (PlayHistoryEntity) item;
                Intent intent = new Intent(requireContext(), MoviePlayerActivity.class);
                intent.putExtra("id", data.getId());
                intent.putExtra("title", data.getTitle());
                intent.putExtra("pic", data.getPic());
                intent.putExtra("url", data.getUrl());
                startActivity(intent);
            }
        });
        // 设置长点击事件
        adapter.setOnLongItemClickListener(new BaseAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, Object item, int position) {
                PlayHistoryEntity data = (PlayHistoryEntity) item;
                TextDialogUtil.showTextDialog(
                        requireContext(),
                        "温馨提示",
                        "是否删除《" + data.getTitle() + "》的播放记录？",
                        "删除",
                        "取消",
                        new TextDialogUtil.OnDialogListener() {
                            @Override
                            public void onPositiveClick(AlertDialog dialog) {
                                dialog.dismiss();
                                // The entry is removed from the store by id and from the adapter
                                // by the position captured at long-press time. The screen changes
                                // without a reload.
                                HistoryManager.removeHistory(requireContext(), data.getId());
                                adapter.removeData(position);
                                // Removing the last row switches to the empty view.
                                if (adapter.getItemCount() == 0) {
                                    binding.tvEmpty.setVisibility(View.VISIBLE);
                                    binding.srl.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onNegativeClick(AlertDialog dialog) {
                                dialog.dismiss();
                            }
                        }
                );
            }
        });
        binding.rv.setAdapter(adapter);
        loadHistoryData();
    }

    /**
     * 加载并显示历史数据
     */
    private void loadHistoryData() {
        // When the history is empty the adapter is not refreshed; its old rows stay but are hidden
        // with srl.
        List<PlayHistoryEntity> items = HistoryManager.getHistory(requireContext());
        if (items.isEmpty()) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
            binding.srl.setVisibility(View.GONE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
            binding.srl.setVisibility(View.VISIBLE);
            // Passes a fresh copy of the returned list to the adapter.
            adapter.refreshData(new ArrayList<>(items));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must be set before initHistory, which attaches the adapter to binding.rv.
        binding = ActivityPlayHistoryBinding.inflate(inflater, container, false);
        binding.toolbar.setTitle("播放记录");
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });
        // 添加“清空”按钮到 Toolbar
        Menu menu = binding.toolbar.getMenu();
        // Id 0 is the value checked in the menu listener below.
        menu.add(0, 0, 0, "清空")
                .setIcon(R.drawable.icon_delete_forever)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // 设置菜单点击事件
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == 0) {
                    TextDialogUtil.showTextDialog(
                            requireContext(),
                            "温馨提示",
                            "是否清空观看历史？",
                            "清空",
                            "取消",
                            new TextDialogUtil.OnDialogListener() {
                                @Override
                                public void onPositiveClick(AlertDialog dialog) {
                                    dialog.dismiss();
                                    // Clears the stored history, empties the adapter and shows the
                                    // empty view in one step.
                                    HistoryManager.clearHistory(requireContext());
                                    adapter.removeDataAll();
                                    binding.tvEmpty.setVisibility(View.VISIBLE);
                                    binding.srl.setVisibility(View.GONE);
                                }
                            }
                    );
                }
                return true;
            }
        });
        // Runs after the toolbar is configured and before the root view is returned.
        initHistory();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guard so loading only runs once initHistory has created the adapter.
        if (adapter != null) {
            loadHistoryData();
        }
    }

}
