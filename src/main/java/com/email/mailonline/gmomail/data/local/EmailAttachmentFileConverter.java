/*
 * Converts attachment-file lists to and from JSON. Both directions build a Gson that handles only
 * fields marked with Gson's Expose annotation, so unannotated fields are neither written nor read.
 * EmailAttachmentFileListType supplies the generic list type for reading.
 */
package com.email.mailonline.gmomail.data.local;

import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class EmailAttachmentFileConverter {
    public static ArrayList<EmailAttachmentFile> fromJson(String value) {
        Type type = new EmailAttachmentFileListType().getType();
        GsonBuilder builder = new GsonBuilder();
        // Both methods must keep the same exclusion setting, or JSON written by one would not
        // round-trip through the other.
        builder.excludeFieldsWithoutExposeAnnotation();
        return (ArrayList) builder.create().fromJson(value, type);
    }

    public static String toJson(ArrayList<EmailAttachmentFile> emailAttachmentInfoList) {
        GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithoutExposeAnnotation();
        return builder.create().toJson(emailAttachmentInfoList);
    }
}
