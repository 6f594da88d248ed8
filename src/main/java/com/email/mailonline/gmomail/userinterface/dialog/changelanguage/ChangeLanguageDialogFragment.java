/*
 * Shows the change-language dialog: a searchable radio list with the current language preselected,
 * plus OK and Cancel actions. onCreateView binds the views before setupViews, which needs them to
 * attach the adapter and the search listener. Cancel, or OK while the current language is still
 * selected, only dismisses the dialog. OK with a different language saves it, applies its code to
 * the activity, then shows a toast and relaunches the splash screen in a new process after a
 * one-second delay.
 */
package com.email.mailonline.gmomail.userinterface.dialog.changelanguage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.Logger;
import app.util.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.LanguageHelper;
import com.email.mailonline.gmomail.userinterface.base.BaseDialogFragment;
import com.email.mailonline.gmomail.userinterface.customview.MaterialSearchView;
import com.email.mailonline.gmomail.userinterface.splash.SplashActivity;

public class ChangeLanguageDialogFragment extends BaseDialogFragment {

    private Unbinder unbinder;


    ChangeLanguageAdapter languageAdapter;

    RecyclerView rcvChangeLanguage;
    TextView tvCancel;
    TextView tvOk;
    MaterialSearchView searchView;



    private void setupViews() {
        languageAdapter = new ChangeLanguageAdapter();
        // Set before setLanguages, so the first bind already checks the current language's row.
        languageAdapter.selectedLanguage = LanguageHelper.getCurrentLanguage();
        languageAdapter.setLanguages(LanguageHelper.getLanguages());
        rcvChangeLanguage.setAdapter(languageAdapter);

        rcvChangeLanguage.setLayoutManager(new LinearLayoutManager(getActivity()));

        searchView.setOnQueryTextListener(new SearchQueryListener(this));
    }

    private void restartApp() {
        ToastUtils.showToast(R.string.notify_restart_app_to_apply_new_language);
        // Taken before dismiss because getActivity returns null once the fragment is detached, and
        // the delayed relaunch still needs the activity.
        FragmentActivity activity = getActivity();
        dismiss();
        // A Handler created here posts to this thread's looper, so relaunchActivity runs about a
        // second after the dialog closes.
        new Handler().postDelayed(() -> {
            relaunchActivity(activity, SplashActivity.class);
        }, 1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_language_dialog, container, false);

        unbinder = ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and the click listeners, and unbind throws if it is called a
        // second time.
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // Compares the name the user picked with the stored current language, so pressing
                // OK without a change skips the restart.
                if (!TextUtils.equals(languageAdapter.selectedLanguage, LanguageHelper.getCurrentLanguage())) {
                    changeLanguage(languageAdapter.selectedLanguage, languageAdapter.getSelectedLanguage());
                } else {
                    dismiss();
                }
                break;
        }
    }

    private void changeLanguage(String languageName, final String displayLanguage) {
        Logger.debugObjects(new Object[]{"ChangeLanguageDialogFragment", "changeLanguage: "});
        LanguageHelper.saveLanguage(languageName);

        // The code is looked up from getSelectedLanguage, which gives the auto label when the
        // language list is empty.
        String languageCode = LanguageHelper.getLanguageCode(displayLanguage);

        // Applied and saved before restartApp, because relaunchActivity later ends the process.
        LanguageHelper.applyLanguage(getActivity(), languageCode);
        LanguageHelper.saveLanguageCode(languageCode);
        restartApp();
    }

    // Starts the target in a fresh task, then ends the current process
    public void relaunchActivity(FragmentActivity activity, Class<?> classTarget) {
        // With a null activity nothing is started and the process keeps running.
        if (activity != null) {
            Intent intent = new Intent(activity, classTarget);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            activity.finishAffinity();
            // Runs only after startActivity and finishAffinity have been called, so the splash
            // screen launched above comes up in a fresh process.
            Runtime.getRuntime().exit(0);
        }
    }
}
