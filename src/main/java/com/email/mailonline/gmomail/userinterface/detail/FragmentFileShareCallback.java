/*
 * Handles the result string of a file save. It hides the progress, shows the string as a toast and
 * then, depending on saveMode, treats that same string as a file path and either shares it as a
 * JPEG or opens it in a viewer.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import android.content.Intent;
import android.net.Uri;

import com.email.mailonline.gmomail.common.EmailActionDispatcher;

import app.util.FileUtils;
import app.util.ToastUtils;

import java.io.File;

class FragmentFileShareCallback implements EmailActionDispatcher.StringCallback {
  final DetailMailItemFragment fragment;

  FragmentFileShareCallback(DetailMailItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResult(String m) {
    fragment.dismissProgress();
    ToastUtils.showToast(m);
    // 1 shares the saved image, 2 opens the saved file.
    if (fragment.saveMode == 1) {
      // m serves as both the toast text and the path, so these branches work only when it is a
      // file path.
      File file = new File(m);
      // The file is passed to other apps as a content Uri from FileUtils, not as a raw path.
      Uri uri = FileUtils.getMediaStoreUri(fragment.getActivity(), file);
      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      shareIntent.setType("image/jpeg");
      shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
      fragment.startActivity(Intent.createChooser(shareIntent, "Share Image"));
    } else if (fragment.saveMode == 2) {
      File file = new File(m);
      Uri uri = FileUtils.getMediaStoreUri(fragment.getActivity(), file);
      Intent openFileIntent = new Intent(Intent.ACTION_VIEW, uri);
      // 3000 is the request code returned with this launch's result. Any saveMode other than 1 or
      // 2 stops after the toast.
      fragment.startActivityForResult(openFileIntent, 3000);
    }
  }
}
