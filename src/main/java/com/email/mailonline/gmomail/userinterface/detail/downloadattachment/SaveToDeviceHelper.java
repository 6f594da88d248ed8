/*
 * Browses device folders so a save location can be picked: loadRoots lists the SD card, when
 * found, and the primary external storage as the top level; enterDirectory and goUp move through
 * subfolders; every load reports that folder's subdirectories through the callback. State is
 * shared across calls: the current folder, whether the view is at the top level, and whether the
 * current branch is the SD card. loadRoots must run before getCurrentPath, and enterDirectory
 * before goUp, since those read fields only they set.
 */
package com.email.mailonline.gmomail.userinterface.detail.downloadattachment;

import android.os.Environment;
import android.text.TextUtils;

import app.util.StoragePathHelper;

import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.data.entity.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.core.common.support.callback.FolderLoadCallback;

public class SaveToDeviceHelper {
    /**
     * Optional; when null, loads still update the list and state but report nothing.
     */
    private FolderLoadCallback callback;
    private File currentDir;
    private boolean currentIsSdCard;
    public final String TAG = "SaveToDeviceHelper";
    /**
     * True while the list shows the storage roots rather than a folder's contents.
     */
    private boolean atRoot;
    /**
     * The callback receives this same list each time, and the next load clears and refills it, so
     * a consumer that keeps the reference sees later contents.
     */
    private ArrayList<FileItem> items = new ArrayList<>();
    private File rootDir;
    /**
     * Once set, this keeps its value on later loadRoots calls unless a new path replaces it.
     */
    private File secondaryStorageDir;

    public void setCallback(FolderLoadCallback folderLoadCallback) {
        this.callback = folderLoadCallback;
    }

    public String getCurrentPath() {
        // At the top level the path shown is the parent of primary storage, since two roots share
        // no single folder.
        return this.atRoot ? this.rootDir.getParentFile().getAbsolutePath() : this.currentDir.getAbsolutePath();
    }

    public void loadRoots() {
        this.atRoot = true;
        this.rootDir = Environment.getExternalStorageDirectory();
        // The environment variable gives a first guess; a non-empty path from StoragePathHelper
        // below overrides it.
        if (System.getenv("SECONDARY_STORAGE") != null) {
            this.secondaryStorageDir = new File(System.getenv("SECONDARY_STORAGE"));
        }
        String externalStoragePath = StoragePathHelper.getExternalStoragePath(MyApplication.getInstance());
        if (!TextUtils.isEmpty(externalStoragePath)) {
            this.secondaryStorageDir = new File(externalStoragePath);
        }
        this.items.clear();
        // The SD card is added first, so it appears above primary storage, and only when its
        // folder exists.
        if (!(this.secondaryStorageDir == null || !this.secondaryStorageDir.exists())) {
            FileItem fileItem = new FileItem(this.secondaryStorageDir);
            fileItem.isSdCard = true;
            this.items.add(fileItem);
        }
        if (this.rootDir.exists()) {
            this.items.add(new FileItem(this.rootDir));
        }
        if (this.callback != null) {
            // "/" stands as the path label for the root list, which has no real folder behind it.
            this.callback.onFolderLoaded(this.items, "/");
        }
    }

    public boolean isAtRoot() {
        return this.atRoot;
    }

    public boolean isCurrentSdCard() {
        return this.currentIsSdCard;
    }

    public void enterDirectory(FileItem fileItem) {
        this.atRoot = false;
        // The SD-card flag is carried into every folder entered below this item so goUp and child
        // items keep it.
        this.currentIsSdCard = fileItem.isSdCard;
        this.currentDir = new File(fileItem.getPath());
        loadDirectory(this.currentDir, this.currentIsSdCard);
    }

    public void goUp() {
        // Reaching either storage root goes back to the root list instead of climbing above
        // storage.
        if (this.currentDir.equals(this.rootDir) || this.currentDir.equals(this.secondaryStorageDir)) {
            loadRoots();
            return;
        }
        this.currentDir = this.currentDir.getParentFile();
        loadDirectory(this.currentDir, this.currentIsSdCard);
    }

    private void loadDirectory(File file, boolean z) {
        this.items.clear();
        // listFiles returns null for an unreadable folder; the loop is skipped and an empty list
        // is reported.
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File file2 : listFiles) {
                // Only subfolders are listed, since the browser picks a folder, not a file.
                if (file2.isDirectory()) {
                    FileItem fileItem = new FileItem(file2);
                    fileItem.isSdCard = z;
                    this.items.add(fileItem);
                }
            }
        }
        if (this.callback != null) {
            // Sorting uses FileItem's natural order and happens only when there is a callback to
            // receive the list.
            Collections.sort(this.items);
            this.callback.onFolderLoaded(this.items, file.getAbsolutePath());
        }
    }
}
