/*
 * Inflates one item view per tag from the state_time string array. Each tap toggles the tag in the
 * shared selected list and mirrors that in the view's selected state. Confirm walks the resource
 * array again and collects the tags present in selected. The result therefore drops any starting
 * note that is not in the array and ignores the order in which tags were tapped. The listener is
 * called only from confirm.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.databinding.DialogNotePickerBinding;
import com.welvavik.pressure.bp.databinding.ViewNoteItemBinding;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;
import com.healthcare.bloodpressure.ai.R;

import java.util.ArrayList;

/**
 * Bottom sheet of note tags to toggle on and off. Confirm hands back the chosen tags in the order
 * of the list; closing the sheet any other way hands back nothing.
 */
public class NoteDialogPicker extends BaseBottomSheetDialogFragment {

    public interface NoteListener {
        void onNotesPicked(ArrayList<String> notes);
    }

    private DialogNotePickerBinding binding;
    /**
     * Seeded with the caller's notes, then edited by taps. If a note arrives twice, one tap
     * removes only one copy, so the row stays selected.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private NoteListener listener;

    /**
     * type 0 is the blood pressure tags of R.array.state_time, the only list there is.
     */
    public static void show(FragmentManager fm, int type, ArrayList<String> notes, NoteListener listener) {
        NoteDialogPicker picker = new NoteDialogPicker();
        if (notes != null) {
            picker.selected.addAll(notes);
        }
        picker.listener = listener;
        picker.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
        picker.show(fm, "NoteDialogPicker");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogNotePickerBinding.inflate(inflater, container, false);
        final String[] tags = getResources().getStringArray(R.array.state_time);
        for (String tag : tags) {
            // attachToParent true appends each item to layoutNotes in array order.
            ViewNoteItemBinding item = ViewNoteItemBinding.inflate(inflater, binding.layoutNotes, true);
            item.tvNote.setText(tag);
            item.tvNote.setSelected(selected.contains(tag));
            item.tvNote.setOnClickListener(v -> {
                // remove returns false when the tag is absent, so one call both deselects and
                // detects the case where the tag must be added.
                if (!selected.remove(tag)) {
                    selected.add(tag);
                }
                // The view state is read back from the list, so it always matches what confirm
                // will report.
                v.setSelected(selected.contains(tag));
            });
        }
        binding.btnConfirm.setOnClickListener(v -> {
            ArrayList<String> result = new ArrayList<>();
            // Iterating the resource array, not selected, fixes the result order and filters out
            // tags that are not in the array.
            for (String tag : tags) {
                if (selected.contains(tag)) {
                    result.add(tag);
                }
            }
            if (listener != null) {
                listener.onNotesPicked(result);
            }
            dismissAllowingStateLoss();
        });
        return binding.getRoot();
    }
}
