/*
 * Reads a File's name, absolute path, modification time, length, directory flag and child count
 * once, when the item is built, so later reads don't touch the disk. The pickers keep a selection
 * mark on each item and sort items with compareTo.
 */
package com.email.mailonline.gmomail.data.entity;

import java.io.File;

/**
 * A file or folder shown in the file pickers. Sorts folders first, then by name ignoring case.
 */
public class FileItem implements Comparable<FileItem> {
    private final String name;
    private final String path;
    private final long date;
    private final long size;
    private final boolean directory;
    // Entries in a folder; 0 for a file.
    public int countChild;
    public boolean isSdCard;
    private boolean select;

    public FileItem(File file) {
        this.name = file.getName();
        this.path = file.getAbsolutePath();
        this.date = file.lastModified();
        this.size = file.length();
        this.directory = file.isDirectory();
        // File.list() gives null when a folder can't be read, which counts as 0 children instead
        // of failing.
        String[] children = directory ? file.list() : null;
        this.countChild = children == null ? 0 : children.length;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getDate() {
        return date;
    }

    public long getSize() {
        return size;
    }

    public boolean isDirectory() {
        return directory;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int compareTo(FileItem other) {
        // A folder "b" sorts before a file "A", while files "a.txt" and "B.txt" keep that order
        // because case is ignored.
        if (directory != other.directory) {
            return directory ? -1 : 1;
        }
        return name.compareToIgnoreCase(other.name);
    }
}
