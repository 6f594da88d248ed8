/*
 * Signature settings screen. The top ItemSignature follows the account held by the activity-scoped
 * AccountDetailViewModel, and while the switch is on, one ItemSignature is added below it for each
 * other stored account. loadAccounts reads every account off the main thread and shows the switch
 * row only when there are at least two. The back button runs SignatureSaver on an io thread and
 * then finishes the activity with RESULT_OK. disposables is created in onViewCreated and disposed
 * in onDestroyView, so the calls that use it need the view to exist.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.manageaccount;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.Logger;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;
import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;
import com.email.mailonline.gmomail.userinterface.base.BaseFragment;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SignatureFragment extends BaseFragment {
    ItemSignature itemSignature;
    LinearLayout llSignature;
    SwitchCompat swAllSignature;
    TextView tvTitle;
    RelativeLayout llSignatureAll;
    private AccountDetailViewModel viewModel;
    private Unbinder unbinder;
    private CompositeDisposable disposables;
    Account account;
    List<Account> accounts = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_signature;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If inflating or binding fails, the error is logged, the activity is finished and no view
        // is returned.
        try {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            unbinder = ButterKnife.bind(this, view);
            return view;
        } catch (Throwable exception) {
            Logger.errorObjects("DetailMailItemFragment", "onCreateView: error", exception.getMessage());
            Crashlytics.logException(new Throwable("SignatureFragment onCreateView: error" + exception.getMessage()));
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) {
            disposables.dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Needs account to have been set by the view-model observer, because every entry's email is
     * compared to it. The current account itself gets no row.
     */
    private void populateSignatures() {
        llSignature.removeAllViews();
        for (Account account_ : accounts) {
            if (TextUtils.equals(account_.getAccountEmail(), account.getAccountEmail())) {
                continue;
            }
            ItemSignature item = new ItemSignature(getActivity());
            item.setAccount(account_);
            llSignature.addView(item);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        disposables = new CompositeDisposable();
        tvTitle.setText(getString(R.string.str_signature));
        // Scoped to the activity, so this fragment shares the view-model instance with anything
        // else that requests it from the same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(AccountDetailViewModel.class);
        // Null values are ignored, which keeps the previous account.
        viewModel.account.observe(this, account_ -> {
            if (account_ != null) {
                account = account_;
                itemSignature.setAccount(account);
            }
        });
        loadAccounts();
    }

    public void loadAccounts() {
        disposables.add(fetchAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(val -> {
                    // With one stored account, the switch row is hidden and accounts keeps its old
                    // contents. With two or more, the row is shown and the list is replaced.
                    if (val != null && val.size() > 1) {
                        llSignatureAll.setVisibility(View.VISIBLE);
                        accounts.clear();
                        accounts = val;
                    } else {
                        llSignatureAll.setVisibility(View.GONE);
                    }
                }, Crashlytics::logException));
    }

    public Single<List<Account>> fetchAccounts() {
        return Single.create(emitter -> emitter.onSuccess(RoomDbHelper.getInstance().getAccounts()));
    }

    public void finishWithResult() {
        disposables.add(io.reactivex.Observable.create(new SignatureSaver(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A false result leaves the activity open.
                    if (result && getActivity() != null) {

                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }, throwable -> {
                    // On error the activity still finishes with RESULT_OK, the same as on success.
                    Logger.debug("TESTUSER", throwable.getMessage());
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }));
    }

    /**
     * Turning the switch on rebuilds the rows from scratch each time, and turning it off removes
     * them.
     */
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            populateSignatures();
        } else {
            llSignature.removeAllViews();
        }
    }

    /**
     * Only the back button is handled. Other ids, such as the root view that the binding also
     * routes here, fall through the switch.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishWithResult();
                break;
        }
    }
}
