/*
 * Hosts the AI doctor home fragment, sets a blue status bar and records a page view named
 * AiDoctor. The fragment sets the bar to white in its onResume when it is not hidden, so the blue
 * setting made here lasts only until then.
 */
package com.welvavik.pressure.bp.ui.aidoctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.databinding.ActivityContainerBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.healthcare.bloodpressure.ai.R;

public class AiDoctorActivity extends BaseActivity {

    private ActivityContainerBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, AiDoctorActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarColorRes(this, R.color.blue_color);
        StatusBarUtils.setStatusBarLight(this,false);
        // commitAllowingStateLoss lets the transaction go through even if state was already saved.
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(binding.container.getId(), AiDoctorFragment.newInstance()).commitAllowingStateLoss();
        }
        // This runs on every onCreate, including recreation, so a recreated activity records
        // another page view.
        PageTracker.trackPage(this, "AiDoctor");
    }
}
