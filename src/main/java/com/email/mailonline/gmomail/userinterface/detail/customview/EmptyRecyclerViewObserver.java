/*
 * Forwards adapter change notifications to the owning EmptyRecyclerView so it can refresh its
 * empty state whenever the whole data set changes or items are inserted or removed.
 */
package com.email.mailonline.gmomail.userinterface.detail.customview;

import android.support.v7.widget.RecyclerView;

class EmptyRecyclerViewObserver extends RecyclerView.AdapterDataObserver {

    final EmptyRecyclerView emptyRecyclerView;

    EmptyRecyclerViewObserver(EmptyRecyclerView emptyRecyclerView) {
        super();
        this.emptyRecyclerView = emptyRecyclerView;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Only full changes, inserts and removals are overridden; range-changed and moved events
        // leave the empty state as it was.
        emptyRecyclerView.updateEmptyState();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        emptyRecyclerView.updateEmptyState();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        emptyRecyclerView.updateEmptyState();
    }
}
