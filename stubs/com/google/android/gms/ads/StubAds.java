/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here: no network. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/** Shared behaviour of the stand-in: results arrive on the main looper; an empty unit id fails. */
public final class StubAds {

    /** The code a load with no unit id fails with (the SDK's ERROR_CODE_INVALID_REQUEST). */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    /** The code a load fails with when the network has no ad to serve (the SDK's ERROR_CODE_NO_FILL). */
    public static final int ERROR_CODE_NO_FILL = 3;

    /** The code a show fails with when its ad is no longer ready (FullScreenContentCallback.ERROR_CODE_NOT_READY). */
    public static final int ERROR_CODE_NOT_READY = 2;

    /** Set by a test: every load fails with no fill, as when the network has no ad to serve. */
    public static boolean noFill;

    /** Set by a test: every show fails as an ad that is no longer ready does (expired, say). */
    public static boolean showFails;

    /** Set by a test: how long a shown ad stays on screen before the user closes it; 0 closes it at once. */
    public static long onScreenMillis;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StubAds() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** Runs onLoaded, or onFailed with an invalid-request error when the unit id is empty (no fill while noFill is set). */
    public static void load(String adUnitId, Runnable onLoaded, LoadFailure onFailed) {
        post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                onFailed.onFailed(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Empty ad unit id", "com.google.android.gms.ads", null, null));
            } else if (noFill) {
                onFailed.onFailed(new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads", null, null));
            } else {
                onLoaded.run();
            }
        });
    }

    /**
     * Reports a full-screen show: shown, impression, the reward if any, then dismissed once the user
     * closes it (see onScreenMillis); or, while showFails is set, only that the show failed.
     */
    public static void show(FullScreenContentCallback callback, Runnable reward) {
        post(() -> {
            if (showFails) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(ERROR_CODE_NOT_READY, "The ad is not ready.", "com.google.android.gms.ads"));
                }
                return;
            }
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (reward != null) {
                reward.run();
            }
            Runnable close = () -> {
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            };
            if (onScreenMillis > 0) {
                MAIN.postDelayed(close, onScreenMillis);
            } else {
                close.run();
            }
        });
    }

    public interface LoadFailure {
        void onFailed(LoadAdError error);
    }
}
