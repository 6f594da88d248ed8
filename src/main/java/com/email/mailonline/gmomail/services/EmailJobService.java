package com.email.mailonline.gmomail.services;

import android.content.Intent;
import android.support.v4.app.JobIntentService;

import app.util.AppUtils;
import app.util.Logger;

import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.services.newmailnoti.NewMailWatcherIntentService;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.Trigger;

public class EmailJobService extends JobService {
    /**
     * Registers a recurring job that survives reboots and runs every 60 to 70 seconds.
     * mustSchedule throws if the job cannot be scheduled.
     */
    public static void scheduleEmailJob() {
        // Create a new dispatcher using the Google Play driver.
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(
                new GooglePlayDriver(MyApplication.getInstance()));
        int second = 60;
        Job myJob = dispatcher.newJobBuilder()
                // the class for the job
                .setService(EmailJobService.class)
                // uniquely identifies the job
                .setTag("EmailJobService")
                // recurring job
                .setRecurring(true)
                // persist past a device reboot
                .setLifetime(Lifetime.FOREVER)
                // Run between 60 and 70 seconds
                .setTrigger(Trigger.executionWindow(second, second + 10))
                .build();

        dispatcher.mustSchedule(myJob);
        Logger.debugObjects("start EmailJobService");
    }

    /**
     * Always returns false because no work stays in progress here. The inbox check is handed to
     * NewMailWatcherIntentService, so the job ends at once and runs again in the next window.
     */
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Logger.debugObjects("EmailJobService onStartJob");
        // App is running, nothing to watch in the background
        if (MyApplication.isAppRunning) {
            Logger.debugObjects("EmailJobService", "onStartJob: isAppRunning");
            return false;
        }

        // Notify new mail setting is turned off or not allowed now, no need to start service.
        if (!AppUtils.isNotifyNewMailEnabled() || AppUtils.isInRestrictedTime()) {
            Logger.debugObjects("EmailJobService", "onStartJob: isEnableNotifyNewEmail = false");
            return false;
        }

        Logger.debugObjects("EmailJobService", "onStartJob: enqueueWork");
        JobIntentService.enqueueWork(this, NewMailWatcherIntentService.class, 1, new Intent());
        return false;
    }

    /**
     * Returning true asks the dispatcher to retry the job if it is stopped early.
     */
    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return true;
    }
}
