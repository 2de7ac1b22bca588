/*
 * Hosts the app's four-tab main screen: home, a tracker tab that shows one of three detail
 * fragments chosen by a stored setting, lifestyle, and settings. Each show method hides the other
 * tabs' fragments, adds its own fragment the first time, then shows it, and repaints the tab bar
 * so only its index is selected. Fragments are kept and toggled rather than replaced. onCreate
 * builds the tab bar before handleNotificationAction picks the starting tab, because every show
 * method updates all entries of tabBindings. It also schedules background workers, reschedules
 * reminder alarms from the repository and logs the notification permission state.
 */
package com.welvavik.pressure.bp;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.common.BackPressHandler;
import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.common.utils.TabState;
import com.welvavik.pressure.bp.databinding.ActivityMainBinding;
import com.welvavik.pressure.bp.databinding.ViewTabItemBinding;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.bloodpressure.BloodPressureDetailFragment;
import com.welvavik.pressure.bp.ui.bloodsugar.BloodSugarDetailFragment;
import com.welvavik.pressure.bp.ui.bmi.WeightBmiDetailFragment;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.dialog.ExitDialogFragment;
import com.welvavik.pressure.bp.ui.home.HomeFragment;
import com.welvavik.pressure.bp.ui.home.HomeViewModel;
import com.welvavik.pressure.bp.ui.info.LifeStyleFragment;
import com.welvavik.pressure.bp.ui.measure.MeasureHrActivity;
import com.welvavik.pressure.bp.ui.setting.SettingFragment;
import com.welvavik.pressure.bp.worker.InsightsPushWorker;
import com.welvavik.pressure.bp.worker.LocalPushWorker;
import com.welvavik.pressure.bp.worker.ReminderTaskWorker;
import com.welvavik.pressure.bp.worker.ReportPushWorker;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.manager.AdBannerMultiModeView;
import com.vellaria.ad.manager.NativeAdManager;
import com.vellaria.ad.manager.NativeAdManagerMulti;
import com.vellaria.ad.util.AdLogger;
import com.nice.accurate.weather.util.WeatherUtils;
import schedulers.RxSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class MainActivity extends BaseActivity {
    private ActivityMainBinding mainBinding;

    /**
     * Each tab fragment is created lazily by its show method and kept for the activity's life.
     * onCreate also fills these from fragments the fragment manager restored.
     */
    private HomeFragment homeFragment;

    private BloodPressureDetailFragment bloodPressureFragment;

    private BloodSugarDetailFragment bloodSugarFragment;

    private WeightBmiDetailFragment weightBmiFragment;

    private LifeStyleFragment lifeStyleFragment;

    private SettingFragment settingFragment;
    
    /**
     * Assigned in observeViewModel, which onCreate runs before any tab click can arrive.
     * onTabClick pushes trackerTabCount into it.
     */
    private HomeViewModel homeViewModel;
    
    /**
     * Notification source and action read from the launch intent in onCreate. Both are null for a
     * plain launch. actionFrom picks the starting tab in handleNotificationAction, and both values
     * are logged there.
     */
    private String actionFrom;
    private String actionType;
    
    /**
     * Intent extra keys written by the static launch methods and read back in onCreate.
     */
    private static final String keyFromGuide = "KEY_FROM_GUIDE";
    
    private static final String keyActionFrom = "KEY_ACTION_FROM";

    private static final String keyActionType = "KEY_ACTION_TYPE";

    private static final String keyShowInterstitialAd = "KEY_SHOW_INTERS_AD";

    /**
     * One binding per tab, indexed 0 home, 1 tracker, 2 lifestyle, 3 settings. The length 4 must
     * match the icon and text arrays in setupTabs.
     */
    private ViewTabItemBinding[] tabBindings = new ViewTabItemBinding[4];

    /**
     * True while the exit dialog is open. A back press in that state finishes the activity
     * directly instead of opening a second dialog.
     */
    private boolean exitPending = false;
    /**
     * Counts tracker tab clicks since this activity was created. It stays 0 until the first click,
     * which lets onTrackerCountChanged leave the tracker tab alone before the user has opened it.
     */
    private int trackerTabCount = 0;


    /**
     * Holds the alarm subscription from startBackgroundWork. It is disposed in onDestroy, so
     * scheduleReminders is not called for a destroyed activity.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Any value other than View.VISIBLE, including INVISIBLE, collapses the banner to GONE so it
     * gives up its layout space.
     */
    private void setBannerVisibility(Integer visibility) {
        mainBinding.bannerLayout.setVisibility(visibility == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * The observed count is ignored; only the local trackerTabCount is checked. A change from
     * AppSettings therefore re-shows the tracker tab only if the user has opened that tab in this
     * activity. When it does, it switches to the tracker even if another tab is showing.
     */
    private void onTrackerCountChanged(Integer count) {
        if (trackerTabCount > 0) {
            showTrackerTab();
        }
    }

    /**
     * The tag set in setupTabs is the tab index, and any tag other than 0 to 2 is treated as
     * settings. A tracker click raises trackerTabCount and publishes it to homeViewModel before
     * showing the tab; for example, the third tracker click publishes 3. The outer catch keeps a
     * failing transaction from crashing the click.
     */
    private void onTabClick(View v) {
        int tag = (int) v.getTag();
        PageTracker.trackPage(this, "Tab");
        try {
            if (tag == 0) {
                showHomeTab();
                EventTracker.logEvent("ShowHome");
            } else if (tag == 1) {
                trackerTabCount++;
                homeViewModel.setTrackerTabCount(trackerTabCount);
                showTrackerTab();
                EventTracker.logEvent("ShowTracker");
            } else if (tag == 2) {
                showLifeStyleTab(0);
                EventTracker.logEvent("ShowInfo");
            } else {
                showSettingTab();
                EventTracker.logEvent("ShowSetting");
            }

            // The badge is hidden and the tip marked seen only on the first tracker click. After
            // that, the seen flag keeps this branch from running again.
            try {
                if (!AppSettings.isTrackerTipSeen(this) && tag == 1) {
                    tabBindings[tag].tabBadge.setVisibility(View.GONE);
                    AppSettings.markTrackerTipSeen(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs one event that joins the notification state with an OS bucket; for example,
     * notifications off on Android 12 gives NotiDisable_Android12_12L. Below API 24
     * areNotificationsEnabled is not called, so the state is reported as enabled. The result is
     * always false, and the lambda posted in onCreate discards it.
     */
    private boolean reportNotificationStatus() {
        String ret = "NotiEnable";
        boolean enable = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            enable = manager.areNotificationsEnabled();
            if (!enable) {
                ret = "NotiDisable";
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            EventTracker.logEvent(ret + "_Android13Above");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            EventTracker.logEvent(ret + "_Android12_12L");
        } else {
            EventTracker.logEvent(ret + "_Android11Below");
        }
        return false;
    }

    /**
     * All alarms are cancelled before rescheduling, so entries removed from the list do not stay
     * scheduled. The list position is passed as each alarm's index. A null list, or reminders
     * switched off in settings, leaves no alarms.
     */
    private void scheduleReminders(List<AlarmModel> alarms) throws Exception {
        ReminderTaskWorker.cancelAllAlarms(this);
        if (alarms != null && AppSettings.isReminderEnabled(this)) {
            for (int i = 0; i < alarms.size(); i++) {
                ReminderTaskWorker.scheduleAlarm(this, alarms.get(i), i);
            }
        }
    }

    /**
     * Hides the tracker, lifestyle and setting fragments first, so only home stays visible in the
     * shared container. The home callbacks route the primary action to lifestyle with from 2 and
     * the secondary action with from 1, which showLifeStyleTab turns into TabState values.
     */
    private void showHomeTab() {
        hideTrackerFragments();
        hideLifeStyleFragment();
        hideSettingFragment();
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance(new HomeFragment.HomeFragmentCallback() {
                @Override
                public void onPrimaryAction() {
                    showLifeStyleTab(2);
                }

                @Override
                public void onSecondaryAction() {
                    showLifeStyleTab(1);
                }
            });
            // The add and the show are separate transactions committed with state loss allowed, so
            // a tab switch after onSaveInstanceState does not throw. The change may then be lost
            // if state is restored.
            getSupportFragmentManager().beginTransaction().add(mainBinding.fragmentContainer.getId(), homeFragment).commitAllowingStateLoss();
        }
        // isVisible also reports false for a fragment whose add has not run yet, so a freshly
        // added fragment gets a show transaction as well.
        if (!homeFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().show(homeFragment).commitAllowingStateLoss();
        }

        // Selects only tab 0: its icon is marked selected and its selected-text view replaces the
        // plain text. INVISIBLE rather than GONE keeps both text views' space, so the tab label
        // does not shift.
        for (int i = 0; i < tabBindings.length; i++) {
            tabBindings[i].tabIcon.setSelected(i == 0);
            tabBindings[i].tabTextSelected.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
            tabBindings[i].tabText.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * from is 0 for the tab bar or the insights push, 1 for the home secondary action and 2 for
     * the home primary action. TabState.currentTab is written before the fragment is created, so its
     * value (1/3 or 2/4) records whether lifeStyleFragment already existed at call time.
     */
    private void showLifeStyleTab(int from) {
        if (from == 0) {
            TabState.currentTab = 0;

        } else if (from == 1) {
            if (lifeStyleFragment != null) {
                TabState.currentTab = 1;
            } else {
                TabState.currentTab = 2;

            }
        } else {
            if (lifeStyleFragment != null) {
                TabState.currentTab = 3;
            } else {
                TabState.currentTab = 4;
            }
        }
        // Lifestyle hides all three tracker variants as well as home and settings before it is
        // added or shown. Index 2 in the loop below is the lifestyle entry in setupTabs.
        hideHomeFragment();
        hideTrackerFragments();
        hideSettingFragment();
        if (lifeStyleFragment == null) {
            lifeStyleFragment = new LifeStyleFragment();
            getSupportFragmentManager().beginTransaction().add(mainBinding.fragmentContainer.getId(), lifeStyleFragment).commitAllowingStateLoss();
        }
        if (!lifeStyleFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().show(lifeStyleFragment).commitAllowingStateLoss();
        }

        for (int i = 0; i < tabBindings.length; i++) {
            tabBindings[i].tabIcon.setSelected(i == 2);
            tabBindings[i].tabTextSelected.setVisibility(i == 2 ? View.VISIBLE : View.INVISIBLE);
            tabBindings[i].tabText.setVisibility(i == 2 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Same hide, add, show and select sequence as the other tabs, with settings at bar index 3.
     */
    private void showSettingTab() {
        hideHomeFragment();
        hideTrackerFragments();
        hideLifeStyleFragment();
        if (settingFragment == null) {
            settingFragment = new SettingFragment();
            getSupportFragmentManager().beginTransaction().add(mainBinding.fragmentContainer.getId(), settingFragment).commitAllowingStateLoss();
        }
        if (!settingFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().show(settingFragment).commitAllowingStateLoss();
        }

        for (int i = 0; i < tabBindings.length; i++) {
            tabBindings[i].tabIcon.setSelected(i == 3);
            tabBindings[i].tabTextSelected.setVisibility(i == 3 ? View.VISIBLE : View.INVISIBLE);
            tabBindings[i].tabText.setVisibility(i == 3 ? View.INVISIBLE : View.VISIBLE);
        }
    }


    /**
     * This method, like the blood pressure and blood sugar variants below, only adds or shows its
     * fragment. It neither hides other fragments nor touches the tab bar, so callers go through
     * showTrackerTab, which does both.
     */
    private void showWeightBmiTab(){
        if(weightBmiFragment == null) {
            weightBmiFragment = WeightBmiDetailFragment.newInstance(true);
            getSupportFragmentManager().beginTransaction().add(mainBinding.fragmentContainer.getId(), weightBmiFragment).commitAllowingStateLoss();
        }
        if(!weightBmiFragment.isVisible()){
            getSupportFragmentManager().beginTransaction().show(weightBmiFragment).commitAllowingStateLoss();
        }
    }

    private void showBloodPressureTab(){
        if(bloodPressureFragment == null) {
            bloodPressureFragment = BloodPressureDetailFragment.newInstance(true);
            getSupportFragmentManager().beginTransaction().add(mainBinding.fragmentContainer.getId(), bloodPressureFragment).commitAllowingStateLoss();
        }
        if(!bloodPressureFragment.isVisible()){
            getSupportFragmentManager().beginTransaction().show(bloodPressureFragment).commitAllowingStateLoss();
        }
    }

    private void showBloodSugarTab(){
        if(bloodSugarFragment == null) {
            bloodSugarFragment = BloodSugarDetailFragment.newInstance(true);
            getSupportFragmentManager().beginTransaction().add(mainBinding.fragmentContainer.getId(), bloodSugarFragment).commitAllowingStateLoss();
        }
        if(!bloodSugarFragment.isVisible()){
            getSupportFragmentManager().beginTransaction().show(bloodSugarFragment).commitAllowingStateLoss();
        }
    }

    /**
     * The stored main function id picks the tracker fragment: 1 shows blood sugar, 3 shows weight
     * and BMI, and any other value shows blood pressure. The other two tracker fragments are
     * hidden first, so if the setting changes between visits, the fragment is swapped inside the
     * same tab.
     */
    private void showTrackerTab() {
        hideHomeFragment();
        hideLifeStyleFragment();
        hideSettingFragment();
        
        int trackerMode = AppSettings.RecordTypeSettings.getMainFunctionId(this);
        if (trackerMode == 1) { 
            hideBloodPressureFragment();
            hideWeightBmiFragment();
            showBloodSugarTab();
        } else if (trackerMode == 3) { 
            hideBloodPressureFragment();
            hideBloodSugarFragment();
            showWeightBmiTab();
        } else { 
            hideBloodSugarFragment();
            hideWeightBmiFragment();
            showBloodPressureTab();
        }

        for (int i = 0; i < tabBindings.length; i++) {
            tabBindings[i].tabIcon.setSelected(i == 1);
            tabBindings[i].tabTextSelected.setVisibility(i == 1 ? View.VISIBLE : View.INVISIBLE);
            tabBindings[i].tabText.setVisibility(i == 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK discards the calling activities, so back from the main screen
     * cannot return to the guide. The extra makes onCreate open the measure screen.
     */
    public static void launchFromGuide(Context context){
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(keyFromGuide, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Same task reset as launchFromGuide but with no extras, so onCreate takes the plain launcher
     * path and opens home.
     */
    public static void launch(Context context){
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Alarms are cancelled here before the repository query, so stale alarms are cleared even if
     * the query fails or never emits. Each emitted alarm list goes through
     * RxSchedulers.applySchedulers and replaces all scheduled alarms. Errors are only printed.
     */
    private void startBackgroundWork(){
        LocalPushWorker.schedule(this);
        ReportPushWorker.schedulePeriodicReport(this);
        InsightsPushWorker.schedulePeriodicInsights(this);
        ReminderTaskWorker.cancelAllAlarms(this);

        disposables.add(
                BloodPressureRepository.getInstance().getAlarms()
                        .compose(RxSchedulers.<List<AlarmModel>>applySchedulers())
                        .subscribe(this::scheduleReminders, Throwable::printStackTrace));
    }

    /**
     * Used for notification taps. actionFrom and actionType are logged, and actionFrom picks the
     * first tab. With no ad extra, onCreate treats the interstitial flag as true.
     */
    public static void launchWithAction(Context context, String actionFrom, String actionType){
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(keyActionFrom, actionFrom);
        intent.putExtra(keyActionType, actionType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Passing false for showInterstitialAd suppresses the guide-finish and home splash page
     * tracking in onCreate.
     */
    public static void launchWithActionAndAd(Context context, String actionFrom, String actionType, boolean showInterstitialAd){
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(keyActionFrom, actionFrom);
        intent.putExtra(keyActionType, actionType);
        intent.putExtra(keyShowInterstitialAd, showInterstitialAd);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Observers are tied to this activity's lifecycle. Both LiveData sources live in the
     * AppSettings singleton and deliver their current value once the activity is started.
     * homeViewModel must exist before the first tracker click.
     */
    private void observeViewModel() {
        AppSettings.getInstance().state.getBannerVisibility().observe(this, this::setBannerVisibility);
        AppSettings.getInstance().state.getTrackerCount().observe(this, this::onTrackerCountChanged);
        this.homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
    }

    /**
     * Logs the source, and logs the source and action pair only when both are present. With no
     * source it logs a launcher open. Credits pushes then open the tracker, and insights pushes
     * open lifestyle with from 0. Weather pushes and any other or missing source open home.
     */
    private void handleNotificationAction() {
        if(!TextUtils.isEmpty(actionFrom)){
            if(!TextUtils.isEmpty(actionType)){
                EventTracker.logEventWithParam("NOTI_ACTION", actionFrom, actionType);
            }
            EventTracker.logEvent("NOTI_ACTION_" + actionFrom);
        }else{
            EventTracker.logEvent("NOTI_ACTION_Launcher");
        }
        
        if("weather_push".equals(actionFrom)){
            showHomeTab();
        } else if("credits_push".equals(actionFrom)){
            showTrackerTab();
        } else if("insights_push".equals(actionFrom)){
            showLifeStyleTab(0);
        } else {
            showHomeTab();
        }
    }

    /**
     * Each hide helper does nothing when its fragment was never created or is already hidden, so
     * the show methods can call them unconditionally.
     */
    private void hideHomeFragment() {
        if (homeFragment != null && !homeFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().hide(homeFragment).commitAllowingStateLoss();
        }
    }

    private void hideLifeStyleFragment() {
        if (lifeStyleFragment != null && !lifeStyleFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().hide(lifeStyleFragment).commitAllowingStateLoss();
        }
    }

    private void hideSettingFragment() {
        if (settingFragment != null && !settingFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().hide(settingFragment).commitAllowingStateLoss();
        }
    }

    private void hideWeightBmiFragment() {
        if (weightBmiFragment != null && !weightBmiFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().hide(weightBmiFragment).commitAllowingStateLoss();
        }
    }

    private void hideBloodPressureFragment() {
        if (bloodPressureFragment != null && !bloodPressureFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().hide(bloodPressureFragment).commitAllowingStateLoss();
        }
    }

    private void hideBloodSugarFragment() {
        if (bloodSugarFragment != null && !bloodSugarFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().hide(bloodSugarFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Hides all three tracker variants, for use when another tab takes over the container.
     */
    private void hideTrackerFragments() {
        hideBloodPressureFragment();
        hideBloodSugarFragment();
        hideWeightBmiFragment();
    }

    /**
     * The callbacks only log. A primary and a standby unit are set before loading starts, and
     * whether the surrounding banner layout shows is decided separately by setBannerVisibility.
     */
    private void setupBannerAd() {
        mainBinding.adBannerView.setCallback(new AdBannerMultiModeView.Callback() {
            @Override
            public void onFirstShowAd() {
                AdLogger.log("zzz AdBannerMulti onFirstShowAd ");
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLoadFail() {
                AdLogger.log("zzz AdBannerMulti onAdLoadFail ");
            }
        });
        mainBinding.adBannerView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        mainBinding.adBannerView.setStandbyAdUnitId("YOUR_BANNER_AD_UNIT_ID_2");
        mainBinding.adBannerView.setFullWidthAd(MainActivity.this);
        mainBinding.adBannerView.loadAd();
    }

    /**
     * Rebuilds the bar from scratch. Existing children are removed, then one item per tab is
     * inflated, and index i serves as both array position and the view tag that onTabClick reads
     * back. Zero width with equal weight shares the bar width evenly. Only the tracker item's
     * badge is set, and it shows until the tracker tip is marked seen.
     */
    private void setupTabs() {
        int[] icons = {R.drawable.btn_tab_home_sel,
                R.drawable.btn_tab_tracker_sel,
                R.drawable.btn_tab_info_sel,
                R.drawable.btn_tab_set_sel};

        String[] texts = {getString(R.string.home), getString(R.string.tracker),
                getString(R.string.lifestyle), getString(R.string.setting)};

        mainBinding.tabContainer.removeAllViews();

        for (int i = 0; i < tabBindings.length; i++) {
            ViewTabItemBinding binding = ViewTabItemBinding.inflate(getLayoutInflater());

            binding.tabIcon.setImageResource(icons[i]);
            binding.tabTextSelected.setText(texts[i]);
            binding.tabText.setText(texts[i]);
            binding.getRoot().setTag(i);
            
            if (i == 1) {
                if (!AppSettings.isTrackerTipSeen(this)) {
                    binding.tabBadge.setVisibility(View.VISIBLE);
                } else {
                    binding.tabBadge.setVisibility(View.GONE);
                }
            }
            
            binding.getRoot().setOnClickListener(this::onTabClick);
            tabBindings[i] = binding;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            mainBinding.tabContainer.addView(binding.getRoot(), lp);
        }
    }

    /**
     * Shows exactly one of the main content and the cover layout. The null check makes a call
     * before onCreate has inflated the binding do nothing.
     */
    public void setMainContentVisible(boolean visible) {
        if (mainBinding != null) {
            mainBinding.mainContent.setVisibility(visible ? View.VISIBLE : View.GONE);
            mainBinding.coverLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // First, let visible fragments with BackPressHandler intercept back press
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment.isVisible() && fragment instanceof BackPressHandler) {
                if (((BackPressHandler) fragment).onBackPressed()) {
                    return;
                }
            }
        }

        // When no fragment consumes back and home exists but is hidden, back returns to the home
        // tab instead of starting the exit flow.
        if (homeFragment != null && homeFragment.isHidden()) {
            showHomeTab();
            return;
        }
        try {
            // The first back press on home opens the exit dialog, whose callbacks clear
            // exitPending. A back press while the flag is still set skips the dialog and finishes.
            if (!exitPending) {
                exitPending = true;
                ExitDialogFragment.show(getSupportFragmentManager(), new ExitDialogFragment.ExitListener() {
                    @Override
                    public void onExit() {
                        exitPending = false;
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        exitPending = false;
                    }
                });
            } else {
                super.onBackPressed();
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        mainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());
        // After rotation or process death the fragment manager has restored the tab fragments. They
        // are taken up again, so the show methods do not add a second copy of each.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                homeFragment = (HomeFragment) fragment;
            } else if (fragment instanceof BloodPressureDetailFragment) {
                bloodPressureFragment = (BloodPressureDetailFragment) fragment;
            } else if (fragment instanceof BloodSugarDetailFragment) {
                bloodSugarFragment = (BloodSugarDetailFragment) fragment;
            } else if (fragment instanceof WeightBmiDetailFragment) {
                weightBmiFragment = (WeightBmiDetailFragment) fragment;
            } else if (fragment instanceof LifeStyleFragment) {
                lifeStyleFragment = (LifeStyleFragment) fragment;
            } else if (fragment instanceof SettingFragment) {
                settingFragment = (SettingFragment) fragment;
            }
        }

        // Both ad managers hold this activity. onDestroy clears them only if they still point
        // here, so a newer instance keeps its registration.
        NativeAdManager.setActivity(this);
        NativeAdManagerMulti.getInstance().setActivity(this);
        
        try {
            actionFrom = getIntent().getStringExtra(keyActionFrom);
            actionType = getIntent().getStringExtra(keyActionType);

            // Stays true when the extra is absent or cannot be read.
            boolean showInterstitialAd = true;
            try {
                showInterstitialAd = getIntent().getBooleanExtra(keyShowInterstitialAd, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Guide launches open the measure screen on top of this one. Otherwise, home splash
            // tracking runs only when the source is neither an insights nor a weather push and the
            // ad flag allows it.
            if (getIntent().getBooleanExtra(keyFromGuide, false)) {
                EventTracker.logEvent("FirstLaunch_EnterMainActivity");
                MeasureHrActivity.start(this, true);

                if (showInterstitialAd) {
                    PageTracker.trackPage(this, "GuideFinish");
                }
            } else if (!("insights_push".equals(actionFrom) || "weather_push".equals(actionFrom)) && showInterstitialAd) {
                PageTracker.trackSplash(this, "HomeSplash");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Order matters: setupTabs fills tabBindings before handleNotificationAction shows the
        // first tab. The cover is shown first, with main content hidden.
        setupTabs();
        setupBannerAd();
        setMainContentVisible(false);
        observeViewModel();
        handleNotificationAction();
        
        
        startBackgroundWork();
        WeatherUtils.post(() -> reportNotificationStatus());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        try {
            if (NativeAdManager.getContext() == this) {
                NativeAdManager.setActivity(null);
            }
            if(NativeAdManagerMulti.getInstance().getContext() == this){
                NativeAdManagerMulti.getInstance().setActivity(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including returns from the measure screen, so
        // page tracking restarts at Home each time.
        PageTracker.reset();
        PageTracker.trackPage(this, "Home");
    }
}
