/*
 * Shows one scan from the text and record time that launch packs into the Intent extras, so the
 * screen needs no repository lookup. onCreate reads both extras back and formats the time with
 * DateUtils.
 */
package com.welvavik.pressure.bp.ui.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.beans.QRCodeModel;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.databinding.ActivityScanResultBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;

/**
 * One scanned QR code: its text and when it was scanned.
 */
public class ScanResultActivity extends BaseActivity {

    /**
     * Extra keys shared by launch and onCreate; renaming one side alone leaves the text null and
     * the time at its default.
     */
    private static final String KEY_TEXT = "key_text";
    private static final String KEY_TIME = "key_time";

    public static void launch(Context context, QRCodeModel qrCode) {
        context.startActivity(new Intent(context, ScanResultActivity.class)
                .putExtra(KEY_TEXT, qrCode.getText())
                .putExtra(KEY_TIME, qrCode.getRecordTime()));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityScanResultBinding binding = ActivityScanResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> finish());
        binding.tvContent.setText(getIntent().getStringExtra(KEY_TEXT));
        // A missing time extra falls back to 0, which DateUtils then formats like any other
        // millisecond value.
        binding.tvTime.setText(DateUtils.formatDate(getIntent().getLongExtra(KEY_TIME, 0), "yyyy-MM-dd HH:mm"));
        PageTracker.trackPage(this, "ScanResult");
    }
}
