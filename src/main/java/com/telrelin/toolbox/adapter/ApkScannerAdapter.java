/*
 * Binds ApkScanner.ApkInfo records, one per row, into the app-manager item layout. Each row shows
 * the name, the icon, a "size | detail" line and a version line, all taken from the record's
 * fields as given.
 */
package com.telrelin.toolbox.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemAppManagerBinding;
import com.telrelin.toolbox.utils.ApkScanner;

import java.util.ArrayList;
import java.util.List;

public class ApkScannerAdapter extends BaseAdapter<ApkScanner.ApkInfo> {

    public ApkScannerAdapter(List<ApkScanner.ApkInfo> data) {
        super((ArrayList<ApkScanner.ApkInfo>) data);
    }

    @Override
    public int getItemViewType(int position, ApkScanner.ApkInfo model) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, ApkScanner.ApkInfo model, int position, int viewtype, ArrayList<ApkScanner.ApkInfo> data) {
        final ItemAppManagerBinding binding = (ItemAppManagerBinding) viewBinding;
        binding.name.setText(model.name);
        binding.image.setImageDrawable(model.icon);
        // Size and detail are joined unformatted; size "12 MB" with detail "arm64" gives "12 MB |
        // arm64".
        binding.size.setText(model.size + " | " + model.detail);
        // The version follows a fixed Chinese label for "version number".
        binding.content.setText("版本号：" + model.version);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAppManagerBinding.class;
    }
}
