/*
 * Shows an empty-state view in place of the list whenever the bound adapter has no items.
 * setAdapter moves one data observer from the old adapter to the new one. Each change that
 * observer hears reruns updateEmptyState, as do setAdapter and setEmptyView, so the list and the
 * empty view are always toggled opposite to each other.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AttractionsRecyclerView extends RecyclerView {

    private View emptyView;

    public AttractionsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only full changes, inserts and removals are overridden, since only these can change the item
     * count; moves and range changes keep it as it is.
     */
    private RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            onAdapterChanged(AttractionsRecyclerView.this);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            onAdapterChanged(AttractionsRecyclerView.this);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            onAdapterChanged(AttractionsRecyclerView.this);
        }
    };

    static void onAdapterChanged(AttractionsRecyclerView recyclerView) {
        recyclerView.updateEmptyState();
    }

    private void updateEmptyState() {
        // Does nothing until both an empty view and an adapter exist, so setAdapter and
        // setEmptyView may be called in either order and the later call applies the state.
        if (emptyView != null && getAdapter() != null) {
            boolean empty = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        final Adapter old = getAdapter();
        // Unregistering from the old adapter stops its later changes from toggling this view after
        // it has been replaced.
        if (old != null) {
            old.unregisterAdapterDataObserver(adapterObserver);
        }

        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }

        super.setAdapter(adapter);
        updateEmptyState();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyState();
    }
}
