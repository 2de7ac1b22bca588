package com.vellaria.ad.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.healthcare.bloodpressure.ai.R;

/**
 * Renders a native ad in a template layout: the layout is inflated into a {@link NativeAdView}
 * and its ad_headline and ad_body text views show the ad's headline and body.
 */
public class AdmobNativeView extends FrameLayout {

    private final NativeAdView adView;
    private final TextView headlineView;
    private final TextView bodyView;

    public AdmobNativeView(Context context, @LayoutRes int layoutId) {
        super(context);
        adView = new NativeAdView(context);
        LayoutInflater.from(context).inflate(layoutId, adView, true);
        addView(adView);
        headlineView = adView.findViewById(R.id.ad_headline);
        bodyView = adView.findViewById(R.id.ad_body);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
    }

    /** Shows the ad; the templates here have no media view, so mediaEnabled changes nothing. */
    public void bindAd(NativeAd ad, boolean mediaEnabled) {
        if (headlineView != null) {
            headlineView.setText(ad.getHeadline());
        }
        if (bodyView != null) {
            bodyView.setText(ad.getBody());
        }
        adView.setNativeAd(ad);
    }

    public void destroy() {
        adView.destroy();
    }
}
