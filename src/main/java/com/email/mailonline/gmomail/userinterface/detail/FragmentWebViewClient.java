/*
 * Hands each URL the mail WebView tries to load to an outside app through an ACTION_VIEW intent
 * instead of loading it in place. onPageFinished adds nothing beyond the base class.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.Logger;

class FragmentWebViewClient extends WebViewClient {
  final DetailMailItemFragment fragment;

  FragmentWebViewClient(DetailMailItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    try {
      fragment.startActivity(intent);
    } catch (Exception e) {
      Logger.errorObjects("DetailMailItemFragment", "shouldOverrideUrlLoading: error", e.getMessage());
      e.printStackTrace();
    }
    // True stops the WebView from loading the URL itself, even when the intent failed.
    return true;
  }
}
