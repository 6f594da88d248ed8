/*
 * Shows a dialog listing the current account's folders as buttons so the user can pick a target,
 * greying out and disabling those that cannot be chosen. onCreate reads the source folder name
 * from the arguments, onCreateView builds the rows through populateFolders, and onDestroyView
 * empties the rows before unbinding. The listener comes from setListener or from a host context
 * that implements FolderSelectedListener, and is dropped on detach. Each button carries its
 * EmailFolder as its tag for FolderSelectorItemClickListener.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.EmailFolder;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.userinterface.base.BaseDialogFragment;

import java.util.List;

public class FolderSelectorDialogFragment extends BaseDialogFragment {

  public static FolderSelectorDialogFragment newInstance(String folderName) {
    FolderSelectorDialogFragment fragment = new FolderSelectorDialogFragment();
    Bundle bundle = new Bundle();
    // onCreate reads this same key back, so both places must change together.
    bundle.putString("BUNDLE_KEY_FOLDER_NAME", folderName);
    fragment.setArguments(bundle);
    return fragment;
  }

  TextView tvTitle;

  LinearLayout linearLayout;

  protected String folderName;
  protected FolderSelectedListener listener;
  protected Unbinder unbinder;

  public void setListener(FolderSelectedListener listener) {
    this.listener = listener;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof FolderSelectedListener) {
      // A host that implements the listener replaces one given earlier through setListener; a
      // setListener call after attach replaces it in turn.
      listener = (FolderSelectedListener) context;
    }
  }

  public void onClose(View view) {
    dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      folderName = getArguments().getString("BUNDLE_KEY_FOLDER_NAME");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // requestFeature has to come before the dialog's content is set, which is why it sits ahead of
    // inflation.
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    View view = inflater.inflate(R.layout.folder_select, container, false);
    populateFolders(view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the rows has to come before unbind, which sets linearLayout to null.
    linearLayout.removeAllViews();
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

  protected void populateFolders(View view) {
    // Binding happens here, so tvTitle and linearLayout are usable only from this point. A
    // subclass overriding this protected method must still bind, since onDestroyView calls
    // unbinder.unbind().
    unbinder = ButterKnife.bind(this, view);

    tvTitle.setText(getString(R.string.select_folder));
    List<EmailFolder> emailFolders = AccountManager2.getCurrentAccount().listAnotherFolder;
    // A null folder list leaves only the title, with no rows.
    if (emailFolders != null) {
      for (EmailFolder folder : emailFolders) {
        // folders of type 6 are not offered as a target
        if (folder.folderType == 6) continue;

        Button btn = new Button(getContext());
        btn.setBackgroundResource(R.drawable.retangle_white_light_selector);
        btn.setTextColor(ContextCompat.getColor(getContext(), R.color.black_tex_3));
        btn.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The display name stays as the label only for types outside 1 to 5; the switch below
        // replaces it with a fixed string for types 1, 2, 3, 4 and 5.
        btn.setText(folder.displayName);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.text_size_small));
        btn.setAllCaps(false);
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.padding_item_less);
        btn.setPadding(padding, padding, padding, padding);
        btn.setCompoundDrawablePadding(padding);
        btn.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        Drawable drawable;
        switch (folder.folderType) {
          case 1:
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_icinboxgray);
            btn.setText(R.string.inbox);
            break;
          case 2:
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_icemailhassendgray);
            btn.setText(R.string.sent);
            break;
          case 3:
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_icdraftgray);
            btn.setText(R.string.drafts);
            break;
          case 5:
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_icbottomdelete);
            btn.setText(R.string.trash);
            break;
          case 4:
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_icbottomspam);
            btn.setText(R.string.spam);
            break;
          case 7:
          // Type 7 and any unlisted type share the personal icon and keep the display name.
          default:
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_icpersonal);
        }

        // folderName must be non-null here because equalsIgnoreCase is called on it; it comes from
        // the arguments set by newInstance. The checks run in order, so the current folder is
        // greyed out before its type is examined.
        if (folderName.equalsIgnoreCase(folder.apiName)) {
          //disable current folder
          btn.setEnabled(false);
          btn.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text));
          drawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray_text), PorterDuff.Mode.MULTIPLY);
        } else if (folder.folderType == 3) {
          //disable draft folder
          btn.setEnabled(false);
          btn.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text));
          drawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray_text), PorterDuff.Mode.MULTIPLY);
        } else if (folder.folderType == 2) {
          //disable sent folder
          btn.setEnabled(false);
          btn.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text));
          drawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray_text), PorterDuff.Mode.MULTIPLY);
        } else {
          // Example: the source folder has type 3 and the target has type 4. The target name
          // differs and its type is neither 3 nor 2, so this branch runs; srcFolderType is 3, so
          // the button is disabled. Any other target type stays enabled.
          int srcFolderType = AccountManager2.getFolderType(this.folderName);
          if ((srcFolderType == 3
              || srcFolderType == 2
              || srcFolderType == 6) && folder.folderType == 4) {
            //disable spam when moving from the draft, sent or type 6 folder
            btn.setEnabled(false);
            btn.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text));
            drawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray_text), PorterDuff.Mode.MULTIPLY);
          }
        }

        // The relative variant puts the icon at the start edge in both layout directions, matching
        // the START gravity set above.
        btn.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);

        btn.setTag(folder);
        btn.setOnClickListener(new FolderSelectorItemClickListener(this));
        linearLayout.addView(btn);

        View divider = new View(getContext());
        divider.setBackgroundResource(R.color.gray_light_div);
        // Each row is followed by a 2 px divider, the last row included.
        divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        linearLayout.addView(divider);
      }
    }
  }

  public interface FolderSelectedListener {

    void onFolderSelected(String folder);
  }
}
