/*
 * Loads ad thresholds and the banner interval from Firebase Remote Config into static fields of
 * AdAnalytics and AdConfig. The constructor sets the fetch interval. fetchConfig runs
 * fetchAndActivate, and on success onFetchComplete reads three keys: a JSON group of ADR threshold
 * lists, a comma-separated list of five floats, and a banner limit in seconds. A value is replaced
 * only when its key is present and parses. On a failed fetch nothing changes.
 */
package com.vellaria.ad.manager;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.vellaria.ad.model.AdrConfigBean;
import com.vellaria.ad.model.AdrConfigGroup;
import com.vellaria.ad.util.AdLogger;
import com.vellaria.ad.util.KeyedFrequencyLimiter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class RemoteConfigManager {

    private static final String ADR_THRESHOLD_KEY = "my_adr_threshold_config";//ADR广告门槛地址
    private static final String BANNER_LIMIT_KEY = "collapsible_banner_limit_seconds";
    private static final String AD_THRESHOLD_KEY = "ad_threshold_config";//AD广告门槛地址
    /**
     * Obtained once in the constructor and used for every fetch and read.
     */
    private FirebaseRemoteConfig remoteConfig;
    private static RemoteConfigManager instance;

    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager();
                }
            }
        }
        return instance;
    }

    public RemoteConfigManager() {
        remoteConfig = FirebaseRemoteConfig.getInstance();

        // Sets the minimum fetch interval to 3600 seconds, one hour; fetches within that window
        // are served from Firebase's cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
    }

    public void fetchConfig() {
        // The listener is added without an executor, so the Play Services task runs it on the main
        // thread.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this::onFetchComplete);
    }

    private void onFetchComplete(@NonNull Task<Boolean> task) {
        AdLogger.log("zzz", "adremoteconfig:");
        if (task.isSuccessful()) {
            //获取adr门槛
            parseAdrGroups();

            try {
                String thresholdConfig = remoteConfig.getString(AD_THRESHOLD_KEY);
                // Needs at least one comma and at least five fields, and uses only the first five.
                // E.g. "0.1,0.2,0.5,1,2" fills adThresholds[0..4]. If a field fails to parse, the
                // indices before it have already been written.
                if (!TextUtils.isEmpty(thresholdConfig) && thresholdConfig.contains(",")) {
                    String[] fields = thresholdConfig.split(",");
                    if (fields.length >= 5) {
                        for (int i = 0; i < 5; i++) {
                            AdAnalytics.adThresholds[i] = Float.parseFloat(fields[i]);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //获取banner间隔
            long bannerLimitSeconds = remoteConfig.getLong(BANNER_LIMIT_KEY);
            // getLong returns 0 for a missing key, so a missing or non-positive value keeps the
            // current limiter.
            if (bannerLimitSeconds > 0) {
                // A fresh instance, so nothing the previous limiter recorded carries over.
                AdConfig.bannerLimiter = new KeyedFrequencyLimiter<>(bannerLimitSeconds, TimeUnit.SECONDS);
            }

        }
    }

    /**
     * Compares by the sign of the difference and yields ascending order. E.g. 0.5 vs 0.2 gives
     * 0.3, so 1, and 0.2 sorts first. A NaN difference yields -1.
     */
    private static int compareThreshold(AdrConfigBean a, AdrConfigBean b) {
        // sort in asc order
        final double result = a.getValueThreshold() - b.getValueThreshold();
        if (result == 0) {
            return 0;
        } else if (result > 0) {
            return 1;
        } else {
            return -1;
        }
    }

    private void sortAndCopy(ArrayList<AdrConfigBean> source, @NonNull ArrayList<AdrConfigBean> target) {
        if (source != null && !source.isEmpty()) {
            // Sorts the parsed source list in place, then replaces the target's contents; a null
            // or empty source leaves the target untouched.
            Collections.sort(source, (o1, o2) -> compareThreshold(o1, o2));
            target.clear();
            target.addAll(source);
        }
    }

    private void parseAdrGroups() {
        try {
            //ADR广告门槛数据 json字符串形式
            String adrJson = remoteConfig.getString(ADR_THRESHOLD_KEY);
            if (TextUtils.isEmpty(adrJson)) {
                return;
            }
            Gson gson = new Gson();
            // fromJson returns null for a JSON literal null; malformed JSON throws, and the catch
            // below leaves the lists unchanged.
            AdrConfigGroup adrGroup = gson.fromJson(adrJson, AdrConfigGroup.class);
            if (adrGroup == null) {
                AdLogger.log("zzz", "adrEvent == null");
                return;
            }

            // config for ad30
            ArrayList<AdrConfigBean> ac30Configs = adrGroup.getAc30_AdrConfigs();
            // config for ad25 24hours
            ArrayList<AdrConfigBean> ac25_24hConfigs = adrGroup.getAc25_24hAdrConfigs();
            // config for ad25 48hours
            ArrayList<AdrConfigBean> ac25_48hConfigs = adrGroup.getAc25_48hAdrConfigs();

            // The lists are replaced before sortAndCopy, so any group missing from the JSON ends
            // up empty rather than keeping its old values.
            AdAnalytics.ac30AdrConfigs = new ArrayList<>();
            AdAnalytics.ac25In24hAdrConfigs = new ArrayList<>();
            AdAnalytics.ac25In48hAdrConfigs = new ArrayList<>();

            sortAndCopy(ac30Configs, AdAnalytics.ac30AdrConfigs);
            sortAndCopy(ac25_24hConfigs, AdAnalytics.ac25In24hAdrConfigs);
            sortAndCopy(ac25_48hConfigs, AdAnalytics.ac25In48hAdrConfigs);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
