package com.welvavik.pressure.bp.worker;

import android.content.Context;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.settings.AppSettings;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Keeps the reminder work in step with the saved alarms and the reminder switch in settings. Its
 * callers have no context at hand, so it works on the application's.
 */
public class ReminderScheduler {

    /**
     * Reads the saved alarms once and schedules each by its list position, as MainActivity does,
     * after cancelling the old work. With reminders switched off it only cancels.
     */
    public static void scheduleAll() {
        Context context = App.context();
        if (!AppSettings.isReminderEnabled(context)) {
            cancel();
            return;
        }
        BloodPressureRepository.getInstance().getAlarms()
                .take(1)
                .subscribeOn(Schedulers.io())
                .subscribe(alarms -> reschedule(context, alarms), Throwable::printStackTrace);
    }

    /**
     * After a record is saved or reminders are switched on: the same as scheduleAll.
     */
    public static void schedule() {
        scheduleAll();
    }

    public static void cancel() {
        ReminderTaskWorker.cancelAllAlarms(App.context());
    }

    private static void reschedule(Context context, List<AlarmModel> alarms) {
        ReminderTaskWorker.cancelAllAlarms(context);
        for (int i = 0; i < alarms.size(); i++) {
            ReminderTaskWorker.scheduleAlarm(context, alarms.get(i), i);
        }
    }
}
