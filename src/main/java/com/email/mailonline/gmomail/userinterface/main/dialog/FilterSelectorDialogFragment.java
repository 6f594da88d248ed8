/*
 * Full-screen, top-anchored dialog that lets the user pick a mail filter. Once the activity is
 * created, it reads the current page and filter type from the activity-scoped MainViewModel, hides
 * the unread option when needed and marks the active filter. A click then reports the chosen
 * FilterType to a FilterListener and closes the dialog. The listener comes from setFilterListener
 * or from the host activity in onAttach, and onDetach clears it.
 */
package com.email.mailonline.gmomail.userinterface.main.dialog;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.util.UiUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.FilterType;
import com.email.mailonline.gmomail.userinterface.base.BaseDialogFragment;
import com.email.mailonline.gmomail.userinterface.main.customview.ItemFilterTypeSelector;
import com.email.mailonline.gmomail.userinterface.main.viewmodel.MainViewModel;

public class FilterSelectorDialogFragment extends BaseDialogFragment {

    /**
     * FilterSelectorDialogFragment_ViewBinding fills these in onCreateView and nulls them on
     * unbind, so they are valid only between onCreateView and onDestroyView.
     */
    public ItemFilterTypeSelector btnAll;
    public ItemFilterTypeSelector btnUnread;
    public ItemFilterTypeSelector btnFlagged;
    public ItemFilterTypeSelector btnAttachment;

    private FilterListener filterListener;

    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    Unbinder unbinder;
    /**
     * Set in onActivityCreated. Both update methods dereference it, so they must not run earlier.
     */
    private MainViewModel viewModel;

    protected void updateUnreadVisibility() {
        // Only page 3 hides the unread button; any other page leaves its visibility as the layout
        // set it.
        if (viewModel.page == 3)
            UiUtils.setViewsVisibility(View.GONE, new View[]{btnUnread});
    }

    protected void updateSelection() {
        // Each button is selected only when its type matches, so a null or unlisted type leaves
        // all four unselected.
        FilterType filterType = viewModel.filterType;
        btnAll.setSelected(filterType == FilterType.ALL);
        btnUnread.setSelected(filterType == FilterType.UN_READ);
        btnFlagged.setSelected(filterType == FilterType.FLAGGED);
        btnAttachment.setSelected(filterType == FilterType.WITH_ATTACHMENTS);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so this dialog sees the same instance that the activity and its
        // other fragments use.
        viewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        updateUnreadVisibility();
        updateSelection();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // An activity that implements FilterListener replaces any listener set earlier through
        // setFilterListener.
        if (context instanceof FilterListener)
            filterListener = (FilterListener) context;

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_rootDialog:
            case R.id.space:
                dismiss();
                break;
            case R.id.btn_all:
                // Without a listener the choice is dropped, but the dialog still closes below.
                if (null != filterListener)
                    filterListener.onFilterSelected(FilterType.ALL);
                break;
            case R.id.btn_unread:
                if (null != filterListener)
                    filterListener.onFilterSelected(FilterType.UN_READ);
                break;
            case R.id.btn_flagged:
                if (null != filterListener)
                    filterListener.onFilterSelected(FilterType.FLAGGED);
                break;
            case R.id.btn_attachment:
                if (null != filterListener)
                    filterListener.onFilterSelected(FilterType.WITH_ATTACHMENTS);
                break;
        }
        // Every id reaches this line, so picking a filter or tapping any other bound view also
        // dismisses the dialog.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is created, which is why it is done in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dialog_filter_selector, container, false);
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
        // Dropping the listener here keeps the dialog from holding on to a detached activity.
        filterListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Window window = getDialog().getWindow();
        // Reapplied on every resume: no background dimming, full-screen size and top alignment.
        window.setDimAmount(0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    public interface FilterListener {
        void onFilterSelected(FilterType filterType);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the add go through after the host's state is saved, instead
        // of throwing. Any IllegalStateException still raised is logged and reported to
        // Crashlytics, and the dialog is then not shown.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Log.d("ABSDIALOGFRAG", "Exception", e);
            com.crashlytics.android.Crashlytics.logException(e);
        }
    }
}
