/*
 * Shows a grid or list of named buttons, one per map's "name" value, and highlights at most one
 * selected item. The selected index starts at -1, meaning none; setSelection moves it and rebinds
 * only the old and the new row, and onBindView colours each row by comparing its position with
 * that index.
 */
package com.telrelin.toolbox.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.R;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.color.MaterialColors;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemDszbButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class DszbAdapter extends BaseAdapter<HashMap<String, Object>> {
  /**
   * -1 means no row is selected; any negative value is treated the same by setSelection.
   */
  private int selected = -1;
  
  public DszbAdapter(ArrayList<HashMap<String, Object>> data) {
    super(data);
  }
  
  @Override public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
    return ItemDszbButtonBinding.class;
  }
  
  @Override public int getItemViewType(int viewType, HashMap<String, Object> d) {
    return 0;
  }
  
  @Override public void onBindView(ViewBinding bi, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> overrides) {
    var binding = (ItemDszbButtonBinding) bi;
    // String.valueOf shows "null" when the map has no "name" entry instead of throwing.
    binding.text.setText(String.valueOf(data.get("name")));
    binding.text.setGravity(Gravity.CENTER);
    binding.text.setMaxLines(1);
    binding.text.setEllipsize(TextUtils.TruncateAt.END);
    // The selected row gets colorPrimary as card colour with the background colour as text; others
    // get the surface container colour with on-background text, each falling back to an app colour
    // when the theme lacks the attribute.
    if (selected == position) {
      binding.getRoot().setCardBackgroundColor(MaterialColors.getColor(context, R.attr.colorPrimary, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_primary)));
      binding.text.setTextColor(MaterialColors.getColor(context, android.R.attr.colorBackground, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_background)));
    } else {
      binding.getRoot().setCardBackgroundColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurfaceContainerHigh, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_surfaceVariant)));
      binding.text.setTextColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnBackground, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_onBackground)));
    }
  }
  
  public void setSelection(int position) {
    // Selecting the current index again does nothing; otherwise the previous row, if any, and the
    // new row are both notified so exactly those two rebind.
    if (selected != position) {
      if (selected >= 0) notifyItemChanged(selected);
      selected = position;
      notifyItemChanged(position);
    }
  }
  
  public int getSelection() {
    return selected;
  }
  
}
