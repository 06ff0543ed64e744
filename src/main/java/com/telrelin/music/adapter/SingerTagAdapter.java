/*
 * Binds tag rows, each a string-keyed map, into a layout that shows only the name value as text,
 * with no image or click handling.
 */
package com.telrelin.music.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemSingerTagBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class SingerTagAdapter extends BaseAdapter<HashMap<String, Object>> {

	public static String stringDecrypt(String stringID,int encStringID) {
		return stringID;
	}

	public SingerTagAdapter(ArrayList<HashMap<String, Object>> data) {
		super(data);
	}

	@Override
	public int getItemViewType(int position, HashMap<String, Object> popy) {
		// Each row gets its own type value; onCreateView ignores viewType and returns one binding
		// class.
		return position;
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemSingerTagBinding.class;
	}

	@Override
	public void onBindView(ViewBinding _viewBinding, HashMap<String, Object> _data, int _position, int viewType, ArrayList<HashMap<String, Object>> data) {
		ItemSingerTagBinding binding = (ItemSingerTagBinding) _viewBinding;
		
		// A missing name key shows the text "null".
		binding.uname.setText(String.valueOf(_data.get("name")));
	}
}
