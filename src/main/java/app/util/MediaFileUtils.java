package app.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns content and file Uris from pickers, the camera and other apps into file paths.
 */
public class MediaFileUtils {

    /**
     * The name the provider shows for the Uri, or its last path segment.
     */
    public static String getDisplayName(Context context, Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                Logger.errorObjects("MediaFileUtils", "getDisplayName: ", e.getMessage());
            }
        }
        return uri.getLastPathSegment();
    }

    /**
     * The file path behind the Uri: the path of a file Uri or the data column of a media Uri;
     * null when the provider gives none.
     */
    public static String getPath2(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                Logger.errorObjects("MediaFileUtils", "getPath2: ", e.getMessage());
            }
        }
        return null;
    }

    /**
     * Like getPath2, but a Uri without a readable file is copied into the cache first, so a path
     * is always returned when the content can be read.
     */
    public static String resolvePath(Context context, Uri uri) throws Exception {
        String path = getPath2(context, uri);
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        File shared = new File(context.getCacheDir(), "shared");
        shared.mkdirs();
        // Each copy gets its own folder, so copies with the same name stay apart.
        File dir = File.createTempFile("copy", "", shared);
        dir.delete();
        dir.mkdirs();
        String name = getDisplayName(context, uri);
        // Only the last segment is kept, so the copy stays inside the folder.
        File file = new File(dir, new File(TextUtils.isEmpty(name) ? "file" : name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            FileUtils.copy(in, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Some cameras also keep their own copy of a photo taken for the app. A picture of the same
     * size added in the last minute, other than imageUri, is taken to be that copy and removed.
     */
    public static void deleteDuplicateImage(Context context, Uri imageUri) {
        ContentResolver resolver = context.getContentResolver();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.SIZE};
        try (Cursor taken = resolver.query(imageUri, columns, null, null, null)) {
            if (taken == null || !taken.moveToFirst() || taken.getLong(1) <= 0) {
                return;
            }
            String selection = MediaStore.Images.Media._ID + " != ? AND " + MediaStore.Images.Media.SIZE + " = ? AND "
                    + MediaStore.Images.Media.DATE_ADDED + " >= ?";
            String[] args = {String.valueOf(taken.getLong(0)), String.valueOf(taken.getLong(1)),
                    String.valueOf(System.currentTimeMillis() / 1000 - 60)};
            try (Cursor copy = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, selection, args, null)) {
                if (copy != null && copy.moveToFirst()) {
                    resolver.delete(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, copy.getLong(0)), null, null);
                }
            }
        } catch (Exception e) {
            Logger.errorObjects("MediaFileUtils", "deleteDuplicateImage: ", e.getMessage());
        }
    }
}
