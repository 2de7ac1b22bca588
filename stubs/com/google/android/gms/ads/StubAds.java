/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here: no network. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/** Shared behaviour of the stand-in: results arrive on the main looper; an empty unit id fails. */
public final class StubAds {

    /** The code a load with no unit id fails with (the SDK's ERROR_CODE_INVALID_REQUEST). */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StubAds() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** Runs onLoaded, or onFailed with an invalid-request error when the unit id is empty. */
    public static void load(String adUnitId, Runnable onLoaded, LoadFailure onFailed) {
        post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                onFailed.onFailed(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Empty ad unit id", "com.google.android.gms.ads", null, null));
            } else {
                onLoaded.run();
            }
        });
    }

    /** Reports a full-screen show: shown, impression, the reward if any, then dismissed. */
    public static void show(FullScreenContentCallback callback, Runnable reward) {
        post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    public interface LoadFailure {
        void onFailed(LoadAdError error);
    }
}
