/*
 * Schedules and delivers daily health-record reminders through WorkManager. scheduleAlarm turns an
 * open AlarmModel into two requests with the same delay: a one-time request delayed to the next
 * occurrence of its time of day, and a unique daily periodic request. Both carry the alarm's type,
 * time text, repeat days and tags as input Data under the *_KEY constants. Each doWork run reads
 * that Data back, skips days not marked in the repeat-days string, picks the text and icon for the
 * type and hands them to showAlarmNotification, which builds a custom notification on a channel it
 * creates on demand. Every request carries ALARM_WORK_TAG, so cancelAllAlarms removes both kinds.
 */
package com.welvavik.pressure.bp.worker;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.welvavik.pressure.bp.SplashActivity;
import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.common.utils.DensityUtils;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.common.utils.DayUtils;
import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.healthcare.bloodpressure.ai.R;

import java.util.concurrent.TimeUnit;

/**
 * WorkManager creates each instance from the requests built in scheduleAlarm and runs doWork on
 * its background executor.
 */
public class ReminderTaskWorker extends Worker {
    private static final String CHANNEL_ID = "BloodPressureAlarm";

    private static final String ALARM_UNIQUE_PREFIX = "BPAlarm_";
    private static final String ONE_TIME_ALARM_PREFIX = "BPAlarmOneTime_";
    private static final String ALARM_WORK_TAG = "BPAlarmWorker_";
    /**
     * The notification id is this plus the alarm type, so types 0..4 post as ids 13..17, and a new
     * reminder of one type replaces that type's previous one still shown; the launch request code
     * is 100 times that id plus 2, e.g. type 1 gives id 14 and code 1402.
     */
    private static final int ALARM_ID_OFFSET = 13;// [BP-BS-HR-BW-WT]

    /**
     * Keys of the input Data written by scheduleAlarm and read back in doWork; both sides must use
     * these same constants.
     */
    private static final String ALARM_TYPE_KEY = "KEY_ALARM_TYPE";
    private static final String ALARM_TIME_KEY = "KEY_ALARM_TIME";
    private static final String REPEAT_DAYS_KEY = "KEY_REPEAT_DAYS";
    private static final String EXTRA_TAG_KEY = "KEY_ALARM_EXTRA_TAG";

    public ReminderTaskWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    //取消全部的Alarm
    public static void cancelAllAlarms(Context context) {
        // Matches the one-time and the periodic requests alike, since scheduleAlarm tags both with
        // ALARM_WORK_TAG, so reminders for every index stop.
        WorkManager.getInstance(context).cancelAllWorkByTag(ALARM_WORK_TAG);
    }

