/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here: no network. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view: a load reports loaded and then its impression, or fails on an empty unit id. */
public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void loadAd(AdRequest request) {
        StubAds.load(adUnitId, () -> {
            if (destroyed) {
                return;
            }
            responseInfo = new ResponseInfo();
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        }, error -> {
            if (!destroyed && adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}
