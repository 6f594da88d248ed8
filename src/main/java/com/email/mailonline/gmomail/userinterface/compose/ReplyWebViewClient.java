/*
 * Handles link taps inside the quoted-mail preview. URLs containing this package's name are passed
 * to the system as an ACTION_VIEW intent; all other URLs follow WebViewClient's default handling.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.Logger;

class ReplyWebViewClient extends WebViewClient {
    final ReplyActivity activity;

    ReplyWebViewClient(ReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("com.email.mailonline.gmomail")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                // If no activity accepts the intent, the exception is logged, and true is still
                // returned so the WebView does not load the URL.
                activity.startActivity(intent);
            } catch (Exception e) {
                Logger.debugObjects("ReplyActivity", "shouldOverrideUrlLoading: error", e.getMessage());
                e.printStackTrace();
            }
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
