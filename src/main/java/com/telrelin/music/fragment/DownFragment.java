/*
 * Shows the app's download tasks in a list and keeps each row in step with Aria task events.
 * onInitView registers the fragment with Aria and fills mData from the stored task list, in
 * reverse order. It then wraps mData in a DownloadAdapter. The annotated callbacks below pass each
 * task's entity to that adapter, and onDestroyView unregisters. The toolbar's delete action
 * empties the task list after the user confirms. It clears mData in place so the adapter, which
 * shares the same list, can redraw as empty.
 */
package com.telrelin.music.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.adapter.DownloadAdapter;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.databinding.FragmentDownBinding;
import com.telrelin.toolbox.utils.TextDialogUtil;
import com.telrelin.toolbox.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 描述：下载
 */
public class DownFragment extends BaseFragment<FragmentDownBinding> {

    /**
     * The same list object is handed to DownloadAdapter, so clearing or filling it here changes
     * what the adapter shows, once it is notified.
     */
    private final List<AbsEntity> mData = new ArrayList<>();
    /**
     * Set near the end of onInitView. Every task callback dereferences it.
     */
    private DownloadAdapter mAdapter;

    private SmartRefreshLayout srl;
    private RecyclerView rv;

    @Override
    @SuppressLint({"DefaultLocale", ""})
    public void lazyLoad() {}

    /**
     * Returns str unchanged; key is ignored.
     */
    public static String stringDecrypt(String str, int key) {
        return str;
    }

    /**
     * Static accessors for srl, rv and mData, used from the anonymous listeners inside onInitView.
     */
    public static SmartRefreshLayout getSrl(DownFragment downFragment) {
        return downFragment.srl;
    }

    public static RecyclerView getRv(DownFragment downFragment) {
        return downFragment.rv;
    }

    public static List getData(DownFragment downFragment) {
        return downFragment.mData;
    }

    @Override
    @SuppressLint({"RestrictedApi", "DefaultLocale"})
    public void onInitView(Bundle savedInstanceState, FragmentDownBinding binding, FragmentActivity activity) {
        // Registers this fragment for the annotated callbacks below; onDestroyView undoes it.
        Aria.download(this).register();
        srl = binding.srl;
        rv = binding.rv;
        // A cache this large keeps nearly every row's view bound rather than recycled.
        rv.setItemViewCacheSize(999);
        ViewCompat.setOnApplyWindowInsetsListener(srl, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets edge = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // The list keeps 12 dp of padding on all sides and adds the system bar bottom
                // inset to the bottom. With a 48 px inset, the bottom padding is the pixel value
                // of 12 dp plus 48.
                DownFragment.getRv(DownFragment.this).setPadding(
                        Utils.dpToPx(context, 12.0F),
                        Utils.dpToPx(context, 12.0F),
                        Utils.dpToPx(context, 12.0F),
                        Utils.dpToPx(context, 12.0F) + edge.bottom);
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) DownFragment.getSrl(DownFragment.this).getLayoutParams();
                // Lifts the refresh layout 68 dp above the bottom system bar. With a 48 px inset,
                // the margin is 48 plus the pixel value of 68 dp.
                params.bottomMargin = edge.bottom + Utils.dpToPx(context, 68.0F);
                // Returning CONSUMED stops the insets from being dispatched further down the view
                // tree.
                return WindowInsetsCompat.CONSUMED;
            }
        });
        binding.toolbar.setTitle("");
        binding.toolbar.setNavigationOnClickListener(view -> Navigation.findNavController(view).navigateUp());
        binding.toolbar.setOnMenuItemClickListener(menuItem -> {
            // Only the delete item is handled; returning false lets other menu items be processed
            // elsewhere.
            if (menuItem.getItemId() == R.id.delete) {
                TextDialogUtil.showDialog(context, "",
                        "该操作仅清空任务列表，不会删除已下载的文件，确定要清空所有下载任务吗？",
                        "", "" , new TextDialogUtil.OnDialogListener() {
                            @Override
                            public void onPositiveClick(AlertDialog dialog) {
                                dialog.dismiss();
                                // The false argument matches the dialog text: task records go,
                                // downloaded files stay.
                                Aria.download(this).removeAllTask(false);
                                // Clears the shared list in place, and the next line tells the
                                // adapter to redraw everything.
                                DownFragment.getData(DownFragment.this).clear();
                                Objects.requireNonNull(binding.rv.getAdapter()).notifyDataSetChanged();
                            }
                            @Override
                            public void onNegativeClick(AlertDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                return true;
            }
            return false;
        });
        binding.text.setText("文件保存位置：Download/" + getString(R.string.app_name) + "/");
        // If Aria returns null or an empty list, mData stays empty and the screen shows no rows.
        List<AbsEntity> entity = Aria.download(this).getTotalTaskList();
        if (entity != null && !entity.isEmpty()) {
            mData.addAll(entity);
        }
        // Reverses the order Aria returned, so the last task in that list appears first.
        Collections.reverse(mData);
        mAdapter = new DownloadAdapter(mData);
        rv.setAdapter(mAdapter);
        // Hides the loading view once the adapter is attached.
        binding.load.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters with the view so callbacks stop reaching a destroyed view hierarchy.
        Aria.download(this).unRegister();
    }

    @Download.onPre
    public void onPre(DownloadTask task) {
        // Waiting, resuming, starting, stopping, cancelling, failing and completing all go through
        // updateState with the task's entity.
        mAdapter.updateState(task.getEntity());
    }

    @Download.onWait
    public void onWait(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    @Download.onTaskRunning
    public void taskRunning(DownloadTask task) {
        // Running events update only the progress, through setProgress rather than updateState.
        mAdapter.setProgress(task.getEntity());
        String str = task.getTaskName() + ", " + task.getState();
    }

    @Download.onTaskResume
    public void taskResume(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    @Download.onTaskStart
    public void taskStart(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    @Download.onTaskStop
    public void taskStop(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    @Download.onTaskCancel
    public void taskCancel(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
        Aria.download(this).getAllNotCompleteTask();
    }

    @Download.onTaskFail
    public void taskFail(DownloadTask task) {
        // A fail event without a task or entity is ignored instead of reaching the adapter.
        if (task != null && task.getEntity() != null) {
            mAdapter.updateState(task.getEntity());
        }
    }

    @Download.onTaskComplete
    public void taskComplete(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }
}
