/*
 * Base for fragments hosted by BaseActivity. It inflates the layout a subclass names and forwards
 * analytics, progress dialogs and the Get Started navigation to the host. The cached host is set
 * in onAttach only when it is a BaseActivity and is cleared in onDetach, so it is null outside
 * that window.
 */
package com.email.mailonline.gmomail.userinterface.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.Logger;

import com.email.mailonline.gmomail.userinterface.signin.GetStartedActivity;

public abstract class BaseFragment extends Fragment {
  private BaseActivity baseActivity;

  public abstract int getLayoutResId();

  public void logFirebaseEvent(String eventName, Bundle params) {
    FragmentActivity activity = getActivity();
    // Reads getActivity each time instead of the cached field; a host that is not a BaseActivity
    // only logs an error.
    if (activity instanceof BaseActivity) {
      ((BaseActivity) activity).logFirebaseEvent(eventName, params);
    } else {
      Logger.error(new Object[]{"BaseFragment", "logEventFirebase: Failed"});
    }
  }

  public void logEvent(String eventName) {
    FragmentActivity activity = getActivity();
    if (activity instanceof BaseActivity) {
      ((BaseActivity) activity).logEvent(eventName);
    } else {
      Logger.error(new Object[]{"BaseFragment", "logEventFirebase: Failed"});
    }
  }

  /**
   * Needs an attached BaseActivity host, since getBaseActivity is used without a null check;
   * finishAffinity closes the whole affine stack, not just the host.
   */
  public void goToGetStarted() {
    startActivity(new Intent(getBaseActivity(), GetStartedActivity.class));
    getBaseActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    getBaseActivity().finishAffinity();
  }


  public BaseActivity getBaseActivity() {
    return baseActivity;
  }

  public void dismissProgress() {
    if (baseActivity != null) {
      baseActivity.dismissProgressDialog();
    }
  }

  public void showProgress() {
    if (baseActivity != null) {
      baseActivity.showProgressDialog();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof BaseActivity) {
      this.baseActivity = (BaseActivity) context;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(getLayoutResId(), container, false);
  }

  @Override
  public void onDetach() {
    baseActivity = null;
    super.onDetach();
  }

}
