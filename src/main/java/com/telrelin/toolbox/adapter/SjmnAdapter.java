/*
 * Shows each map row with its "名称" entry as the name and its "thumb" entry as a cross-faded bitmap
 * that goes through a GradientTransform, with one view type for all rows. Alongside binding, the
 * adapter keeps a single selected position, which callers set through setSelection and read back
 * through getSelection. onBindView does not read that position, so the selection only drives which
 * rows get rebound.
 */
package com.telrelin.toolbox.adapter;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.velmetra.libs.gradient.GradientTransform;
import com.bumptech.glide.request.RequestOptions;
import com.velmetra.libs.target.BitmapImageTarget;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemProfileOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class SjmnAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * Selected position, where -1 means none; it starts at -1, so the first setSelection has no
     * old row to refresh.
     */
    private int selected = -1;

    public SjmnAdapter(ArrayList<HashMap<String, Object>> mList) {
        super(mList);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemProfileOneBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int pos, int viewType, ArrayList<HashMap<String, Object>> mList) {
        final ItemProfileOneBinding binder = (ItemProfileOneBinding) binding;

        // A row lacking this key shows the text "null" because of String.valueOf.
        binder.name.setText(String.valueOf(item.get("名称")));
        Glide.with(context)
                .asBitmap()
                .load(String.valueOf(item.get("thumb")))
                .transition(BitmapTransitionOptions.with(
                     new BitmapTransitionFactory(new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)
                        .build())
                    ))
                .apply(RequestOptions.bitmapTransform(
                    new GradientTransform(new PointF(0.5f,0f),new float[]{0f,0f,0f},0f,1.4f)))
                .into(new BitmapImageTarget(binder.image) {
                        @Override
                        public void setResource(Bitmap resource){
                            binder.image.setImageBitmap(resource);
                        }
                });
    }

    /**
     * Notifies both the old and the new position so that each row is rebound. For example, moving
     * from 2 to 5 notifies row 2, stores 5 and then notifies row 5. Calling it with the current
     * value does nothing, and an old value below zero is never notified.
     */
    public void setSelection(int s) {
        if ( selected != s ) {
            if ( selected >= 0 ) {
                notifyItemChanged(selected);
            }

            this.selected = s;

            notifyItemChanged(s);
        }
    }

    public int getSelection() {
        return selected;
    }

}
