/*
 * Wraps a RecyclerView adapter so the list can show a single loading, error or empty row in place
 * of the wrapped adapter's items. The state comes from stateSupplier when one is set, or from
 * setCurrentState otherwise, and it is re-read on each count, view-type and bind call. A special
 * state reports one item whose view type is the state constant itself, and onCreateViewHolder
 * routes that type to the matching HolderCreator. All other view types go to the wrapped adapter.
 */
package com.dorlelor.corelib.decor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.util.Supplier;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.corelib.holder.ItemViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SimpleAdapterDecorator<H extends RecyclerView.ViewHolder, A extends RecyclerView.Adapter<H>> extends RecyclerView.Adapter<H> {

    @IntDef({STATE_LOADING, STATE_ERROR, STATE_EMPTY, STATE_ADAPTER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }


    /**
     * When set, this replaces currentState on every determineState call, so a value passed to
     * setCurrentState is overwritten on the next read. Changes from the supplier trigger no
     * refresh by themselves.
     */
    public Supplier<Integer> stateSupplier;
    public final RecyclerView.Adapter<H> adapter;

    @State
    public int currentState = STATE_ADAPTER;

    public HolderCreator<H> loadingHolderCreator;
    public HolderCreator<H> errorHolderCreator;
    public HolderCreator<H> emptyHolderCreator;

    public SimpleAdapterDecorator(@NonNull RecyclerView.Adapter<H> adapter,
                                  @NonNull HolderCreator<H> loadingHolderCreator,
                                  @NonNull HolderCreator<H> errorHolderCreator,
                                  @NonNull HolderCreator<H> emptyHolderCreator) {
        this.adapter = adapter;
        this.loadingHolderCreator = loadingHolderCreator;
        this.errorHolderCreator = errorHolderCreator;
        this.emptyHolderCreator = emptyHolderCreator;
    }


    @NonNull
    @Override
    public H onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case STATE_LOADING:
                return loadingHolderCreator.create(parent, viewType);
            case STATE_ERROR:
                return errorHolderCreator.create(parent, viewType);
            case STATE_EMPTY:
                return emptyHolderCreator.create(parent, viewType);
            default:
                return adapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull H holder, int position) {
        if (determineState() == STATE_ADAPTER) {
            adapter.onBindViewHolder(holder, position);
        } else {
            // Placeholder rows are bound only when their holder is an ItemViewHolder. Position is
            // then 0, since a special state reports a single item.
            if (holder instanceof ItemViewHolder) {
                ((ItemViewHolder) holder).bind(position);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (determineState() == STATE_ADAPTER) {
            return adapter.getItemCount();
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int currentState = determineState();
        if (currentState == STATE_ADAPTER) {
            return adapter.getItemViewType(position);
        }
        return currentState;
    }

    /**
     * Refreshes the whole list only when the state actually changes, so repeated calls with the
     * same value do nothing.
     */
    public void setCurrentState(@State int currentState) {
        if (this.currentState != currentState) {
            this.currentState = currentState;
            notifyDataSetChanged();
        }
    }

    // Takes the state from the supplier when present; any value below the special states means the wrapped adapter.
    public final int determineState() {
        if (stateSupplier != null) {
            currentState = stateSupplier.get();
        }
        if (currentState < STATE_EMPTY) {
            currentState = STATE_ADAPTER;
        }
        return currentState;
    }

    /**
     * The special states use the top of the int range. A wrapped adapter view type equal to one of
     * them would be routed to a HolderCreator by onCreateViewHolder.
     */
    public static final int STATE_ADAPTER = 0;
    public static final int STATE_EMPTY = Integer.MAX_VALUE - 3;
    public static final int STATE_ERROR = Integer.MAX_VALUE - 2;
    public static final int STATE_LOADING = Integer.MAX_VALUE - 1;


    /**
     * ItemViewHolder built from a layout id, so the placeholder branch of onBindViewHolder calls
     * its bind.
     */
    public static final class DefaultItemHolder extends ItemViewHolder {

        public DefaultItemHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

    }

    /**
     * Inflates the layout into parent without attaching it, which RecyclerView requires of holder
     * views.
     */
    public static final class DefaultViewHolder extends RecyclerView.ViewHolder {

        public DefaultViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));

        }
    }

    /**
     * Builds the holder for one special state; viewType is the state constant being created.
     */
    public interface HolderCreator<H extends RecyclerView.ViewHolder> {

        H create(@NonNull ViewGroup parent, int viewType);
    }


}
