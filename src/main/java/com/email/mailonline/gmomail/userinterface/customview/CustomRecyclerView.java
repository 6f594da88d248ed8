/*
 * Wraps a RecyclerView from layout_custom_recycler_view together with a loading view, an
 * empty-text container and an ads container, and uses setState to show exactly one of the first
 * three. setAdapter hooks an observer to the adapter so that full changes, insertions and removals
 * re-pick EMPTY or CONTENT from the item count. LOADING appears only through a direct setState
 * call. Scroll listeners pass through to the inner list, and an EndlessScrollListener among them
 * is kept so resetLoadMore can rearm it.
 */
package com.email.mailonline.gmomail.userinterface.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.EndlessScrollListener;

/**
 * A RecyclerView with a loading view and an empty-text view. Once an adapter is set, every data
 * change shows the list, or the empty text when the adapter holds no item.
 */
public class CustomRecyclerView extends BaseCustomView {
    RecyclerView recyclerView;
    ViewGroup flLoadingView;
    TextView tvEmptyText;
    View llEmptyViewContainer;
    ViewGroup flAdsContainer;
    /**
     * Last EndlessScrollListener passed to addOnScrollListener; null until one is added.
     */
    private EndlessScrollListener loadMoreListener;

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_custom_recycler_view;
    }

    /**
     * Only full changes, insertions and removals re-pick the state. Item updates and moves leave
     * it as it is, and neither changes the item count. Each call registers one more observer on
     * the adapter it is given.
     */
    public void setAdapter(final RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Example: removing the last row calls onItemRangeRemoved, getItemCount is 0, so
                // the empty container shows and the list hides.
                setState(adapter.getItemCount() == 0 ? State.EMPTY : State.CONTENT);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    /**
     * Every listener is added to the inner list. If several EndlessScrollListeners are added, only
     * the last one is kept for resetLoadMore.
     */
    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        if (listener instanceof EndlessScrollListener) {
            loadMoreListener = (EndlessScrollListener) listener;
        }
        recyclerView.addOnScrollListener(listener);
    }

    /**
     * Lets the load-more listener page again after a failed load.
     */
    public void resetLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.resetState();
        }
    }

    /**
     * Lets a SwipeRefreshLayout around this view see whether the list can still scroll up.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return recyclerView.canScrollVertically(direction);
    }

    public void setEmptyText(String text) {
        tvEmptyText.setText(text);
    }

    /**
     * All three views are set on each call, so one is VISIBLE and the other two GONE. The ads
     * container is left as it is.
     */
    public void setState(State state) {
        flLoadingView.setVisibility(state == State.LOADING ? VISIBLE : GONE);
        llEmptyViewContainer.setVisibility(state == State.EMPTY ? VISIBLE : GONE);
        recyclerView.setVisibility(state == State.CONTENT ? VISIBLE : GONE);
    }

    public enum State {
        LOADING, EMPTY, CONTENT
    }
}
