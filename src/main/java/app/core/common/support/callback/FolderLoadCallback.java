package app.core.common.support.callback;

import com.email.mailonline.gmomail.data.entity.FileItem;

import java.util.ArrayList;

/**
 * Receives the entries of the folder the save-to-device browser has opened.
 */
public interface FolderLoadCallback {
    void onFolderLoaded(ArrayList<FileItem> folders, String currentDir);
}
