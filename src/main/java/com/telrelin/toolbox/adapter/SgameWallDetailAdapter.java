/*
 * Binds each map-backed row to an item view that shows the "title" entry as text and loads the
 * "bigImg" entry as a bitmap through Glide. Every row uses the same view type and binding class,
 * and BaseAdapter calls onCreateView, getItemViewType and onBindView to inflate and fill the rows.
 * The bitmap request cross-fades in and passes through a GradientTransform before a
 * BitmapImageTarget subclass puts it on the row's image view.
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
import com.telrelin.toolbox.databinding.ItemSgameDetailBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class SgameWallDetailAdapter extends BaseAdapter<HashMap<String, Object>> {

    public SgameWallDetailAdapter(ArrayList<HashMap<String, Object>> mList) {
        super(mList);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSgameDetailBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int pos, int viewType, ArrayList<HashMap<String, Object>> mList) {
        final ItemSgameDetailBinding binder = (ItemSgameDetailBinding) binding;

        // String.valueOf turns a missing "title" key into the text "null" instead of throwing.
        binder.name.setText(String.valueOf(item.get("title")));
        // The request is tied to the adapter's context, and a missing "bigImg" key becomes the URL
        // string "null", which is passed to Glide as is.
        Glide.with(context)
                .asBitmap()
                .load(String.valueOf(item.get("bigImg")))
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
                            // setResource is overridden so the finished bitmap goes straight onto
                            // the image view of the binding captured for this row.
                            binder.image.setImageBitmap(resource);
                        }
                });
    }

}
