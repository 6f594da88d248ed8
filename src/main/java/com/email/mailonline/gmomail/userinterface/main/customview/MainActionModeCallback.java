/*
 * Drives the contextual action bar shown while mail items are selected in the main list. When the
 * mode is created, it inflates the menu and keeps the first five items by position. It then sets
 * the read icon and the spam and important titles from the constructor's values, and hides the
 * items the folder type does not allow. Clicks become ActionEvent values handed to the Listener,
 * which is also told when a prepare is requested and when the mode ends; no mail action is carried
 * out here.
 */
package com.email.mailonline.gmomail.userinterface.main.customview;

import android.support.v7.view.ActionMode;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.util.AppUtils;
import app.util.Logger;
import app.util.UiUtils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.ActionEvent;

public class MainActionModeCallback implements ActionMode.Callback {
    /**
     * The item references stay null until onCreateActionMode runs, which is why the setters below
     * check for null.
     */
    private MenuItem readItem;
    private MenuItem flagItem;
    private MenuItem moveItem;
    private MenuItem importantItem;
    private MenuItem spamItem;
    /**
     * The folder type and both flags are fixed at construction; only the read icon can be changed
     * afterwards, through setReadIcon.
     */
    private final int folderType;
    private Listener listener;
    private final boolean isRead;
    private final boolean isImportant;

    public MainActionModeCallback(int folderType, boolean isRead, boolean isImportant, Listener listener) {
        this.folderType = folderType;
        this.listener = listener;
        this.isRead = isRead;
        this.isImportant = isImportant;
    }


    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.menu_main_action_mode, menu);
        // Items are taken by position, so the menu resource must keep the order read, flag, move,
        // important, spam; reordering it would attach icons, titles and visibility to the wrong
        // items.
        readItem = menu.getItem(0);
        flagItem = menu.getItem(1);
        moveItem = menu.getItem(2);
        importantItem = menu.getItem(3);
        spamItem = menu.getItem(4);
        applyMenuState();
        applyMenuVisibility();
        return true;
    }

    /**
     * Apply menu item visibility with current folder type
     */
    private void applyMenuVisibility() {
        // Each item's visibility comes from its own AppUtils check on folderType; the flag item is
        // never hidden here.
        applyMoveVisibility();
        applyReadVisibility();
        applyImportantVisibility();
        applySpamVisibility();
    }

    private void applySpamVisibility() {
        boolean hasSpam = AppUtils.isNotRestrictedType3(folderType);
        UiUtils.setMenuItemsVisible(hasSpam, spamItem);
    }

    private void applyImportantVisibility() {
        boolean hasImportant = AppUtils.isNotRestrictedType4(folderType);
        UiUtils.setMenuItemsVisible(hasImportant, importantItem);

    }

    private void applyReadVisibility() {
        boolean hasRead = AppUtils.isNotRestrictedType1(folderType);
        UiUtils.setMenuItemsVisible(hasRead, readItem);
    }

    private void applyMoveVisibility() {
        boolean hasMove = AppUtils.isNotRestrictedType2(folderType);
        UiUtils.setMenuItemsVisible(hasMove, moveItem);
    }

    /**
     * Apply menu item icon and titles from the current state and folder type
     */
    private void applyMenuState() {
        setReadIcon(isRead);
        // folder type 4 is the spam folder
        setSpamTitle(folderType == 4);
        setImportantTitle(isImportant);
    }

    private void setSpamTitle(boolean unSpamTitle) {
        if (spamItem != null) {
            // True gives the item an undo-spam title; false gives it a report-spam title.
            spamItem.setTitle(unSpamTitle ? R.string.unspam : R.string.report_spam);
        }
    }

    /**
     * Public so the owner can switch the icon while the mode is open; it does nothing before
     * onCreateActionMode has captured the item.
     */
    public void setReadIcon(boolean isMarkAsRead) {
        if (readItem != null) {
            readItem.setIcon(isMarkAsRead ? R.drawable.ic_mark_read : R.drawable.ic_mark_unread);
        }
    }

    private void setImportantTitle(boolean unImportantTitle) {
        if (importantItem != null) {
            importantItem.setTitle(unImportantTitle ? R.string.unmark_important : R.string.mark_important);
        }
    }

    /**
     * Called to refresh an action mode's action menu whenever it is invalidated.
     *
     * @param mode action mode
     * @param menu menu
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Only the listener is notified; returning false tells ActionMode the menu was left
        // unchanged.
        listener.onPrepareRequested();
        return false;
    }

    /**
     * Called to report a user click on an action button.
     *
     * @param mode item action mode
     * @param item item clicked
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Each listed id reports one ActionEvent and returns true to consume the click; any other
        // id returns false.
        switch (item.getItemId()) {
            case R.id.action_read:
                listener.onActionSelected(ActionEvent.READ);
                return true;
            case R.id.action_flag:
                listener.onActionSelected(ActionEvent.FLAGGED);
                return true;
            case R.id.action_delete:
                listener.onActionSelected(ActionEvent.DELETE);
                return true;
            case R.id.action_move:
                listener.onActionSelected(ActionEvent.MOVE);
                return true;
            case R.id.action_spam:
                listener.onActionSelected(ActionEvent.SPAM);
                return true;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        Logger.verboseObjects("MainActionModeCallback onDestroyActionMode");
        // Only this callback guards against null; onPrepareActionMode and onActionItemClicked
        // assume a non-null listener.
        if (listener != null) {
            listener.onActionModeDestroyed();
        }
    }

    /**
     * Receives prepare requests, chosen actions and the end of the action mode.
     */
    public interface Listener {
        void onPrepareRequested();

        void onActionSelected(ActionEvent actionEvent);

        void onActionModeDestroyed();
    }
}
