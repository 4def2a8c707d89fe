/*
 * Pairs a RecyclerView holder with a data-binding layout and an item of type D, plus an adapter
 * configured entirely through listeners. setData stores the item and, when it is not null, pushes
 * it into the bound views through onDataUpdated. The adapter asks its listeners for holder
 * creation, item count and view type, and passes binding on to the holder's bind(position). The
 * setters return the adapter, so calls can be chained.
 */
package com.dorlelor.ddup.ui.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.corelib.holder.ItemViewHolder;

public abstract class DataHolder<B extends ViewDataBinding, D> extends ItemViewHolder {

    private final B binding;
    private D data;

    /**
     * Because this constructor is package-private, subclasses must live in this package.
     */
    DataHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setData(D data) {
        this.data = data;
        // A null item is still stored, but onDataUpdated is skipped, so the views keep showing
        // whatever was bound before.
        if (data != null && getBinding() != null) {
            onDataUpdated(data, getBinding());
        }
    }

    public D getData() {
        return data;
    }

    @Override
    public DataHolder<B, D> onItemClicked(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }

    @Override
    public DataHolder<B, D> onViewClicked(int id, View.OnClickListener listener) {
        // The id must exist inside the item view. Otherwise findViewById returns null and this
        // call throws.
        itemView.findViewById(id).setOnClickListener(listener);
        return this;
    }

    public final B getBinding() {
        return binding;
    }

    protected abstract void onDataUpdated(D data, B binding);

    public interface CreateListener<H> {
        H onCreateViewHolder(ViewGroup group, int viewType);
    }

    public interface CountListener {
        int count();
    }

    public interface TypeListener {
        int getType(int position);
    }

    public interface BoundListener<H> {
        void bind(H holder, int position);
    }

    public static class Adapter<H extends DataHolder> extends RecyclerView.Adapter<H> {

        private CreateListener<H> createListener;
        private CountListener countListener;
        private TypeListener typeListener;

        @NonNull
        @Override
        public H onCreateViewHolder(@NonNull ViewGroup group, int viewType) {
            // onViewHolderCreating must be set before the list lays out items. Without it, null is
            // handed to RecyclerView.
            return createListener != null ? createListener.onCreateViewHolder(group, viewType) : null;
        }

        @Override
        public void onBindViewHolder(@NonNull H holder, int position) {
            holder.bind(position);
        }

        @Override
        public int getItemCount() {
            // The count is asked for on every call, so a notify after the data changes sees the
            // new size. With no count listener the list is empty.
            return countListener != null ? countListener.count() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // With no type listener, every position gets the default view type.
            return typeListener != null ? typeListener.getType(position) : super.getItemViewType(position);
        }

        public Adapter<H> onCounting(CountListener countListener) {
            this.countListener = countListener;
            return this;
        }

        public Adapter<H> onViewHolderCreating(CreateListener<H> createListener) {
            this.createListener = createListener;
            return this;
        }

        public Adapter<H> onTypeRequested(TypeListener typeListener) {
            this.typeListener = typeListener;
            return this;
        }

    }

}
