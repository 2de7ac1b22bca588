/*
 * Hosts the tracker-choice screen with the same pattern as the notification screen. A static
 * starter stores whether the flow came from the splash screen, and onCreate reads that flag and
 * builds a TrackerSelectFragment with it. Back presses are ignored while the flag is set, so the
 * user has to confirm a choice.
 */
package com.welvavik.pressure.bp.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.databinding.ActivityContainerBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.healthcare.bloodpressure.ai.R;

public class TrackerSelectActivity extends BaseActivity {

    public final static String FROM_SPLASH_KEY = "KEY_FROM_SPLASH";
    private ActivityContainerBinding binding;
    private boolean fromSplash = false;

    /**
     * Because this uses replace, every onCreate, including one after recreation, installs a fresh
     * fragment; commitAllowingStateLoss lets the commit pass even after state was saved.
     */
    private void showFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, TrackerSelectFragment.newInstance(fromSplash))
                .commitAllowingStateLoss();
    }

    public static void startFromSplash(Context context) {
        Intent intent = new Intent(context, TrackerSelectActivity.class);
        intent.putExtra(FROM_SPLASH_KEY, true);
        context.startActivity(intent);
    }

    public static void startFromMain(Context context) {
        Intent intent = new Intent(context, TrackerSelectActivity.class);
        intent.putExtra(FROM_SPLASH_KEY, false);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (!fromSplash) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarLight(this,true);
        fromSplash = getIntent().getBooleanExtra(FROM_SPLASH_KEY, false);
        showFragment();
    }
}
