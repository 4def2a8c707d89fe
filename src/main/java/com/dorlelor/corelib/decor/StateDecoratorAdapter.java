/*
 * Switches a RecyclerView between whole adapters, one registered per state key, while the view
 * keeps this single adapter object. Every adapter call forwards to currentAdapter. setState swaps
 * in the adapter registered for the new state and, when attached, sets this adapter on the
 * RecyclerView again so it reloads from the new adapter. registerState accepts either a full
 * adapter or a lightweight ViewHolderAdapter, which it wraps in a forwarding adapter.
 */
package com.dorlelor.corelib.decor;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.corelib.holder.ItemViewHolder;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 多状态adapter装饰
 */
public class StateDecoratorAdapter extends RecyclerView.Adapter {

    private final static RecyclerView.Adapter EMPTY_ADAPTER = new RecyclerView.Adapter() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return 0;
        }
    };

    /**
     * States are matched by equals and hashCode, so registering an equal key again replaces the
     * earlier adapter. ConcurrentHashMap rejects null keys and values.
     */
    public Map<State, RecyclerView.Adapter> stateAdapterMap = new ConcurrentHashMap<>();
    public @Nullable
    RecyclerView attachedRecyclerView;

    public @NonNull
    State currentState;
    public @NonNull
    RecyclerView.Adapter currentAdapter;

    /**
     * The default state is registered at once, so setState can switch back to it later.
     */
    public StateDecoratorAdapter(@NonNull State defState, @NonNull RecyclerView.Adapter<?> adapter) {
        currentState = defState;
        currentAdapter = adapter;
        registerState(defState, adapter);
    }

    public static StateDecoratorAdapter decorate(@NonNull State defState, @NonNull RecyclerView.Adapter<?> adapter) {
        return new StateDecoratorAdapter(defState, adapter);
    }

    public StateDecoratorAdapter registerState(@NonNull State state, @NonNull RecyclerView.Adapter adapter) {
        stateAdapterMap.put(state, adapter);
        return this;
    }

    public StateDecoratorAdapter registerState(State state, ViewHolderAdapter adapter) {
        // Each call creates a new forwarding adapter. The ViewHolderAdapter defaults (one item,
        // view type 0, ItemViewHolder binding) apply unless they are overridden.
        registerState(state, new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return adapter.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                adapter.onBindViewHolder(holder, position);
            }

            @Override
            public int getItemCount() {
                return adapter.getItemCount();
            }

            @Override
            public int getItemViewType(int position) {
                return adapter.getItemViewType(position);
            }
        });
        return this;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return currentAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        currentAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return currentAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return currentAdapter.getItemViewType(position);
    }

    public interface State {
    }

    @FunctionalInterface
    public interface ViewHolderAdapter {

        @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

        default void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ItemViewHolder) {
                ((ItemViewHolder) holder).bind(position);
            }
        }

        /**
         * A default of one item renders the state as a single row.
         */
        default int getItemCount() {
            return 1;
        }

        default int getItemViewType(int position) {
            return 0;
        }

    }

    /**
     * 设置新状态
     */
    public synchronized void setState(@NonNull State newState) {
        // A state with no registered adapter is ignored, leaving currentState and the list
        // unchanged. A state equal to the current one is skipped as well.
        if (!Objects.equals(newState, currentState)) {
            RecyclerView.Adapter adapter = stateAdapterMap.get(newState);
            if (adapter != null) {
                currentAdapter = adapter;
                currentState = newState;
                if (attachedRecyclerView != null) {
                    // Setting the adapter again, rather than notifying, makes the RecyclerView
                    // rebuild its rows from the new adapter's count and view types.
                    attachedRecyclerView.setAdapter(this);
                }
            }
        }
    }

    @NonNull
    public State getCurrentState() {
        return currentState;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Remembers the RecyclerView so setState can refresh it; onDetachedFromRecyclerView clears
        // it, so a detached adapter only swaps its delegate.
        this.attachedRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.attachedRecyclerView = null;
    }

}
