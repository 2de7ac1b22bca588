/*
 * Binds blood pressure records into history list rows: each row shows the systolic, diastolic and
 * pulse numbers, a level icon and label, the record's comma-separated tags as small note views,
 * and its change time. createBinding inflates one row and wires its click to open
 * BloodPressureResultActivity for the record held in the binding, while bind refills every view
 * for a given record. Both item comparison methods answer false for every pair of records.
 */
package com.welvavik.pressure.bp.ui.bloodpressure;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.common.utils.BloodSugarStateUtils;
import com.welvavik.pressure.bp.databinding.ItemHistoryBpBinding;
import com.welvavik.pressure.bp.databinding.ViewNoteEmptyBinding;
import com.welvavik.pressure.bp.databinding.ViewNoteItemSmallBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.healthcare.bloodpressure.ai.R;

import java.util.Locale;

public class BpHistoryAdapter extends DataBoundListAdapter<BpRecordModel, ItemHistoryBpBinding> {

    /**
     * Reads the model from the binding at tap time, so a reused row opens whichever record bind
     * set last, not the one present when the listener was made.
     */
    private static void onItemClick(ItemHistoryBpBinding binding, View v) {
        BloodPressureResultActivity.start(
                binding.getRoot().getContext(),
                binding.getModel());
    }

    @Override
    protected boolean areItemsTheSame(BpRecordModel oldItem, BpRecordModel newItem) {
        return false;
    }

    @Override
    protected boolean areContentsTheSame(BpRecordModel oldItem, BpRecordModel newItem) {
        return false;
    }

    @Override
    protected void bind(ItemHistoryBpBinding binding, BpRecordModel item) {
        // A null record returns before touching any view, so the row keeps whatever it showed
        // before.
        if (item == null) {
            return;
        }
        // Any exception is printed and stops the rest of binding, leaving the later views as the
        // previous bind set them.
        try {
            binding.setModel(item);
            binding.tvSystolic.setText(String.valueOf(item.getSystolic()));
            binding.tvDiastolic.setText(String.valueOf(item.getDiastolic()));
            binding.tvPulse.setText(String.format(Locale.getDefault(), "Pulse: %d BPM", item.getPulse()));
            // Levels 0 to 5 each pick an icon and a label; any other value matches no case and
            // leaves the previous icon and text in place.
            int level = BloodSugarStateUtils.getBpLevel(item.getSystolic(), item.getDiastolic());
            switch (level) {
                case 0:
                    binding.ivLevel.setImageResource(R.drawable.ic_level_bp_0);
                    binding.tvLevel.setText(R.string.bp_level_hypotension);
                    break;
                case 1:
                    binding.ivLevel.setImageResource(R.drawable.ic_level_bp_1);
                    binding.tvLevel.setText(R.string.bp_level_normal);
                    break;
                case 2:
                    binding.ivLevel.setImageResource(R.drawable.ic_level_bp_2);
                    binding.tvLevel.setText(R.string.bp_level_elevated);
                    break;
                case 3:
                    binding.ivLevel.setImageResource(R.drawable.ic_level_bp_3);
                    binding.tvLevel.setText(R.string.bp_level_hypertension_stage1);
                    break;
                case 4:
                    binding.ivLevel.setImageResource(R.drawable.ic_level_bp_4);
                    binding.tvLevel.setText(R.string.bp_level_hypertension_stage2);
                    break;
                case 5:
                    binding.ivLevel.setImageResource(R.drawable.ic_level_bp_5);
                    binding.tvLevel.setText(R.string.bp_level_hypertensive);
                    break;
            }

            // Clearing first matters because the same row layout is bound again for other records;
            // without it, notes from earlier records would pile up.
            binding.layoutNotes.removeAllViews();
            if (!TextUtils.isEmpty(item.getUserTag())) {
                // split drops trailing empty pieces but keeps inner ones: "a,,b" gives three
                // notes, the middle one blank, and "a," gives one.
                String[] tags = item.getUserTag().split(",");
                for (String tag : tags) {
                    ViewNoteItemSmallBinding note = ViewNoteItemSmallBinding.inflate(
                            LayoutInflater.from(binding.getRoot().getContext()),
                            binding.layoutNotes,
                            true
                    );
                    note.tvNote.setText(tag);
                }
            } else {
                // Null or empty tag text shows a single empty-notes placeholder instead.
                ViewNoteEmptyBinding.inflate(
                        LayoutInflater.from(binding.getRoot().getContext()),
                        binding.layoutNotes,
                        true
                );
            }

            // For example, month field 0, hour 9 and minute 7 print as -01- and 09:07, with the
            // year padded to four digits.
            int[] fields = DateUtils.getDateFields(item.getDataChangesTime());
            // 格式化日期为字符串
            String formattedDate = String.format(
                    Locale.getDefault(),
                    "%04d-%02d-%02d %02d:%02d", // yyyy-MM-dd HH:mm
                    fields[0],        // year
                    fields[1] + 1,    // month (0-indexed)
                    fields[2],        // day
                    fields[3],        // hour
                    fields[4]         // minute
            );
            binding.tvTime.setText(formattedDate);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @NonNull
    @Override
    protected ItemHistoryBpBinding createBinding(ViewGroup parent) {
        // Inflated against parent for layout params but not attached, since the list attaches rows
        // itself; the click listener is set once here rather than on every bind.
        ItemHistoryBpBinding binding = ItemHistoryBpBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        binding.getRoot().setOnClickListener(v -> onItemClick(binding, v));
        return binding;
    }
}
