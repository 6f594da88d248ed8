/*
 * Shows a bottom sheet of attachment choices and turns a tap on one of them into a call on an
 * AttachActionListener supplied by the caller. onCreateView inflates the layout and binds its five
 * buttons so their clicks reach onViewClicked, and onDestroyView releases that binding.
 */
package com.email.mailonline.gmomail.userinterface.compose.dialog;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.email.mailonline.gmomail.R;

public class ComposeAddAttachedBottomSheetDialogFragment extends BottomSheetDialogFragment {
  Unbinder unbinder;

  /**
   * Must be set through setListener before any of the four action buttons is tapped, because
   * onViewClicked calls it without a null check.
   */
  ComposeAddAttachedBottomSheetDialogFragment.AttachActionListener listener;

  public void setListener(AttachActionListener listener) {
    this.listener = listener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_compose_add_attached_bottom_sheet_dialog, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Detaches the buttons' click listeners, and a second unbind on the same binding throws
    // IllegalStateException.
    unbinder.unbind();
  }

  public void onViewClicked(View view) {
    // The sheet is dismissed before the chosen action runs, so every tap closes it first.
    dismiss();
    switch (view.getId()) {
      case R.id.btn_image_video:
        listener.pickImageOrVideo();
        break;
      case R.id.btn_take_photo:
        listener.takePhoto();
        break;
      case R.id.btn_file:
        listener.pickFile();
        break;
      case R.id.btn_another_app:
        listener.pickFromOtherApp();
        break;
      case R.id.btn_close:
        dismiss();
        break;
    }
  }

  public interface AttachActionListener {
    void pickFile();

    void pickFromOtherApp();

    void takePhoto();

    void pickImageOrVideo();
  }
}
