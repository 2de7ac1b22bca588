/*
 * Stores the app's settings, flags and counters in one SharedPreferences file and mirrors some of
 * them in LiveData for screens. The static methods, grouped by topic into nested classes, read and
 * write the file through prefs(), which also caches the application context and drops the
 * singleton when that context changes. getInstance() builds the LiveData holders from the stored
 * values. The instance setters write the file through the cached context and then emit, with
 * setValue on the main thread and postValue on other threads.
 */
package com.welvavik.pressure.bp.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.ad.manager.AdConfig;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.common.utils.BloodSugarStateUtils;
import com.welvavik.pressure.bp.common.utils.DayUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's settings, kept in one preferences file. Static calls read and write by Context;
 * getInstance() holds the LiveData that screens observe, and its setters store the value and
 * emit it. Each setting has one key, read back under the same name it is written with.
 */
public class AppSettings {
    /**
     * Every accessor, nested classes included, opens this one file in private mode through
     * prefs(), so keys must stay unique across all groups.
     */
    private static final String PREFS_NAME = "app_settings";

    private static final String KEY_PREMIUM = "premium";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_TRACKER_TIP_SEEN = "tracker_tip_seen";
    private static final String KEY_MAIN_FUNCTION = "main_function";
    private static final String KEY_BS_UNIT = "bs_unit";
    private static final String KEY_BS_STATE = "bs_state";
    private static final String KEY_WEIGHT_UNIT = "weight_unit";
    private static final String KEY_HEIGHT_UNIT = "height_unit";
    private static final String KEY_WATER_UNIT = "water_unit";
    private static final String KEY_WATER_GOAL = "water_goal";
    private static final String KEY_CUP_VOLUME = "cup_volume";
    private static final String KEY_STEP_GOAL = "step_goal";
    private static final String KEY_GUIDE_DONE = "guide_done_";
    private static final String KEY_LIFESTYLE_BUBBLE = "lifestyle_bubble_shown";
    private static final String KEY_AI_DOCTOR_BUBBLE = "ai_doctor_bubble_shown";
    private static final String KEY_REMINDER = "reminder_enabled";
    private static final String KEY_SIGN_IN_TIME = "sign_in_time";
    private static final String KEY_SIGN_IN_COUNT = "sign_in_count";
    private static final String KEY_CREDITS = "credits";
    private static final String KEY_FREE_CREDIT_NUM = "free_credit_num";
    private static final String KEY_RATE_COUNT = "rate_count";
    private static final String KEY_RATE_TIP_TIME = "rate_tip_time";

    /** Premium type values of premiumData: free, or the lifetime purchase. */
    public static final int PREMIUM_FREE = 0;
    /**
     * The lifetime purchase value; setPremium and the constructor store only PREMIUM_FREE or this.
     */
    public static final int PREMIUM_PRO = 2;

    /**
     * The application context of the static calls. The instance setters take no Context and
     * write through it; App.attachBaseContext reads the language before anything else runs.
     */
    private static Context appContext;

    /**
     * Built lazily by getInstance and set back to null by prefs() when a new application context
     * appears, so the next getInstance reads the stored values again.
     */
    private static AppSettings instance;

    public final State state;
    public final LiveSettings liveSettings;
    public final PremiumData premiumData;
    /**
     * credits and uiState start without stored values; the constructor fills the other holders.
     */
    public final Credits credits = new Credits();
    public final BsSettings bsSettings;
    public final WaterSettings waterSettings;
    public final UiState uiState = new UiState();

