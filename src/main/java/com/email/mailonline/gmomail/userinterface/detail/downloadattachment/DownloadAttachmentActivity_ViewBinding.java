/*
 * Looks up the download screen's views in the source view, fails at once if a required one is
 * missing, and stores them in the activity's fields. Each of the three buttons gets its own
 * listener object that leads to the activity's onClick. unbind clears every field and listener,
 * and a second call throws.
 */
package com.email.mailonline.gmomail.userinterface.detail.downloadattachment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

/**
 * Binds the download screen's views; back, download and save clicks go to onClick.
 */
public class DownloadAttachmentActivity_ViewBinding implements Unbinder {
    private DownloadAttachmentActivity target;

    private View viewBack;
    private View viewDownload;
    private View viewSave;

    public DownloadAttachmentActivity_ViewBinding(DownloadAttachmentActivity target, View source) {
        this.target = target;

        View view;
        target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvFileName'", TextView.class);
        target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_size_file, "field 'tvFileSize'", TextView.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
        target.prgDownload = Utils.findRequiredViewAsType(source, R.id.prg_download, "field 'prgDownload'", ProgressBar.class);
        // The back button is only wired for clicks, so no activity field holds it.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DownloadClickListener(this, target));
        // The download and save buttons are both fields and click targets, so each is found once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onClick'");
        target.btnDownload = Utils.castView(view, R.id.btn_download, "field 'btnDownload'", Button.class);
        viewDownload = view;
        view.setOnClickListener(new DownloadSecondClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        viewSave = view;
        view.setOnClickListener(new DownloadThirdClickListener(this, target));
    }

    @Override
    public void unbind() {
        DownloadAttachmentActivity target = this.target;
        // A null target marks a binding that was already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFileName = null;
        target.tvFileSize = null;
        target.tvPercent = null;
        target.prgDownload = null;
        target.btnDownload = null;
        target.btnSave = null;

        // Listeners are detached from the kept views because each listener holds this binding and
        // the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewDownload.setOnClickListener(null);
        viewDownload = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
