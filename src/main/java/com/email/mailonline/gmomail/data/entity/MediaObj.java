package com.email.mailonline.gmomail.data.entity;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * An image (typeFile 0) or video (typeFile 1) from the device's media store, offered in the media
 * picker. Serializable for the picker's result; the thumbnail is transient and does not travel.
 */
public class MediaObj implements Serializable, Comparable<MediaObj> {
    private int typeFile;
    private String path;
    private String name;
    private long size;
    private long date;
    private transient Bitmap thumbnail;
    private boolean select;

    public int getTypeFile() {
        return typeFile;
    }

    public void setTypeFile(int typeFile) {
        this.typeFile = typeFile;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** The newest media first. */
    @Override
    public int compareTo(MediaObj other) {
        return Long.compare(other.date, date);
    }
}
