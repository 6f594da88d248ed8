/*
 * Single source that shrinks an attachment image. It decodes the downloaded file through the
 * activity's decodeScaledBitmap with the given index, writes the result as JPEG at quality 100
 * into directory under the same file name, and emits the new file. Any exception is logged to
 * Crashlytics and passed to onError.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.graphics.Bitmap;

import com.crashlytics.android.Crashlytics;
import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;

import java.io.File;
import java.io.FileOutputStream;

class ThumbnailCompressTask implements io.reactivex.SingleOnSubscribe<File> {

  final ComposeMailActivity activity;

  final EmailAttachmentFile file;

  final int index;

  final String directory;

  ThumbnailCompressTask(ComposeMailActivity activity, EmailAttachmentFile file, int index,
      String directory) {
    this.activity = activity;
    this.file = file;
    this.index = index;
    this.directory = directory;
  }

  @Override
  public void subscribe(io.reactivex.SingleEmitter<File> emitter) {
    try {
      File fDownloaded = new File(file.getPathDownloaded());
      Bitmap bitmap = activity.decodeScaledBitmap(fDownloaded, index);
      String fName = fDownloaded.getName();
      // This local variable shadows the file field, so from here on file means the output. If
      // directory is the source file's own folder, the source is overwritten.
      File file = new File(directory, fName);
      FileOutputStream out = new FileOutputStream(file);
      try {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
      } finally {
        out.close();
      }
      emitter.onSuccess(file);
    } catch (Exception e) {
      Crashlytics.logException(e);
      emitter.onError(e);
    }
  }
}
