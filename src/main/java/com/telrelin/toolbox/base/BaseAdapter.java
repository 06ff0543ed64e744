package com.telrelin.toolbox.base;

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
 * class of a view type (onCreateView), which is inflated by reflection, and fills it (onBindView).
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BindingHolder> {

    /** The context of the RecyclerView, set when the first row is created. */
    public Context context;

    protected ArrayList<T> data;
    private OnItemClickListener<T> onItemClickListener;
    private OnItemLongClickListener<T> onItemLongClickListener;

    public BaseAdapter(ArrayList<T> data) {
        this.data = data != null ? data : new ArrayList<>();
    }

    /** Starts with an empty list (ThemeColor1Adapter is built this way and filled later). */
    public BaseAdapter() {
        this(null);
    }

    /** The view type of the item at a position. */
    public abstract int getItemViewType(int position, T item);

    /** The binding class for a view type. */
    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType);

    /** Fills the binding of a row. */
    public abstract void onBindView(ViewBinding binding, T item, int position, int viewType, ArrayList<T> list);

    @Override
    public final int getItemViewType(int position) {
        return getItemViewType(position, data.get(position));
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ViewBinding binding = inflate(onCreateView(parent, viewType), LayoutInflater.from(context), parent);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        T item = data.get(position);
        View root = holder.binding.getRoot();
        root.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, data.get(pos), pos);
            }
        });
        root.setOnLongClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (onItemLongClickListener == null || pos == RecyclerView.NO_POSITION) {
                return false;
            }
            onItemLongClickListener.onItemLongClick(v, data.get(pos), pos);
            return true;
        });
        onBindView(holder.binding, item, position, holder.getItemViewType(), data);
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
        return data.size();
    }

    public Context getContext() {
        return context;
    }

    public ArrayList<T> getData() {
        return data;
    }

    public void setData(ArrayList<T> data) {
        this.data = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    /** Shows a new list (the adapter keeps the given ArrayList itself). */
    public void refreshData(List<T> list) {
        if (list instanceof ArrayList) {
            data = (ArrayList<T>) list;
        } else {
            data = list != null ? new ArrayList<>(list) : new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /** Removes the item at a position. */
    public void removeData(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, data.size() - position);
    }

    /** Removes every item. */
    public void removeDataAll() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnLongItemClickListener(OnItemLongClickListener<T> listener) {
        this.onItemLongClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View view, T item, int position);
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
