/*
 * Builds the picker from four fixed rows whose array index doubles as the type value. The row
 * matching the current type is coloured blue. Every row's click goes through onTypeClick, which
 * reports the index and dismisses. A type outside 0-3 highlights no row, but all four rows stay
 * clickable. The title text is supplied by the caller.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.databinding.DialogTypePickerBinding;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;
import com.healthcare.bloodpressure.ai.R;

/**
 * Bottom-sheet list of record types (blood pressure, blood sugar, heart rate, weight/BMI). Picking
 * a row reports its MainFunctionID to the listener and dismisses the sheet.
 */
public class TypeDialogPicker extends BaseBottomSheetDialogFragment {
    private String title;
    @MainFunctionID
    private int type;
    private TypeListener listener;

    public static void show(String title, @MainFunctionID int type, FragmentManager fm, TypeListener listener) {
        TypeDialogPicker picker = new TypeDialogPicker();
        picker.title = title;
        picker.type = type;
        picker.listener = listener;
        picker.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
        picker.show(fm, "TypeDialogPicker");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogTypePickerBinding binding = DialogTypePickerBinding.inflate(inflater, container, false);
        binding.tvTitle.setText(title);
        // Row order follows the MainFunctionID values 0 to 3.
        TextView[] rows = {binding.typeBp, binding.typeBs, binding.typeHr, binding.typeBmi};
        // The loop index is the reported type. Its final copy lets the click lambda capture it,
        // since lambdas need an effectively final variable.
        for (int i = 0; i < rows.length; i++) {
            final int rowType = i;
            if (rowType == type) {
                // The colour is resolved from the inflater's context, which is available before
                // the view is attached.
                rows[i].setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.blue_color));
            }
            rows[i].setOnClickListener(v -> onTypeClick(rowType));
        }
        return binding.getRoot();
    }

    private void onTypeClick(@MainFunctionID int type) {
        if (listener != null) {
            // Without a listener the pick is dropped, but the sheet still closes.
            listener.onTypeSelected(type);
        }
        dismissAllowingStateLoss();
    }

    public interface TypeListener {
        void onTypeSelected(@MainFunctionID int type);
    }
}
