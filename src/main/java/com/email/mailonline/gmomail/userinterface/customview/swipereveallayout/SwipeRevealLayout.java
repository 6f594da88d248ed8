/*
 * Lays the secondary view against the right padding edge and the main view over it, then moves
 * only the main view sideways between closedLeft and openLeft. Drags go through a ViewDragHelper
 * whose callback clamps the position to that range. On release the callback picks open or close
 * and settles with smoothSlideViewTo, which computeScroll advances one frame at a time. isOpen
 * holds the target side, and onLayout uses it to place the main view when no drag or settle is
 * running. setState reports each change to the listeners once.
 */
package com.email.mailonline.gmomail.userinterface.customview.swipereveallayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row that slides its main view (the last child) to the left to reveal the secondary view (the
 * first child) laid out under its right edge. States: 0 closed, 1 closing, 2 open, 3 opening,
 * 4 dragging.
 */
public class SwipeRevealLayout extends ViewGroup {
    static final int STATE_CLOSE = 0;
    static final int STATE_CLOSING = 1;
    static final int STATE_OPEN = 2;
    static final int STATE_OPENING = 3;
    static final int STATE_DRAGGING = 4;

    private final ViewDragHelper dragHelper;
    private View mainView;
    private View secondaryView;
    private int state = STATE_CLOSE;
    private boolean isOpen;
    private boolean positionPending;
    private boolean lockDrag;
    private OnSwipeStateChangeListener dragStateChangeListener;
    private SwipeListener swipeListener;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are read once after inflation. With a single child there is no secondary view,
        // and the open and closed positions coincide.
        mainView = getChildAt(getChildCount() - 1);
        secondaryView = getChildCount() > 1 ? getChildAt(0) : null;
    }

    private int closedLeft() {
        return getPaddingLeft();
    }

    private int openLeft() {
        // Example: left padding 0 and a 120 px wide secondary view give openLeft -120. This uses
        // the laid-out width, so the result is the padding alone before the first layout.
        return getPaddingLeft() - (secondaryView == null ? 0 : secondaryView.getWidth());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the main view's size, plus padding, sets this layout's size. The secondary view is
        // measured after it so it can take the main view's height.
        measureChild(mainView, widthMeasureSpec, heightMeasureSpec);
        int width = mainView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        int height = mainView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        if (secondaryView != null) {
            // The secondary view is as tall as the main view.
            measureChild(secondaryView, widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(mainView.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        if (secondaryView != null) {
            // Right edge in this layout's own coordinates, inside the right padding.
            int right = r - l - getPaddingRight();
            secondaryView.layout(right - secondaryView.getMeasuredWidth(), top, right,
                    top + secondaryView.getMeasuredHeight());
        }
        // A drag or a settle in progress keeps the main view where it is.
        int left = dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE ? mainView.getLeft()
                : (isOpen ? openLeft() : closedLeft());
        mainView.layout(left, top, left + mainView.getMeasuredWidth(), top + mainView.getMeasuredHeight());
        // Clearing the flag tells shouldRequestLayout callers that an instant move has now been
        // applied.
        positionPending = false;
    }

    /**
     * True between an instant open or close and the next onLayout, while the main view still sits
     * at its old position.
     */
    public boolean shouldRequestLayout() {
        return positionPending;
    }

    /**
     * Stops any drag or settle through the helper, then writes state directly from isOpen,
     * bypassing setState's duplicate check and listeners.
     */
    public void reset() {
        dragHelper.abort();
        state = isOpen ? STATE_OPEN : STATE_CLOSE;
    }

    /**
     * isOpen is set before the move, so any later layout pass places the main view on the open
     * side.
     */
    public void open(boolean animation) {
        isOpen = true;
        moveTo(animation, openLeft(), STATE_OPENING, STATE_OPEN);
    }

    public void close(boolean animation) {
        isOpen = false;
        moveTo(animation, closedLeft(), STATE_CLOSING, STATE_CLOSE);
    }

    /**
     * With animation, a settle that actually starts reports the moving state, and the helper later
     * going idle sets the end state. smoothSlideViewTo returns false when the view is already in
     * place. In that case, or without animation, the helper is aborted, the end state is reported
     * at once and a layout pass moves the view using isOpen.
     */
    private void moveTo(boolean animation, int left, int movingState, int endState) {
        if (animation && mainView != null && dragHelper.smoothSlideViewTo(mainView, left, getPaddingTop())) {
            setState(movingState);
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            positionPending = true;
            setState(endState);
            requestLayout();
        }
    }

    public void setOpen(boolean open) {
        if (open) {
            open(true);
        } else {
            close(true);
        }
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public void setDragStateChangeListener(OnSwipeStateChangeListener listener) {
        dragStateChangeListener = listener;
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    /**
     * A repeated state is dropped, so listeners hear each change once. Every change reaches the
     * state listener, but only arrivals at open or closed reach the swipe listener.
     */
    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (dragStateChangeListener != null) {
            dragStateChangeListener.onSwipeStateChange(newState);
        }
        if (swipeListener != null && newState == STATE_OPEN) {
            swipeListener.onLayoutOpened(this);
        } else if (swipeListener != null && newState == STATE_CLOSE) {
            swipeListener.onLayoutClosed(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taken from the children only once a horizontal drag passes the touch slop, so taps
        // still reach them.
        return !lockDrag && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With drag locked, the touch gets the plain view handling, so no swipe starts here.
        if (lockDrag) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        // Moves a running settle forward one frame and asks for another frame until it finishes.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the main view can be grabbed, so a touch that lands on the uncovered secondary
            // view starts no drag.
            return !lockDrag && child == mainView;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps left within [openLeft, closedLeft]. With openLeft -120 and closedLeft 0, a
            // drag to 30 gives 0 and a drag to -200 gives -120.
            return Math.max(openLeft(), Math.min(left, closedLeft()));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Vertical movement is pinned to the current top.
            return child.getTop();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // The helper uses this range in its touch-slop check. When it is 0, as with no
            // secondary view, no drag starts from clickable children.
            return closedLeft() - openLeft();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int middle = (openLeft() + closedLeft()) / 2;
            // Any leftward fling opens and any rightward fling closes; with no velocity, the
            // nearer end wins. Example: open -120, closed 0, middle -60. A release at -70 opens
            // and a release at -50 closes.
            boolean open = xvel < 0 || (xvel == 0 && mainView.getLeft() < middle);
            if (open) {
                open(true);
            } else {
                close(true);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            int range = closedLeft() - openLeft();
            if (swipeListener != null && range > 0) {
                // Offset runs from 0 when closed to 1 when open. With closed 0 and range 120, left
                // -30 gives 30 / 120 = 0.25.
                swipeListener.onSlide(SwipeRevealLayout.this, (float) (closedLeft() - left) / range);
            }
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                // Once dragging starts, the parent is asked not to intercept the rest of the
                // gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                setState(STATE_DRAGGING);
            } else if (dragState == ViewDragHelper.STATE_IDLE) {
                // The final position decides isOpen, so a drag that settles back counts as closed.
                // With no secondary view, openLeft equals closedLeft and the row never counts as
                // open.
                isOpen = mainView.getLeft() == openLeft() && openLeft() != closedLeft();
                setState(isOpen ? STATE_OPEN : STATE_CLOSE);
            }
        }
    }

    public interface OnSwipeStateChangeListener {
        void onSwipeStateChange(int state);
    }

    public interface SwipeListener {
        void onLayoutOpened(SwipeRevealLayout swipeRevealLayout);

        void onLayoutClosed(SwipeRevealLayout swipeRevealLayout);

        void onSlide(SwipeRevealLayout swipeRevealLayout, float slideOffset);
    }
}
