/*
 * Binds each AlarmModel to a row and forwards the row's switch and tap to an AlarmListener, which
 * AlarmActivity implements. The alarm type is used as an index into both ICONS and the
 * alarm_type_names array, so the two have to keep the same order. Diffing treats alarms with the
 * same record time as one row and redraws the row when its time, on/off state, repeat mask or tag
 * changes.
 */
package com.welvavik.pressure.bp.alarm;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.databinding.ItemViewAlarmBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.healthcare.bloodpressure.ai.R;

import java.text.DateFormatSymbols;
import java.util.Objects;

/**
 * Rows of the reminder list: type icon and name, time, repeat days and an on/off switch. A tap on
 * the row edits the alarm.
 */
public class AlarmAdapter extends DataBoundListAdapter<AlarmModel, ItemViewAlarmBinding> {

    /**
     * Indexed by alarm type, so any type outside 0 to 4 throws in bind.
     */
    private static final int[] ICONS = {R.drawable.icon_notify_bp, R.drawable.icon_notify_bs,
            R.drawable.icon_notify_hr, R.drawable.icon_notify_wb, R.drawable.icon_notify_wt};

    public interface AlarmListener {
        void onEdit(AlarmModel alarm);

        void onSwitch(AlarmModel alarm, boolean open);
    }

    private final AlarmListener listener;

    public AlarmAdapter(AlarmListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ItemViewAlarmBinding createBinding(ViewGroup parent) {
        return ItemViewAlarmBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void bind(ItemViewAlarmBinding binding, AlarmModel item) {
        Context context = binding.getRoot().getContext();
        int type = item.getAlarmType();
        binding.setAlarm(item);
        binding.ivIcon.setImageResource(ICONS[type]);
        String title = context.getResources().getStringArray(R.array.alarm_type_names)[type];
        // A water alarm names its period, e.g. "Water · Before lunch".
        binding.tvTitle.setText(TextUtils.isEmpty(item.getAlarmTags()) ? title : title + " · " + item.getAlarmTags());
        binding.tvTime.setText(item.getAlarmTimeStr());
        binding.tvRepeat.setText(repeatText(context, item.getRepeatDays()));
        // The listener is set after the state so that binding a row reports no switch.
        binding.btnSwitch.setOnCheckedChangeListener(null);
        binding.btnSwitch.setChecked(item.isOpen());
        binding.btnSwitch.setOnCheckedChangeListener((v, checked) -> listener.onSwitch(item, checked));
        // Each bind sets the click handler again, so a recycled row edits the item it currently
        // shows.
        binding.parentLayout.setOnClickListener(v -> listener.onEdit(item));
    }

    /**
     * "Every day" for all seven days, else the short names of the chosen days, Sunday first.
     */
    static String repeatText(Context context, String repeatDays) {
        // Checked first so that a full week reads as one phrase. Otherwise "0100010" gives the
        // Monday and Friday names, "Mon Fri" in an English locale.
        if ("1111111".equals(repeatDays)) {
            return context.getString(R.string.alarm_every_day);
        }
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        StringBuilder sb = new StringBuilder();
        // A null mask, or one with no '1', gives an empty string.
        for (int i = 0; repeatDays != null && i < repeatDays.length(); i++) {
            if (repeatDays.charAt(i) == '1') {
                sb.append(sb.length() == 0 ? "" : " ").append(names[i + 1]);
            }
        }
        return sb.toString();
    }

    @Override
    protected boolean areItemsTheSame(AlarmModel oldItem, AlarmModel newItem) {
        // Record time serves as the row's identity, so an edited alarm keeps its place instead of
        // being treated as a new row.
        return oldItem.getRecordTime() == newItem.getRecordTime();
    }

    @Override
    protected boolean areContentsTheSame(AlarmModel oldItem, AlarmModel newItem) {
        // A difference in any of these four fields makes the row redraw.
        return oldItem.getAlarmTime() == newItem.getAlarmTime() && oldItem.isOpen() == newItem.isOpen()
                && Objects.equals(oldItem.getRepeatDays(), newItem.getRepeatDays())
                && Objects.equals(oldItem.getAlarmTags(), newItem.getAlarmTags());
    }
}
