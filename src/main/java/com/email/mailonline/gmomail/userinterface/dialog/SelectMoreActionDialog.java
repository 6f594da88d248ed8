/*
 * Shows a title-less dialog of actions for the email selected in the activity's MainViewModel and
 * reports the chosen action as an ActionEvent. onCreateView binds the buttons. onActivityCreated
 * gets the shared view model and sets the read, flag and spam buttons to offer the opposite of the
 * email's current state. A click in onClick reports an event, then closes the dialog. The listener
 * is set by setListener or taken from a host that implements MoreActionListener, and is dropped on
 * detach.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.ActionEvent;
import com.email.mailonline.gmomail.userinterface.base.BaseDialogFragment;
import com.email.mailonline.gmomail.userinterface.main.viewmodel.MainViewModel;

public class SelectMoreActionDialog extends BaseDialogFragment {

  public static SelectMoreActionDialog newInstance() {
    return new SelectMoreActionDialog();
  }

  Button btnSpam;
  Button btnMakeRead;
  Button btnFlagged;
  private MoreActionListener listener;
  protected Unbinder unbinder;

  private MainViewModel viewModel;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Scoped to the activity, so this is the activity's MainViewModel instance and selectedEmail
    // is whatever the activity set; it must be non-null before the dialog opens.
    viewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
    // Runs after onCreateView has bound the buttons, which the update methods read.
    setupButtons();
  }

  private void setupButtons() {
    updateFlaggedButton();
    updateMakeReadButton();
    updateSpamButton();
  }

  private void updateMakeReadButton() {
    // Example: for an unread email the button shows the has-read icon and the marked-as-read text,
    // offering the opposite action; a read email gets the not-read icon and the marked-as-unread
    // text.
    Drawable iconMakeRead = ContextCompat.getDrawable(getContext(), (viewModel.selectedEmail.isUnRead) ?
        R.drawable.ic_icbottomhasread : R.drawable.ic_icbottomnotread);
    btnMakeRead.setCompoundDrawablesRelativeWithIntrinsicBounds(iconMakeRead, null, null, null);
    btnMakeRead.setText(getString(viewModel.selectedEmail.isUnRead ? R.string.toast_marked_email_as_read : R.string.toast_marked_email_as_unread));
  }

  private void updateFlaggedButton() {
    Drawable iconFlagged = ContextCompat.getDrawable(getContext(), (viewModel.selectedEmail.isFlagged) ?
        R.drawable.ic_icbottommarknotimportant : R.drawable.ic_icbottommarkimportant);
    btnFlagged.setCompoundDrawablesRelativeWithIntrinsicBounds(iconFlagged, null, null, null);
    btnFlagged.setText(getString(viewModel.selectedEmail.isFlagged ? R.string.unmark_important : R.string.mark_important));
  }

  private void updateSpamButton() {
    // A spam email offers unspam; any other email offers report spam.
    btnSpam.setText(getString(viewModel.selectedEmail.isSpam() ? R.string.unspam : R.string.report_spam));
  }

  public void setListener(MoreActionListener listener) {
    this.listener = listener;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof MoreActionListener) {
      listener = (MoreActionListener) context;
    }
  }

  public void onClick(View view) {
    // Ids not listed skip the listener and only dismiss. For the listed ids the listener must be
    // non-null, because it is called without a check.
    switch (view.getId()) {
      case R.id.btn_reply:
        listener.onMoreAction(ActionEvent.REPLY);
        break;
      case R.id.btn_forward:
        listener.onMoreAction(ActionEvent.FORWARD);
        break;
      case R.id.btn_delete:
        listener.onMoreAction(ActionEvent.DELETE);
        break;
      case R.id.btn_make_spam:
        listener.onMoreAction(ActionEvent.SPAM);
        break;
      case R.id.btn_make_read:
        listener.onMoreAction(ActionEvent.READ);
        break;
      case R.id.btn_move:
        listener.onMoreAction(ActionEvent.MOVE);
        break;
      case R.id.btn_flagged:
        listener.onMoreAction(ActionEvent.FLAGGED);
        break;
    }
    // Dismisses after notifying, so the listener runs while the dialog is still showing.
    dismiss();
  }

  public void onClose(View view) {
    dismiss();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    View view = inflater.inflate(R.layout.more_select_dialog, container, false);
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Use transparent background to avoid default dialog background color
    getDialog().getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
  }

  public interface MoreActionListener {

    void onMoreAction(ActionEvent action);
  }
}
