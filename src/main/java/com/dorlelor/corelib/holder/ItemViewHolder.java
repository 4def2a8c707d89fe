/*
 * Adapts RecyclerView to callback-driven lists. ItemViewAdapter asks its CountListener for the
 * size, its TypeListener for each view type and its CreateListener for each new ItemViewHolder.
 * onBindViewHolder then hands the position back to the holder, which passes itself and the
 * position to its BoundListener. Holders and adapters are configured by chained setters that
 * return the receiver, so a list can be set up in one expression.
 */
package com.dorlelor.corelib.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    private BoundListener boundListener;

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Inflates layoutId with parent only so the item gets its layout params; attachToRoot is false
     * because RecyclerView attaches the item view itself.
     */
    public ItemViewHolder(@NonNull ViewGroup parent,@LayoutRes int layoutId) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(layoutId,parent,false));
    }

    /**
     * Does nothing when no BoundListener has been set, so a holder without onBound keeps its
     * inflated layout unchanged.
     */
    public void bind(int position){
        if (boundListener != null){
            boundListener.bind(this,position);
        }
    }

    public ItemViewHolder onBound(BoundListener boundListener){
        this.boundListener = boundListener;
        return this;
    }

    public ItemViewHolder onItemClicked(View.OnClickListener listener){
        itemView.setOnClickListener(listener);
        return this;
    }

    /**
     * Looks viewId up inside this item's view tree; a later call for the same id replaces the
     * earlier listener.
     */
    public ItemViewHolder onViewClicked(int viewId, View.OnClickListener listener){
        View view = itemView.findViewById(viewId);
        view.setOnClickListener(listener);
        return this;
    }


    public static class ItemViewAdapter extends RecyclerView.Adapter<ItemViewHolder>{

        public CreateListener createListener;
        public CountListener countListener;
        public TypeListener typeListener;

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createListener != null?createListener.onCreateViewHolder(parent,viewType):null;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.bind(position);
        }

        /**
         * With no CountListener the list reports zero items, so no holders are created or bound.
         */
        @Override
        public int getItemCount() {
            return countListener != null ? countListener.count() : 0;
        }

        /**
         * Without a TypeListener the base adapter's type applies, which is 0 for every position.
         */
        @Override
        public int getItemViewType(int position) {
            return typeListener != null?typeListener.getType(position): super.getItemViewType(position);
        }

        public ItemViewAdapter onCounting(CountListener countListener){
            this.countListener = countListener;
            return this;
        }

        public ItemViewAdapter onViewHolderCreating(CreateListener createListener){
            this.createListener = createListener;
            return this;
        }


        public ItemViewAdapter onTypeRequested(TypeListener typeListener){
            this.typeListener = typeListener;
            return this;
        }

        public interface CreateListener{
            ItemViewHolder onCreateViewHolder(ViewGroup parent,int viewType);
        }

        public interface CountListener{
            int count();
        }


        public interface TypeListener{
            int getType(int position);
        }
    }


    public interface BoundListener{
        void bind(ItemViewHolder holder,int position);
    }

}