    /** A new application (a new process, or a new test) starts the holders afresh. */
    static SharedPreferences prefs(Context context) {
        // Trace: a first call with an activity caches its application context and clears instance,
        // and later calls from the same application change nothing. If getApplicationContext gives
        // null and nothing is cached yet, the given context itself is cached. The file is always
        // opened from the context passed in.
        Context app = context.getApplicationContext();
        if (app != null && app != appContext) {
            synchronized (AppSettings.class) {
                appContext = app;
                instance = null;
            }
        } else if (appContext == null) {
            appContext = context;
        }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized AppSettings getInstance() {
        // Uses whatever context prefs() last cached. If no static call has run yet, that context
        // is null and every holder starts without a value.
        if (instance == null) {
            instance = new AppSettings(appContext);
        }
        return instance;
    }

    /** The holders start from the stored values; with no context known yet they start empty. */
    private AppSettings(Context ctx) {
        boolean known = ctx != null;
        // Example: with premium stored as true, the banner starts GONE and the premium type
        // PREMIUM_PRO; on a fresh install they are VISIBLE and PREMIUM_FREE.
        boolean premium = known && isPremium(ctx);
        state = new State(premium ? View.GONE : View.VISIBLE);
        premiumData = new PremiumData(premium ? PREMIUM_PRO : PREMIUM_FREE);
        // waterSettings must be built before liveSettings, which takes its waterGoal LiveData as
        // its own; swapping the two statements would pass a null field.
        waterSettings = new WaterSettings(known ? getWaterGoal(ctx) : null);
        liveSettings = new LiveSettings(known ? getBsUnit(ctx) : null, known ? getWeightUnit(ctx) : null,
                known ? getHeightUnit(ctx) : null, known ? getWaterUnit(ctx) : null,
                known ? getStepGoal(ctx) : null, waterSettings.waterGoal);
        bsSettings = new BsSettings(known ? prefs(ctx).getInt(KEY_BS_STATE, -1) : null);
    }

    /**
     * A null value gives a LiveData with no value, so observers get nothing until the first emit;
     * otherwise they receive the stored value as soon as they observe.
     */
    private static <T> MutableLiveData<T> liveOf(T value) {
        return value == null ? new MutableLiveData<>() : new MutableLiveData<>(value);
    }

    /** setValue on the main thread, postValue elsewhere. */
    private static <T> void emit(MutableLiveData<T> data, T value) {
        // postValue hands the value to the main thread later; if several posts arrive before it
        // runs, only the last one is delivered.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }

    // ---- premium ----

    /** True only after a purchase; false on a fresh install. Also means "ads removed". */
    public static boolean isPremium(Context context) {
        return prefs(context).getBoolean(KEY_PREMIUM, false);
    }

    /** Called by the purchase flow alone. */
    public void setPremium(Context context, boolean premium) {
        // apply() updates the in-memory preferences at once and writes the file in the background,
        // so observers woken by the emits below already read the new flag.
        prefs(context).edit().putBoolean(KEY_PREMIUM, premium).apply();
        emit(premiumData.premiumType, premium ? PREMIUM_PRO : PREMIUM_FREE);
        emit(state.bannerVisibility, premium ? View.GONE : View.VISIBLE);
        // adsRemoved is the ad library's "ads removed" flag, read on every request and show.
        AdConfig.setAdsRemoved(premium);
    }

    // ---- first launch and one-time guides ----

    public static boolean isFirstLaunch(Context context) {
        // True until markFirstLaunchDone stores false.
        return prefs(context).getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public static void markFirstLaunchDone(Context context) {
        prefs(context).edit().putBoolean(KEY_FIRST_LAUNCH, false).apply();
    }

    public static boolean isTrackerTipSeen(Context context) {
        return prefs(context).getBoolean(KEY_TRACKER_TIP_SEEN, false);
    }

    public static void markTrackerTipSeen(Context context) {
        prefs(context).edit().putBoolean(KEY_TRACKER_TIP_SEEN, true).apply();
    }

    /**
     * One-time guides and hints by index (0 home/add-BP guide, 1 blood sugar hint, 2 heart-rate
     * guide, 3 picker hint, 4 water bubble): pending until cleared.
     */
    public static boolean isGuidePending(Context context, int index) {
        // Reads guide_done_ plus the index, e.g. guide_done_4 for the water bubble; an absent key
        // reads false, so that guide stays pending.
        return !prefs(context).getBoolean(KEY_GUIDE_DONE + index, false);
    }

    public static void clearGuidePending(Context context, int index) {
        prefs(context).edit().putBoolean(KEY_GUIDE_DONE + index, true).apply();
    }

    public static boolean shouldShowLifeStyleBubble(Context context) {
        // Inverted flag: an absent key means the bubble is still to be shown, and
        // markLifeStyleBubbleShown stores true.
        return !prefs(context).getBoolean(KEY_LIFESTYLE_BUBBLE, false);
    }

    public static void markLifeStyleBubbleShown(Context context) {
        prefs(context).edit().putBoolean(KEY_LIFESTYLE_BUBBLE, true).apply();
    }

    public static boolean shouldShowAiDoctorBubble(Context context) {
        return !prefs(context).getBoolean(KEY_AI_DOCTOR_BUBBLE, false);
    }

    public static void setAiDoctorBubbleShown(Context context) {
        prefs(context).edit().putBoolean(KEY_AI_DOCTOR_BUBBLE, true).apply();
    }

    // ---- main tracker ----

    /** Stores the main tracker (MainFunctionID) and signals the tracker tab to follow it. */
    public void setMainFunction(Context context, @MainFunctionID int functionId) {
        prefs(context).edit().putInt(KEY_MAIN_FUNCTION, functionId).apply();
        // trackerCount has no value at first, so the first call emits 1 and each later call the
        // last value plus one.
        Integer count = state.trackerCount.getValue();
        emit(state.trackerCount, count == null ? 1 : count + 1);
    }

    // ---- units and goals ----

    public static int getBsUnit(Context context) {
        // Nothing is stored until a setter runs; until then each read takes its default from
        // UnitConverter.
        return prefs(context).getInt(KEY_BS_UNIT, UnitConverter.getBloodSugarUnit());
    }

    public static int getWeightUnit(Context context) {
        return prefs(context).getInt(KEY_WEIGHT_UNIT, UnitConverter.getBodyWeightUnit());
    }

    public static int getHeightUnit(Context context) {
        return prefs(context).getInt(KEY_HEIGHT_UNIT, UnitConverter.getBodyHeightUnit());
    }

    public static int getWaterUnit(Context context) {
        return prefs(context).getInt(KEY_WATER_UNIT, UnitConverter.getWaterCapacityUnit());
    }

    public void setBsUnit(int unit) {
        // The instance setters write through the cached appContext, so a static call with a
        // Context must have run first for them to reach the file.
        prefs(appContext).edit().putInt(KEY_BS_UNIT, unit).apply();
        emit(liveSettings.glucoseUnit, unit);
    }

    public void setWeightUnit(int unit) {
        prefs(appContext).edit().putInt(KEY_WEIGHT_UNIT, unit).apply();
        emit(liveSettings.weightUnit, unit);
    }

    public void setHeightUnit(int unit) {
        prefs(appContext).edit().putInt(KEY_HEIGHT_UNIT, unit).apply();
        emit(liveSettings.heightUnit, unit);
    }

    /** The blood sugar state last chosen; -1 until one is. */
    public void setBsState(int state) {
        // The int parameter shadows the state field here; the emit goes to bsSettings' holder.
        prefs(appContext).edit().putInt(KEY_BS_STATE, state).apply();
        emit(bsSettings.state, state);
    }

    /** Daily water goal in ml, 2000 by default. */
    public static float getWaterGoal(Context context) {
        // Stored as a float; the default applies only while the key is absent.
        return prefs(context).getFloat(KEY_WATER_GOAL, 2000f);
    }

    public void setWaterGoal(float ml) {
        prefs(appContext).edit().putFloat(KEY_WATER_GOAL, ml).apply();
        // Emits to the same LiveData that liveSettings.getWaterGoal returns, so observers of
        // either see the new goal.
        emit(waterSettings.waterGoal, ml);
    }

    /** Cup volume in ml, 100 by default. */
    public static float getCupVolume(Context context) {
        return prefs(context).getFloat(KEY_CUP_VOLUME, 100f);
    }

    public static void setCupVolume(Context context, float ml) {
        // No LiveData mirrors the cup volume; readers call getCupVolume again.
        prefs(context).edit().putFloat(KEY_CUP_VOLUME, ml).apply();
    }

    public static int getStepGoal(Context context) {
        return prefs(context).getInt(KEY_STEP_GOAL, 6000);
    }

    // ---- reminders ----

    public static boolean isReminderEnabled(Context context) {
        // Reminders count as on until set otherwise.
        return prefs(context).getBoolean(KEY_REMINDER, true);
    }

    public static void setReminderEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_REMINDER, enabled).apply();
    }

    // ---- AI doctor sign-in and credits ----

    /** One sign-in a day: more than 24 h since the last one. */
    public static boolean canSignIn(Context context) {
        // A user who has never signed in reads 0, so the difference is the whole current epoch
        // time and sign-in is allowed. Exactly one day after the last sign-in it is still refused,
        // since the test is strictly greater.
        return System.currentTimeMillis() - getLastSignInTime(context) > DayUtils.MILLIS_PER_DAY;
    }

    public static long getLastSignInTime(Context context) {
        return prefs(context).getLong(KEY_SIGN_IN_TIME, 0L);
    }

    public static void updateSignInTime(Context context) {
        prefs(context).edit().putLong(KEY_SIGN_IN_TIME, System.currentTimeMillis()).apply();
    }

    public static void updateSignInCount(Context context) {
        SharedPreferences p = prefs(context);
        // Reads the count, 0 if absent, and stores it plus one, so the first sign-in stores 1.
        p.edit().putInt(KEY_SIGN_IN_COUNT, p.getInt(KEY_SIGN_IN_COUNT, 0) + 1).apply();
    }

    public static void addCredits(Context context, int credits) {
        SharedPreferences p = prefs(context);
        // A negative amount lowers the total. The emit always sends true, and LiveData notifies
        // observers even for an equal value, so each call reaches them. This call builds the
        // instance if it does not exist yet.
        p.edit().putInt(KEY_CREDITS, p.getInt(KEY_CREDITS, 0) + credits).apply();
        emit(getInstance().credits.creditsChanged, true);
    }

    public static int getCredits(Context context) {
        return prefs(context).getInt(KEY_CREDITS, 0);
    }

    public static int getFreeCreditNum(Context context) {
        return prefs(context).getInt(KEY_FREE_CREDIT_NUM, 0);
    }

    public static void setFreeCreditNum(Context context, int count) {
        prefs(context).edit().putInt(KEY_FREE_CREDIT_NUM, count).apply();
    }

    // ---- rating ----

    /** How many measure results have been viewed. */
    public static int getRateCount(Context context) {
        return prefs(context).getInt(KEY_RATE_COUNT, 0);
    }

    public static void recordResultViewed(Context context) {
        SharedPreferences p = prefs(context);
        // The same read-and-add-one as the sign-in count; getRateCount returns the total.
        p.edit().putInt(KEY_RATE_COUNT, p.getInt(KEY_RATE_COUNT, 0) + 1).apply();
    }

    public static void markRateTipShown(Context context) {
        prefs(context).edit().putLong(KEY_RATE_TIP_TIME, System.currentTimeMillis()).apply();
    }

    // ---- nested groups ----

    public static class LanguageSettings {
        private static final String KEY_LANGUAGE = "language";

        /** The chosen language's list code ("en", "zh-hans"), or "" for the system language. */
        public static String getLanguageTag(Context context) {
            return prefs(context).getString(KEY_LANGUAGE, "");
        }

        public static void setLanguage(Context context, String code) {
            // Stored as given; getLanguageTag returns exactly this string.
            prefs(context).edit().putString(KEY_LANGUAGE, code).apply();
        }
    }

    public static class LaunchStats {
        private static final String KEY_LAUNCH_TIMES = "launch_times";
        private static final String KEY_FIRST_LAUNCH_TIME = "first_launch_time";

        public static int getLaunchTimes(Context context) {
            return prefs(context).getInt(KEY_LAUNCH_TIMES, 0);
        }

        public static long getFirstLaunchTime(Context context) {
            return prefs(context).getLong(KEY_FIRST_LAUNCH_TIME, 0L);
        }

        public static void saveFirstLaunch(Context context) {
            prefs(context).edit().putLong(KEY_FIRST_LAUNCH_TIME, System.currentTimeMillis()).apply();
        }

        public static void incrementLaunchTimes(Context context) {
            SharedPreferences p = prefs(context);
            // Read-and-add-one, starting from 0.
            p.edit().putInt(KEY_LAUNCH_TIMES, p.getInt(KEY_LAUNCH_TIMES, 0) + 1).apply();
        }

        /** True once the given hours have passed since the first launch. */
        public static boolean isDueAfterHours(Context context, int hours) {
            // 24 hours gives 24 * 3,600,000 = 86,400,000 ms. With no first launch saved, the start
            // reads 0, so any ordinary hour count is already due.
            return System.currentTimeMillis() - getFirstLaunchTime(context) >= hours * 60 * 60 * 1000L;
        }
    }

    public static class RecordTypeSettings {
        private static final String KEY_LAST_REPORT_TIME = "last_report_time";

        /** The main tracker (MainFunctionID), blood pressure until one is chosen. */
        @MainFunctionID
        public static int getMainFunctionId(Context context) {
            // Shares KEY_MAIN_FUNCTION with setMainFunction, which writes it; an absent key reads
            // 0.
            return prefs(context).getInt(KEY_MAIN_FUNCTION, 0);
        }

        public static long getLastReportTime(Context context) {
            return prefs(context).getLong(KEY_LAST_REPORT_TIME, 0L);
        }

        public static void updateLastReportTime(Context context) {
            // getLastReportTime returns 0 until this first runs.
            prefs(context).edit().putLong(KEY_LAST_REPORT_TIME, System.currentTimeMillis()).apply();
        }
    }

    public static class RecordPrefs {
        private static final String KEY_RECORD_COUNT = "record_count_";

        /** Counts the records saved of one type (MainFunctionID). */
        public static void onRecordSaved(Context context, @MainFunctionID int type) {
            SharedPreferences p = prefs(context);
            // Each type has its own key, e.g. type 2 counts under record_count_2; the first save
            // stores 1.
            p.edit().putInt(KEY_RECORD_COUNT + type, p.getInt(KEY_RECORD_COUNT + type, 0) + 1).apply();
        }
    }

    public static class ProfileStore {
        private static final String KEY_SEX = "profile_sex";
        private static final String KEY_NAME = "profile_name";
        private static final String KEY_AGE = "profile_age";

        public static void saveProfile(Context context, int sex, String name, int age) {
            // All three values go in one edit, so they are applied together.
            prefs(context).edit().putInt(KEY_SEX, sex).putString(KEY_NAME, name).putInt(KEY_AGE, age).apply();
        }

        public static void clearProfile(Context context) {
            // Removes all three keys, so hasProfile returns false afterwards.
            prefs(context).edit().remove(KEY_SEX).remove(KEY_NAME).remove(KEY_AGE).apply();
        }

        public static boolean hasProfile(Context context) {
            // Only the sex key is checked; saveProfile always writes it, so its presence marks a
            // saved profile.
            return prefs(context).contains(KEY_SEX);
        }

        public static int getSex(Context context) {
            return prefs(context).getInt(KEY_SEX, 0);
        }

        public static String getName(Context context) {
            // An absent name reads the empty string; an absent sex or age reads 0.
            return prefs(context).getString(KEY_NAME, "");
        }

        public static int getAge(Context context) {
            return prefs(context).getInt(KEY_AGE, 0);
        }
    }

    /** The rewarded-ad day and its count. */
    public static class RewardStore {
        private static final String KEY_REWARD_TIME = "reward_time";
        private static final String KEY_REWARD_COUNT = "reward_count";

        public static long getLastRewardTime(Context context) {
            return prefs(context).getLong(KEY_REWARD_TIME, 0L);
        }

        public static void updateLastRewardTime(Context context) {
            prefs(context).edit().putLong(KEY_REWARD_TIME, System.currentTimeMillis()).apply();
        }

        public static int getRewardCount(Context context) {
            return prefs(context).getInt(KEY_REWARD_COUNT, 0);
        }

        public static void setRewardCount(Context context, int count) {
            prefs(context).edit().putInt(KEY_REWARD_COUNT, count).apply();
        }

        public static void increaseRewardCount(Context context) {
            // Reads, then writes, through the two calls above; an absent count reads 0, so the
            // first call stores 1.
            setRewardCount(context, getRewardCount(context) + 1);
        }
    }

    public static class RateState {
        private static final String KEY_RATED = "rated";
        private static final String KEY_RATE_DECLINED = "rate_declined";
        private static final String KEY_RATE_LATER = "rate_later";

        public static boolean isRated(Context context) {
            // Each rating flag is false until its setter stores true; none of the setters here
            // clears one.
            return prefs(context).getBoolean(KEY_RATED, false);
        }

        public static boolean isRateDeclined(Context context) {
            return prefs(context).getBoolean(KEY_RATE_DECLINED, false);
        }

        public static boolean isRateLater(Context context) {
            return prefs(context).getBoolean(KEY_RATE_LATER, false);
        }

        public static void setRated(Context context) {
            prefs(context).edit().putBoolean(KEY_RATED, true).apply();
        }

        public static void setRateLater(Context context) {
            prefs(context).edit().putBoolean(KEY_RATE_LATER, true).apply();
        }
    }

    // ---- LiveData holders ----

    public static class State {
        private final MutableLiveData<Integer> bannerVisibility;
        /**
         * No initial value; only setMainFunction emits into it.
         */
        private final MutableLiveData<Integer> trackerCount = new MutableLiveData<>();

        State(int bannerVisibility) {
            // Starts with the value from the constructor, so observers see the banner state at
            // once.
            this.bannerVisibility = new MutableLiveData<>(bannerVisibility);
        }

        /** VISIBLE while ads show, GONE once premium. */
        public LiveData<Integer> getBannerVisibility() {
            return bannerVisibility;
        }

        /** Emits each time the main tracker is set. */
        public LiveData<Integer> getTrackerCount() {
            return trackerCount;
        }
    }

    public static class LiveSettings {
        /**
         * Starts without a value and is returned mutable, so callers set it themselves.
         */
        private final MutableLiveData<Integer> loadingState = new MutableLiveData<>();
        private final MutableLiveData<Integer> glucoseUnit;
        private final MutableLiveData<Integer> weightUnit;
        private final MutableLiveData<Integer> heightUnit;
        private final MutableLiveData<Integer> waterUnit;
        private final MutableLiveData<Integer> stepGoal;
        /**
         * Not a holder of its own: the constructor receives WaterSettings' LiveData.
         */
        private final LiveData<Float> waterGoal;

        LiveSettings(Integer glucoseUnit, Integer weightUnit, Integer heightUnit, Integer waterUnit,
                     Integer stepGoal, LiveData<Float> waterGoal) {
            this.glucoseUnit = liveOf(glucoseUnit);
            this.weightUnit = liveOf(weightUnit);
            this.heightUnit = liveOf(heightUnit);
            this.waterUnit = liveOf(waterUnit);
            this.stepGoal = liveOf(stepGoal);
            this.waterGoal = waterGoal;
        }

        /** 0 while loading. */
        public MutableLiveData<Integer> getLoadingState() {
            return loadingState;
        }

        public LiveData<Integer> getGlucoseUnit() {
            return glucoseUnit;
        }

        public LiveData<Integer> getWeightUnit() {
            return weightUnit;
        }

        public LiveData<Integer> getHeightUnit() {
            return heightUnit;
        }

        public LiveData<Integer> getWaterUnit() {
            return waterUnit;
        }

        /** The step goal. */
        public LiveData<Integer> getStepGoal() {
            return stepGoal;
        }

        /** The water goal, the same LiveData as waterSettings.getWaterGoalLiveData(). */
        public LiveData<Float> getWaterGoal() {
            return waterGoal;
        }
    }

    public static class PremiumData {
        private final MutableLiveData<Integer> premiumType;

        PremiumData(int premiumType) {
            // Starts with the value the constructor derived from the stored premium flag;
            // setPremium emits later changes.
            this.premiumType = new MutableLiveData<>(premiumType);
        }

        /** PREMIUM_FREE or PREMIUM_PRO. */
        public LiveData<Integer> getPremiumType() {
            return premiumType;
        }
    }

    public static class Credits {
        /**
         * Both start empty: creditsChanged gets a value on the first addCredits, and countdownText
         * when its writer sets it.
         */
        private final MutableLiveData<Boolean> creditsChanged = new MutableLiveData<>();
        private final MutableLiveData<String> countdownText = new MutableLiveData<>();

        public LiveData<Boolean> getCreditsChangedLiveData() {
            return creditsChanged;
        }

        /** The time left to the next sign-in, written by the countdown. */
        public MutableLiveData<String> getCountdownTextLiveData() {
            return countdownText;
        }
    }

    public static class BsSettings {
        private final MutableLiveData<Integer> state;
        /**
         * One LiveData per state, made on the first request and returned again after that; its
         * range is read from BloodSugarStateUtils once, at creation.
         */
        private final Map<Integer, MutableLiveData<float[]>> ranges = new HashMap<>();

        BsSettings(Integer state) {
            this.state = liveOf(state);
        }

        public LiveData<Integer> getStateLiveData() {
            return state;
        }

        /** The level bounds of a blood sugar state, see BloodSugarStateUtils.getBsRange. */
        public LiveData<float[]> getRangeLiveData(int bsState) {
            MutableLiveData<float[]> range = ranges.get(bsState);
            if (range == null) {
                range = new MutableLiveData<>(BloodSugarStateUtils.getBsRange(bsState));
                ranges.put(bsState, range);
            }
            return range;
        }
    }

    public static class WaterSettings {
        private final MutableLiveData<Float> waterGoal;

        WaterSettings(Float waterGoal) {
            this.waterGoal = liveOf(waterGoal);
        }

        public LiveData<Float> getWaterGoalLiveData() {
            return waterGoal;
        }
    }

    public static class UiState {
        /**
         * Starts VISIBLE; callers change it through the returned mutable LiveData.
         */
        private final MutableLiveData<Integer> tipsVisibility = new MutableLiveData<>(View.VISIBLE);

        public MutableLiveData<Integer> getTipsVisibility() {
            return tipsVisibility;
        }
    }
}
