/*
 * Wraps the Google User Messaging Platform consent flow for ads and keeps a saved flag that
 * records when consent was gathered. requestConsentInfo refreshes the consent info. On success it
 * loads and shows the consent form if one is required. Form dismissal and a failed refresh each
 * post a ConsentEvent on RxBus, and one is also posted at once when the cached info already allows
 * ad requests. canShowAds combines the IAB TCF purpose-consent string with the saved flag. All
 * methods share one cached ConsentInformation, created lazily from whichever context or activity
 * reaches it first.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.vellaria.ad.util.CountryUtil;

import event.ConsentEvent;

import bus.RxBus;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class ConsentManager {

    /**
     * Static, so every ConsentManager object shares the same preferences. It is filled on the
     * first getPrefs call.
     */
    private static SharedPreferences sharedPrefs;
    private ConsentInformation consentInformation;
    /**
     * Held weakly so the stored activity is not kept alive. It is replaced only when nothing is
     * stored or the stored activity has been collected.
     */
    private WeakReference<Activity> activityRef;

    private static ConsentManager instance;

    private final String keyCanShowAds = "UMPCanShowAds";
    private final String keyCannotShowAds = "UMPCannotShowAds";
    /**
     * Set to true only after a consent form is dismissed with no error. resetConsent leaves this
     * flag as it is.
     */
    private final String keyHasRequestedConsent = "HAS_REQUEST_CONSENT";

    /**
     * Public, so objects besides the singleton can be created. They share the static preferences
     * but each caches its own ConsentInformation.
     */
    public ConsentManager() {}

    /**
     * Opens the "ump_config_sp" file from AdConfig.appContext on first use. If that throws, the
     * stack trace is printed and the cached value, still null, is returned to the caller.
     */
    private SharedPreferences getPrefs() {
        try {
            if (sharedPrefs == null) {
                sharedPrefs = AdConfig.appContext.getSharedPreferences("ump_config_sp", Context.MODE_PRIVATE);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        return sharedPrefs;
    }


    /**
     * Creates the instance on first call under the class lock. The inner check returns an instance
     * that another thread created meanwhile.
     */
    public static ConsentManager getInstance() {

        if( null == instance ) {
            synchronized ( ConsentManager.class ) {
                if( null != instance ) {
                    return instance;
                }
                instance = new ConsentManager();
            }
        }

        return instance;
    }


    /**
     * True when the default preferences hold a non-empty IABTCF_PurposeConsents string, or when
     * the saved flag is set. On a fresh install both are absent, so the result is false.
     */
    public boolean canShowAds(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String purposeConsents = sp.getString("IABTCF_PurposeConsents", null);
        return !TextUtils.isEmpty(purposeConsents) || hasRequestedConsent();
    }

    /**
     * Caches the first result. Later calls ignore the context passed in.
     */
    public ConsentInformation getConsentInformation(Context context) {

        if (consentInformation == null) {
             consentInformation = UserMessagingPlatform.getConsentInformation(context);
        }

        return consentInformation;
    }

    public boolean hasRequestedConsent() {
        return getPrefs().getBoolean(keyHasRequestedConsent, false);
    }


    private final String [] eeaCountryCodes = { "DE", "FR", "IT", "BE", "BG", "CZ", "DK", "EE", "IE", "GR", "ES", "HR",
            "CY", "LV", "LT", "LU", "HU", "MT", "NL", "AT", "PL", "PT", "RO", "SI", "SK", "FI", "SE", "GB",
            "IS", "LI", "NO" };
    /**
     * Searches through the list of EEA Codes
     * to identify EEA membership status
     *
     * @param context requires Context
     * @return true if in EEA
     */
    public boolean isInEea(Context context) {
        // The code is logged to analytics before the check, even when it is empty.
        String userIso = CountryUtil.getCountryCode(context);
        AdAnalytics.logCountry("DeviceCountryCode","code", userIso);

        // An empty or null code returns false without searching. Matching ignores case, so a
        // device code "fr" matches "FR".
        if (!TextUtils.isEmpty(userIso)) {
            for (int i = 0; i < eeaCountryCodes.length; i++) {
                if (eeaCountryCodes[i].toLowerCase(Locale.ENGLISH).equalsIgnoreCase(userIso.toLowerCase(Locale.ENGLISH))) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Only the REQUIRED status gives true. Any other status, including the one before any consent
     * update, gives false.
     */
    public boolean isPrivacyOptionsRequired(Context context) {
        return getConsentInformation(context).getPrivacyOptionsRequirementStatus() ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /**
     * apply writes the flag asynchronously, while the in-memory preferences see it at once.
     */
    public void saveConsentRequested() {
        getPrefs().edit().putBoolean(keyHasRequestedConsent, true).apply();
    }

    /**
     * Needs a non-null activity. It starts an asynchronous consent update, and the outcome arrives
     * later through the listeners and RxBus.
     */
    public void requestConsentInfo(Activity activity) {

        if (activityRef == null
                || activityRef.get() == null) {
            activityRef = new WeakReference<>(activity);
        }

        // Returns early when null is passed, whether or not a live activity was stored before.
        if (activity == null || activityRef.get() == null) {
            return;
        }


        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("3DC49247E2C9A67FDCDFB1350E8195C1")
                .build();


        // Set tag for under age of consent. false means users are not under age
        // of consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // Reuses any cached info, even if getConsentInformation created it from another context.
        if (consentInformation == null) {
            consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        }


        // Captured before the update starts, so each callback can report the request duration in
        // seconds.
        final long startTime = System.currentTimeMillis();

        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // The consent information state was updated.
                        // You are now ready to check if a form is available.

                        long timeDuration = (System.currentTimeMillis() - startTime) / 1000;
                        String timeDurationStr = String.valueOf(timeDuration);

                        // Durations above 15 seconds are bucketed into 5-second ranges. For
                        // example, 23 s becomes 20 and is reported as "20_25". Durations of 15 s
                        // or less are reported exactly, such as "7".
                        if (timeDuration > 15) {
                            timeDuration = (timeDuration / 5) * 5;
                            timeDurationStr = timeDuration + "_" + (timeDuration + 5);
                        }

                        AdAnalytics.logUmpRequest("UMP_Request", "request_result",
                                "suc", "request_time", timeDurationStr);

                        // On success no event is posted here; it comes from the form dismissal
                        // listener.
                        loadAndShowConsentForm(activity);
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(@NonNull FormError formError) {
                        long timeDuration = (System.currentTimeMillis() - startTime) / 1000;
                        String timeDurationStr = String.valueOf(timeDuration);

                        if (timeDuration > 15) {
                            timeDuration = (timeDuration / 5) * 5;
                            timeDurationStr = timeDuration + "_" + (timeDuration + 5);
                        }

                        AdAnalytics.logUmpRequest("UMP_Request", "request_result",
                                "fail", "request_time", timeDurationStr);

                        // A failed update still posts an event so subscribers are not left
                        // waiting.
                        RxBus.get().post(ConsentEvent.create());
                    }
                });

        // Checked synchronously right after the update starts, so it reflects consent state cached
        // from earlier. In that case subscribers can receive two ConsentEvents: this one and the
        // one from the callback.
        if (consentInformation.canRequestAds()) {
            RxBus.get().post(ConsentEvent.create());
        }
    }


    /**
     * When no form is required, the library calls the dismissal listener at once with a null
     * error. The flag is saved only when there is no error, and the event is posted either way.
     */
    private void loadAndShowConsentForm(Activity activity) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                new ConsentForm.OnConsentFormDismissedListener() {
                    @Override
                    public void onConsentFormDismissed(@Nullable FormError formError) {
                        // Consent has been gathered.
                        if (formError == null) {
                            saveConsentRequested();
                        }

                        RxBus.get().post(ConsentEvent.create());
                    }
                }
        );
    }


    /**
     * Refreshes consent info with EEA debug geography and a test device. It runs onDismissCallback
     * (when non-null) only if the refresh succeeds, and it does not load or show a form itself. On
     * failure the error is ignored and the callback is not run.
     */
    public void loadConsentForm(Activity activity, Runnable onDismissCallback) {
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("43CF251F99214E631B625DD00EC58765")
                .build();


        // Set tag for under age of consent. false means users are not under age
        // of consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .setConsentDebugSettings(debugSettings)
                .build();

        if (consentInformation == null) {
            consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        }

        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> runIfNotNull(onDismissCallback),
                formError -> ignoreFormError(formError));
    }

    /**
     * Resets only the library's consent state; the saved HAS_REQUEST_CONSENT flag is unchanged.
     */
    public void resetConsent(Context context) {
        getConsentInformation(context).reset();
    }

    /**
     * Any error from the privacy options form goes to logPrivacyFormError, which only builds a
     * message string.
     */
    public void showPrivacyOptions(Activity activity) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, formError -> logPrivacyFormError(formError));
    }

    private static void runIfNotNull(Runnable runnable) {
        if (runnable != null) runnable.run();
    }

    private static void ignoreFormError(@Nullable FormError formError) {}

    private static void logPrivacyFormError(@Nullable FormError formError) {
        if (formError != null) {
            String message = "showPrivacyOptionsForm error: " + formError.getMessage();
        }
    }


}
