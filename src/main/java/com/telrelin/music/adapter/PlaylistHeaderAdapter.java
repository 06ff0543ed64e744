/*
 * Binds a playlist header row from a map: an HTML-formatted title and subtitle, a user line with
 * an avatar, up to three cover images, and two buttons wired to optional play and onDownClick
 * listeners. Any cover whose URL contains the pic.web path is handed to KwCoverLoader on a new
 * thread together with its target view. Every other cover goes straight to Glide. The keys read
 * are title, subtitle, fans, upic, cover1 or cover, cover2 and cover3.
 */
package com.telrelin.music.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.Priority;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemPlaylistHeaderBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class PlaylistHeaderAdapter extends BaseAdapter<HashMap<String, Object>> {
    private OnPlayClickListener onPlayClickListener;
    private OnDownClickListener onDownClickListener;
    public PlaylistHeaderAdapter(ArrayList<HashMap<String, Object>> dataList) {
        super(dataList);
    }

    // Strings are kept in plain text, so this returns its input unchanged.
    public static String stringDecrypt(String str, int key) {
        return str;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Each position is its own view type.
        return position;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> dataList) {
        ItemPlaylistHeaderBinding itemBinding = (ItemPlaylistHeaderBinding) viewBinding;
        // String.valueOf turns a missing title or subtitle into the text "null". Compact mode
        // separates block elements with single line breaks.
        itemBinding.title.setText(HtmlCompat.fromHtml(String.valueOf(item.get("title")), HtmlCompat.FROM_HTML_MODE_COMPACT));
        itemBinding.subTitle.setText(HtmlCompat.fromHtml(String.valueOf(item.get("subtitle")), HtmlCompat.FROM_HTML_MODE_COMPACT));
        // The fans value is shown in the uname view; concatenating with "" accepts any value type.
        itemBinding.uname.setText(item.get("fans") + "");
        Glide.with(context).load(item.get("upic") + "").centerCrop().override(Integer.MIN_VALUE).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(itemBinding.upic);

        RequestManager manager = Glide.with(context);
        Object cover1 = item.get("cover1");
        // cover1 takes precedence and the plain cover key is the fallback. For example, a map
        // holding only cover "a.jpg" loads a.jpg into imageBack.
        String coverImg = String.valueOf(cover1 != null ? cover1 : item.get("cover"));
        // Kuwo cover pages are resolved off the main thread before loading
        if (coverImg.contains("kuwo.cn/pic.web")) {
            AppCompatImageView imageView = itemBinding.imageBack;
            // The loader receives the context, the URL and the target view and runs on its own
            // thread, so binding does not wait for it.
            new Thread(new KwCoverLoader(context, coverImg, imageView)).start();
        } else {
            manager.load(coverImg).centerCrop().override(Integer.MIN_VALUE).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(itemBinding.imageBack);
        }
        RequestManager leftManager = Glide.with(context);
        Object cover2 = item.get("cover2");
        // The left and right covers are optional. When cover2 or cover3 is absent, that view is
        // not touched.
        if (cover2 != null) {
            coverImg = String.valueOf(cover2);
            if (coverImg.contains("kuwo.cn/pic.web")) {
                // cover_left and cover_right are looked up by id on the row root rather than
                // through the binding.
                ImageView imageView = itemBinding.getRoot().findViewById(R.id.cover_left);
                new Thread(new KwCoverLoader(context, coverImg, imageView)).start();
            } else {
                // These side covers load without the crop, priority or cross-fade options used for
                // the back cover.
                leftManager.load(coverImg).into((ImageView) itemBinding.getRoot().findViewById(R.id.cover_left));
            }
        }
        RequestManager rightManager = Glide.with(context);
        Object cover3 = item.get("cover3");
        if (cover3 != null) {
            coverImg = String.valueOf(cover3);
            if (coverImg.contains("kuwo.cn/pic.web")) {
                ImageView imageView = itemBinding.getRoot().findViewById(R.id.cover_right);
                new Thread(new KwCoverLoader(context, coverImg, imageView)).start();
            } else {
                rightManager.load(coverImg).into((ImageView) itemBinding.getRoot().findViewById(R.id.cover_right));
            }
        }

        if (onPlayClickListener != null) {
            // A listener is only attached if it was set before this bind; each click passes the
            // whole header map and the position.
            itemBinding.button1.setOnClickListener(v -> onPlayClickListener.onPlayClick(v, item, position));
        }
        if (onDownClickListener != null) {
            itemBinding.button2.setOnClickListener(v->onDownClickListener.onDownClick(v, item, position));
        }
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemPlaylistHeaderBinding.class;
    }

    public void setOnPlayClickListener(OnPlayClickListener listener) {
        this.onPlayClickListener = listener;
    }
    public void setOnDownClickListener(OnDownClickListener listener) {
        this.onDownClickListener = listener;
    }
    /**
     * Callbacks for the two header buttons; both receive the clicked view, the raw header map and
     * its position.
     */
    public interface OnPlayClickListener {
        void onPlayClick(View view, HashMap item, int position);
    }
    public interface OnDownClickListener {
        void onDownClick(View view, HashMap item, int position);
    }
}
