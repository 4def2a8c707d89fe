/*
 * Binds one item of type D to a data-binding layout in a RecyclerView row, and supplies an adapter
 * that is driven entirely by listeners. A subclass implements onDataUpdated, setData stores the
 * item and triggers it, and the click helpers attach listeners and return the holder so calls can
 * be chained. The nested Adapter keeps no list of its own: row count, view types and holder
 * creation all come from the listeners assigned to it, and binding is handed to the holder's bind
 * method.
 */
package com.dorlelor.baseapp.ui.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.corelib.holder.ItemViewHolder;

/**
 * 功 能: 带有泛型数据单型view holder,为了 对RecyclerView adapter '可耻'的封装
 */
public abstract class DataHolder<B extends ViewDataBinding, D> extends ItemViewHolder {

    private final B binding;
    private D data;

    public DataHolder(@NonNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Stores the item even when it is null, but only a non-null item reaches onDataUpdated; the
     * binding check cannot fail for a built holder because the constructor already dereferences
     * the binding.
     */
    public void setData(D data) {
        this.data = data;
        if (data != null && getBinding() != null) {
            onDataUpdated(data, getBinding());
        }
    }

    public D getData() {
        return data;
    }

    abstract public void onDataUpdated(@NonNull D data, @NonNull B binding);

    @Override
    public DataHolder<B, D> onItemClicked(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }

    @Override
    public DataHolder<B, D> onViewClicked(int resId, View.OnClickListener listener) {
        // resId must exist under itemView, otherwise findViewById returns null and this call
        // throws.
        itemView.findViewById(resId).setOnClickListener(listener);
        return this;
    }

    public final B getBinding() {
        return binding;
    }

    public static class Adapter<H extends DataHolder> extends RecyclerView.Adapter<H> {

        public TypeListener typeListener;
        public CountListener countListener;
        public CreateListener<H> createListener;

        @NonNull
        @Override
        public H onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createListener != null ? createListener.onCreateViewHolder(parent, viewType) : null;
        }

        @Override
        public int getItemViewType(int position) {
            return typeListener != null ? typeListener.getType(position) : super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(@NonNull H holder, int position) {
            holder.bind(position);
        }

        @Override
        public int getItemCount() {
            // With no countListener the adapter reports zero rows, so no holder is ever created or
            // bound.
            return countListener != null ? countListener.count() : 0;
        }

        public Adapter<H> onCounting(CountListener listener) {
            this.countListener = listener;
            return this;
        }

        public Adapter<H> onViewHolderCreating(CreateListener<H> listener) {
            this.createListener = listener;
            return this;
        }
    }

    public interface CreateListener<H> {
        H onCreateViewHolder(ViewGroup parent, int viewType);
    }

    public interface TypeListener {
        int getType(int position);
    }

    public interface CountListener {
        int count();
    }
}
