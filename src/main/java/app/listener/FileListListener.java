package app.listener;

import com.email.mailonline.gmomail.data.entity.FileItem;

import java.util.ArrayList;

/**
 * Receives the entries of the folder the file browser has opened.
 */
public interface FileListListener {
    void onFilesLoaded(ArrayList<FileItem> files, String currentDir);
}
