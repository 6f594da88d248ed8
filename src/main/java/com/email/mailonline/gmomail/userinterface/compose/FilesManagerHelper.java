/*
 * Walks the device storage for the picker and pushes each listing to a FileListListener.
 * loadRootFiles builds a top level holding the SD card, when one is found, and the primary
 * external storage. openItem enters a folder, and navigateUp climbs back, returning to that top
 * level when it leaves one of the two roots. The items list is reused and cleared on each load, so
 * a listener must copy it rather than keep it.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.os.Environment;
import android.text.TextUtils;

import app.listener.FileListListener;
import app.util.StoragePathHelper;

import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.data.entity.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class FilesManagerHelper {
    private FileListListener listener;
    public final String tag = "FilesManagerHelper";
    private File storageRoot; // Root của thiết bị
    private File currentDir;  // Thư mục hiện tại
    private File secondaryStorage; // Thư mục sdcard (secondary)
    private boolean atRoot; // Xem đang ở thư mục root không
    private ArrayList<FileItem> items = new ArrayList<>();

    public FilesManagerHelper() {

    }

    public void setListener(FileListListener listener) {
        this.listener = listener;
    }

    public void loadRootFiles() {
        atRoot = true;
        // Lấy Internal Storage
        storageRoot = Environment.getExternalStorageDirectory();

        // Lấy External Storage (SD Card) nếu có
        if (System.getenv("SECONDARY_STORAGE") != null) {
            secondaryStorage = new File(System.getenv("SECONDARY_STORAGE"));
        }

        // A path from StoragePathHelper, when non-empty, replaces the one from the
        // SECONDARY_STORAGE variable. Neither value is reset, so a value found on an earlier call
        // stays.
        String extendedSdCard = StoragePathHelper.getExternalStoragePath(MyApplication.getInstance());
        if (!TextUtils.isEmpty(extendedSdCard)){
            secondaryStorage = new File(extendedSdCard);
        }

        items.clear();
        // Hiển thị danh sách gốc
        if (secondaryStorage != null && secondaryStorage.exists()) {
            FileItem item = new FileItem(secondaryStorage);
            items.add(item);
        }

        if (storageRoot.exists()) {
            FileItem item = new FileItem(storageRoot);
            items.add(item);
        }

        if (listener != null) {
            // The top-level listing is reported with "/" as its path and is not sorted.
            listener.onFilesLoaded(items, "/");
        }
    }

    public boolean isAtRoot() {
        return atRoot;
    }

    public void openItem(FileItem item) {
        atRoot = false;
        currentDir = new File(item.getPath());
        listDirectory(currentDir);
    }

    // Liệt kê file và thư mục trong một thư mục cụ thể
    private void listDirectory(File directory) {
        items.clear();
        // listFiles returns null for an unreadable or non-directory path, which leaves an empty
        // listing.
        File[] contents = directory.listFiles();
        if (contents != null) {
            for (File file: contents) {
                FileItem item = new FileItem(file);
                items.add(item);
            }
        }

        if (listener != null) {
            Collections.sort(items);
            listener.onFilesLoaded(items, directory.getAbsolutePath());
        }
    }

    public void navigateUp() {
        // Needs currentDir set by openItem first; the activity calls this only when the helper is
        // not at root.
        if (currentDir.equals(storageRoot) || currentDir.equals(secondaryStorage)) {
            loadRootFiles();
        } else {
            currentDir = currentDir.getParentFile();
            listDirectory(currentDir);
        }
    }
}
