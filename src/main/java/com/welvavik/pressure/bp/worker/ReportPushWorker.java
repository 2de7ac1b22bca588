/*
 * Posts a health trends report notification at most once per calendar date, driven by a unique
 * periodic WorkManager request. schedulePeriodicReport enqueues it with the interval, flex and
 * initial delay from ReportConfig. Each doWork run stops when ReportConfig is disabled or when the
 * stored last report time falls on today's date; otherwise it zips three record queries, each
 * called with 7, into a ReportData and returns at once. When the zipped data arrives, showReport
 * chooses blood sugar or blood pressure from the main function setting. showReportNotification
 * then posts the report and stores the last report time that the next run's date check reads.
 */
package com.welvavik.pressure.bp.worker;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.welvavik.pressure.bp.SplashActivity;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.healthcare.bloodpressure.ai.R;

import schedulers.RxSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import transformers.RxTransformers;

import java.util.concurrent.TimeUnit;

public class ReportPushWorker extends Worker {

    private static final String PUSH_CHANNEL_ID = "ReportPush";
    private static final String PUSH_WORK_NAME = "ReportPush";
    private static final String PUSH_TAG = "ReportPush";
    private static final String WORKER_TAG = "ReportPushWorker";
    /**
     * The notification id is 18 + type, and the request code is 100 * (18 + type) + 2, so type 0
     * gives id 18 and code 1802, apart from the reminders' ids 13..17.
     */
    private static final int REPORT_ID_OFFSET = 18;// [BP-BS-HR-BW-WT]

    /**
     * Holds the Disposable of the zip started in doWork; showReport disposes it if it is still
     * live before building the report.
     */
    private Disposable subscription;

