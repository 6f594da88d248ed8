package com.email.mailonline.gmomail.userinterface.detail.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * The type Empty recycler view.
 */
public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;
    /**
     * The same observer instance is registered on each new adapter and removed from the old one.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new EmptyRecyclerViewObserver(this);

    /**
     * Instantiates a new Empty recycler view.
     *
     * @param context the context
     */
    public EmptyRecyclerView(Context context) {
        super(context);
    }

    /**
     * Instantiates a new Empty recycler view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Instantiates a new Empty recycler view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Update empty state.
     */
    final void updateEmptyState() {
        // Nothing changes until both an empty view and an adapter are set. After that, exactly one
        // of the list and the empty view is visible.
        if (emptyView != null && getAdapter() != null) {
            emptyView.setVisibility((getAdapter().getItemCount() > 0) ? View.GONE : View.VISIBLE);
            setVisibility((getAdapter().getItemCount() > 0) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter newAdapter) {
        // Unregister before the adapter is replaced, or the old adapter would keep notifying this
        // observer.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(dataObserver);
        }
        super.setAdapter(newAdapter);
        // Refresh immediately, because the new adapter's count may differ from the old one.
        updateEmptyState();
    }

    /**
     * Sets empty view.
     *
     * @param emptyView the empty view
     */
    public void setEmptyView(View emptyView) {
        // The replaced empty view is hidden so it does not linger. Passing null stops all toggling
        // and leaves the list's visibility as it was.
        if (this.emptyView != null) {
            this.emptyView.setVisibility(GONE);
        }
        this.emptyView = emptyView;
        updateEmptyState();
    }
}
