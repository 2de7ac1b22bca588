/*
 * Shows saved QR scans in a list that follows the repository's sorted history stream, opens a
 * row's result on tap and starts a new scan from the header button. onCreate subscribes to
 * ScanHistoryRepository through RxSchedulers and hands each emitted list to HistoryAdapter,
 * toggling the empty view as it goes. onDestroy disposes that one subscription. The adapter keys
 * rows by record time and prints the time from DateUtils date fields.
 */
package com.welvavik.pressure.bp.ui.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.beans.QRCodeModel;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.databinding.ActivityScanMainBinding;
import com.welvavik.pressure.bp.databinding.ItemHistoryQrScanBinding;
import com.welvavik.pressure.bp.repository.ScanHistoryRepository;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;

import schedulers.RxSchedulers;

/**
 * The scanner's home once something was scanned: the scan history from ScanHistoryRepository,
 * newest first, and a button to scan again.
 */
public class ScanMainActivity extends BaseActivity {

    private ActivityScanMainBinding binding;
    /**
     * Kept so onDestroy can dispose the history subscription; without it the subscriber, which
     * holds the binding and adapter, would outlive the activity.
     */
    private Disposable disposable;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ScanMainActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnScan.setOnClickListener(v -> ScanActivity.launch(this));
        HistoryAdapter adapter = new HistoryAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Each emitted list shows or hides the empty view and is submitted whole. Errors are only
        // printed, which leaves the last list on screen.
        disposable = ScanHistoryRepository.getInstance().getQrCodesSorted()
                .compose(RxSchedulers.applySchedulers())
                .subscribe((List<QRCodeModel> list) -> {
                    binding.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.submitList(list);
                }, Throwable::printStackTrace);
        PageTracker.trackPage(this, "ScanMain");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * One row per saved scan, showing its text and when it was scanned; a tap opens its result.
     */
    static class HistoryAdapter extends DataBoundListAdapter<QRCodeModel, ItemHistoryQrScanBinding> {

        @Override
        protected boolean areItemsTheSame(QRCodeModel oldItem, QRCodeModel newItem) {
            // Rows are matched by record time alone, so two scans saved in the same millisecond
            // count as one item.
            return oldItem.getRecordTime() == newItem.getRecordTime();
        }

        @Override
        protected boolean areContentsTheSame(QRCodeModel oldItem, QRCodeModel newItem) {
            // Contents always count as equal, so a row whose record time is unchanged is not
            // rebound when a new list arrives.
            return true;
        }

        @NonNull
        @Override
        protected ItemHistoryQrScanBinding createBinding(ViewGroup parent) {
            return ItemHistoryQrScanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }

        @Override
        protected void bind(ItemHistoryQrScanBinding binding, QRCodeModel item) {
            binding.tvText.setText(item.getText());
            binding.getRoot().setOnClickListener(v -> ScanResultActivity.launch(v.getContext(), item));
            int[] f = DateUtils.getDateFields(item.getRecordTime());
            // Fields are read as year, month, day, hour and minute; the month field gets 1 added
            // before printing, so a month field of 0 prints as 01.
            binding.tvTime.setText(String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d", f[0], f[1] + 1, f[2], f[3], f[4]));
        }
    }
}