    private void createNotificationChannel(Context context) {
        // Channels exist only from Android O on; below it the builder's priority and defaults
        // govern the alert. Calling this before every notification is harmless, because
        // registering an existing channel id again does not reset the user's settings for that
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "Alarm",
                    NotificationManager.IMPORTANCE_HIGH);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                notificationChannel.setAllowBubbles(true);
            }
            notificationChannel.setDescription("Important Notification");
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(null);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Any exception is swallowed, so a failed notification never fails the work. A type outside
     * 0..4 leaves type as "" for the launch intent and the event log.
     */
    private void showAlarmNotification(Context context, @MainFunctionID int alarmType, int iconRes,
                                       String timeText, String main, String actionText) {
        try {
            String type = "";
            if (alarmType == 0) {
                type = "blood_pressure";
            } else if (alarmType == 1) {
                type = "blood_sugar";
            } else if (alarmType == 2) {
                type = "heart_rate";
            } else if (alarmType == 3) {
                type = "weight_wbi";
            } else if (alarmType == 4) {
                type = "water_tacker";
            }
            createNotificationChannel(context);
            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_alarm_push);
            RemoteViews bigView = new RemoteViews(context.getPackageName(), R.layout.notification_alarm_push_big);
            // Only the compact layout gets the type icon; both layouts get the time, message and
            // action text.
            contentView.setImageViewResource(R.id.iv_icon, iconRes);
            contentView.setTextViewText(R.id.tv_time, timeText);
            contentView.setTextViewText(R.id.tv_desc, main);
            contentView.setTextViewText(R.id.tv_action, actionText);
            bigView.setTextViewText(R.id.tv_time, timeText);
            bigView.setTextViewText(R.id.tv_desc, main);
            bigView.setTextViewText(R.id.tv_action, actionText);
            int flag;
            // Android 12 and later reject PendingIntents without a mutability flag, so
            // FLAG_IMMUTABLE is added there; FLAG_UPDATE_CURRENT lets a matching existing
            // PendingIntent take the new launch type as its extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            } else {
                flag = PendingIntent.FLAG_UPDATE_CURRENT;
            }
            // The request code differs per type, so each type's notification keeps its own
            // PendingIntent and never overwrites another type's extras.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 100 * (ALARM_ID_OFFSET + alarmType) + 2, SplashActivity.createIntent(context, "alarm_push", type), flag);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
            builder.setSmallIcon(R.drawable.icon_small_noti)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory("msg")
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setContentIntent(contentIntent)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis());
            // From S on, the compact layout serves as the normal and heads-up view and the big
            // layout as the expanded one; below S the big layout is used for the normal and
            // heads-up views and no expanded view is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setCustomContentView(contentView)
                        .setCustomHeadsUpContentView(contentView)
                        .setCustomBigContentView(bigView);
            } else {
                builder.setCustomContentView(bigView)
                        .setCustomHeadsUpContentView(bigView);
            }
            // Posting under an id that is already shown replaces that notification rather than
            // adding a second one.
            NotificationManagerCompat.from(context)
                    .notify(ALARM_ID_OFFSET + alarmType, builder.build());
            EventTracker.logEventWithParam("NOTI_PUSH", "alarm_push", type);
            EventTracker.logEvent("NOTI_PUSH_alarm_push");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the tag's index in the water_reminder_peroid array, ignoring case, and returns the
     * message at the same index of texts, so texts must stay in the array's order. A null or empty
     * tag, or one with no match, yields the before-breakfast text; a tag equal to the third period
     * entry yields the after-breakfast text.
     */
    private String getWaterReminderText(Context context, String tag) {
        String text = context.getString(R.string.water_reminder_before_breakfast);
        if (TextUtils.isEmpty(tag)) {
            return text;
        }
        String[] peroids = context.getResources().getStringArray(R.array.water_reminder_peroid);
        String[] texts = new String[]{
                context.getString(R.string.water_reminder_after_wakeup),
                context.getString(R.string.water_reminder_before_breakfast),
                context.getString(R.string.water_reminder_after_breakfast),
                context.getString(R.string.water_reminder_before_lunch),
                context.getString(R.string.water_reminder_after_lunch),
                context.getString(R.string.water_reminder_before_dinner),
                context.getString(R.string.water_reminder_after_dinner),
                context.getString(R.string.water_reminder_go_to_bed)
        };
        for (int i = 0; i < peroids.length; i++) {
            if (tag.equalsIgnoreCase(peroids[i])) {
                text = texts[i];
                break;
            }
        }
        return text;
    }

    private void vibrate() {
        long[] times = new long[]{200, 200, 200, 200, 200, 200};
        // Stops any vibration started through DensityUtils first, so repeated reminders do not
        // stack patterns; the six 200 ms values are passed on as given.
        DensityUtils.cancelVibration();
        DensityUtils.vibrate(times);
    }

    /**
     * Does nothing for a null or closed alarm. index names both unique works: calling again with
     * the same index replaces the pending first run (REPLACE) but leaves an existing periodic
     * schedule and its input data in place (KEEP). Different indexes give independent alarms.
     */
    public static void scheduleAlarm(Context context, AlarmModel alarmModel, int index) {
        //开启新的闹钟
        if (alarmModel != null && alarmModel.isOpen()) {
            try {
                Constraints constraints = new Constraints.Builder().build();
                long currentTime = System.currentTimeMillis();
                int[] date = DateUtils.getDateFields(currentTime);

                // Stays 0 when the alarm time yields fewer than five fields, so the first run is
                // then immediate.
                long initDelay = 0;
                int[] alarmDate = DateUtils.getDateFields(alarmModel.getAlarmTime());
                if (alarmDate.length >= 5) {
                    // Combines the current date's first three fields with fields 3 and 4 of the
                    // stored alarm time, so only the alarm's time of day counts.
                    long alarmMillis = DateUtils.toMillis(date[0], date[1], date[2],
                            alarmDate[3], alarmDate[4]);
                    // A time already passed today is pushed to the same time tomorrow: with a
                    // 24-hour MILLIS_PER_DAY and an alarm 2 hours ago, the delay is 24 - 2 = 22
                    // hours, while an alarm 30 minutes ahead gives 30 minutes.
                    if (currentTime > alarmMillis) {
                        //超过时间
                        initDelay = DayUtils.MILLIS_PER_DAY - (currentTime - alarmMillis);
                    } else {
                        initDelay = alarmMillis - currentTime;
                    }
                }
                Data inputData = new Data.Builder()
                        .putInt(ALARM_TYPE_KEY, alarmModel.getAlarmType())
                        .putString(ALARM_TIME_KEY, alarmModel.getAlarmTimeStr())
                        .putString(REPEAT_DAYS_KEY, alarmModel.getRepeatDays())
                        .putString(EXTRA_TAG_KEY, alarmModel.getAlarmTags())
                        .build();
                //第一次执行
                OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(ReminderTaskWorker.class)
                        .setConstraints(constraints)
                        .setInitialDelay(initDelay, TimeUnit.MILLISECONDS)
                        .addTag(ALARM_WORK_TAG)
                        .setInputData(inputData)
                        .build();
                // REPLACE cancels a not-yet-run first request under this name and enqueues the new
                // one, so rescheduling moves the first reminder to the new time.
                WorkManager.getInstance(context)
                        .beginUniqueWork(ONE_TIME_ALARM_PREFIX + index, ExistingWorkPolicy.REPLACE, oneTimeWorkRequest)
                        .enqueue();
                //定时执行
                PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest
                        .Builder(ReminderTaskWorker.class, DayUtils.MILLIS_PER_DAY, TimeUnit.MILLISECONDS,
                        5 * 60 * 1000, TimeUnit.MILLISECONDS)
                        .setConstraints(constraints)
                        .setInitialDelay(initDelay, TimeUnit.MILLISECONDS)
                        .addTag(ALARM_WORK_TAG)
                        .setInputData(inputData)
                        .build();
                // KEEP leaves an already enqueued periodic work of this name untouched, so this
                // request is dropped whenever the name is in use.
                WorkManager.getInstance(context)
                        .enqueueUniquePeriodicWork(ALARM_UNIQUE_PREFIX + index, ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            // The type defaults to 0, the blood pressure reminder, when the key is absent.
            int alarmType = getInputData().getInt(ALARM_TYPE_KEY, 0);
            String alarmTime = getInputData().getString(ALARM_TIME_KEY);
            String repeatDays = getInputData().getString(REPEAT_DAYS_KEY);
            String extraTag = getInputData().getString(EXTRA_TAG_KEY);
            //没有设置重复天数，则无效
            if (TextUtils.isEmpty(repeatDays)) {
                return Result.success();
            }
            long currentTimeMillis = System.currentTimeMillis();
            // repeatDays holds one character per weekday, read at index week - 1, where '1' marks
            // a reminder day: week 3 with "0010000" reads index 2, a '1', so the reminder is
            // shown. A string shorter than week throws, which the catch below turns into a silent
            // success.
            int week = DateUtils.getDayOfWeek(currentTimeMillis, null);
            boolean alarm = repeatDays == null || repeatDays.charAt(week - 1) == '1';
            //该日期没有闹钟
            if (!alarm) {
                return Result.success();
            }
            Context context = getApplicationContext();
            int iconRes;
            // title becomes the notification's action text and main its description. The record
            // text and blood pressure message are defaults, kept for types other than 4 and for
            // types outside 0..4, which also get the blood pressure icon.
            String title = context.getResources().getString(R.string.record);
            String main = context.getResources().getString(R.string.alarm_text_bp);
            if (alarmType == 0) {
                main = context.getResources().getString(R.string.alarm_text_bp);
                iconRes = R.drawable.icon_notify_bp;
            } else if (alarmType == 1) {
                main = context.getResources().getString(R.string.alarm_text_bs);
                iconRes = R.drawable.icon_notify_bs;
            } else if (alarmType == 2) {
                main = context.getResources().getString(R.string.alarm_text_hr);
                iconRes = R.drawable.icon_notify_hr;
            } else if (alarmType == 3) {
                main = context.getResources().getString(R.string.alarm_text_weight);
                iconRes = R.drawable.icon_notify_wb;
            } else if (alarmType == 4) {
                main = getWaterReminderText(context, extraTag);
                title = context.getResources().getString(R.string.drink);
                iconRes = R.drawable.icon_notify_wt;
                // Only water reminders vibrate here, on top of whatever the channel does.
                vibrate();
            } else {
                iconRes = R.drawable.icon_notify_bp;
            }
            showAlarmNotification(context, alarmType, iconRes, alarmTime, main, title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Success is returned even after an exception, so WorkManager never retries a failed run;
        // the periodic request still runs again in its next period.
        return Result.success();
    }
}
