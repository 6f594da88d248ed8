package com.email.mailonline.gmomail.data.entity;

import android.graphics.Bitmap;

import com.google.gson.annotations.Expose;

import java.io.File;
import java.io.Serializable;

/**
 * A file attached to a mail: its server-side name and size, and where it lies on the device. The
 * exposed fields are kept as JSON in the Email's attachFiles column; the thumbnail is neither
 * stored nor serialized.
 */
public class EmailAttachmentFile implements Serializable {
    @Expose
    public String id;
    @Expose
    public String name;
    @Expose
    public String path;
    @Expose
    public long size;
    public transient Bitmap thumbnail;
    @Expose
    private String pathDownloaded;

    public String getName() {
        return name;
    }

    /**
     * A file picked on the device is created with its path only; it counts with its length.
     */
    public long getSize() {
        if (size <= 0 && path != null) {
            size = new File(path).length();
        }
        return size;
    }

    public String getPathDownloaded() {
        return pathDownloaded;
    }

    public void setPathDownloaded(String pathDownloaded) {
        this.pathDownloaded = pathDownloaded;
    }
}
