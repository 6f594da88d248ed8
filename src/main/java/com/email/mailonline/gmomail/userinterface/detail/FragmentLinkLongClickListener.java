/*
 * Long-press handler for the mail body WebView. It asks the WebView what was pressed and, for a
 * link or an image, stores the hit's extra string in the fragment's currentFolder, then shows the
 * link dialog with the matching action list.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.email.mailonline.gmomail.R;

class FragmentLinkLongClickListener implements View.OnLongClickListener {

  final DetailMailItemFragment fragment;

  FragmentLinkLongClickListener(DetailMailItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onLongClick(View v) {
    // The cast assumes this listener is attached only to a WebView; on any other view it throws
    // ClassCastException.
    WebView.HitTestResult hitTestResult = ((WebView) v).getHitTestResult();
    if (hitTestResult != null && !TextUtils.isEmpty(hitTestResult.getExtra())) {
      // Link hits use R.array.action_link, while image and image-link hits use
      // R.array.action_image. Other hit types show nothing.
      if (hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
        String folderPath = hitTestResult.getExtra();
        if (TextUtils.isEmpty(folderPath)) {
          return false;
        }
        // Stored on the fragment before the dialog opens, replacing any value from an earlier
        // long-press.
        fragment.currentFolder = folderPath;
        String[] actions = fragment.getResources().getStringArray(R.array.action_link);
        fragment.showLinkDialog(folderPath, actions);
      } else if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE
          || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
        String folderPath = hitTestResult.getExtra();
        if (TextUtils.isEmpty(folderPath)) {
          return false;
        }
        fragment.currentFolder = folderPath;
        String[] actions = fragment.getResources().getStringArray(R.array.action_image);
        fragment.showLinkDialog(folderPath, actions);
      }
    }
    // False leaves the event unconsumed even after the dialog is shown, so the WebView's own
    // long-press handling still runs.
    return false;
  }
}
