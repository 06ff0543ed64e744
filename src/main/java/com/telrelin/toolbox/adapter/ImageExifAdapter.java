/*
 * Shows a list of ExifItem objects as title and content pairs in ItemImageExifBinding rows, all of
 * one view type.
 */
package com.telrelin.toolbox.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telrelin.toolbox.activity.ImageExifActivity;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemImageExifBinding;

import java.util.ArrayList;
import java.util.List;

public class ImageExifAdapter extends BaseAdapter<ImageExifActivity.ExifItem> {
    /**
     * At runtime the list passed in must be an ArrayList; any other List type makes this cast
     * throw ClassCastException.
     */
    public ImageExifAdapter(List<ImageExifActivity.ExifItem> listData) {
        super((ArrayList<ImageExifActivity.ExifItem>) listData);
    }
    @Override
    public int getItemViewType(int itemPosition, ImageExifActivity.ExifItem item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageExifBinding.class;
    }

    @Override
    public void onBindView(ViewBinding _binding, ImageExifActivity.ExifItem item, int position, int viewType,ArrayList<ImageExifActivity.ExifItem> listData) {
        ItemImageExifBinding binding = (ItemImageExifBinding) _binding;

        // String.valueOf shows a null title or content as the text "null".
        binding.title.setText(String.valueOf(item.getTitle()));
        binding.content.setText(String.valueOf(item.getContent()));
    }
}
