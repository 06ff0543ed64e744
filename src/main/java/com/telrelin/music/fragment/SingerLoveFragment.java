/*
 * Shows collected singers in a three-column grid. A tap opens the singer's page with id, title and
 * cover arguments. A long press asks for confirmation and removes the singer. Every change, the
 * first load and each pull go through initAdapter, which reloads the whole list from
 * SingerCollectUtil and ends the refresh spinner.
 */
package com.telrelin.music.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telrelin.music.adapter.SingerLoveAdapter;
import com.telrelin.music.bean.CommonSinger;
import com.telrelin.music.utils.SingerCollectUtil;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.databinding.FragmentSingerLoveBinding;
import com.telrelin.toolbox.utils.TextDialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourites tab 3: the collected singers. A tap opens the singer's page, a long press removes
 * the singer, a pull reloads.
 */
public class SingerLoveFragment extends BaseFragment<FragmentSingerLoveBinding> {
    /**
     * Shared with the adapter and only cleared and refilled, so the adapter keeps the same list
     * object.
     */
    private final List<CommonSinger> singers = new ArrayList<>();
    private SingerLoveAdapter adapter;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSingerLoveBinding binding, FragmentActivity activity) {
        binding.rv.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new SingerLoveAdapter(singers);
        adapter.setOnItemClickListener((v, data, position) -> openSinger(v, data));
        adapter.setOnLongItemClickListener((v, data, position) -> confirmRemove(data, position));
        binding.rv.setAdapter(adapter);
        // A pull and the first load use the same reload path.
        binding.srl.setOnRefreshListener(refreshLayout -> initAdapter());
        initAdapter();
    }

    @Override
    public void lazyLoad() {
    }

    /** Reloads the collected singers into the list. */
    public void initAdapter() {
        // Skips the load when the base class has no context yet.
        if (context == null) return;
        SingerCollectUtil.loadSingerList(context, list -> {
            // The list can arrive after the fragment is detached; it is dropped then.
            if (!isAdded()) return;
            singers.clear();
            // A null result shows as an empty grid.
            if (list != null) singers.addAll(list);
            if (adapter != null) adapter.notifyDataSetChanged();
            // Also runs after the first load and after a removal, where finishing an idle refresh
            // layout has no visible effect.
            if (binding != null) binding.srl.finishRefresh();
        });
    }

    /**
     * Sends the singer's id, name and avatar as "id", "title" and "cover", the argument keys the
     * singer detail page reads.
     */
    private void openSinger(View view, CommonSinger singer) {
        Bundle args = new Bundle();
        args.putString("id", singer.getSingerId());
        args.putString("title", singer.getSingerName());
        args.putString("cover", singer.getAvatar());
        NavOptions options = new NavOptions.Builder()
                .setEnterAnim(R.anim.from_right)
                .setExitAnim(R.anim.to_left)
                .setPopEnterAnim(R.anim.from_left)
                .setPopExitAnim(R.anim.to_right)
                .build();
        Navigation.findNavController(view).navigate(R.id.singerDetailFragment, args, options);
    }

    /**
     * The position is not used; after a removal the whole list is reloaded instead of removing one
     * row.
     */
    private void confirmRemove(CommonSinger singer, int position) {
        TextDialogUtil.showDialog(context, "取消收藏",
                "确定要取消收藏《" + singer.getSingerName() + "》吗？", "确定", "取消",
                new TextDialogUtil.OnDialogListener() {
                    @Override
                    public void onPositiveClick(AlertDialog dialog) {
                        dialog.dismiss();
                        // The dialog closes before the removal finishes; the grid only changes if
                        // the removal succeeded and the fragment is still attached.
                        SingerCollectUtil.removeSinger(singer.getSingerId(), context, success -> {
                            if (success && isAdded()) {
                                initAdapter();
                            }
                        });
                    }

                    @Override
                    public void onNegativeClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
    }
}
