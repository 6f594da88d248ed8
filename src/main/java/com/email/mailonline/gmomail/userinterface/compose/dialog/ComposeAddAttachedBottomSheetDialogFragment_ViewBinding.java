/*
 * Connects the attachment sheet's five buttons to the fragment. The constructor looks up each
 * button in the inflated view and gives it its own listener, which calls the fragment's
 * onViewClicked, and unbind undoes this. The fields keep the button views so that unbind can
 * detach their listeners.
 */
package com.email.mailonline.gmomail.userinterface.compose.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class ComposeAddAttachedBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private ComposeAddAttachedBottomSheetDialogFragment target;

  private View btnImageVideo;

  private View btnTakePhoto;

  private View btnFile;

  private View btnAnotherApp;

  private View btnClose;

  public ComposeAddAttachedBottomSheetDialogFragment_ViewBinding(final ComposeAddAttachedBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the layout lacks the
    // ID, so a missing button fails at bind time instead of on a click.
    view = Utils.findRequiredView(source, R.id.btn_image_video, "method 'onViewClicked'");
    btnImageVideo = view;
    view.setOnClickListener(new ImageVideoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_take_photo, "method 'onViewClicked'");
    btnTakePhoto = view;
    view.setOnClickListener(new TakePhotoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_file, "method 'onViewClicked'");
    btnFile = view;
    view.setOnClickListener(new FileClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_another_app, "method 'onViewClicked'");
    btnAnotherApp = view;
    view.setOnClickListener(new AnotherAppClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    btnClose = view;
    view.setOnClickListener(new CloseClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A null target marks the binding as already cleared, so a second call throws instead of
    // dereferencing the button fields, which are nulled by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target = null;

    btnImageVideo.setOnClickListener(null);
    btnImageVideo = null;
    btnTakePhoto.setOnClickListener(null);
    btnTakePhoto = null;
    btnFile.setOnClickListener(null);
    btnFile = null;
    btnAnotherApp.setOnClickListener(null);
    btnAnotherApp = null;
    btnClose.setOnClickListener(null);
    btnClose = null;
  }
}
