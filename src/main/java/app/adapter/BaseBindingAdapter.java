package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over an ArrayList whose rows are view bindings: a subclass names the binding
 * class (getBindingClass), which is inflated by reflection, and fills a row in one of bind,
 * bindItem, bindView or convert (the names the adapters use for the same step); the view type
 * comes from getItemType, getViewType or resolveIndex. Row clicks go to the click listeners.
 */
public abstract class BaseBindingAdapter<T> extends RecyclerView.Adapter<BaseBindingAdapter.BindingHolder> {

    /** The context of the RecyclerView, set when the first row is created. */
    public Context context;

    /** The rows shown. */
    public ArrayList<T> items;

    /** The click listeners (either field takes either listener type). */
    public ItemClickListener<? super T> itemClickListener;
    public ItemClickListener<? super T> onItemClickListener;
    public ItemClickListener<? super T> clickListener;
    public ItemLongClickListener<? super T> itemLongClickListener;
    public ItemLongClickListener<? super T> onItemLongClickListener;

    @SuppressWarnings("unchecked")
    public BaseBindingAdapter(ArrayList<? extends T> list) {
        this.items = list != null ? (ArrayList<T>) list : new ArrayList<>();
    }

    /** The binding class of a row. */
    public abstract Class<?> getBindingClass(ViewGroup parent);

    public int getItemType(int position, T item) {
        return getViewType(position, item);
    }

    public int getViewType(int position, T item) {
        return resolveIndex(position, item);
    }

    public int resolveIndex(int position, T item) {
        return 0;
    }

    public void bind(ViewBinding binding, T item, int position, ArrayList<T> list) {
    }

    public void bindItem(ViewBinding binding, T item, int position, ArrayList list) {
    }

    public void bindView(ViewBinding binding, T item, int position, ArrayList list) {
    }

    public void convert(ViewBinding binding, T item, int position, ArrayList<T> list) {
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position, items.get(position));
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ViewBinding binding = inflate(getBindingClass(parent), LayoutInflater.from(context), parent);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        View root = holder.binding.getRoot();
        root.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, pos, items.get(pos));
            }
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, pos, items.get(pos));
            }
            if (clickListener != null) {
                clickListener.onItemClick(v, pos, items.get(pos));
            }
        });
        root.setOnLongClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || (itemLongClickListener == null && onItemLongClickListener == null)) {
                return false;
            }
            notifyLongClick(itemLongClickListener, v, pos);
            notifyLongClick(onItemLongClickListener, v, pos);
            return true;
        });
        T item = items.get(position);
        bind(holder.binding, item, position, items);
        bindItem(holder.binding, item, position, items);
        bindView(holder.binding, item, position, items);
        convert(holder.binding, item, position, items);
    }

    private void notifyLongClick(ItemLongClickListener<? super T> listener, View view, int pos) {
        if (listener != null) {
            T item = items.get(pos);
            listener.onItemLongClick(view, pos, item);
            listener.onDeleteClick(view, pos, item);
            listener.onDeleteRequested(view, pos, item);
        }
    }

    /** Inflates a binding class through its static inflate(LayoutInflater, ViewGroup, boolean). */
    private static ViewBinding inflate(Class<?> bindingClass, LayoutInflater inflater, ViewGroup parent) {
        try {
            return (ViewBinding) bindingClass
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass, e);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Context getContext() {
        return context;
    }

    public ArrayList<T> getData() {
        return items;
    }

    /** Shows a new list (the adapter keeps the given ArrayList itself). */
    @SuppressWarnings("unchecked")
    public void setData(List<T> list) {
        if (list instanceof ArrayList) {
            items = (ArrayList<T>) list;
        } else {
            items = list != null ? new ArrayList<>(list) : new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setList(List<T> list) {
        setData(list);
    }

    public void setItems(List<T> list) {
        setData(list);
    }

    public void submitList(List<T> list) {
        setData(list);
    }

    /** Removes the row at a position. */
    public void removeItem(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size() - position);
    }

    public void setOnItemClickListener(ItemClickListener<? super T> listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener<? super T> listener) {
        this.itemLongClickListener = listener;
    }

    public interface ItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    public interface OnItemClickListener<T> extends ItemClickListener<T> {
    }

    /** A long press on a row; the listeners name the step onItemLongClick, onDeleteClick or onDeleteRequested. */
    public interface ItemLongClickListener<T> {
        default void onItemLongClick(View view, int position, T item) {
        }

        default void onDeleteClick(View view, int position, T item) {
        }

        default void onDeleteRequested(View view, int position, T item) {
        }
    }

    public interface OnItemLongClickListener<T> extends ItemLongClickListener<T> {
        @Override
        void onItemLongClick(View view, int position, T item);
    }

    /** Holds the binding of one row. */
    public static class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public BindingHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
