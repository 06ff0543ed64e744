/*
 * Shows the Aria download task list in the order reversed from getTotalTaskList and keeps it
 * current through three paths. These are the annotated Aria callbacks enabled by register, a
 * broadcast receiver for "ARIA_TASK_INFO_ACTION", and a Handler loop that reloads the whole list
 * every 500 ms. All three feed the same adapter, and the loop rewrites mData, the list the adapter
 * was built with. onCreateView sets up the toolbar and calls initDownload, which starts every
 * path. onDestroy stops all three.
 */
package com.telrelin.toolbox.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.telrelin.toolbox.adapter.DownloadAdapter;
import com.telrelin.toolbox.databinding.ActivityDownloadBinding;
import com.telrelin.toolbox.utils.TextDialogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MovieDownloadFragment extends Fragment {

    private ActivityDownloadBinding binding;
    private DownloadAdapter adapter;
    /**
     * Shared by the initial load, the polling loop and the clear action; always rebuilt in
     * reversed Aria order.
     */
    private List<AbsEntity> mData = new ArrayList<>();
    /**
     * Bound to the looper of the thread that constructs the fragment; the runnable and all adapter
     * updates run there.
     */
    private Handler refreshHandler = new Handler();
    /**
     * Replaces mData wholesale with the latest task list and redraws every row. A null list leaves
     * the current data in place.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                List<AbsEntity> latestTaskList = Aria.download(requireContext()).getTotalTaskList();
                if (latestTaskList != null) {
                    mData.clear();
                    mData.addAll(latestTaskList);
                    Collections.reverse(mData);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                // Any exception, including one from requireContext when the fragment is detached,
                // is printed. The loop still reschedules below.
                e.printStackTrace();
            }
            // 每500毫秒刷新一次
            refreshHandler.postDelayed(this, 500L);
        }
    };

    private void initDownload() {
        // Enables the @Download-annotated methods of this fragment as Aria callbacks; it must be
        // undone in onDestroy.
        Aria.download(this).register();
        // Keeps up to 999 row views cached instead of rebinding them during the frequent
        // refreshes.
        binding.recyclerView.setItemViewCacheSize(999);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Turning off change animations stops rows from cross-fading each time
        // notifyDataSetChanged or an item update fires.
        if (binding.recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // 初始化当前所有任务（包括已完成）
        List<AbsEntity> allTasks = Aria.download(requireContext()).getTotalTaskList();
        if (allTasks != null && !allTasks.isEmpty()) {
            mData.addAll(allTasks);
        }
        // Reversed even when empty, so the initial order matches what the polling loop produces.
        Collections.reverse(mData);
        adapter = new DownloadAdapter(mData);
        binding.recyclerView.setAdapter(adapter);
        // 注册广播接收器，监听下载状态变化
        IntentFilter filter = new IntentFilter("ARIA_TASK_INFO_ACTION");
        // Not exported, so only broadcasts sent from within this app reach the receiver.
        ContextCompat.registerReceiver(requireContext(), downloadReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        //启动定时刷新
        refreshHandler.postDelayed(refreshRunnable, 500L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityDownloadBinding.inflate(inflater, container, false);
        binding.toolbar.setTitle("下载管理");
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });
        Menu menu = binding.toolbar.getMenu();
        // Item id 0 is the value the click listener checks for.
        menu.add(0, 0, 0, "清空任务列表").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == 0) {
                    TextDialogUtil.showTextDialog(requireContext(), "温馨提示", "该操作仅清空任务列表，不会删除已下载的文件，确定要清空所有下载任务吗？", "确定", "取消", new TextDialogUtil.OnDialogListener() {
                        @Override
                        public void onPositiveClick(AlertDialog dialog) {
                            dialog.dismiss();
                            Aria.download(requireContext()).removeAllTask(false); // 不删除文件
                            // Clears the local list immediately so the screen empties without
                            // waiting for the next poll.
                            mData.clear();
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onNegativeClick(AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
                return true;
            }
        });
        initDownload();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Each release step has its own try so a failure in one does not skip the others.
        super.onDestroy();
        // 释放 Aria 注册
        try {
            Aria.download(this).unRegister();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 取消广播注册
        try {
            // requireContext throws if the fragment is already detached; that is caught and
            // printed here.
            requireContext().unregisterReceiver(downloadReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 取消定时刷新
        refreshHandler.removeCallbacks(refreshRunnable);
    }

    @Download.onPre
    public void onPre(DownloadTask task) {
        if (adapter != null) {
            adapter.updateState(task.getEntity());
        }
    }

    @Download.onWait
    public void onWait(DownloadTask task) {
        if (adapter != null) {
            adapter.updateState(task.getEntity());
        }
    }

    @Download.onTaskCancel
    public void taskCancel(DownloadTask task) {
        if (adapter != null) {
            adapter.updateState(task.getEntity());
            Aria.download(requireContext()).getAllNotCompleteTask();
        }
    }

    @Download.onTaskComplete
    public void taskComplete(DownloadTask task) {
        if (adapter != null) {
            adapter.updateState(task.getEntity());
        }
    }

    @Download.onTaskFail
    public void taskFail(DownloadTask task) {
        // Unlike the other callbacks, this one also guards against a null task or entity.
        if (task != null && task.getEntity() != null) {
            if (adapter != null) {
                adapter.updateState(task.getEntity());
            }
        }
    }

    @Download.onTaskResume
    public void taskResume(DownloadTask task) {
        if (adapter != null) {
            adapter.updateState(task.getEntity());
        }
    }

    @Download.onTaskRunning
    public void taskRunning(DownloadTask task) {
        if (adapter != null) {
            // Running progress goes to setProgress; every other callback uses updateState.
            adapter.setProgress(task.getEntity());
        }
    }

    @Download.onTaskStart
    public void taskStart(DownloadTask task) {
        if (adapter != null) {
            adapter.updateState(task.getEntity());
        }
    }

    @Download.onTaskStop
    public void taskStop(DownloadTask task) {
        if (adapter != null) {
            adapter.updateState(task.getEntity());
        }
    }

    //下载广播接收器
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Ignores any intent whose action is not the filtered one.
            if (!"ARIA_TASK_INFO_ACTION".equals(action)) {
                return;
            }
            int state = intent.getIntExtra("ARIA_TASK_STATE", -1);
            Parcelable parcelable = intent.getParcelableExtra("ARIA_TASK_ENTITY");
            // A missing or non-DownloadEntity extra, or an adapter not yet built, ends handling.
            if (!(parcelable instanceof DownloadEntity) || adapter == null) {
                return;
            }
            DownloadEntity entity = (DownloadEntity) parcelable;
            //刷新 RecyclerView 对应项
            if (state == 7) {
                adapter.setProgress(entity);
            } else {
                adapter.updateState(entity);
            }
        }
    };
}
