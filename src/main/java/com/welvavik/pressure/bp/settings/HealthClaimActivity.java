/*
 * Shows a health statement screen whose only button decides where the user goes next. The launch
 * helpers put a boolean extra in the intent, and onCreate reads it into fromSplash before wiring
 * the button. exitToMain, the back key and the button all branch on that flag. In the first-launch
 * flow the screen cannot be left with back and leads on to the intro or the main screen; opened
 * from settings it simply closes.
 */
package com.welvavik.pressure.bp.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.MainActivity;
import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.databinding.ActivityHealthClaimBinding;
import com.welvavik.pressure.bp.repository.RemoteConfigManager;
import com.welvavik.pressure.bp.ui.common.BaseActivity;

/**
 * @Description 健康声明页
 */
public class HealthClaimActivity extends BaseActivity {
    /**
     * Extra key read in onCreate; a missing extra counts as false, which is the settings path.
     */
    public static final String EXTRA_FROM_SPLASH = "KEY_FROM_SPLASH";

    private ActivityHealthClaimBinding binding;
    private boolean fromSplash = false;

    /**
     * Only the splash flow marks first launch done and opens the main screen. From settings this
     * just closes and returns to the caller. With the intro switched on (remote config), the
     * splash flow opens the intro instead, whose own buttons then do both.
     */
    private void exitToMain() {
        if (fromSplash && RemoteConfigManager.getInstance().shouldShowIntro()) {
            IntroActivity.start(this);
        } else if (fromSplash) {
            AppSettings.markFirstLaunchDone(this);
            MainActivity.launchFromGuide(this);
        }
        finish();
    }

    private void setupListeners() {
        binding.btnContinue.setOnClickListener(this::onContinueClicked);
    }

    private void onContinueClicked(View view) {
        exitToMain();
    }

    public static void launchFromSettings(Context context) {
        Intent intent = new Intent(context, HealthClaimActivity.class);
        intent.putExtra(EXTRA_FROM_SPLASH, false);
        context.startActivity(intent);
    }

    public static void launchFromSplash(Context context) {
        Intent intent = new Intent(context, HealthClaimActivity.class);
        intent.putExtra(EXTRA_FROM_SPLASH, true);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // During first launch back is swallowed, so the continue button is the only way out.
        if (!fromSplash) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHealthClaimBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarLight(this, true);

        // Read before the listener is wired, because exitToMain branches on this flag.
        fromSplash = getIntent().getBooleanExtra(EXTRA_FROM_SPLASH, false);

        setupListeners();
        EventTracker.logEvent("FirstLaunch_HealthClaim_Enter");
    }
}
