/*
 * Runs the rewarded-ad flow for a credit dialog. shouldShowAd uses a stored per-day reward count
 * to decide whether to offer an ad. loadAndShowRewardAd shows an ad that is ready, or loads one
 * first, and RewardAdManager reports back through this class's callbacks. Results reach the UI
 * through two LiveData flags: one is set on load failure and one when a reward is earned. Each
 * earned reward also raises the stored count.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.common.utils.DayUtils;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.vellaria.ad.manager.RewardAdManager;

public class AdViewModel extends ViewModel implements RewardAdManager.RewardAdCallback {
    private final MutableLiveData<Boolean> adFailed = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> rewardEarned = new MutableLiveData<>(false);
    private static final String TAG = "AdViewModel";
    private static final int MIN_REWARD_COUNT = 100;
    /**
     * True only while a load started here is still waiting to be shown. Every show, dismiss,
     * reward or load failure clears it, and a freshly loaded ad is shown only if it is still set.
     */
    private boolean rewardPending = false;

    /**
     * On the same day, a count of 40 returns false and a count of 100 or more returns true. On a
     * new day the stored time and count are reset and it returns true.
     */
    public boolean shouldShowAd() {
        App app = App.getInstance();
        boolean isSameDay = DayUtils.isSameDay(AppSettings.RewardStore.getLastRewardTime(app), System.currentTimeMillis());
        if (isSameDay) {
            int rewardCount = AppSettings.RewardStore.getRewardCount(app);
            if (rewardCount < MIN_REWARD_COUNT) {
                return false;
            }
            return true;
        }
        // A new day has started: reset the stored day and the reward count
        AppSettings.RewardStore.updateLastRewardTime(app);
        AppSettings.RewardStore.setRewardCount(app, 0);
        return true;
    }

    @Override
    public void onAdDismissed() {
        rewardPending = false;
    }

    @Override
    public void onAdShowed() {
        rewardPending = false;
    }

    @Override
    public void onAdFailedToShow(AdError error) {
    }

    public LiveData<Boolean> getAdFailedLiveData() {
        return adFailed;
    }

    public LiveData<Boolean> getRewardEarnedLiveData() {
        return rewardEarned;
    }

    public void loadAndShowRewardAd(Activity activity) {
        if (RewardAdManager.getInstance().isAdAvailable()) {
            RewardAdManager.getInstance().showAd(activity, "GetMoreCreditDialog", this);
        } else {
            rewardPending = true;
            RewardAdManager.getInstance().loadAd(new RewardAdManager.RewardLoadListener() {
                @Override
                public void onAdLoadFailed(LoadAdError err) {
                    rewardPending = false;
                    adFailed.setValue(true);
                }

                @Override
                public void onRewardedAdLoaded() {
                    if (rewardPending) {
                        RewardAdManager.getInstance().showAd(activity, "GetMoreCreditDialog", AdViewModel.this);
                    }
                }
            });
        }
    }

    /**
     * Clears the pending flag and adds one to the stored reward count that shouldShowAd reads,
     * then signals the UI through rewardEarned.
     */
    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        rewardPending = false;
        AppSettings.RewardStore.increaseRewardCount(App.getInstance());
        rewardEarned.setValue(true);
    }
}