    public ReportPushWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Same channel setup as the reminders, but under its own id and with vibration turned off, so
     * reports alert without vibrating on Android O and later.
     */
    private void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    PUSH_CHANNEL_ID,
                    PUSH_CHANNEL_ID,
                    NotificationManager.IMPORTANCE_HIGH);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                notificationChannel.setAllowBubbles(true);
            }
            notificationChannel.setVibrationPattern(null);
            notificationChannel.enableVibration(false);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    private void showReportNotification(Context context, @MainFunctionID int reportType, int iconRes,
                                        String title, String main, String sub, Bitmap reportBitmap) {
        try {
            String type = "";
            if (reportType == 0) {
                type = "blood_pressure";
            } else if (reportType == 1) {
                type = "blood_sugar";
            } else if (reportType == 2) {
                type = "heart_rate";
            } else if (reportType == 3) {
                type = "weight_wbi";
            } else if (reportType == 4) {
                type = "water_tacker";
            }
            createNotificationChannel(context);
            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_report_push);
            RemoteViews bigView = new RemoteViews(context.getPackageName(), R.layout.notification_report_push_big);
            // The compact layout shows icon, title, description and the check label; the big
            // layout shows the report bitmap with sub as its action text.
            contentView.setImageViewResource(R.id.iv_icon, iconRes);
            contentView.setTextViewText(R.id.tv_title, title);
            contentView.setTextViewText(R.id.tv_desc, main);
            contentView.setTextViewText(R.id.tv_action, context.getString(R.string.check));
            bigView.setImageViewBitmap(R.id.iv_report, reportBitmap);
            bigView.setTextViewText(R.id.tv_action, sub);
            int flag;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            } else {
                flag = PendingIntent.FLAG_UPDATE_CURRENT;
            }
            PendingIntent contentIntent = PendingIntent.getActivity(context, 100 * (REPORT_ID_OFFSET + reportType) + 2, SplashActivity.createIntent(context, "report_push", type), flag);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, PUSH_CHANNEL_ID);
            builder.setSmallIcon(R.drawable.icon_small_noti)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory("msg")
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setContentIntent(contentIntent)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis());
            // Same layout split as the reminders: from S the compact and big layouts are separate,
            // and below S the big layout serves as the normal and heads-up view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setCustomContentView(contentView)
                        .setCustomHeadsUpContentView(contentView)
                        .setCustomBigContentView(bigView);
            } else {
                builder.setCustomContentView(bigView)
                        .setCustomHeadsUpContentView(bigView);
            }
            NotificationManagerCompat.from(context)
                    .notify(REPORT_ID_OFFSET + reportType, builder.build());
            // Recorded only after notify returns; if building or posting throws, the time is not
            // updated and the next run tries again on the same date.
            AppSettings.RecordTypeSettings.updateLastReportTime(context);
            EventTracker.logEventWithParam("NOTI_PUSH", "report_push", type);
            EventTracker.logEvent("NOTI_PUSH_report_push");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showReport(Context context, ReportData reportData) throws Exception {
        // Any live Disposable still held is disposed first, so further emissions of that stream
        // stop reaching this method.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        int mainType = AppSettings.RecordTypeSettings.getMainFunctionId(context);
        // Only main function id 1 selects blood sugar; every other id, e.g. 2, falls back to blood
        // pressure (0).
        int type = mainType == 1 ? 1 : 0;
        // With no data for the chosen type, nothing is posted and the last report time is left as
        // it is, so later runs that day may still post.
        if (!reportData.hasData(type)) {
            return;
        }
        int iconRes;
        String title = context.getResources().getString(R.string.blood_pressure);
        if (type == 0) {
            title = context.getResources().getString(R.string.blood_pressure);
            iconRes = R.drawable.icon_notify_bp;
        } else if (type == 1) {
            title = context.getResources().getString(R.string.blood_suger);
            iconRes = R.drawable.icon_notify_bs;
        } else {
            iconRes = R.drawable.icon_notify_bp;
        }
        // title fills both texts, e.g. the blood pressure name goes into the trends message and
        // into the check prompt.
        String main = context.getString(R.string.sth_trends_report, title);
        String sub = context.getString(R.string.check_sth_report, title);
        Bitmap reportBitmap = reportData.createReportBitmap(context, type);
        showReportNotification(context, type, iconRes, context.getString(R.string.health_trends_report), main, sub, reportBitmap);
    }

    /**
     * With KEEP, an existing work of this name keeps its old intervals, so new ReportConfig values
     * take effect only once that work is gone.
     */
    public static void schedulePeriodicReport(Context context) {
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(ReportPushWorker.class,
                ReportConfig.getInstance().getRepeatInterval(), TimeUnit.MILLISECONDS,
                ReportConfig.getInstance().getFlexInterval(), TimeUnit.MILLISECONDS)
                .addTag(WORKER_TAG)
                .setInitialDelay(ReportConfig.getInstance().getInitialDelay(), TimeUnit.MILLISECONDS)
                .build();
        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(PUSH_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, workRequest);
    }

    @NonNull
    @Override
    public Result doWork() {
        final Context context = getApplicationContext();
        // Checked on every run, so disabling the config suppresses reports without cancelling the
        // periodic work.
        if (!ReportConfig.getInstance().isEnabled()) {
            return Result.success();
        }
        // Compares the first three date fields of now and of the last report time; when all three
        // are equal, a report was already posted on this date.
        int[] current = DateUtils.getDateFields(System.currentTimeMillis());
        int[] compare = DateUtils.getDateFields(AppSettings.RecordTypeSettings.getLastReportTime(context));
        if (current[0] == compare[0] && current[1] == compare[1] && current[2] == compare[2]) {
            return Result.success();
        }
        // ReportData::new combines the three queries once each has emitted, so a report needs all
        // three. doWork returns success without waiting and leaves the notification to the
        // subscription's callback; errors are only printed.
        subscription = Observable.zip(
                        BloodPressureRepository.getInstance()
                                .getHealthRecordDao()
                                .getReportBpRecords(7)
                                .compose(RxTransformers.defaultTransformer())
                                .compose(RxSchedulers.ioToMain()),
                        BloodPressureRepository.getInstance()
                                .getHealthRecordDao()
                                .getReportBsRecords(7)
                                .compose(RxTransformers.defaultTransformer())
                                .compose(RxSchedulers.ioToMain()),
                        BloodPressureRepository.getInstance()
                                .getHealthRecordDao()
                                .getReportHrRecords(7)
                                .compose(RxTransformers.defaultTransformer())
                                .compose(RxSchedulers.ioToMain()),
                        ReportData::new)
                .compose(RxTransformers.defaultTransformer())
                .compose(RxSchedulers.ioToMain())
                .subscribe(data -> {
                    showReport(context, data);//显示报告
                }, Throwable::printStackTrace);
        return Result.success();
    }

}
