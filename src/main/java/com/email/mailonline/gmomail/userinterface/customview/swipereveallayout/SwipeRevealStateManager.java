package com.email.mailonline.gmomail.userinterface.customview.swipereveallayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps a drag state and a lock flag per string id, apart from whichever layout is currently bound
 * to it. Rebinding a layout to an id therefore restores that id's open or closed state and its
 * drag lock.
 */
public class SwipeRevealStateManager {

    // drag state of each bound id
    Map<String, Integer> states =
            Collections.synchronizedMap(new HashMap<String, Integer>());
    private Map<String, SwipeRevealLayout> layouts =
            Collections.synchronizedMap(new HashMap<String, SwipeRevealLayout>());
    private Set<String> lockedIds =
            Collections.synchronizedSet(new HashSet<String>());
    /**
     * Read in every state callback. Volatile, so a value written by setMutualExclusion is seen
     * there without taking the lock.
     */
    volatile boolean mutualExclusion = false;
    private final Object lock = new Object();

    private class LayoutStateListener implements SwipeRevealLayout.OnSwipeStateChangeListener {

        private String id;
        private SwipeRevealLayout layout;

        LayoutStateListener(String id, SwipeRevealLayout layout) {
            this.id = id;
            this.layout = layout;
        }

        @Override
        public void onSwipeStateChange(int state) {
            states.put(id, state);
            if (mutualExclusion) {
                closeOthers(id, layout);
            }
        }
    }

    /**
     * Bind a layout to manager.
     */
    public void bindLayout(SwipeRevealLayout layout,
                    String id) {

        // immediately commit to apply all properties
        if (layout.shouldRequestLayout()) {
            layout.requestLayout();
        }

        // A layout lives under one id at a time. Removing its earlier mapping keeps closeOthers
        // from seeing it under a stale id. This removes at most one entry, which is enough because
        // each bind keeps the rule.
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.reset();

        // notify manager about state change
        // manager will use these information to decide if exclusion work needed
        layout.setDragStateChangeListener(new LayoutStateListener(id, layout));

        // An id bound for the first time is stored as 0. Known ids restore without animation.
        if (!states.containsKey(id)) {
            // id bound for the first time, so just add and close
            states.put(id, 0);
            layout.close(false);
        } else {
            int currentState = states.get(id).intValue();
            // States 0, 1 and 4 restore as closed; every other stored state reopens.
            if (currentState != 0 && currentState != 1 && currentState != 4) {
                // restore the open state of this id
                layout.open(false);
            } else {
                layout.close(false);
            }
        }
        // The lock belongs to the id, so it follows the id onto whatever layout is bound next.
        if (lockedIds.contains(id)) {
            layout.setLockDrag(true);
        } else {
            layout.setLockDrag(false);
        }
    }

    /**
     * Enable/disable mutual exclusive behavior. Only one {@link SwipeRevealLayout} can remain
     * open after touch events at one time.
     *
     * @param mutualExclusive {@code true} = mutually exclusive, {@code false} = not mutually
     *                        exclusive (default).
     */
    public void setMutualExclusion(boolean mutualExclusive) {
        this.mutualExclusion = mutualExclusive;
    }

    /**
     * Acts only when more than one id counts as open. The stored states of the other ids are set
     * to 0 first, then every other bound layout is closed with animation.
     */
    private void closeOthers(String exceptId, SwipeRevealLayout exceptLayout) {
        synchronized (lock) {
            // close other opened layout
            if (countOpen() > 1) {
                for (Map.Entry<String, Integer> entry : states.entrySet()) {

                    // set all except current dragged layout to default state
                    if (!entry.getKey().equals(exceptId)) {
                        entry.setValue(0);
                    }
                }
                for (SwipeRevealLayout layout : layouts.values()) {
                    // close every other bound layout with animation
                    if (layout != exceptLayout) {
                        layout.close(true);
                    }
                }
            }
        }
    }

    private int countOpen() {
        int count = 0;
        // Example: states {a:2, b:3, c:0} count 2, which makes closeOthers act.
        for (int state : states.values()) {
            // states 2 and 3 count as open
            if (state == 2 || state == 3) {
                count++;
            }
        }
        return count;
    }
}
