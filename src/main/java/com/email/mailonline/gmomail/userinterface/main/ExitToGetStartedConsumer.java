/*
 * Timer consumer that restarts the app at GetStartedActivity in a new, emptied task, whatever tick
 * value it receives.
 */
package com.email.mailonline.gmomail.userinterface.main;

import android.content.Intent;

import com.email.mailonline.gmomail.userinterface.signin.GetStartedActivity;

import io.reactivex.functions.Consumer;

class ExitToGetStartedConsumer implements Consumer<Long> {

    final MainActivity activity;

    ExitToGetStartedConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long aLong) {
        Intent intent = new Intent(activity.getApplicationContext(), GetStartedActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK. Together they remove the existing
        // task, this activity included, so GetStartedActivity becomes its only activity. The EXIT
        // extra is set to true for that activity to read.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EXIT", true);
        activity.startActivity(intent);
    }
}
