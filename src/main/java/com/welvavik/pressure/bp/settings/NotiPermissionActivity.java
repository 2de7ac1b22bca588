/*
 * Hosts the notification-permission screen. One of the two static starters records whether the
 * flow came from the splash screen. onCreate reads that flag back and passes it to a new
 * NotiPermissionFragment, which decides where to go next. While the flag is set, back presses are
 * ignored, so the fragment's button is the only way out.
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

public class NotiPermissionActivity extends BaseActivity {

    public final static String FROM_SPLASH_KEY = "KEY_FROM_SPLASH";
    private ActivityContainerBinding binding;
    private boolean fromSplash = false;

    /**
     * This uses replace, so every onCreate, including one after recreation, puts a fresh fragment
     * in the container; commitAllowingStateLoss lets the commit go through even after state was
     * saved.
     */
    private void showFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, NotiPermissionFragment.newInstance(fromSplash))
                .commitAllowingStateLoss();
    }

    public static void startFromSplash(Context context) {
        Intent intent = new Intent(context, NotiPermissionActivity.class);
        intent.putExtra(FROM_SPLASH_KEY, true);
        context.startActivity(intent);
    }

    public static void startFromMain(Context context) {
        Intent intent = new Intent(context, NotiPermissionActivity.class);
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
