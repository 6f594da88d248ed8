// Stand-in for com.firebase.jobdispatcher.JobParameters (Firebase JobDispatcher, not served by any registry): the run
// of a job as JobService hands it on, wrapping the parameters of Android's JobScheduler.
package com.firebase.jobdispatcher;

public final class JobParameters {
    final android.app.job.JobParameters platform;

    JobParameters(android.app.job.JobParameters platform) {
        this.platform = platform;
    }
}
