/*
 * Shows a bottom sheet where the user picks search conditions and reports each change to a
 * SearchTypeListener. newInstance stores the current choices in fields, onCreateView binds the
 * three condition views and registers this dialog as their listener, and onViewCreated pushes the
 * stored choices back into them. Each callback from a condition view is forwarded unchanged to the
 * listener, and the stored fields are not updated by those callbacks.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.SearchBy;
import com.email.mailonline.gmomail.userinterface.main.customview.search.FirstConditionSearchView;
import com.email.mailonline.gmomail.userinterface.main.customview.search.SecondConditionSearchView;
import com.email.mailonline.gmomail.userinterface.main.customview.search.ThirdConditionSearchView;

public class DialogSearchType extends BottomSheetDialogFragment implements
    FirstConditionSearchView.SearchByListener, SecondConditionSearchView.FilterChangeListener,
    ThirdConditionSearchView.FolderSelectionListener {

  public static DialogSearchType newInstance(SearchBy searchBy, boolean isFlaggedChecked,
      boolean isAttachmentChecked, boolean isUnreadChecked, String folderApiName) {
    DialogSearchType dialogSearchType = new DialogSearchType();
    // Overwrites the ALL default, so a null argument leaves searchBy null when restoreSelection
    // passes it on.
    dialogSearchType.searchBy = searchBy;
    dialogSearchType.attachment = isAttachmentChecked;
    dialogSearchType.unread = isUnreadChecked;
    dialogSearchType.flagged = isFlaggedChecked;
    dialogSearchType.apiFolder = folderApiName;

    return dialogSearchType;
  }

  FirstConditionSearchView firstConditionSearchView;
  SecondConditionSearchView secondConditionSearchView;
  ThirdConditionSearchView thirdConditionSearchView;

  private SearchBy searchBy = SearchBy.ALL;
  private boolean attachment;
  private boolean unread;
  private boolean flagged;
  private String apiFolder;

  private SearchTypeListener listener;
  private Unbinder unbinder;

  @Override
  public void onUnreadChanged(boolean unread) {
    listener.onReadStateChanged(unread);
  }

  @Override
  public void onFlaggedChanged(boolean flagged) {
    listener.onFlaggedChanged(flagged);
  }

  public interface SearchTypeListener {

    void onSearchByChanged(SearchBy searchBy);

    void onReadStateChanged(boolean unread);

    void onFlaggedChanged(boolean flagged);

    void onAttachmentChanged(boolean attachment);

    void onFolderChanged(String value);
  }

  /**
   * Bound to the close button; it only dismisses and reports nothing to the listener.
   */
  public void onClickView(View view) {
    dismiss();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.dialog_search_type, container, false);
    unbinder = ButterKnife.bind(this, v);
    // Registering right after ButterKnife.bind fills the three fields lets the condition views
    // report changes to this dialog.
    firstConditionSearchView.setListener(this);
    secondConditionSearchView.setListener(this);
    thirdConditionSearchView.setListener(this);
    return v;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreateView, so the bound condition views exist when the stored choices are
    // applied.
    restoreSelection();
  }

  private void restoreSelection() {
    firstConditionSearchView.selectSearchBy(searchBy, false);
    secondConditionSearchView.setSelectedAttachment(attachment);
    secondConditionSearchView.setSelectedFlagged(flagged);
    secondConditionSearchView.setSelectedUnread(unread);
    thirdConditionSearchView.setApiFolder(apiFolder);
  }

  public void setListener2(SearchTypeListener listener) {
    this.listener = listener;
  }

  @Override
  public void onSearchByChanged(SearchBy searchBy) {
    listener.onSearchByChanged(searchBy);
  }

  @Override
  public void onAttachmentChanged(boolean menuKey) {
    listener.onAttachmentChanged(menuKey);
  }

  @Override
  public void onFolderSelected(String folderName) {
    listener.onFolderChanged(folderName);
  }
}
