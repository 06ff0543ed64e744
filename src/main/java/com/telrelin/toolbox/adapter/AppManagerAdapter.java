/*
 * Lists installed apps and filters them by a search keyword. baselineList holds the full list and
 * lastKeyword the current search. filter and updateData each replace one of these and then call
 * applyFilter, which rebuilds the visible rows from both through refreshData. Because the keyword
 * is kept, data passed to updateData is shown already filtered.
 */
package com.telrelin.toolbox.adapter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemAppManagerBinding;
import com.telrelin.toolbox.utils.AppManagerHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppManagerAdapter extends BaseAdapter<AppManagerHelper.AppInfo> {
    private List<AppManagerHelper.AppInfo> baselineList = new ArrayList<>();
    private String lastKeyword = "";

    public AppManagerAdapter(List<AppManagerHelper.AppInfo> data) {
        super((ArrayList<AppManagerHelper.AppInfo>) data);
        if (data != null) {
            baselineList = data;
        }
    }

    /**
     * A null or blank keyword shows everything. Otherwise the keyword is lower-cased, trimmed and
     * matched as a substring of the name or package name, so " Notes " matches
     * "com.example.notes". A null field only fails its own half of the test.
     */
    private void applyFilter() {
        ArrayList<AppManagerHelper.AppInfo> filtered = new ArrayList<>();
        if (lastKeyword == null || lastKeyword.trim().isEmpty()) {
            filtered.addAll(baselineList);
        } else {
            String keyword = lastKeyword.toLowerCase().trim();
            for (AppManagerHelper.AppInfo app : baselineList) {
                if ((app.name != null && app.name.toLowerCase().contains(keyword)) ||
                    (app.packageName != null && app.packageName.toLowerCase().contains(keyword))) {
                    filtered.add(app);
                }
            }
        }
        refreshData(filtered);
    }

    @Override
    public int getItemViewType(int position, AppManagerHelper.AppInfo model) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, AppManagerHelper.AppInfo model, int position, int viewtype, ArrayList<AppManagerHelper.AppInfo> data) {
        final ItemAppManagerBinding binding = (ItemAppManagerBinding) viewBinding;
        binding.name.setText(model.name);
        // A null icon falls back to the platform's default activity icon; getCurrent returns the
        // drawable for the current state.
        binding.image.setImageDrawable(model.icon == null ? binding.image.getContext().getPackageManager().getDefaultActivityIcon() : model.icon.getCurrent());
        final File file = new File(model.path);
        // Files over 1024 thousand bytes show in MB with one decimal, others in whole KB:
        // 2,000,000 bytes gives "1.9MB" and 500,000 bytes gives "488KB". "%.1f" uses the default
        // locale's decimal separator.
        binding.size.setText(file.length() / 1000 > 1024 ? String.format("%.1f", file.length() / 1024.0 / 1024) + "MB" : file.length() / 1024 + "KB");
        try {
            // Only versionName is read. If the package is not found, the exception is logged and
            // the size line stays without a version.
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(model.packageName, PackageManager.GET_SIGNATURES);
            binding.size.append(" | " + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        binding.content.setText(model.packageName);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAppManagerBinding.class;
    }

    public void updateData(List<AppManagerHelper.AppInfo> data) {
        // A null list is ignored and the current rows stay shown.
        if (data == null) return;
        this.baselineList = data;
        applyFilter();
    }

    public void filter(String keyword) {
        this.lastKeyword = keyword;
        applyFilter();
    }
}
