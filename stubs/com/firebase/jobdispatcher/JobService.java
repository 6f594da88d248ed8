// Stand-in for com.firebase.jobdispatcher.JobService (Firebase JobDispatcher, not served by any registry): an Android
// JobService (declare it in the manifest with android:permission="android.permission.BIND_JOB_SERVICE") whose runs
// of the JobScheduler are forwarded to the dispatcher-style onStartJob/onStopJob of the subclass.
package com.firebase.jobdispatcher;

public abstract class JobService extends android.app.job.JobService {

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public final boolean onStartJob(android.app.job.JobParameters params) {
        return onStartJob(new JobParameters(params));
    }

    @Override
    public final boolean onStopJob(android.app.job.JobParameters params) {
        return onStopJob(new JobParameters(params));
    }
}
