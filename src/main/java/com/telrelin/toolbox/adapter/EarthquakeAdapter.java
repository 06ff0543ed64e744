/*
 * Binds each earthquake record, a map keyed by strings, into one card row showing place name,
 * magnitude, origin time, epicentre and depth. The magnitude is parsed once. The parsed value is
 * used both as the shown text and to pick one of three theme colour sets for the card and for the
 * wd and dw texts. All rows share view type 0 and ItemEarthquakeBinding.
 */
package com.telrelin.toolbox.adapter;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.color.MaterialColors;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemEarthquakeBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 地震速报适配器
 */
public class EarthquakeAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * 绑定数据的构造方法
     */
    public EarthquakeAdapter(ArrayList<HashMap<String, Object>> entities) {
        super(entities);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemEarthquakeBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> entity) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> payloads) {
        ItemEarthquakeBinding bind = (ItemEarthquakeBinding) binding;
        bind.name.setText(String.valueOf(item.get("locName")));
        // Starts at 0.0 so a missing or unparsable magnitude still gets a value. A missing key
        // gives null, String.valueOf turns that into "null", and the parse throws; the catch
        // leaves 0.0, so the row shows "0.0" and takes the lowest colour tier.
        double magnitude = 0.0;
        try {
            magnitude = Double.parseDouble(String.valueOf(item.get("magnitude")));
        } catch (NumberFormatException ignored) {
        }
        bind.wd.setText(String.valueOf(magnitude));
        bind.time.setText(String.valueOf(item.get("oriTime")));
        // The coordinates go through BigDecimal so they can be rounded to two places with HALF_UP,
        // e.g. "116.345" becomes 116.35. The content line then reads like "116.35°E  39.90°N | 深度
        // 10km", with depth inserted as stored.
        BigDecimal longitude = new BigDecimal(String.valueOf(item.get("epiLon")));
        BigDecimal latitude = new BigDecimal(String.valueOf(item.get("epiLat")));
        bind.content.setText(longitude.setScale(2, RoundingMode.HALF_UP) + "°E  " + latitude.setScale(2, RoundingMode.HALF_UP) + "°N | 深度 " + item.get("focDepth") + "km");
        // Tiers are tested from the lowest up, so each boundary belongs to the higher tier. For
        // example, 3.9 gets the secondary-container card, while 4.0 and 4.9 get the primary card
        // and 5.0 gets the secondary card. Each MaterialColors lookup returns the given app colour
        // when the theme does not define the attribute.
        if (magnitude < 4) { // 4级以下
            bind.card.setCardBackgroundColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSecondaryContainer, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_surfaceVariant)));
            bind.wd.setTextColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSecondary, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_onBackground)));
            bind.dw.setTextColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSecondary, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_onBackground)));
        } else if (magnitude < 5) { // 4级以上
            bind.card.setCardBackgroundColor(MaterialColors.getColor(context, androidx.appcompat.R.attr.colorPrimary, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_primary)));
            // From magnitude 4 upward, wd and dw switch from colorSecondary to colorSurface
            // against the filled primary or secondary card.
            bind.wd.setTextColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurface, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_onBackground)));
            bind.dw.setTextColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurface, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_onBackground)));
        } else if (magnitude >= 5) { // 5级以上
            bind.card.setCardBackgroundColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSecondary, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_primary)));
            bind.wd.setTextColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurface, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_onBackground)));
            bind.dw.setTextColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurface, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_onBackground)));
        }
    }
}
