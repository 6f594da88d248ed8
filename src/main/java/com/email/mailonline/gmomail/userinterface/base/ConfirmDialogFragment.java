/*
 * Confirmation dialog with a title, an always-visible checkbox and OK and Cancel buttons. The
 * title comes from the "BUNDLE_KEY_TITLE" argument in onCreate, and the views are bound in
 * onCreateView. OK dismisses the dialog before notifying the ConfirmListener, while Cancel only
 * dismisses it.
 */
package com.email.mailonline.gmomail.userinterface.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.email.mailonline.gmomail.R;

public class ConfirmDialogFragment extends BaseDialogFragment {

  Unbinder unbinder;
  TextView tvTitleConfirm;
  public CheckBox cbConfirm;
  /**
   * Stays empty when no arguments were given.
   */
  private String title = "";

  private ConfirmListener confirmListener;

  public void showTitle(View view) {
    tvTitleConfirm.setText(title);
    showCheckBox();
  }

  public void showCheckBox() {
      cbConfirm.setVisibility(View.VISIBLE);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      title = getArguments().getString("BUNDLE_KEY_TITLE");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // getDialog is non-null only when the fragment is shown as a dialog.
    getDialog().setCanceledOnTouchOutside(true);
    View view = inflater.inflate(R.layout.dialog_confirm, container, false);
    unbinder = ButterKnife.bind(this, view);
    // Must follow bind, which fills tvTitleConfirm and cbConfirm.
    showTitle(view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound views; a second unbind throws IllegalStateException.
    unbinder.unbind();
  }

  public void onTvCancelClicked() {
    dismiss();
  }

  public void onTvOkClicked() {
    // The dialog is dismissed before the listener runs; with no listener set, OK acts like Cancel.
    dismiss();
    if (confirmListener != null) {
      confirmListener.onConfirm();
    }
  }

  public interface ConfirmListener {
    void onConfirm();
  }

  public void setConfirmListener(ConfirmListener confirmListener) {
    this.confirmListener = confirmListener;
  }

}
