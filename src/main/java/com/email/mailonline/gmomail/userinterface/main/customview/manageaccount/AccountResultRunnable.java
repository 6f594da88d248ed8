/*
 * Finishes the fragment's hosting activity with RESULT_OK and an Intent that carries the loaded
 * account's email under "ACCOUNT_EXTRA", for the activity that started it.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.manageaccount;

import android.app.Activity;
import android.content.Intent;

class AccountResultRunnable implements Runnable {
    final AccountDetailFragment fragment;

    AccountResultRunnable(AccountDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        // Returns without finishing when the fragment is detached or its account hasn't been set
        // yet, so neither null is dereferenced.
        if (activity == null || fragment.account == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("ACCOUNT_EXTRA", fragment.account.getAccountEmail());
        activity.setResult(Activity.RESULT_OK, intent);
        intent.putExtra("EXTRA_SWITCH", false);
        activity.finish();
    }
}
