/*
 * Builds the music search input screen: a text field and search button, a chip group of saved
 * search history, and a chip group of hot keywords fetched over HTTP. Typing, the keyboard search
 * action, and tapping any chip all end in a doSearch overload. That overload stores the keyword
 * through SearchHistoryManager and navigates to searchFragment with the keyword as the "title"
 * argument. onCreateView must run first, because it wires the listeners and assigns the group and
 * hotGroup fields that loadHistory and loadHotTags read. Each of those two methods does nothing
 * while its field is null.
 */
package com.telrelin.music.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.velmetra.libs.callback.ResponseCallback;
import com.telrelin.music.utils.SearchHistoryManager;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MusicSearchInputFragment extends Fragment {

    /**
     * Holds the history chips; it is set in onCreateView only when the layout contains R.id.group,
     * otherwise it stays null and loadHistory does nothing.
     */
    private ChipGroup group;
    /**
     * Holds the hot keyword chips; loadHotTags also keeps a local copy so it can tell whether the
     * view was replaced before the network reply arrived.
     */
    private ChipGroup hotGroup;

    /**
     * The layout is resolved by name with getIdentifier, which returns 0 when the package has no
     * layout of that name, so inflation depends on that resource existing. Every later lookup is
     * null-checked, so a layout missing one of the ids just skips that listener or field.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 1. 动态获取布局 ID
        int layoutId = requireContext().getResources().getIdentifier("fragment_music_search_input", "layout", requireContext().getPackageName());

        // 加载布局
        View root = inflater.inflate(layoutId, container, false);

        // 2. 设置 Toolbar
        View view = root.findViewById(R.id.toolbar);
        if (view != null) {
            Toolbar toolbar = (Toolbar) view;
            // Routes the navigation icon through the activity's back dispatcher, so registered
            // back callbacks run the same as for the system back key.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 返回上一页
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
            });
        }

        // 3. 设置 搜索按钮 点击事件
        View view1 = root.findViewById(R.id.btnSearch);
        if (view1 != null) {
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSearch();
                }
            });
        }

        // 4. 设置 输入框 回车键搜索
        View view2 = root.findViewById(R.id.textInputEditText);
        if (view2 != null) {
            EditText editText = (EditText) view2;
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // 判断是否是键盘上的“搜索”按钮
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        doSearch();
                        // Returning true marks the search action as handled; any other action
                        // returns false and keeps the keyboard's default handling.
                        return true;
                    }
                    return false;
                }
            });
        }

        // 5. 获取历史记录容器
        View view3 = root.findViewById(R.id.group);
        if (view3 != null) {
            group = (ChipGroup) view3;
        }

        // 6. 获取热门标签容器
        View view4 = root.findViewById(R.id.hot_group);
        if (view4 != null) {
            hotGroup = (ChipGroup) view4;
        }

        // 7. 设置 "清空历史" 按钮
        View view5 = root.findViewById(R.id.button);
        if (view5 != null) {
            // Clearing must be followed by loadHistory so the chips on screen match the now-empty
            // stored list.
            view5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 删除本地保存的历史记录
                    new SearchHistoryManager(requireContext()).clearHistory();
                    // 刷新历史列表
                    loadHistory();
                }
            });
        }

        // 8. 加载数据
        loadHistory();
        // History is built synchronously from local storage, while hot tags arrive later through
        // an asynchronous request.
        loadHotTags();

        return root;
    }

    /**
     * 执行搜索逻辑
     */
    public void doSearch() {
        // The text is read from the current view; getView() is null before onCreateView returns
        // and after the view is destroyed, and in that case nothing happens.
        View view = getView();
        if (view != null) {
            View view2 = view.findViewById(R.id.textInputEditText);
            if (view2 != null) {
                // 获取输入框文本
                String text = String.valueOf(((EditText) view2).getText());
                // Only null or zero-length text is skipped; whitespace-only text passes
                // TextUtils.isEmpty and is still saved and searched.
                if (!TextUtils.isEmpty(text)) {
                    // 存入历史记录管理器
                    new SearchHistoryManager(requireContext()).addKeyword(text);

                    // The keyword goes to searchFragment under the "title" key, with slide
                    // animations: enter from the right, exit to the left, and the reverse when
                    // popping back.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", text);
                    // 跳转到搜索结果页
                    Navigation.findNavController(getView()).navigate(R.id.searchFragment, bundle, new NavOptions.Builder().setEnterAnim(R.anim.from_right).setExitAnim(R.anim.to_left).setPopEnterAnim(R.anim.from_left).setPopExitAnim(R.anim.to_right).build());
                }
            }
        }
    }

    /**
     * 执行搜索逻辑 (重载，用于标签点击)
     */
    public void doSearch(String text) {
        // Same steps as doSearch() but takes the keyword directly, so chip taps do not depend on
        // what the input field holds.
        if (!TextUtils.isEmpty(text)) {
            // 存入历史记录管理器
            new SearchHistoryManager(requireContext()).addKeyword(text);

            Bundle bundle = new Bundle();
            bundle.putString("title", text);
            // 跳转到搜索结果页
            Navigation.findNavController(getView()).navigate(R.id.searchFragment, bundle, new NavOptions.Builder().setEnterAnim(R.anim.from_right).setExitAnim(R.anim.to_left).setPopEnterAnim(R.anim.from_left).setPopExitAnim(R.anim.to_right).build());
        }
    }

    /**
     * 加载本地保存的历史搜索记录 (Chip形式)
     */
    public void loadHistory() {
        if (group != null) {
            // Removing old chips first lets loadHistory run repeatedly (on create, after clearing,
            // after a single delete) without duplicating chips.
            group.removeAllViews();
            // 使用管理器获取 HashMap 列表
            List<HashMap<String, Object>> historyList = new SearchHistoryManager(requireContext()).getHistoryList();

            // Each history entry is a map whose "keyword" value becomes the chip text;
            // String.valueOf turns a missing keyword into the text "null".
            for (final HashMap<String, Object> data : historyList) {
                // 动态加载 item_search_chip 布局
                final Chip chip = (Chip) LayoutInflater.from(requireContext()).inflate(R.layout.item_search_chip, group, false);
                // 从 HashMap 中取出关键词
                chip.setText(String.valueOf(data.get("keyword")));

                // 点击历史标签 -> 执行搜索
                chip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Searching from a history chip calls addKeyword again with the same
                        // keyword; how repeats are stored is up to SearchHistoryManager.
                        doSearch(String.valueOf(chip.getText()));
                    }
                });

                // 长按历史标签 -> 删除单条记录
                chip.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Deletion is confirmed in a dialog: only the positive button removes the
                        // keyword and rebuilds the chips, and the negative button just dismisses.
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                new SearchHistoryManager(requireContext()).removeKeyword(String.valueOf(chip.getText()));
                                // 刷新列表
                                loadHistory();
                            }
                        }).setNegativeButton("取消", null);

                        AlertDialog dialog = builder.create();
                        dialog.setTitle("提示");
                        dialog.setMessage("是否删除【" + chip.getText() + "】该条搜索记录？");
                        dialog.show();

                        // Applies a 0.95f width ratio to the dialog after it has been shown.
                        Utils.setDialogWidthRatio(requireContext(), dialog, 0.95f);
                        // Returning true consumes the long press, so the chip's click listener
                        // does not also start a search.
                        return true;
                    }
                });

                group.addView(chip);
            }
        }
    }

    /**
     * 加载热门搜索标签 (从网络获取)
     */
    public void loadHotTags() {
        if (hotGroup != null) {
            // Captures the group this request belongs to; if the view is recreated before the
            // reply, onCreateView assigns a new hotGroup and the identity check below drops the
            // stale reply.
            final ChipGroup requestGroup = hotGroup;
            // onError is empty, so a failed request leaves the hot group without chips and shows
            // nothing to the user.
            OkHttpUtils.get().url("http://mobi.kuwo.cn/mobi.s?f=kuwo&q=znzmuY8v6Pe3G75h3tc8wFe5p7J/l1Le94a590oOQhyzAI2K7jQ8OnrKGBrZNbPKEDOWspRPyL1NLrZROkUAL1kvw7RlC/bulu3IkcJceycskd1ErocxHbwd/bc+eEKtu0RHsKgPEtsDFLuDy4/D4wk1oDi8JkuPenMuKgqxKlmaWm+jwyJop65xzHysoNLCkWmlOz96CeaS7VMDxG5Nmn6cg3r9+xiX5j3k6Wpsth4pcnodjTw9CWaSDVxsCQXpoc481I/+eLwsWjlnLYuijA==").build().enqueue(new ResponseCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        // 按行分割返回内容
                        for (String data : response.split("\n")) {
                            // The view is checked on every line because this callback can run
                            // after the fragment's view is gone.
                            View view = getView();
                            if (view != null) {
                                View view1 = view.findViewById(R.id.hot_group);
                                if (view1 != null && view1 == requestGroup) {
                                    final Chip chip = (Chip) LayoutInflater.from(requireContext()).inflate(R.layout.item_search_chip, (ChipGroup) view1, false);
                                    chip.setText(data);
                                    // 点击热门标签 -> 执行搜索
                                    chip.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            doSearch(String.valueOf(chip.getText()));
                                        }
                                    });
                                    ((ChipGroup) view1).addView(chip);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while building chips ends the loop; chips added before it
                        // stay and the remaining lines are skipped.
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
