/*
 * Schedules a daily WorkManager job that posts a notification naming one health article. Each run
 * joins the four article lists in a fixed order and chooses one by the current day number. It
 * makes sure the channel exists, wraps the SplashActivity intent for that article in a
 * PendingIntent, posts the notification and logs an analytics event. Any exception is printed and
 * the run still reports success.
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
import com.welvavik.pressure.bp.beans.InfoCateModel;
import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.welvavik.pressure.bp.ui.info.InfoHelper;
import com.healthcare.bloodpressure.ai.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Posts one health article a day, going through the articles in turn. Opening it goes through
 * SplashActivity's insights push intent to the article.
 */
public class InsightsPushWorker extends Worker {

    /**
     * This id is also the channel's visible name, because both constructor arguments below get it.
     */
    private static final String CHANNEL_ID = "InsightsPush";
    /**
     * This is the unique work name. Together with KEEP it means repeated scheduling leaves one
     * periodic job.
     */
    private static final String WORK_NAME = "InsightsPush";
    /**
     * Apart from the reminder ids 13..17, the report ids 18..19 and the local push id 20.
     */
    private static final int NOTIFICATION_ID = 21;

    public InsightsPushWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * KEEP leaves an already-enqueued request, and its timing, as it was.
     */
    public static void schedulePeriodicInsights(Context context) {
        // The interval and the initial delay are each one day, so the first post comes about a day
        // after the first scheduling.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(InsightsPushWorker.class, 1, TimeUnit.DAYS)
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
            // The order of these four lists decides which article each day index reaches, so
            // reordering them changes the daily sequence.
            List<InfoCateModel> articles = new ArrayList<>(InfoHelper.getBloodPressureList());
            articles.addAll(InfoHelper.getBloodSugarList());
            articles.addAll(InfoHelper.getBodyWeightList());
            articles.addAll(InfoHelper.getHealthyDietList());
            // The day number picks the article, so each day shows the next one.
            long day = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
            // The day number counts whole UTC days since the epoch. For example, day 20001 with 40
            // articles picks index 1, and the next day picks index 2.
            InfoCateModel article = articles.get((int) (day % articles.size()));
            // Channels exist only from API 26. Creating one that already exists with the same id
            // does not add a second.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID,
                        NotificationManager.IMPORTANCE_DEFAULT);
                context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
            }
            // FLAG_UPDATE_CURRENT puts today's article id into a PendingIntent that may already
            // exist with the same request code.
            int flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            // The request code is 100 * 21 + 2 = 2102, which differs from the daily check-in
            // push's 2002.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 100 * NOTIFICATION_ID + 2,
                    SplashActivity.createInsightsPushIntent(context, article.getInfoId()), flag);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.icon_small_noti)
                    .setContentTitle(context.getString(R.string.insights_push_title))
                    .setContentText(context.getString(article.getInfoTitle()))
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true);
            // The fixed id makes each day's post replace yesterday's if that one is still showing.
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
            EventTracker.logEventWithParam("NOTI_PUSH", "insights_push", String.valueOf(article.getInfoId()));
        } catch (Exception e) {
            // Failures are only printed and success is returned, so WorkManager does not retry.
            // The next daily run tries again.
            e.printStackTrace();
        }
        return Result.success();
    }
}
