/*
 * Shows a list of image URIs, one ItemChooserBinding per item. A tap on an image is reported to an
 * optional OnMoreClickListener, along with the tapped item and its position.
 */
package com.telrelin.toolbox.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemChooserBinding;

import java.util.ArrayList;
import java.util.List;

public class ChooserAdapter extends BaseAdapter<Uri> {
    public ChooserAdapter(List<Uri> list) {
        // The list must actually be an ArrayList, because any other List implementation makes this
        // cast throw ClassCastException.
        super((ArrayList<Uri>) list);
    }

    @Override
    public int getItemViewType(int position, Uri item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemChooserBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, Uri item, int position, int viewType, ArrayList<Uri> list) {
        ItemChooserBinding binding = (ItemChooserBinding) viewBinding;
        binding.image.setImageURI(item);
        // The click handler is attached only if a listener is already set when the row binds. The
        // lambda reads the field at click time, so if the listener is replaced later, the new one
        // is called.
        if (onMoreClickListener != null) {
            binding.image.setOnClickListener(v -> onMoreClickListener.onMoreClick(v, item, position));
        }
    }

    private OnMoreClickListener onMoreClickListener;

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    public interface OnMoreClickListener {
        void onMoreClick(View view, Uri item, int position);
    }
}
