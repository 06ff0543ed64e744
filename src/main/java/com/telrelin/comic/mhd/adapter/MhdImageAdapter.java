/*
 * Shows a chapter's manga pages as image rows followed by exactly one footer row that is always
 * last. The footer shows a loading, error or end state: callers change it through setFooterState,
 * and retry clicks in the error state are passed to the registered OnRetryClickListener. Each
 * image row shows the page's own index and count and loads the page image through Glide, with text
 * placeholders while loading and on failure.
 */
package com.telrelin.comic.mhd.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.bumptech.glide.load.DecodeFormat;
import com.velmetra.libs.model.MangaPage;
import com.velmetra.libs.placeholder.TextPlaceholder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.telrelin.toolbox.R;

import java.util.List;

/**
 * 漫画章节图片的 RecyclerView Adapter
 */
public class MhdImageAdapter extends RecyclerView.Adapter {

    // Footer 的三种状态
    public static final int FOOTER_STATE_LOADING = 0;
    public static final int FOOTER_STATE_ERROR   = 1;
    public static final int FOOTER_STATE_END     = 2;

    // ViewType
    public static final int TYPE_IMAGE  = 0;
    public static final int TYPE_FOOTER = 1;

    /**
     * The caller's list is kept as given, not copied. A null list counts as empty, so the adapter
     * then shows only the footer.
     */
    private final List<MangaPage> list;
    private int footerState = FOOTER_STATE_LOADING;

    private OnRetryClickListener onRetryClickListener;

    public MhdImageAdapter(List<MangaPage> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // For example, 3 pages give 4 items, with the footer at position 3.
        return (list != null ? list.size() : 0) + 1; // 多一个 footer
    }

    @Override
    public int getItemViewType(int position) {
        // The footer's position equals the page count. With 3 pages, positions 0–2 are images and
        // 3 is the footer; with no pages, position 0 is the footer.
        return position == (list != null ? list.size() : 0) ? TYPE_FOOTER : TYPE_IMAGE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            // 交给 FooterViewHolder 自己处理
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // The state and listener are read at bind time. A listener set after the footer was
            // bound takes effect only on the next footer bind.
            footerHolder.bind(footerState, onRetryClickListener);
            return;
        }

        // ==== 图片绑定 ====
        ImageViewHolder imgHolder = (ImageViewHolder) holder;
        // The footer check above ensures position is below list.size() here.
        MangaPage pic = list.get(position);
        // The label comes from the page's own index and count, not the adapter position, e.g. "3 /
        // 20".
        imgHolder.indexText.setText(pic.getPageIndex() + " / " + pic.getPageCount());
        // Loading into the same ImageView replaces any earlier Glide request on it. A recycled
        // holder therefore does not show the previous page's image.
        Glide.with(imgHolder.itemView.getContext())
                .load(pic.getImage())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .placeholder(new TextPlaceholder(imgHolder.itemView.getContext(), "加载中..."))
                        .error(new TextPlaceholder(imgHolder.itemView.getContext(), "加载失败"))
                        .priority(Priority.HIGH))
                .into(imgHolder.imageView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The view type from getItemViewType picks the layout, so the holder cast in
            // onBindViewHolder matches.
            return new FooterViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_manga_footer, parent, false));
        }
        // 图片
        return new ImageViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_manga_image, parent, false));
    }

    // =============================== public API ===============================
    public void setFooterState(int state) {
        this.footerState = state;
        // The footer is always the last item, so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setOnRetryClickListener(OnRetryClickListener l) {
        // The listener is not pushed to an already-bound footer; it is used when the footer is
        // next bound.
        this.onRetryClickListener = l;
    }

    // =============================== ViewHolder ===============================
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ShapeableImageView imageView;
        public MaterialTextView   indexText;
        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_manga_page);
            indexText = itemView.findViewById(R.id.tv_page_index);
        }
    }

    /** Footer ViewHolder，内部自己管理三种状态的显示与点击 */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public View loadingView;
        public TextView retryText;
        public TextView noMoreText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            loadingView = itemView.findViewById(R.id.ll_loading);
            retryText = itemView.findViewById(R.id.tv_retry);
            noMoreText = itemView.findViewById(R.id.tv_no_more);
        }

        /** 根据状态和回调(可空)统一刷新 Footer */
        public void bind(int state, OnRetryClickListener retryCallback) {
            // 先全部隐藏，再按状态显示
            loadingView.setVisibility(View.GONE);
            retryText.setVisibility(View.GONE);
            noMoreText.setVisibility(View.GONE);

            switch (state) {
                case FOOTER_STATE_LOADING:
                    loadingView.setVisibility(View.VISIBLE);
                    break;
                case FOOTER_STATE_ERROR:
                    retryText.setVisibility(View.VISIBLE);
                    // The lambda captures the callback passed to this bind, and a null callback
                    // makes the click do nothing.
                    retryText.setOnClickListener(v -> {
                        if (retryCallback != null) retryCallback.onRetryClick();
                    });
                    break;
                case FOOTER_STATE_END:
                    noMoreText.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    // =============================== 回调 ===============================
    public interface OnRetryClickListener {
        void onRetryClick();
    }
}
