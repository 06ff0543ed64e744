/*
 * Binds each map row into a one-line title with a leading marker, unwrapping titles that arrive as
 * JSON text. Every row uses view type 0 and the ItemNewBinding layout.
 */
package com.telrelin.toolbox.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemNewBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class NewAdapter extends BaseAdapter<HashMap<String, Object>> {
    public NewAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, final HashMap<String, Object> item, final int position, int viewType, final ArrayList<HashMap<String, Object>> list) {
        ItemNewBinding newHolder = (ItemNewBinding) binding;
        // A missing title key gives the text "null" here, because String.valueOf prints null that
        // way.
        String str = String.valueOf(item.get("title"));
        // If str is not a JSON object, the parse throws and the raw text is kept. For
        // {"title":"News>"}, the row shows "News" once every '>' is removed.
        try {
            // The title may itself be a JSON object carrying the real title
            HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(str, new TypeToken<HashMap<String, Object>>() {}.getType());
            str = String.valueOf(map.get("title")).replace(">", "");
        } catch (RuntimeException ignored) {}
        newHolder.title.setText("◎   " + str);
    }

    /**
     * onBindView casts to ItemNewBinding, so this class and that cast must change together.
     */
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemNewBinding.class;
    }

}
