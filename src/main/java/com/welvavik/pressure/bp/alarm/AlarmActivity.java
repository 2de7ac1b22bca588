/*
 * Shows the saved alarms that the repository's getAlarms() stream emits, filtered to the type
 * carried in the start intent or left unfiltered, and edits one alarm at a time in a dialog: hour
 * and minute pickers, seven weekday check boxes and, for water alarms only, a period picker. Each
 * emission goes through onAlarmsLoaded to AlarmAdapter. Switch toggles and dialog saves write back
 * with insertAlarmAsync and never touch the list directly, so what the list shows changes only
 * with the stream's next emission. The subscription lives from onCreate until onDestroy.
 */
package com.welvavik.pressure.bp.alarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.databinding.DialogSetAlarmBinding;
import com.welvavik.pressure.bp.databinding.FragmentReminderBinding;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.healthcare.bloodpressure.ai.R;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import io.reactivex.disposables.Disposable;
import schedulers.RxSchedulers;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The reminders screen: the saved alarms of one type, or of every type, each with an on/off
 * switch. Add, and a tap on a row, open the set-alarm dialog. Saved changes reach the scheduled
 * work through MainActivity, which reschedules the alarms whenever the saved list changes.
 */
public class AlarmActivity extends BaseActivity implements AlarmAdapter.AlarmListener {

    private static final String KEY_ALARM_TYPE = "KEY_ALARM_TYPE";
    /**
     * Means "no type filter"; it is also the fallback when the intent carries no type.
     */
    private static final int ALL_TYPES = -1;
    /**
     * The one type whose alarms get the period picker and store the chosen period as their tag.
     */
    private static final int WATER = 4;

    private FragmentReminderBinding binding;
    private AlarmAdapter adapter;
    private int alarmType;
    /**
     * Kept so onDestroy can end the subscription; without that, emissions would still reach a
     * destroyed screen.
     */
    private Disposable disposable;

    public static void start(Context context) {
        startWithAlarmType(context, ALL_TYPES);
    }

    public static void startWithAlarmType(Context context, int alarmType) {
        Intent intent = new Intent(context, AlarmActivity.class);
        intent.putExtra(KEY_ALARM_TYPE, alarmType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alarmType = getIntent().getIntExtra(KEY_ALARM_TYPE, ALL_TYPES);
        binding = FragmentReminderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvDesc.setText(R.string.alarm_tip);
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnAddReminder.setOnClickListener(v -> showSetAlarmDialog(null));
        adapter = new AlarmAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Each emission replaces the whole shown list instead of being merged into it.
        disposable = BloodPressureRepository.getInstance().getAlarms()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onAlarmsLoaded, Throwable::printStackTrace);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Keeps the repository's order. With ALL_TYPES every alarm passes, and an empty result is
     * still submitted, which empties the list.
     */
    private void onAlarmsLoaded(List<AlarmModel> alarms) {
        List<AlarmModel> shown = new ArrayList<>();
        for (AlarmModel alarm : alarms) {
            if (alarmType == ALL_TYPES || alarm.getAlarmType() == alarmType) {
                shown.add(alarm);
            }
        }
        adapter.submitList(shown);
    }

    @Override
    public void onEdit(AlarmModel alarm) {
        showSetAlarmDialog(alarm);
    }

    @Override
    public void onSwitch(AlarmModel alarm, boolean open) {
        // Changes the object the adapter holds, then saves it without reopening the dialog.
        alarm.setOpen(open);
        BloodPressureRepository.getInstance().insertAlarmAsync(alarm);
    }

    /**
     * A new alarm takes this screen's type, or the main tracker's when the screen shows every
     * type; it starts at the current time, every day, switched on.
     */
    private void showSetAlarmDialog(@Nullable AlarmModel editing) {
        AlarmModel alarm = editing;
        if (alarm == null) {
            alarm = new AlarmModel(alarmType != ALL_TYPES ? alarmType
                    : AppSettings.RecordTypeSettings.getMainFunctionId(this));
            alarm.setAlarmTime(System.currentTimeMillis());
        }
        final AlarmModel target = alarm;
        DialogSetAlarmBinding dialog = DialogSetAlarmBinding.inflate(getLayoutInflater());
        // Indexes 0 to 4 are used as year, month, day, hour and minute. The pickers take 3 and 4,
        // and the save reuses 0 to 2, so editing keeps the alarm's date and changes only its time
        // of day.
        int[] fields = DateUtils.getDateFields(target.getAlarmTime());
        setUp(dialog.pickerHour, 24, fields[3]);
        setUp(dialog.pickerMinute, 60, fields[4]);
        // The short weekday names are indexed by Calendar day numbers with Sunday at 1, so check
        // box i shows name i + 1, in line with repeatDays, whose character 0 is Sunday.
        String[] dayNames = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            CheckBox day = (CheckBox) dialog.lyWeek.getChildAt(i);
            day.setText(dayNames[i + 1]);
            // Needs a repeatDays of at least seven characters; a shorter one throws here.
            day.setChecked(target.getRepeatDays().charAt(i) == '1');
        }
        String[] periods = getResources().getStringArray(R.array.water_reminder_peroid);
        boolean water = target.getAlarmType() == WATER;
        dialog.pickerPeriod.setVisibility(water ? View.VISIBLE : View.GONE);
        if (water) {
            dialog.pickerPeriod.setDisplayedValues(periods);
            dialog.pickerPeriod.setMinValue(0);
            dialog.pickerPeriod.setMaxValue(periods.length - 1);
            // A tag missing from the periods, or no tag yet, gives -1, which max turns into the
            // first period.
            dialog.pickerPeriod.setValue(Math.max(0, Arrays.asList(periods).indexOf(target.getAlarmTags())));
        }
        new AlertDialog.Builder(this)
                .setTitle(editing == null ? R.string.alarm_add : R.string.alarm_edit)
                .setView(dialog.getRoot())
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.save, (d, which) -> {
                    // The date comes from the fields read when the dialog opened; the hour and
                    // minute come from the pickers.
                    target.setAlarmTime(DateUtils.toMillis(fields[0], fields[1], fields[2],
                            dialog.pickerHour.getValue(), dialog.pickerMinute.getValue()));
                    StringBuilder days = new StringBuilder();
                    for (int i = 0; i < 7; i++) {
                        // Rebuilds the seven-character mask, Sunday first, e.g. Monday and Friday
                        // checked gives "0100010".
                        days.append(((CheckBox) dialog.lyWeek.getChildAt(i)).isChecked() ? '1' : '0');
                    }
                    target.setRepeatDays(days.toString());
                    if (water) {
                        target.setAlarmTags(periods[dialog.pickerPeriod.getValue()]);
                    }
                    // Saving switches the alarm on, even one the user had switched off.
                    target.setOpen(true);
                    BloodPressureRepository.getInstance().insertAlarmAsync(target);
                })
                .show();
    }

    /**
     * Fills a picker with zero-padded labels from 00 to count - 1, so 24 gives 00 to 23, and
     * selects value, which must lie in that range.
     */
    private static void setUp(NumberPickerView picker, int count, int value) {
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = String.format(Locale.getDefault(), "%02d", i);
        }
        picker.setDisplayedValues(labels);
        picker.setMinValue(0);
        picker.setMaxValue(count - 1);
        picker.setValue(value);
    }
}
