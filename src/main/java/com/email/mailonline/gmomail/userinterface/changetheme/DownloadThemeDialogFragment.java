/*
 * Dialog fragment whose refresh view, ads container, cancel label and hide label are filled by
 * DownloadThemeDialogFragment_ViewBinding; clicks on both labels arrive at onViewClicked with the
 * clicked view.
 */
package com.email.mailonline.gmomail.userinterface.changetheme;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.email.mailonline.gmomail.userinterface.base.BaseDialogFragment;
import com.email.mailonline.gmomail.userinterface.customview.HorizontalRefreshLayout;

public class DownloadThemeDialogFragment extends BaseDialogFragment {

    HorizontalRefreshLayout horizontalRefreshView;
    FrameLayout flAdsContainer;
    TextView tvCancel;
    TextView tvHide;

    public void onViewClicked(View view) {
    }
}
