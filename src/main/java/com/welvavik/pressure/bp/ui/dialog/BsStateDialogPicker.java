/*
 * Bottom-sheet list for choosing a blood sugar state, optionally with an extra all row. The static
 * show methods set the current state and listener on a new instance and show it. onViewCreated
 * fills an inner adapter with integer state codes. Each row draws its icon and label, marks the
 * current state, and on click reports its code and dismisses.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.beans.BloodSugarState;
import com.welvavik.pressure.bp.common.utils.BloodSugarStateUtils;
import com.welvavik.pressure.bp.databinding.DialogBsStatePickerBinding;
import com.welvavik.pressure.bp.databinding.ItemDialogSelectBinding;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.healthcare.bloodpressure.ai.R;

import java.util.Arrays;

public class BsStateDialogPicker extends BaseBottomSheetDialogFragment {
    @BloodSugarState
    private int state;
    private DialogBsStatePickerBinding binding;
    private StateListener listener;
    private boolean showAllOption = false;

    /**
     * Uses an empty tag and no all row. Any exception from show is printed and the dialog is
     * dropped.
     */
    public static void showPicker(@BloodSugarState int state, FragmentManager fm, StateListener callback) {
        try {
            BsStateDialogPicker dialog = new BsStateDialogPicker();
            dialog.state = state;
            dialog.listener = callback;
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
            dialog.show(fm, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same as showPicker, but it enables the all row and shows the dialog under the tag
     * BsStatePicker.
     */
    public static void showPickerWithAll(@BloodSugarState int state, FragmentManager fm, StateListener callback) {
        try {
            BsStateDialogPicker dialog = new BsStateDialogPicker();
            dialog.showAllOption = true;
            dialog.state = state;
            dialog.listener = callback;
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
            dialog.show(fm, "BsStatePicker");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogBsStatePickerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets the listener field as it stands when the view is created.
        StateAdapter adapter = new StateAdapter(listener);
        binding.recyclerView.setAdapter(adapter);
        // -1 stands for the "all" option
        if (showAllOption) {
            adapter.submitList(Arrays.asList(-1, 0, 1, 2, 3, 4, 5, 6, 7));
        } else {
            adapter.submitList(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7));
        }
    }

    public interface StateListener {
        void onStateSelected(@BloodSugarState int state);
    }

    /**
     * Inner class, so it can read and write the dialog's state field and dismiss the dialog
     * directly.
     */
    class StateAdapter extends DataBoundListAdapter<Integer, ItemDialogSelectBinding> {
        private StateListener listener;

        StateAdapter(StateListener listener) {
            this.listener = listener;
        }

        /**
         * Both comparisons report false for every pair, so no old item is ever treated as matching
         * a new one.
         */
        @Override
        protected boolean areItemsTheSame(Integer oldItem, Integer newItem) {
            return false;
        }

        @Override
        protected boolean areContentsTheSame(Integer oldItem, Integer newItem) {
            return false;
        }

        @Override
        @NonNull
        protected ItemDialogSelectBinding createBinding(ViewGroup parent) {
            return ItemDialogSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }

        /**
         * With the all row and a current state of 3, the first row shows ic_state_all and the all
         * string, and only the row for 3 is selected. Other codes get their drawable id and label
         * as a pair from getBsStateDisplay.
         */
        @Override
        protected void bind(ItemDialogSelectBinding binding, Integer state) {
            if (state == -1) {
                binding.ivIcon.setImageResource(R.drawable.ic_state_all);
                binding.tvName.setText(R.string.all);
            } else {
                Pair<Integer, String> res = BloodSugarStateUtils.getBsStateDisplay(binding.tvName.getContext(), state);
                binding.ivIcon.setImageResource(res.first);
                binding.tvName.setText(res.second);
            }
            binding.selectIndicator.setSelected(state == BsStateDialogPicker.this.state);
            binding.getRoot().setOnClickListener(view -> onItemClick(state, view));
        }

        /**
         * The listener receives -1 when the all row is picked. The stored state changes before the
         * callback, and the dialog closes even when no listener is set.
         */
        private void onItemClick(Integer state, View view) {
            BsStateDialogPicker.this.state = state;
            if (listener != null) {
                listener.onStateSelected(BsStateDialogPicker.this.state);
            }
            dismissAllowingStateLoss();
        }
    }
}
