package com.email.mailonline.gmomail.userinterface.detail.customview;

import android.support.v7.widget.RecyclerView;

/**
 * Forwards adapter change callbacks to the owning EmptyRecyclerView so it recomputes its empty
 * state after each change.
 */
class EmptyRecyclerViewObserver extends RecyclerView.AdapterDataObserver {

    final EmptyRecyclerView emptyRecyclerView;

    EmptyRecyclerViewObserver(EmptyRecyclerView emptyRecyclerView) {
        super();
        this.emptyRecyclerView = emptyRecyclerView;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        emptyRecyclerView.updateEmptyState();
    }

    @Override
    public void b(int positionStart, int itemCount) {
        super.b(positionStart, itemCount);
        emptyRecyclerView.updateEmptyState();
    }

    @Override
    public void c(int positionStart, int itemCount) {
        super.c(positionStart, itemCount);
        emptyRecyclerView.updateEmptyState();
    }
}
