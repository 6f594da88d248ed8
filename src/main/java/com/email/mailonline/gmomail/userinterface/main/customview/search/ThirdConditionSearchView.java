/*
 * A text view that doubles as a folder picker. showFolders builds a popup from the current
 * account's folder list, and setApiFolder maps an api name back to a display label. Picking a
 * folder updates the label first and only then notifies the listener, if one is set.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.search;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.PopupMenu;
import android.util.AttributeSet;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.EmailFolder;
import com.email.mailonline.gmomail.data.local.AccountManager2;

import java.util.List;

/**
 * The folder search condition. It shows the chosen folder; a tap lists the current account's
 * folders, and the one picked goes to the FolderSelectionListener by its api name.
 */
public class ThirdConditionSearchView extends AppCompatTextView {
    private FolderSelectionListener listener;

    public ThirdConditionSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showFolders());
    }

    private void showFolders() {
        List<EmailFolder> folders = AccountManager2.getCurrentAccount().listAnotherFolder;
        // With no folder list there is nothing to offer, so the tap does nothing.
        if (folders == null) {
            return;
        }
        PopupMenu menu = new PopupMenu(getContext(), this);
        for (int i = 0; i < folders.size(); i++) {
            // The item id and order are the list index, so getItemId maps a choice straight back
            // to its folder; for example, the third entry has id 2.
            menu.getMenu().add(0, i, i, folders.get(i).displayName);
        }
        menu.setOnMenuItemClickListener(item -> {
            String apiName = folders.get(item.getItemId()).apiName;
            setApiFolder(apiName);
            if (listener != null) {
                listener.onFolderSelected(apiName);
            }
            return true;
        });
        menu.show();
    }

    /**
     * Shows the folder's display name; a null or unknown folder shows the inbox label.
     */
    public void setApiFolder(String apiFolder) {
        setText(R.string.inbox);
        List<EmailFolder> folders = AccountManager2.getCurrentAccount().listAnotherFolder;
        if (folders != null && apiFolder != null) {
            for (EmailFolder folder : folders) {
                // The loop does not stop at a match, so if two folders match ignoring case, the
                // last one's name is shown.
                if (apiFolder.equalsIgnoreCase(folder.apiName)) {
                    setText(folder.displayName);
                }
            }
        }
    }

    public void setListener(FolderSelectionListener listener) {
        this.listener = listener;
    }

    public interface FolderSelectionListener {
        void onFolderSelected(String folderName);
    }
}
