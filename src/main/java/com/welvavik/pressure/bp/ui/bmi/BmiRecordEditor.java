package com.welvavik.pressure.bp.ui.bmi;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.dialog.BodyHeightDialogPicker;
import com.welvavik.pressure.bp.ui.dialog.BodyWeightDialogPicker;
import com.welvavik.pressure.bp.worker.ReminderScheduler;
import com.healthcare.bloodpressure.ai.R;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks height, then weight, for a weight/BMI record, works out its BMI and saves it (a record
 * with the same record time is replaced), then schedules the reminders and counts the saved record
 * as the other trackers do. An empty height or weight is refused with a message
 * and nothing is saved.
 */
final class BmiRecordEditor {

    interface SavedListener {
        void onSaved(BmiRecordModel record);
    }

    private BmiRecordEditor() {
    }

    static void edit(Context context, FragmentManager fm, BmiRecordModel record, SavedListener listener) {
        BodyHeightDialogPicker.show(fm, record.getHeight(), height -> {
            if (height <= 0) {
                Toast.makeText(context, context.getString(R.string.valid_height_required,
                        AppSettings.getHeightUnit(context) == 0 ? "1.0cm - 250.0cm" : "1.0ft - 8.0ft"), Toast.LENGTH_SHORT).show();
                return;
            }
            BodyWeightDialogPicker.show(fm, record.getWeight(), weight -> {
                if (weight <= 0) {
                    Toast.makeText(context, context.getString(R.string.valid_weight_required,
                            AppSettings.getWeightUnit(context) == 0 ? "1.0kg - 250.0kg" : "1.0lbs - 550.0lbs"), Toast.LENGTH_SHORT).show();
                    return;
                }
                float meters = height / 100f;
                record.setHeight(height);
                record.setWeight(weight);
                record.setBmi(weight / (meters * meters));
                Completable.fromAction(() -> BloodPressureRepository.getInstance().getHealthRecordDao().insert(record))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            ReminderScheduler.schedule();
                            AppSettings.RecordPrefs.onRecordSaved(context, 3);
                            listener.onSaved(record);
                        }, Throwable::printStackTrace);
            });
        });
    }
}
