/*
 * Runs Google sign-in for a mail account. After the view exists it checks for the accounts
 * permission, then builds a Google client, signs out and revokes any earlier session, and only
 * when sign-out completes opens Google's account picker. The picker's result becomes an Account
 * whose email is used to get an OAuth access token, which connects the mail service on an IO
 * thread. Every outcome ends in handleSignInResult, which hides the progress view and either hands
 * the account to the host activity's signIn or reports an error and goes back. The listener and
 * observer classes feed their results in through notifySignInResult.
 */
package com.email.mailonline.gmomail.userinterface.signin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ToastUtils;
import mail.imap.sync.JavaMailService;
import auth.gmail.GoogleAuthHelper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.userinterface.base.BaseFragment;
import com.email.mailonline.gmomail.userinterface.signin.presenter.SignInPresenter;
import com.email.mailonline.gmomail.userinterface.signin.customview.SigningInView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SignInGoogleFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
  /**
   * Only the first entry is used as the requested scope in buildSignInOptions.
   */
  public static final String[] SCOPES = { "https://mail.google.com/" };
  /**
   * Built in startSignIn and cleared in onStop. launchSignInIntent dereferences it inside a try,
   * so an exception there is logged and reported as a failed sign-in.
   */
  public GoogleSignInClient signInClient;

  public View llContainer;

  public SigningInView signingInView;

  Unbinder unbinder;

  // Lets the listener classes reach the private result handler.
  static void notifySignInResult(SignInGoogleFragment fragment, Account account,
      boolean isSuccess) {
    fragment.handleSignInResult(account, isSuccess);
  }

  /**
   * Leaving is done through the activity's Back handling, and nothing happens when the fragment is
   * already detached.
   */
  private void navigateBack() {
    final FragmentActivity activity = getActivity();
    if (activity != null) {
      activity.onBackPressed();
    }
  }

  private void showSigningIn() {
    setSigningInState(true);
  }

  // 124 is the GET_ACCOUNTS permission request code
  @AfterPermissionGranted(124)
  private void requestPermission() {
    // This runs 300 ms after activity creation and again after a grant, so it returns without
    // action if the fragment is not on screen by then.
    if (!isVisible()) {
      return;
    }

    String[] arguments = { Manifest.permission.GET_ACCOUNTS };
    if (EasyPermissions.hasPermissions(getActivity(), arguments)) {
      startSignIn();
    } else {
      // Uses the same request code 124 as the annotation, so a grant re-runs this method and then
      // reaches startSignIn.
      EasyPermissions.requestPermissions(this,
          getString(R.string.request_permission_to_sign_in_google_reason) + "\n",
          124, arguments);
    }
  }

  public void setSigningInState(boolean isSigningIn) {
    if (signingInView != null) {
      signingInView.setVisibility(isSigningIn ? View.VISIBLE : View.GONE);
      signingInView.startProgress(isSigningIn);
    }
  }

  public void signOutAndRevoke() {
    // launchSignInIntent is reached only from the sign-out callback. The revoke callback is tied
    // to the activity and only logs.
    signInClient.signOut().addOnCompleteListener(new SignOutListener(this));
    signInClient.revokeAccess()
        .addOnCompleteListener(getActivity(), new RevokeAccessListener(this));
  }

  public void startSignIn() {
    try {
      logEvent("GOOGLE_SCAN_ACCOUNT_IN_DEVICE");

      GoogleSignInOptions signInOptions = buildSignInOptions(SCOPES);
      signInClient = GoogleSignIn.getClient(getActivity(), signInOptions);

      signOutAndRevoke();
    } catch (Exception e) {
      e.printStackTrace();
      ToastUtils.showToast(e.getMessage());

      handleSignInResult(null, false);
    }
  }

  public void launchSignInIntent() {
    // Starting an activity for a result requires an attached fragment, so a late sign-out callback
    // after detach is ignored.
    if (!isAdded()) {
      return;
    }

    try {
      // 9001 is the Google sign-in request code
      startActivityForResult(signInClient.getSignInIntent(), 9001);
    } catch (Exception e) {
      com.crashlytics.android.Crashlytics.logException(
          new Throwable("siginError: " + e.toString() + " " + e.getMessage()));
      handleSignInResult(null, false);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    Logger.debugObjects("SignInGoogleFragment", "onActivityCreated: ");
    super.onActivityCreated(savedInstanceState);
    // The delay defers the permission check until after creation.
    new Handler().postDelayed(this::requestPermission, 300L);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Logger.debugObjects("REQUEST_CODE: " + requestCode + "|" + resultCode + "|");
    MyApplication.updateActivityState(getActivity(), false);

    // Results with other request codes are ignored here, and so are result codes other than OK and
    // CANCELED.
    if (requestCode == 9001) {
      if (resultCode == Activity.RESULT_OK) {
        Task<GoogleSignInAccount> result =
            GoogleSignIn.getSignedInAccountFromIntent(data);
        handleSignInTask(result);
      } else if (resultCode == Activity.RESULT_CANCELED) {
        // The network state only selects the toast and the logged event. Both branches then leave
        // the screen.
        if (!NetworkUtils.isNetworkConnected()) {
          ToastUtils.showToast(R.string.network_error_occur_try_again_later);
          logEvent("GOOGLE_AUTHENTICATION_NETWORK_ERROR");
        } else {
          ToastUtils.showToast(R.string.sign_in_google_error);
          logEvent("GOOGLE_AUTHENTICATION_ORTHER_ERROR");
        }
        navigateBack();
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    final View layout = super.onCreateView(inflater, container, savedInstanceState);
    // Binds llContainer and signingInView, and onDestroyView releases them through this unbinder.
    unbinder = ButterKnife.bind(this, layout);
    return layout;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding a second time throws IllegalStateException, so this must run exactly once per
    // bind.
    unbinder.unbind();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override
  public void onStop() {
    super.onStop();
    if (signInClient != null) {
      signInClient = null;
    }
  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    Logger.debugObjects("SignInGoogleActivity onPermissionsDenied");

    // When the permission can no longer be requested in-app, the user is sent to system settings.
    // The screen is closed in either case.
    if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
      new AppSettingsDialog.Builder(this).build().show();
    }

    navigateBack();
  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_signin_google;
  }

  public com.google.android.gms.auth.api.signin.GoogleSignInOptions buildSignInOptions(
      String[] scopes) {

    // Asks for the email address plus the mail scope, on top of the default profile sign-in.
    return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail()
        .requestScopes(new Scope(scopes[0]))
        .build();
  }

  private void handleSignInTask(Task<GoogleSignInAccount> task) {
    if (task.isSuccessful()) {
      logEvent("GOOGLE_AUTHENTICATION_ALLOW_SUCCESS");

      try {
        showSigningIn();

        final GoogleSignInAccount googleAccount =
            task.getResult(ApiException.class);

        Account account = new Account();
        account.setAccountType(1);
        account.setAccountEmail(googleAccount.getEmail());
        account.setPassword("");
        // String.valueOf turns a missing photo URI into the text "null".
        account.setThumbnailUrl(String.valueOf(googleAccount.getPhotoUrl()));
        account.setFirstName(googleAccount.getGivenName());
        account.setFullName(googleAccount.getDisplayName());
        account.setLastName(googleAccount.getFamilyName());

        // Logs only whether an ID token is present, never its value.
        Logger.verboseObjects("JDOE", googleAccount.getIdToken() != null);
        Logger.verboseObjects("SignInGoogleFragment",
            "handleAuthenGoogleResult: start sign in to Javamail server");

        GoogleAuthHelper.getInstance(AccountManager2.getCurrentAccountEmail())
            .getAccessToken(getActivity(), googleAccount.getEmail())
            .flatMap(accessToken -> {
              logEvent("GOOGLE_GET_TOKEN_SUCCESS");
              return JavaMailService.getInstance()
                  .connectAccount(account.getAccountEmail(), accessToken,
                      account.getAccountType(), account);
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SignInTokenObserver(this));
      } catch (Exception e) {
        handleSignInResult(null, false);
      }
    } else {
      handleSignInResult(null, false);
    }
  }

  private void handleSignInResult(Account account, boolean isSuccess) {
    Logger.verboseObjects("SignInGoogleFragment", "handleSignInResult", isSuccess);

    // The progress view is hidden on every outcome, even when no activity is attached to receive
    // the result.
    setSigningInState(false);

    final SignInPresenter activity = (SignInPresenter) getActivity();
    // If the fragment has been detached, the result is dropped with no navigation or message.
    if (activity != null && isAdded()) {
      if (isSuccess) {
        activity.signIn(account);
      } else {
        activity.purchaseItem(getString(R.string.m_error_common));
        navigateBack();
      }
    }
  }
}
