/*
 * Schedules a daily WorkManager job whose run posts a fixed check-in notification. Each run makes
 * sure its channel exists, wraps SplashActivity's credits push intent in a PendingIntent, posts
 * under a fixed id and logs an analytics event. Errors are printed and never fail the work.
 */
package com.welvavik.pressure.bp.worker;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.welvavik.pressure.bp.SplashActivity;
import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.healthcare.bloodpressure.ai.R;

import java.util.concurrent.TimeUnit;

/**
 * Posts a daily check-in notification that opens the app on the tracker tab, through
 * SplashActivity's credits push intent.
 */
public class LocalPushWorker extends Worker {

    /**
     * This id is also used as the channel's visible name in doWork.
     */
    private static final String CHANNEL_ID = "LocalPush";
    /**
     * This unique work name, together with KEEP, keeps the job to one periodic request, however
     * often schedule is called.
     */
    private static final String WORK_NAME = "LocalPush";
    /**
     * Apart from the reminder ids 13..17 and the report ids 18..19.
     */
    private static final int NOTIFICATION_ID = 20;

    public LocalPushWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * KEEP leaves an already-enqueued request, and its timing, as it was.
     */
    public static void schedule(Context context) {
        // One-day period and one-day initial delay: the first check-in appears roughly a day after
        // scheduling.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(LocalPushWorker.class, 1, TimeUnit.DAYS)
                .setInitialDelay(1, TimeUnit.DAYS)
                .build();
        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels are needed only from API 26, and creating an existing id again does not
                // make a duplicate.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID,
                        NotificationManager.IMPORTANCE_DEFAULT);
                context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
            }
            // FLAG_IMMUTABLE stops the receiver from changing the intent. FLAG_UPDATE_CURRENT
            // refreshes any existing PendingIntent that has this request code.
            int flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            // The request code is 100 * 20 + 2 = 2002, kept apart from the insights push's 2102.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 100 * NOTIFICATION_ID + 2,
                    SplashActivity.createCreditsPushIntent(context), flag);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.icon_small_noti)
                    .setContentTitle(context.getString(R.string.local_push_title))
                    .setContentText(context.getString(R.string.local_push_desc))
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true);
            // The fixed id 20 means a new day's post replaces the old one if it was not dismissed.
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
            // The empty last parameter is logged as it is, because this push carries no per-item
            // id.
            EventTracker.logEventWithParam("NOTI_PUSH", "credits_push", "");
        } catch (Exception e) {
            // Errors are printed only. Returning success keeps WorkManager from retrying until the
            // next daily run.
            e.printStackTrace();
        }
        return Result.success();
    }
}
