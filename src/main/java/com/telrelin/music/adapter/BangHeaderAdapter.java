/*
 * Binds a single playlist-header row from a string-keyed map. It fills in the title, source and
 * subtitle texts, a background cover, two optional side covers, and play and download buttons.
 * Cover URLs containing the kuwo.cn/pic.web fragment are not images themselves: a new
 * KwCoverLoader thread reads the real image address from them and loads it. Every other URL goes
 * straight to Glide. The play and download listeners must be set before a row is bound, because
 * onBindView attaches a button's click handler only when the matching listener is non-null at that
 * moment.
 */
package com.telrelin.music.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemPlaylistHeaderBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class BangHeaderAdapter extends BaseAdapter<HashMap<String, Object>> {


    public BangHeaderAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    // Returns the given string unchanged.
    public static String stringDecrypt(String str, int key) {
        return str;
    }

    /**
     * Receives the clicked view, the row's map and its position when button1 is tapped; it stays
     * null until setOnPlayClickListener is called.
     */
    private OnPlayClickListener onPlayClickListener;

    public interface OnPlayClickListener {
        void onPlayClick(View v, HashMap<String, Object> data, int position);
    }

    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }

    /**
     * Same contract as the play listener, but for button2; it stays null until
     * setOnDownClickListener is called.
     */
    private OnDownClickListener onDownClickListener;

    public interface OnDownClickListener {
        void onDownClick(View v, HashMap<String, Object> data, int position);
    }

    public void setOnDownClickListener(OnDownClickListener onDownClickListener) {
        this.onDownClickListener = onDownClickListener;
    }


    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemPlaylistHeaderBinding.class;
    }

    /**
     * Returns the position itself, so each row reports a different view type value; onBindView
     * does not use viewType.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType,
                              ArrayList<HashMap<String, Object>> traceabilityArrayList) {
        ItemPlaylistHeaderBinding binding = (ItemPlaylistHeaderBinding) viewBinding;

        // String.valueOf turns a missing key into the text "null" instead of throwing, so an
        // absent field shows that literal word.
        binding.title.setText(String.valueOf(data.get("title")));
        binding.uname.setText(String.valueOf(data.get("source")));
        binding.subTitle.setText(String.valueOf(data.get("subtitle")));

        // 封面
        {
            RequestManager requestManager = Glide.with(context);

            // cover1 takes precedence, and "cover" is used only when cover1 is absent. If both are
            // missing, url becomes the string "null" and is passed to Glide as is.
            Object cover1 = data.get("cover1");
            String url = String.valueOf(cover1 == null ? data.get("cover") : cover1);
            // This is a substring match, so any URL with the fragment anywhere, even inside a
            // query, takes the thread path.
            if (url.contains("kuwo.cn/pic.web")) {
                // 该地址返回的是真实图片地址，需在后台线程中先读取
                AppCompatImageView imageView = binding.imageBack;
                new Thread(new KwCoverLoader(context, url, imageView)).start();
            } else {
                // SIZE_ORIGINAL requests the full-resolution image and centerCrop fills the
                // background view. IMMEDIATE ranks this request above the side-cover loads, which
                // use Glide's default priority.
                requestManager.load(url)
                        .centerCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .priority(Priority.IMMEDIATE)
                        .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                                .setCrossFadeEnabled(true)
                                .build()))
                        .into(binding.imageBack);
            }
        }

        // 封面1
        {
            RequestManager requestManager = Glide.with(context);

            Object cover2 = data.get("cover2");
            // The left cover is optional: without a cover2 key nothing is loaded into cover_left.
            if (cover2 != null) {
                String url = String.valueOf(cover2);

                if (url.contains("kuwo.cn/pic.web")) {
                    // cover_left is found by id from the binding's root rather than through a
                    // generated binding field.
                    ImageView imageView = (ImageView) binding.getRoot().findViewById(R.id.cover_left);
                    new Thread(new KwCoverLoader(context, url, imageView)).start();
                } else {
                    requestManager.load(url)
                            .into((ImageView) binding.getRoot().findViewById(R.id.cover_left));
                }
            }
        }

        // 封面2
        {
            RequestManager requestManager = Glide.with(context);

            Object cover3 = data.get("cover3");
            // Same rule as cover2, applied to cover_right.
            if (cover3 != null) {
                String url = String.valueOf(cover3);

                if (url.contains("kuwo.cn/pic.web")) {
                    ImageView imageView = (ImageView) binding.getRoot().findViewById(R.id.cover_right);
                    new Thread(new KwCoverLoader(context, url, imageView)).start();
                } else {
                    requestManager.load(url)
                            .into((ImageView) binding.getRoot().findViewById(R.id.cover_right));
                }
            }
        }

        // 监听器
        if (onPlayClickListener != null) {
            binding.button1.setOnClickListener(v -> onPlayClickListener.onPlayClick(v, data, position));
        }
        if (onDownClickListener != null) {
            binding.button2.setOnClickListener(v -> onDownClickListener.onDownClick(v, data, position));
        }
    }


}
