/*
 * Keeps a first-in, first-out queue of native ads filled by one AdLoader. createLoader must run
 * before requestAds, which uses the loader it builds. Each ad the loader returns is queued through
 * offerAd before the listener is told, and pollAd hands ads out in arrival order or returns null
 * when none are queued.
 */
package com.vellaria.ad.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.concurrent.LinkedBlockingQueue;

public class NativeAdsPool {
  private final Context context;

  private AdLoader adLoader;

  private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

  public interface NativeLoadedListener {
    void onLoaded();
  }

  private LinkedBlockingQueue<NativeAd> adQueue = null;

  public NativeAdsPool(Context context) {
    this.context = context;
    adQueue = new LinkedBlockingQueue<>();
  }

  public void createLoader(final NativeLoadedListener listener) {
    AdLoader.Builder builder =
        new AdLoader.Builder(context, AD_UNIT_ID);

    // Set the media aspect ratio to one of NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY,
    // NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE, NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT, or
    // NATIVE_MEDIA_ASPECT_RATIO_SQUARE.
    VideoOptions videoOptions = new VideoOptions.Builder()
        .setStartMuted(false)
        .setCustomControlsRequested(true)
        .build();
    // Accepts any media aspect ratio; video starts with sound and asks for custom controls.
    NativeAdOptions adOptions = new NativeAdOptions.Builder()
        .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
        .setVideoOptions(videoOptions)
        .build();
    builder.withNativeAdOptions(adOptions);
    // OnNativeAdLoadedListener implementation.
    builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
      @Override
      public void onNativeAdLoaded(NativeAd nativeAd) {
        offerAd(nativeAd);
        listener.onLoaded();
      }
    });
    AdListener adListener = new AdListener() {
      @Override
      public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        // A failure adds nothing to the queue and does not call the listener.
        adError.toString();
      }
    };
    builder.withAdListener(adListener);

    adLoader = builder.build();
  }

  public NativeAd pollAd() {
    return adQueue.poll();
  }

  public void offerAd(NativeAd ad) {
    adQueue.add(ad);
  }

  public void requestAds(int totalNeeded) {
    // totalNeeded is passed to AdLoader.loadAds as the number of ads to request; each one arrives
    // through onNativeAdLoaded.
    adLoader.loadAds(new AdRequest.Builder().build(), totalNeeded);
  }
}
