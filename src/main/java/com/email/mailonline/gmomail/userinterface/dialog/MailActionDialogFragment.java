/*
 * Reuses the filter selector dialog's four buttons as mail actions, relabelling them from the
 * email held by the activity's DetailMailContainerViewModel. A click maps the button id to an
 * ActionEvent, sends it to the listener and closes the dialog. The listener is set by
 * setFilterListener or taken from the host activity in onAttach, and onDetach clears it.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.view.View;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.ActionEvent;
import com.email.mailonline.gmomail.userinterface.detail.viewmodel.DetailMailContainerViewModel;
import com.email.mailonline.gmomail.userinterface.main.dialog.FilterSelectorDialogFragment;

public class MailActionDialogFragment extends FilterSelectorDialogFragment {

    public ActionListener listener;
    private DetailMailContainerViewModel viewModel2;

    public void setFilterListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void updateUnreadVisibility() {
        // The view model is scoped to the activity, so the labels follow the email the detail
        // screen shares; getActivity() must be non-null when this runs.
        viewModel2 = ViewModelProviders.of(getActivity()).get(DetailMailContainerViewModel.class);
        btnAll.setIconAndText(R.drawable.ic_icbottommovefolder, R.string.move_to);
        btnUnread.setIconAndText(R.drawable.ic_icbottommarkspam, R.string.report_spam);
        // With no view model or no loaded email, the button falls back to the mark important
        // label.
        if (viewModel2 != null && viewModel2.emailData.getValue() != null && viewModel2.emailData.getValue().isFlagged) {
            btnFlagged.setIconAndText(R.drawable.ic_icbottommarknotimportant, R.string.unmark_important);
        } else {
            btnFlagged.setIconAndText(R.drawable.ic_icbottommarkimportant, R.string.mark_important);
        }
        // The same fallback applies here: no loaded email shows report spam, while a spam email
        // shows unspam.
        if (viewModel2 != null && viewModel2.emailData.getValue() != null && viewModel2.emailData.getValue().isSpam()) {
            btnUnread.setIconAndText(R.drawable.ic_icbottommarkspam, R.string.unspam);
        } else {
            btnUnread.setIconAndText(R.drawable.ic_icbottommarkspam, R.string.report_spam);
        }
        btnAttachment.setIconAndText(R.drawable.ic_icbottomdelete, R.string.action_delete);
    }

    @Override
    protected void updateSelection() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that implements ActionListener replaces any listener passed earlier to
        // setFilterListener.
        if (context instanceof ActionListener) {
            this.listener = (ActionListener) context;
        }
    }

    @Override
    public void onClick(View v) {
        // Each action button calls the listener directly, so a listener must be set before one is
        // tapped.
        switch (v.getId()) {
            case R.id.btn_all:
                this.listener.onActionSelected(ActionEvent.MOVE);
                break;
            case R.id.btn_unread:
                this.listener.onActionSelected(ActionEvent.SPAM);
                break;
            case R.id.btn_flagged:
                this.listener.onActionSelected(ActionEvent.FLAGGED);
                break;
            case R.id.btn_attachment:
                this.listener.onActionSelected(ActionEvent.DELETE);
                break;
            case R.id.ll_rootDialog:
                this.dismiss();
                break;
        }
        // This runs after the switch for every id, including ids that match no case, so any click
        // closes the dialog.
        this.dismiss();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference on detach stops the dialog from holding on to the activity after
        // it leaves.
        this.listener = null;
    }

    public interface ActionListener {
        public void onActionSelected(ActionEvent actionEvent);
    }
}
