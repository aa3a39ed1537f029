/*
 * Keeps one periodic job registered. When the service is started as a plain service,
 * onStartCommand schedules the job under a fixed id. Each later run of the job does no work and
 * reports itself finished at once.
 */
package com.dalsazo.pmanagement.live;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * 保活服务：启动后向 JobScheduler 登记一个周期任务，系统按周期唤醒应用进程
 */
public class MyJobService extends JobService {
    /**
     * Scheduling again with the same id replaces the earlier job rather than adding a second one.
     */
    private static final int JOB_ID = 1;
    /** JobScheduler 允许的最短周期：15 分钟 */
    private static final long PERIOD = 15 * 60 * 1000L;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        scheduleJob();
        return START_STICKY;
    }

    private void scheduleJob() {
        JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(this, MyJobService.class))
                .setPeriodic(PERIOD)
                .build();
        JobScheduler scheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.schedule(job);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // 唤醒进程即可，没有要做的事
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a run that was stopped is not retried.
        return false;
    }
}
