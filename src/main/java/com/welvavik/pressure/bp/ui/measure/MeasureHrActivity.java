/*
 * Hosts the heart-rate measurement flow in one container and swaps between the guide and the
 * measuring fragment. The launch extra chooses the first screen, and the guide's Continue moves on
 * to measuring. Back is ignored while the guide is both requested and still pending. The screen is
 * kept on only while the activity is in the foreground.
 */
package com.welvavik.pressure.bp.ui.measure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.databinding.ActivityContainerBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.vellaria.ad.manager.BidInterstitialManager;
import com.vellaria.ad.manager.RewardedInterstitialAdManager;

public class MeasureHrActivity extends BaseActivity {

    private static final String SHOW_GUIDE_KEY = "KEY_SHOW_GUIDE";

    private ActivityContainerBinding binding;
    private MeasureGuideFragment guideFragment;
    private MeasureHrFragment measureFragment;

    /**
     * This defaults to true, matching the extra's default, so a launch without the extra shows the
     * guide.
     */
    private boolean showGuide = true;

    /**
     * The fragment is built once and cached, so returning to the guide reuses the same instance
     * and its listener.
     */
    private void showGuideFragment() {
        if (guideFragment == null) {
            guideFragment = MeasureGuideFragment.newInstance(new MeasureGuideFragment.GuideListener() {
                @Override
                public void onContinue() {
                    showMeasureFragment();
                }

                @Override
                public void onClose() {
                    finish();
                }
            });
        }
        StatusBarUtils.setStatusBarLight(this, true);
        // Allowing state loss lets the swap run even after state is saved, for example when
        // Continue fires late, instead of throwing. The swap is then lost if the activity is
        // recreated.
        getSupportFragmentManager().beginTransaction().replace(binding.container.getId(), guideFragment).commitAllowingStateLoss();
    }

    private void showMeasureFragment() {
        if (measureFragment == null) {
            measureFragment = MeasureHrFragment.newInstance();
        }
        // The measuring screen uses the dark status bar style, and the guide uses the light one.
        StatusBarUtils.setStatusBarLight(this, false);
        getSupportFragmentManager().beginTransaction().replace(binding.container.getId(), measureFragment).commitAllowingStateLoss();

        // Each switch to measuring asks the interstitial manager to request an ad, so a later
        // display has one ready.
        BidInterstitialManager.getInstance().requestAd();
    }

    public static void start(Context context, boolean guide) {
        Intent starter = new Intent(context, MeasureHrActivity.class);
        starter.putExtra(SHOW_GUIDE_KEY, guide);
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed() {
        // Both conditions must hold. Opening with the guide turned off, or after the flag has
        // cleared, restores normal back behaviour.
        if (showGuide && AppSettings.isGuidePending(this, 2)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        showGuide = getIntent().getBooleanExtra(SHOW_GUIDE_KEY, true);
        if (showGuide) {
            showGuideFragment();
        } else {
            showMeasureFragment();
        }

        RewardedInterstitialAdManager.getInstance().reloadAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keep-on flag is added in onResume and removed here, so the screen can sleep whenever
        // the activity leaves the foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
