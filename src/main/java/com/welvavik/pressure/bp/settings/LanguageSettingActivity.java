/*
 * Hosts the language picker and, when opened from the first-launch flow, sets up tracking and ads
 * around it. The launch helpers set a boolean extra that onCreate reads into fromSplash before
 * creating the fragment, which receives the same flag. Only in that mode does the activity
 * register adListener with the shared interstitial manager, ignore back, and hand itself to both
 * native ad managers. The listener is removed when an interstitial is dismissed or when the
 * activity is destroyed.
 */
package com.welvavik.pressure.bp.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.databinding.ActivityContainerBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.manager.BidInterstitialManager;
import com.vellaria.ad.manager.InterstitialListener;
import com.vellaria.ad.manager.NativeAdManager;
import com.vellaria.ad.manager.NativeAdManagerMulti;
import com.vellaria.ad.manager.SimpleAdListener;

public class LanguageSettingActivity extends BaseActivity {
    public static final String EXTRA_FROM_SPLASH = "KEY_FROM_SPLASH";

    private ActivityContainerBinding binding;
    private boolean fromSplash = false;
    /**
     * Callbacks from the shared interstitial manager; both log only in first-launch mode, and a
     * dismissal also unregisters the listener, so a later dismissal does not log again.
     */
    InterstitialListener adListener = new SimpleAdListener() {

        @Override
        public void onAdDismissed() {
            super.onAdDismissed();
            if (fromSplash) {
                EventTracker.logEvent("FirstLaunch_Language_HighInterAdClosed");
                BidInterstitialManager.getInstance().removeListener(adListener);
            }
        }

        @Override
        public void onAdShowed() {
            super.onAdShowed();
            if (fromSplash) {
                EventTracker.logEvent("FirstLaunch_Language_HighInterAdShowed");
            }
        }
    };

    private void showLanguageFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, LanguageSettingFragment.newInstance(fromSplash))
                .commitAllowingStateLoss();
    }

    public static void launchFromSettings(Context context) {
        Intent intent = new Intent(context, LanguageSettingActivity.class);
        intent.putExtra(EXTRA_FROM_SPLASH, false);
        context.startActivity(intent);
    }

    public static void launchFromSplash(Context context) {
        Intent intent = new Intent(context, LanguageSettingActivity.class);
        intent.putExtra(EXTRA_FROM_SPLASH, true);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // In first-launch mode back does nothing, so the user must confirm a language to move on.
        if (!fromSplash) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarLight(this, true);

        fromSplash = getIntent().getBooleanExtra(EXTRA_FROM_SPLASH, false);
        // Runs after fromSplash is read, because the fragment is created with that flag.
        showLanguageFragment();

        if (fromSplash) {
            EventTracker.logEvent("FirstLaunch_Language_Enter");
            // Resets page tracking before recording this screen as the launch splash; entries from
            // settings record it as an ordinary page instead.
            PageTracker.reset();
            BidInterstitialManager.getInstance().addListener(adListener);
            PageTracker.trackSplash(this, "LaunchSplash");
            NativeAdManager.setActivity(this);
            NativeAdManagerMulti.getInstance().setActivity(this);
        } else {
            PageTracker.trackPage(this, "LanguageSplashMain");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the addListener call in onCreate, which likewise ran only in first-launch mode.
        if (fromSplash) {
            BidInterstitialManager.getInstance().removeListener(adListener);
        }
    }
}
