/*
 * Builds the app's storage folders, with the internal files folder as a fallback when external
 * storage is missing. Keys attachments so that files of different mails stay apart, and tells
 * images and videos apart by their extension. Sums and formats byte counts for display, and
 * registers files in the media store. The list-size helpers all end in formatSize. getDisplayName
 * and getPath pass straight to MediaFileUtils. The stream helpers never close what they are given.
 */
package app.util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;
import com.email.mailonline.gmomail.data.entity.MediaObj;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Folders, names and sizes of attachment files. Downloaded attachments lie in the app's
 * attachments folder under getFileKey; one saved to the device keeps its own name
 * (getAttachmentKey).
 */
public class FileUtils {
    /**
     * The entries are lower case and getExtension lower-cases its result, so "PHOTO.JPG" counts as
     * an image.
     */
    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov", "m4v");

    public static String getAttachDir() {
        return getAppDir("attachments");
    }

    /**
     * Each quality gets its own subfolder; for example, quality 80 gives compress/80 inside the
     * app folder.
     */
    public static String getCompressDirByQuality(int quality) {
        return getAppDir("compress" + File.separator + quality);
    }

    private static String getAppDir(String name) {
        Context context = MyApplication.getAppContext();
        File dir = context.getExternalFilesDir(name);
        // getExternalFilesDir returns null when shared storage is unavailable, so a path is
        // returned even then.
        if (dir == null) {
            dir = new File(context.getFilesDir(), name);
        }
        return dir.getAbsolutePath();
    }

    public static String getDownloadsPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    /**
     * A new file name in the pictures folder for a photo taken by the camera.
     */
    public static String createTempPhotoPath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "EmailClient");
        dir.mkdirs();
        // The file is named from the current time in milliseconds, as IMG_<millis>.jpg; the file
        // itself is not created here.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    public static String joinPath(String dir, String name) {
        return new File(dir, name).getPath();
    }

    /**
     * The attachment's id and name, so two mails' attachments of one name do not meet.
     */
    public static String getFileKey(EmailAttachmentFile file) {
        String name = getAttachmentKey(file);
        // With id "42" and name "report.pdf" the key is "42_report.pdf"; with an empty or null id,
        // only the name is used.
        return TextUtils.isEmpty(file.id) ? name : file.id + "_" + name;
    }

    /**
     * The attachment's name without any folder part.
     */
    public static String getAttachmentKey(EmailAttachmentFile file) {
        // getName drops any folder part, so "../docs/a.txt" gives "a.txt" and a key never reaches
        // outside its folder; a null name gives "".
        return new File(file.getName() == null ? "" : file.getName()).getName();
    }

    public static boolean isImageFile(String path) {
        return IMAGE_EXTENSIONS.contains(getExtension(path));
    }

    public static boolean isVideoFile(String path) {
        return VIDEO_EXTENSIONS.contains(getExtension(path));
    }

    private static String getExtension(String path) {
        // Only the last dot of the whole path counts, so "a.tar.gz" gives "gz", while
        // "dir.v2/file" gives "v2/file", which matches neither list.
        if (path == null || path.lastIndexOf('.') < 0) {
            return "";
        }
        // Locale.US keeps the lower-casing the same whatever the device language is.
        return path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US);
    }

    public static long megabytesToBytes(int megabytes) {
        // The long factors make the product a long, so large counts do not overflow int; 5 gives
        // 5,242,880.
        return megabytes * 1024L * 1024L;
    }

    /**
     * For example "0 B", "512 B", "1.5 KB" or "12.3 MB".
     */
    public static String formatSize(long size) {
        // Zero and negative sizes both print "0 B", which also keeps log10 away from values that
        // are not positive.
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // The group is the whole part of the size's logarithm to base 1024, capped at TB; 1536
        // gives about 1.06, so group 1 and 1536/1024 = 1.5, shown as "1.5 KB".
        int group = Math.min(units.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        // The pattern keeps at most one decimal and groups thousands; 1048576 gives "1 MB".
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    /**
     * For example "1.5 MB/3 MB".
     */
    public static String formatSizeRatio(long done, long total) {
        return formatSize(done) + "/" + formatSize(total);
    }

    public static long getTotalFileSize(ArrayList<File> files) {
        long total = 0;
        for (File file : files) {
            // File.length() is 0 for a file that does not exist, so such files add nothing to the
            // total.
            total += file.length();
        }
        return total;
    }

    public static String formatFileListSize(ArrayList<File> files) {
        return formatSize(getTotalFileSize(files));
    }

    public static long getTotalSize(ArrayList<MediaObj> media) {
        long total = 0;
        for (MediaObj item : media) {
            total += item.getSize();
        }
        return total;
    }

    public static String formatTotalSize(ArrayList<MediaObj> media) {
        return formatSize(getTotalSize(media));
    }

    /**
     * A small bitmap of the image, decoded at a reduced scale; null when it cannot be read.
     */
    public static Bitmap createThumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The bounds pass decodes no pixels but fills in outWidth and outHeight. The larger side
        // divided by 256 gives the sample size: 4000×3000 gives 15. Small or unreadable images get
        // 1.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 256);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap getVideoThumbnail(String path) {
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    public static String getDisplayName(Context context, Uri uri) {
        return MediaFileUtils.getDisplayName(context, uri);
    }

    public static String getPath(Context context, Uri uri) {
        return MediaFileUtils.getPath2(context, uri);
    }

    /**
     * A content Uri of the media store for the file, which other apps can open; the file is added
     * to the store when it is not there yet.
     */
    public static Uri getMediaStoreUri(Context context, File file) {
        // The external files table is searched by its DATA path first, so a file that is already
        // indexed keeps its row id.
        Uri filesUri = MediaStore.Files.getContentUri("external");
        String path = file.getAbsolutePath();
        try (Cursor cursor = context.getContentResolver().query(filesUri, new String[]{MediaStore.Files.FileColumns._ID},
                MediaStore.Files.FileColumns.DATA + " = ?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(filesUri, cursor.getLong(0));
            }
            // When no row is found, inserting one with just the path registers the file, and the
            // new row's Uri is returned.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Files.FileColumns.DATA, path);
            Uri uri = context.getContentResolver().insert(filesUri, values);
            if (uri != null) {
                return uri;
            }
        } catch (Exception e) {
            Logger.errorObjects("FileUtils", "getMediaStoreUri: ", e.getMessage());
        }
        // When the query or the insert throws or gives nothing, a plain file Uri is returned
        // instead.
        return Uri.fromFile(file);
    }

    public static String readAssetText(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // The whole asset is buffered in memory, then decoded as UTF-8.
            return out.toString("UTF-8");
        }
    }

    /** Closes the stream if there is one; a failure to close is ignored. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Copies the whole stream; neither stream is closed. */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int length;
        // read returns -1 only at the end, and each write uses only the bytes that read actually
        // filled.
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
    }
}
