/*
 * Binds tests into the ItemTestHoriViewBinding layout with a title, duration, question count and
 * cover. A tap starts CommonTestCheckupActivity with the test id and then notifies one optional
 * listener.
 */
package com.welvavik.pressure.bp.ui.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.beans.TestModel;
import com.welvavik.pressure.bp.databinding.ItemTestHoriViewBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.welvavik.pressure.bp.ui.test.CommonTestCheckupActivity;
import com.healthcare.bloodpressure.ai.R;

public class TestInfoHorizonAdapter extends DataBoundListAdapter<TestModel, ItemTestHoriViewBinding> {

    /**
     * Holds at most one listener; it stays null until setListener is called, and while null, taps
     * only open the test.
     */
    private TestClickListener listener = null;
    /**
     * The listener is called only after the activity start has been requested, so it runs once the
     * navigation is already underway.
     */
    private void openTestDetail(ItemTestHoriViewBinding viewBinding, TestModel testModel, View view) {

        CommonTestCheckupActivity.start(viewBinding.getRoot().getContext(), testModel.getTestId());

        if (listener != null){
            listener.onTestClicked();
        }

    }

    @Override
    @NonNull
    protected ItemTestHoriViewBinding createBinding(ViewGroup parent) {
        return ItemTestHoriViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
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
    protected void bind(ItemTestHoriViewBinding dataBinding, TestModel item) {
        // A null item skips binding, so the row keeps whatever it showed before.
        if (item == null) {
            return;
        }

        // Exceptions during binding are printed and swallowed, and the remaining setters,
        // including the click listener, are skipped.
        try {
            dataBinding.tvInfoTitle.setText(item.getTestTitle());
            dataBinding.tvDuration.setText(String.format("%d %s", item.getDuration(), dataBinding.getRoot().getContext().getString(R.string.min)));
            dataBinding.tvNum.setText(String.format("%d %s", item.getQuestionCount(), dataBinding.getRoot().getContext().getString(R.string.questions)));
            dataBinding.ivCover.setImageResource(item.getCoverResId());
            dataBinding.getRoot().setOnClickListener(view -> openTestDetail(dataBinding, item, view));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The callback carries no arguments, so the receiver learns that some test was tapped but not
     * which one.
     */
    public interface TestClickListener{
        public void onTestClicked();
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setListener(TestClickListener listener) {
        this.listener = listener;
    }
}
