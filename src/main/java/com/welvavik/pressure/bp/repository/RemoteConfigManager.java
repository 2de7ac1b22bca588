/*
 * Wraps a FirebaseRemoteConfig instance whose settings and in-app XML defaults are set up once in
 * getInstance. fetchConfig pulls and activates remote values in the background, and the getters
 * always read the currently active values. The typed helpers fall back to a caller-given default
 * only when Firebase reports a static source, meaning the key has neither a fetched value nor an
 * XML default. loadDoctorList and loadQuestionList parse JSON strings from config into lists and
 * turn any parse error into an empty or partial result.
 */
package com.welvavik.pressure.bp.repository;

import android.text.TextUtils;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.beans.AiDoctorResponse;
import com.welvavik.pressure.bp.beans.AiQuestionResponse;
import com.welvavik.pressure.bp.common.utils.DefaultDoctorManager;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.util.AdLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RemoteConfigManager {
    public static final String questionConfigKey = "ai_chat_question_config";
    public static final String doctorConfigKey = "ai_chat_doctor_config";
    public static final String freeCreditNumKey = "free_credit_num";

    private final static String intersAdLimitIntervalKey = "inters_ad_limit_interval";

    private final static String appShowIntroKey = "app_show_intro";

    //fetch interval
    private static final long minFetchIntervalSeconds = TimeUnit.MINUTES.toSeconds(15); //15分钟

    private static RemoteConfigManager instance = null;
    private FirebaseRemoteConfig remoteConfig;

    /**
     * Takes any FirebaseRemoteConfig, so same-package code can build a manager that skips the
     * settings and defaults set up in getInstance.
     */
    RemoteConfigManager(FirebaseRemoteConfig firebaseRemoteConfig) {
        remoteConfig = firebaseRemoteConfig;
    }

    public static RemoteConfigManager getInstance() {
        // The field is read once into a local variable. A caller that finds it already set returns
        // that value without locking, and only the null case re-checks under the lock.
        RemoteConfigManager current = instance;
        if (current == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    FirebaseRemoteConfig firebaseConfig = FirebaseRemoteConfig.getInstance();
                    // Both setConfigSettingsAsync and setDefaultsAsync return Tasks that are not
                    // awaited. The instance is therefore published before the fetch interval and
                    // XML defaults are guaranteed to be in place.
                    firebaseConfig.setConfigSettingsAsync(
                            new FirebaseRemoteConfigSettings.Builder()
                                    .setMinimumFetchIntervalInSeconds(minFetchIntervalSeconds)
                                    .build());
                    firebaseConfig.setDefaultsAsync(R.xml.remote_config_defaults);
                    instance = new RemoteConfigManager(firebaseConfig);
                }
                return instance;
            }
        }
        return current;
    }

    /**
     * Only success or failure is logged. The Boolean result, which tells whether newly fetched
     * values were activated, is not read.
     */
    private static void logFetchResult(Task<Boolean> task) {
        if (task.isSuccessful()) {
            AdLogger.log("zzz fetchConfig: succeed");
        } else {
            AdLogger.log("zzz fetchConfig: fail");
        }
    }

    public long getIntersAdLimitInterval() {
        return getLongOrDefault(intersAdLimitIntervalKey, 3);
    }

    public boolean shouldShowIntro() {
        return getBooleanOrDefault(appShowIntroKey, true);
    }

    public void fetchConfig() {
        // The complete listener runs on both success and failure, so a failed fetch prints its
        // stack trace and also logs "fail".
        remoteConfig.fetchAndActivate()
                .addOnFailureListener(Throwable::printStackTrace)
                .addOnCompleteListener(task -> logFetchResult(task));
    }

    public String getString(String key) {
        return getStringOrDefault(key, "");
    }

    public int getFreeCreditNum() {
        try {
            // getDouble yields 0 for a key with no value, and the cast truncates, so 5.9 becomes
            // 5. Only positive counts are saved to AppSettings; 0 or a negative count is returned
            // but not stored.
            int count = (int) remoteConfig.getDouble(freeCreditNumKey);
            if (count > 0) {
                AppSettings.setFreeCreditNum(App.getInstance(), count);
            }
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public ArrayList<AiDoctorResponse.AiDoctor> loadDoctorList() {
        ArrayList<AiDoctorResponse.AiDoctor> aiDoctors = new ArrayList<>();
        try {
            // Doctors flagged as default are passed to DefaultDoctorManager in list order and left
            // out of the returned list. If parsing or a later element throws, the exception is
            // caught and the doctors added before it are still returned.
            String doctorJson = remoteConfig.getString(doctorConfigKey);
            if (!TextUtils.isEmpty(doctorJson)) {
                Gson gson = new Gson();
                AiDoctorResponse response = gson.fromJson(doctorJson, new TypeToken<AiDoctorResponse>() {
                }.getType());
                if (response != null) {
                    List<AiDoctorResponse.AiDoctor> doctorList = response.getDoctorList();
                    if (doctorList != null && doctorList.size() > 0) {
                        for (AiDoctorResponse.AiDoctor aiDoctor : doctorList) {
                            if (aiDoctor.isDefaultDoctor()) {
                                //if is default doctor, set to default config
                                DefaultDoctorManager.getInstance().setDefaultDoctor(aiDoctor);
                            } else {
                                aiDoctors.add(aiDoctor);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aiDoctors;
    }

    public ArrayList<AiQuestionResponse.AiQuestion> loadQuestionList() {
        ArrayList<AiQuestionResponse.AiQuestion> aiQuestions = new ArrayList<>();
        try {
            String questionJson = remoteConfig.getString(questionConfigKey);
            if (!TextUtils.isEmpty(questionJson)) {
                Gson gson = new Gson();
                AiQuestionResponse response = gson.fromJson(questionJson, new TypeToken<AiQuestionResponse>() {
                }.getType());
                if (response != null) {
                    // If the parsed response has a null question list, addAll throws
                    // NullPointerException. The catch then returns the empty list.
                    aiQuestions.addAll(response.getQuestionList());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aiQuestions;
    }

    public String getStringOrDefault(String key, String def) {
        FirebaseRemoteConfigValue configValue = remoteConfig.getValue(key);
        // A VALUE_SOURCE_DEFAULT value from the XML defaults is returned as is. Only a key missing
        // from both the remote config and the defaults gives def, so a default of "" from
        // getString applies only to keys absent everywhere.
        if (configValue.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return def;
        }

        return configValue.asString();
    }

    private long getLongOrDefault(String key, long def) {
        FirebaseRemoteConfigValue configValue = remoteConfig.getValue(key);
        if (configValue.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return def;
        }
        return configValue.asLong();
    }

    private boolean getBooleanOrDefault(String key, boolean def) {
        FirebaseRemoteConfigValue configValue = remoteConfig.getValue(key);
        if (configValue.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return def;
        }
        return configValue.asBoolean();
    }

    private double getDoubleOrDefault(String key, double def) {
        FirebaseRemoteConfigValue configValue = remoteConfig.getValue(key);
        if (configValue.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return def;
        }
        return configValue.asDouble();
    }
}
