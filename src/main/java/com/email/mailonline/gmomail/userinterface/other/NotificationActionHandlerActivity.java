/*
 * Performs the action chosen from an email notification. onCreate reads the current account, then
 * the email and the action from the intent. If the account is empty or the email is missing, it
 * shows an error toast and finishes, and it does the same when there is no network. Otherwise it
 * cancels the notification and passes the one email to EmailActionDispatcher with an
 * ActionResultListener. That listener shows a toast and finishes the task once the dispatcher
 * calls back.
 */
package com.email.mailonline.gmomail.userinterface.other;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;

import app.util.AppLogger;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import butterknife.ButterKnife;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.ActionEvent;
import com.email.mailonline.gmomail.common.EmailActionDispatcher;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.local.AccountManager2;

import java.util.Collections;

/**
 * Handles an action clicked in an email status bar notification.
 * The email and the action to perform come with the intent.
 */
public class NotificationActionHandlerActivity extends Activity {

  // VIEWS
  ConstraintLayout container;

  // DATA
  private Account account;
  /**
   * Filled from the intent; it stays null when the extra is absent, and onCreate then takes the
   * error branch.
   */
  private Email email;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notification_action_handler);
    // Binding must follow setContentView so that container is found; container is later handed to
    // the dispatcher.
    ButterKnife.bind(this);
    
    // Get account
    account = AccountManager2.getCurrentAccount();

    // Get email from intent
    email = getIntent().getParcelableExtra("BUNDLE_KEY_EMAIL");

    // Get action type from intent
    ActionEvent actionEvent = (ActionEvent) getIntent().getSerializableExtra("EXTRA_KEY_ACTION_EVENT");
    // The subject is read behind a null guard because email is not checked until the branch below.
    AppLogger.verboseObjects("NotificationActionReadActivity", "onCreate: ", actionEvent, email != null ? email.subject : null);

    // Both failure branches finish the task straight away, so nothing is dispatched and the
    // notification stays posted.
    if (AccountManager2.isAccountEmpty(account) || email == null) {
      ToastUtils.showToast(R.string.m_error_common);
      finishAffinity();
    }
    else if (!NetworkUtils.isNetworkAvailable()) {
      ToastUtils.showToast(R.string.network_error_occur_try_again_later);
      finishAffinity();
    }
    else {
      // Cancel the notification
      NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      // The notification id falls back to 0 when the extra is missing.
      notificationManager.cancel(getIntent().getIntExtra("EXTRA_KEY_NOTIFICATION_ID", 0));

      // The dispatcher takes a list, so the single email is wrapped in a one-element immutable
      // list.
      EmailActionDispatcher.performAction(this, null, container, actionEvent, Collections.singletonList(email), true, new ActionResultListener(this, actionEvent));
    }
  }
}
