/*
 * Standalone screen for the weight/BMI tracker. It inflates a plain container and adds the detail
 * fragment created with inMain false, so the fragment shows its back button and hides the tracker
 * selector.
 */
package com.welvavik.pressure.bp.ui.bmi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.databinding.ActivityContainerBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;

/**
 * Hosts a single WeightBmiDetailFragment with its own back button.
 */
public class WeightBmiDetailActivity extends BaseActivity {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, WeightBmiDetailActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityContainerBinding binding = ActivityContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // After recreation the fragment manager restores the fragment itself, so adding it only on
        // a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(binding.container.getId(), WeightBmiDetailFragment.newInstance(false))
                    .commitAllowingStateLoss();
        }
        PageTracker.trackPage(this, "DetailBMI");
    }
}
