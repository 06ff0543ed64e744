/*
 * Shows the locally stored play history as a list and reloads it from NspHistoryManager in every
 * onResume, so the list reflects changes made while another screen was in front. Tapping an entry
 * reopens the player with the stored title, cover and url. Long-pressing an entry asks whether to
 * delete that single record, and the toolbar action asks whether to clear them all. Deletions
 * update both the store and the adapter, and whenever the list ends up empty the empty-state text
 * replaces the refresh layout.
 */
package com.telrelin.video.nsp;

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

import com.velmetra.libs.history.HistoryItem;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseActivity;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ActivityPlayHistoryBinding;
import com.telrelin.toolbox.player.history.PlayHistoryAdapter;
import com.telrelin.toolbox.utils.TextDialogUtil;
import com.telrelin.toolbox.utils.Utils;
import com.telrelin.video.nsp.player.NspPlayerActivity;
import com.telrelin.video.nsp.utils.NspHistoryManager;

import java.util.ArrayList;
import java.util.List;

public class NspHistoryActivity extends BaseActivity<ActivityPlayHistoryBinding> {

    private PlayHistoryAdapter adapter;

    @Override
    public void initActivity(Bundle bundle) {
        // Pads the list by 12dp on every side and adds the system bar's bottom inset, so the last
        // item is not hidden behind the navigation bar; the insets are returned unchanged for
        // other views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                int padding = Utils.dpToPx(context, 12);
                v.setPadding(padding, padding, padding, padding + systemBars.bottom);
                return insets;
            }
        });

        binding.toolbar.setTitle("观看历史");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());

        // Starts with an empty list; rows only arrive through loadHistoryData.
        adapter = new PlayHistoryAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                HistoryItem data = (HistoryItem) item;
                // Sends the same three extras ("title", "pic", "url") as the search screen, so the
                // player is opened the same way from either screen.
                Intent intent = new Intent(NspHistoryActivity.this, NspPlayerActivity.class);
                intent.putExtra("title", data.getTitle());
                intent.putExtra("pic", data.getPic());
                intent.putExtra("url", data.getUrl());
                startActivity(intent);
            }
        });

        adapter.setOnLongItemClickListener(new BaseAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, Object item, int position) {
                HistoryItem data = (HistoryItem) item;
                TextDialogUtil.showDialog(context, "温馨提示", "是否删除《" + data.getTitle() + "》的播放记录？", "删除", "取消", new TextDialogUtil.OnDialogListener() {
                    @Override
                    public void onPositiveClick(AlertDialog dialog) {
                        dialog.dismiss();
                        // Removes the record from the store by url, then drops the row at position
                        // from the adapter, so the two agree without reloading the whole list.
                        NspHistoryManager.removeHistory(context, data.getUrl());
                        adapter.removeData(position);
                        // Deleting the last entry brings the count to 0, and the screen then
                        // switches to the empty state, as loadHistoryData does for an empty store.
                        if (adapter.getItemCount() == 0) {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                            binding.srl.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNegativeClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        });
        binding.rv.setAdapter(adapter);
    }

    public void loadHistoryData() {
        // Reads the history fresh on each call; the result is copied into a new ArrayList before
        // it is handed to the adapter.
        List<HistoryItem> list = NspHistoryManager.loadHistory(this);
        // For an empty result the adapter keeps its previous rows but is hidden, which is how
        // clearing all history ends up showing the empty text.
        if (list.isEmpty()) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
            binding.srl.setVisibility(View.GONE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
            binding.srl.setVisibility(View.VISIBLE);
            adapter.refreshData(new ArrayList<>(list));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 0 matches the check in onOptionsItemSelected.
        menu.add(0, 0, 0, "清空").setIcon(R.drawable.icon_delete_forever).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            TextDialogUtil.showDialog(context, "温馨提示", "是否清空观看历史？", "清空", "取消", new TextDialogUtil.OnDialogListener() {
                @Override
                public void onPositiveClick(AlertDialog dialog) {
                    dialog.dismiss();
                    // Clears the store and then reloads, which takes the empty branch of
                    // loadHistoryData.
                    NspHistoryManager.clearHistory(context);
                    loadHistoryData();
                }

                @Override
                public void onNegativeClick(AlertDialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        // Id 0 only opens the dialog here; the method still returns the default handling's result
        // for every item, including id 0.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up any change made to the store while another screen was
        // in front.
        loadHistoryData();
    }
}
