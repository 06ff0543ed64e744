/*
 * Shows the user's local playlists in a grid, with tapping to open a playlist, long-pressing to
 * delete, a button to create one and pull-to-refresh. An empty NullAdapter fills the grid until
 * PlaylistManager delivers playlists asynchronously. initAdapter then builds a LocalListAdapter
 * with click and long-click handlers and fetches once more through loadData. Create, delete and
 * refresh go through PlaylistManager and end in loadData or initAdapter. loadData only pushes new
 * data into an adapter that already exists.
 */
package com.telrelin.music.fragment;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telrelin.music.adapter.LocalListAdapter;
import com.telrelin.music.utils.PlaylistManager;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.adapter.NullAdapter;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.databinding.FragmentLocalBinding;
import com.telrelin.toolbox.utils.EditDialogUtil;
import com.telrelin.toolbox.utils.TextDialogUtil;

import java.util.ArrayList;

public class LocalFragment extends BaseFragment<FragmentLocalBinding> {

    /**
     * Null until the first getPlaylists callback in initAdapter; loadData checks for that.
     */
    private LocalListAdapter adapter;

    public static String stringDecrypt(String str, int key) {
        return str;
    }

    /**
     * Each call builds a fresh adapter and replaces the previous one. It runs from onInitView and
     * on every pull-to-refresh.
     */
    public void initAdapter() {
        PlaylistManager.getInstance(context).getPlaylists(playlists -> {
            adapter = new LocalListAdapter(playlists);
            adapter.setOnItemClickListener((view, data, pos) -> {
                Bundle bundle = new Bundle();
                bundle.putString("title", data.getName());
                // The playlist id travels under an empty-string key next to "title".
                bundle.putString("", data.getId());
                NavController controller = Navigation.findNavController(view);
                NavDestination destination = controller.getCurrentDestination();
                // The favoriteFragment action is used when the current destination defines it.
                // Otherwise it goes straight to localListFragment, so the tap also works when this
                // page is hosted elsewhere.
                if (destination != null && destination.getAction(R.id.favoriteFragment_to_localListFragment) != null) {
                    controller.navigate(R.id.favoriteFragment_to_localListFragment, bundle);
                } else {
                    controller.navigate(R.id.localListFragment, bundle);
                }
            });
            adapter.setOnLongItemClickListener((view, data, pos) -> {
                TextDialogUtil.showDialog(context, "",
                        "确定要删除《" + data.getName() + "》这个歌单吗，删除后无法恢复",
                        "", "", new TextDialogUtil.OnDialogListener() {
                            @Override
                            public void onPositiveClick(AlertDialog dialog) {
                                dialog.dismiss();
                                // The deletion result arrives through onDeleteResult, which
                                // reloads the list on success.
                                PlaylistManager.getInstance(context).deletePlaylist(data.getId(),
                                        LocalFragment.this::onDeleteResult);
                            }
                            @Override
                            public void onNegativeClick(AlertDialog dialog) {
                                dialog.dismiss();
                            }
                        });
            });
            binding.rv.setAdapter(adapter);
            // Makes a second getPlaylists request right after the adapter is built, pushing its
            // result through refreshData.
            loadData();
            // Checks binding before stopping the refresh spinner, since the view may be gone by
            // the time the callback arrives.
            if (binding != null) {
                binding.srl.finishRefresh();
            }
        });
    }

    private void onDeleteResult(boolean success) {
        // Only a successful delete reloads the playlists; a failure only shows a toast.
        if (success) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            loadData();
        } else {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
        }
    }

    public void loadData() {
        PlaylistManager.getInstance(context).getPlaylists(playlists -> {
            // Results are dropped when no adapter exists yet or the callback delivers null.
            if (adapter != null && playlists != null) {
                adapter.refreshData(playlists);
            }
        });
    }

    /**
     * Static form of loadData, called by FavoriteFragment.refreshAll.
     */
    public static void loadData(LocalFragment fragment) {
        fragment.loadData();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onInitView(Bundle savedInstanceState, FragmentLocalBinding binding, FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(999);
        // An empty placeholder adapter stays attached until initAdapter's callback swaps in the
        // playlist adapter.
        binding.rv.setAdapter(new NullAdapter(new ArrayList<>()));
        int orientation = context.getResources().getConfiguration().orientation;
        // Four columns in landscape, two in any other orientation.
        int spanCount = orientation == Configuration.ORIENTATION_LANDSCAPE ? 4 : 2;
        binding.rv.setLayoutManager(new GridLayoutManager(context, spanCount));
        initAdapter();
        binding.fab.setOnClickListener(view -> {
            EditDialogUtil.showInputDialog(context, "", "",
                    null, null, "","", new EditDialogUtil.OnInputDialogListener() {
                        @Override
                        public void onPositiveClick(AlertDialog dialog, String text) {
                            // An empty entry keeps the dialog open and shows a toast, so no
                            // unnamed playlist is created.
                            if (!TextUtils.isEmpty(text)) {
                                dialog.dismiss();
                                // Reloads the list after the create callback instead of inserting
                                // the new entity directly.
                                PlaylistManager.getInstance(context).createPlaylistNamed(text, entity -> {
                                    loadData();
                                });
                            } else {
                                Toast.makeText(context, "输入不能为空", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onNegativeClick(AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    });
        });
        // Pull-to-refresh rebuilds the whole adapter through initAdapter, which then stops the
        // spinner.
        this.binding.srl.setOnRefreshListener(refreshLayout -> initAdapter());
    }

    @Override
    public void lazyLoad() {}
}
