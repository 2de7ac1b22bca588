/*
 * Fills each test card with a title, duration, question count and cover, and starts
 * CommonTestCheckupActivity with that test's id when the card is tapped.
 */
package com.welvavik.pressure.bp.ui.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.beans.TestModel;
import com.welvavik.pressure.bp.databinding.ItemTestViewBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.welvavik.pressure.bp.ui.test.CommonTestCheckupActivity;
import com.healthcare.bloodpressure.ai.R;

public class TestInfoAdapter extends DataBoundListAdapter<TestModel, ItemTestViewBinding> {

    /**
     * Only the test id is passed on; the checkup screen gets nothing else from the model.
     */
    private static void openTestDetail(ItemTestViewBinding viewBinding, TestModel testModel, View view) {

        CommonTestCheckupActivity.start(viewBinding.getRoot().getContext(), testModel.getTestId());
    }

    @Override
    @NonNull
    protected ItemTestViewBinding createBinding(ViewGroup parent) {
        return ItemTestViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected boolean areContentsTheSame(TestModel oldItem, TestModel newItem) {
        // Every pair is reported as different, whatever their fields.
        return false;
    }

    @Override
    protected boolean areItemsTheSame(TestModel oldItem, TestModel newItem) {
        return false;
    }

    @Override
    protected void bind(ItemTestViewBinding dataBinding, TestModel item) {
        // A null item skips binding, so the row keeps whatever it showed before.
        if (item == null) {
            return;
        }

        // Exceptions during binding are printed and swallowed, and any setter after the failing
        // one, including the click listener, is skipped.
        try {
            dataBinding.tvInfoTitle.setText(item.getTestTitle());
            // A duration of 5 shows "5 " followed by the min string; the question count below
            // follows the same pattern, for example "10 " plus the questions string.
            dataBinding.tvDuration.setText(String.format("%d %s", item.getDuration(), dataBinding.getRoot().getContext().getString(R.string.min)));
            dataBinding.tvNum.setText(String.format("%d %s", item.getQuestionCount(), dataBinding.getRoot().getContext().getString(R.string.questions)));
            dataBinding.ivCover.setImageResource(item.getCoverResId());
            dataBinding.getRoot().setOnClickListener(view -> openTestDetail(dataBinding, item, view));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
