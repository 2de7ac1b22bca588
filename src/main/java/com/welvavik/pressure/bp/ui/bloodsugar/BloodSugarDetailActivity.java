/*
 * Hosts a BloodSugarDetailFragment created with false in a bare container layout under a blue
 * status bar, and logs the page with PageTracker as DetailBS. The fragment goes in only on a fresh
 * start, so recreation does not add a second copy on top of the restored one.
 */
package com.welvavik.pressure.bp.ui.bloodsugar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.databinding.ActivityContainerBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.healthcare.bloodpressure.ai.R;

public class BloodSugarDetailActivity extends BaseActivity {

    private ActivityContainerBinding binding;

    /**
     * Needs no extras; the hosted fragment's only argument, false, is fixed in onCreate.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, BloodSugarDetailActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarColorRes(this, R.color.blue_color);
        StatusBarUtils.setStatusBarLight(this, false);

        // commitAllowingStateLoss still commits if state was already saved, but that change can be
        // lost on restore.
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(binding.container.getId(), BloodSugarDetailFragment.newInstance(false))
                    .commitAllowingStateLoss();
        }

        // Unlike the add screen, this screen ignores the result of trackPage.
        PageTracker.trackPage(this, "DetailBS");
    }
}
