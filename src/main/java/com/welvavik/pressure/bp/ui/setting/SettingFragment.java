/*
 * Builds the app's settings screen. It inflates the view binding, sets the reminder switch from
 * the stored preference and connects each row to a handler that opens another screen, a dialog,
 * the purchase flow or the consent options. The pro and VIP cards follow the premium type
 * LiveData. The privacy-options row appears only after the consent manager reports that it is
 * needed. CSV export loads records and writes them on RxJava's io scheduler and keeps one
 * subscription in loadDisposable, which is disposed whenever the fragment pauses or is hidden.
 * While the fragment is visible, it also sets the status bar color whenever it resumes or is shown
 * again.
 */
package com.welvavik.pressure.bp.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.welvavik.pressure.bp.UserProfileActivity;
import com.welvavik.pressure.bp.alarm.AlarmActivity;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.billing.BillingManager;
import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.welvavik.pressure.bp.common.utils.DensityUtils;
import com.welvavik.pressure.bp.common.utils.CsvExporter;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.common.utils.BloodSugarStateUtils;
import com.welvavik.pressure.bp.databinding.FragmentSettingBinding;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.settings.LanguageSettingActivity;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.ui.dialog.TypeDialogPicker;
import com.welvavik.pressure.bp.worker.ReminderScheduler;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.manager.ConsentManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

public class SettingFragment extends BaseFragment {

    private FragmentSettingBinding binding; // View Binding for the fragment layout
    private SettingViewModel viewModel;

    /**
     * Handle of the latest export subscription, or null before the first export. startExport
     * replaces it, and cancelExport disposes it on pause and on hide.
     */
    private Disposable loadDisposable;

    public SettingFragment() {
        // Required empty public constructor
    }

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so viewModel is still null while initViews
        // runs.
        viewModel = new ViewModelProvider(this).get(SettingViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSettingBinding.inflate(inflater, container, false);
        initViews();

        return binding.getRoot();
    }

    private void initViews() {
        boolean isReminderEnabled = AppSettings.isReminderEnabled(getContext());
        // The switch is checked before its listener is set, so restoring the saved state does not
        // call onReminderToggled or reschedule the reminder.
        binding.switchReminder.setChecked(isReminderEnabled);
        binding.switchReminder.setOnCheckedChangeListener((buttonView, isChecked) -> onReminderToggled(buttonView, isChecked));

        binding.lyAlarm.setOnClickListener(this::openAlarmPage);

        // The version name gets a "v" prefix; for example, a version name of 2.3.1 is shown as
        // v2.3.1.
        binding.tvVersion.setText(String.format("v%s", DensityUtils.getVersionName(getContext())));
        binding.lyPrivacyPolicy.setOnClickListener(this::openPrivacyPolicy);

        binding.lyRate.setOnClickListener(this::showRateDialog);
        binding.lyExport.setOnClickListener(this::showExportDialog);

        binding.lyUserProfile.setOnClickListener(this::openUserProfile);
        binding.lyLanguage.setOnClickListener(this::openLanguageSettings);

        //pro card listener
        binding.lyProCard.setOnClickListener(this::openPremiumPurchase);
        // Fills the price_forever_sth format with BillingManager's lifetime price, using the
        // default locale.
        binding.tvProPrice.setText(String.format(Locale.getDefault(), getString(R.string.price_forever_sth), BillingManager.getInstance().getLifetimePrice()));

        // Fade the section titles once they scroll under the top area
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // getResources needs an attached fragment, so a scroll event that arrives after
                // detaching would throw; the exception is printed instead.
                try {
                    // A title counts as scrolled under the top area once scrollY passes its bottom
                    // minus 100dp. For example, at 3x density h is 300px, so a title whose bottom
                    // is 900px fades once scrollY exceeds 600. The checks start with the lowest
                    // title, so passing title 3 also fades titles 1 and 2.
                    int h = DensityUtils.dp2px(getContext(), 100.0F);
                    if (scrollY > binding.tvSectionTitle3.getBottom() - h) {
                        binding.tvSectionTitle1.setTextColor(getResources().getColor(R.color.transparent_50p));
                        binding.tvSectionTitle2.setTextColor(getResources().getColor(R.color.transparent_50p));
                        binding.tvSectionTitle3.setTextColor(getResources().getColor(R.color.transparent_50p));
                    } else if (scrollY > binding.tvSectionTitle2.getBottom() - h) {
                        binding.tvSectionTitle1.setTextColor(getResources().getColor(R.color.transparent_50p));
                        binding.tvSectionTitle2.setTextColor(getResources().getColor(R.color.transparent_50p));
                        binding.tvSectionTitle3.setTextColor(getResources().getColor(R.color.transparent_black_50p));
                    } else if (scrollY > binding.tvSectionTitle1.getBottom() - h) {
                        binding.tvSectionTitle1.setTextColor(getResources().getColor(R.color.transparent_50p));
                        binding.tvSectionTitle2.setTextColor(getResources().getColor(R.color.transparent_black_50p));
                        binding.tvSectionTitle3.setTextColor(getResources().getColor(R.color.transparent_black_50p));
                    } else {
                        binding.tvSectionTitle1.setTextColor(getResources().getColor(R.color.transparent_black_50p));
                        binding.tvSectionTitle2.setTextColor(getResources().getColor(R.color.transparent_black_50p));
                        binding.tvSectionTitle3.setTextColor(getResources().getColor(R.color.transparent_black_50p));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and
        // the current value is applied again when a new view starts.
        AppSettings.getInstance().premiumData.getPremiumType().observe(getViewLifecycleOwner(), this::applyPremiumState);

        initPrivacyOptions();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When the fragment is shown again, it sets the blue status bar with the light status
            // bar mode turned off.
            StatusBarUtils.setStatusBarColorRes(getActivity(), R.color.blue_color);
            StatusBarUtils.setStatusBarLight(getActivity(), false);
        } else {
            // Hiding the fragment stops an export that is still in progress.
            cancelExport();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sending the app to the background disposes an unfinished export, so its CSV may never be
        // written.
        cancelExport();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden instance still resumes with its activity; this check keeps it from overriding
        // the status bar.
        if (!isHidden()) {
            StatusBarUtils.setStatusBarColorRes(getActivity(), R.color.blue_color);
            StatusBarUtils.setStatusBarLight(getActivity(), false);
        }
    }

    private void cancelExport() {
        // dispose is only called on a subscription that is still live; null means no export has
        // started yet.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }

    /**
     * Declared to throw so it can run inside an RxJava Consumer. RxJava sends an exception thrown
     * there to the subscription's error handler, which prints it.
     */
    private void exportBmi(List records) throws Exception {
        CsvExporter.exportBmiCsv(getContext(), records);
    }

    private void exportBloodSugar(List records) throws Exception {
        CsvExporter.exportBloodSugarCsv(getContext(), records);
    }

    private void exportBloodPressure(List records) throws Exception {
        CsvExporter.exportBpCsv(getContext(), records);
    }

    private void exportHeartRate(List records) throws Exception {
        CsvExporter.exportHeartRateCsv(getContext(), records);
    }

    /**
     * Loads the records for the chosen function and writes them through CsvExporter. Both the
     * loading and the writing run on Schedulers.io(). A failure is printed, as CsvExporter does.
     */
    private void startExport(@MainFunctionID int type) {
        // Any running export is disposed first, so loadDisposable only ever holds the latest one.
        // A type with no matching case keeps the old, already disposed handle.
        cancelExport();

        switch (type) {
            // Case values map to functions as follows: 0 is blood pressure, 1 is blood sugar, 2 is
            // heart rate and 3 is BMI. Each case pairs a repository query with the matching
            // CsvExporter method.
            case 0:
                loadDisposable = BloodPressureRepository.getInstance()
                        .getBpRecords()
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .subscribe(records -> exportBloodPressure(records), Throwable::printStackTrace);
                break;
            case 1:
                loadDisposable = BloodPressureRepository.getInstance()
                        .getBsRecords()
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .subscribe(records -> exportBloodSugar(records), Throwable::printStackTrace);
                break;
            case 2:
                loadDisposable = BloodPressureRepository.getInstance()
                        .getHrRecords()
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .subscribe(records -> exportHeartRate(records), Throwable::printStackTrace);
                break;
            case 3:
                loadDisposable = BloodPressureRepository.getInstance()
                        .getBmiRecords()
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .subscribe(records -> exportBmi(records), Throwable::printStackTrace);
                break;
            default:
                break;
        }
        // Logged for every type passed in, including ones that matched no case and started no
        // export.
        EventTracker.logEventWithParam("ExportData", "type", BloodSugarStateUtils.getFunctionName(type));
    }

    private void onReminderToggled(CompoundButton buttonView, boolean isChecked) {
        AppSettings.setReminderEnabled(getContext(), isChecked);
        // CompoundButton notifies its listener only when the checked state changes, so setting the
        // same value here does not call this method again.
        binding.switchReminder.setChecked(isChecked);
        if (isChecked) {
            // The reminder work is scheduled or cancelled after the preference is saved, so it
            // matches the new switch state.
            ReminderScheduler.schedule();
        } else {
            ReminderScheduler.cancel();
        }
    }

    private void openAlarmPage(View v) {
        // Opens the alarm screen.
        AlarmActivity.start(getContext());
    }

    private void openPrivacyPolicy(View v) {
        // Opens the privacy policy page through DensityUtils.openUrl.
        DensityUtils.openUrl(getContext(), "https://app.example/privacy-policy");
    }

    private void showRateDialog(View v) {
        // Uses the parent fragment manager, while the export picker uses the child fragment
        // manager.
        FiveRateTipDialogFragment.show(getFragmentManager());
    }

    private void showExportDialog(View v) {
        // The chosen type is passed straight to startExport as a MainFunctionID.
        TypeDialogPicker.show(getString(R.string.export), 0, getChildFragmentManager(), type -> startExport(type));
        // Logged every time the dialog opens, even if no type is picked and no export follows.
        EventTracker.logEventWithParam("ClickExportDataBtn", "position", "default");
    }

    private void openUserProfile(View v) {
        UserProfileActivity.launchForSetProfile(getActivity());
    }

    private void openLanguageSettings(View v) {
        LanguageSettingActivity.launchFromSettings(getContext());
    }

    private void openPremiumPurchase(View v) {
        // The two strings label the purchase source as the settings card.
        BillingManager.getInstance().launchPurchase(getActivity(), "setting_card", "Setting");
    }

    private void applyPremiumState(Integer premiumType) {
        // Unboxes the value, so the premium type must be non-null. PREMIUM_FREE shows the pro card,
        // and any other value shows the VIP card.
        binding.lyProCard.setVisibility(premiumType == AppSettings.PREMIUM_FREE ? View.VISIBLE : View.GONE);
        binding.lyVipCard.setVisibility(premiumType == AppSettings.PREMIUM_FREE ? View.GONE : View.VISIBLE);
    }

    private void initPrivacyOptions() {
        // The row stays hidden until the consent form has loaded and updatePrivacyButtonVisibility
        // decides whether to show it.
        binding.lyPrivacyUmp.setVisibility(View.GONE);
        ConsentManager.getInstance().loadConsentForm(getActivity(), this::updatePrivacyButtonVisibility);
        binding.lyPrivacyUmp.setOnClickListener(this::openConsentForm);
    }

    private void openConsentForm(View v) {
        // The click is logged after the privacy options are requested.
        ConsentManager.getInstance().showPrivacyOptions(getActivity());
        EventTracker.logEvent("ClickCMPSetting");
    }

    private void updatePrivacyButtonVisibility() {
        // The callback comes from the consent manager, so it returns early if there is no binding
        // to update.
        if (binding == null) {
            return;
        }
        // The row is visible only while the consent manager reports that privacy options are
        // required; otherwise it stays hidden.
        boolean showBtn = ConsentManager.getInstance().isPrivacyOptionsRequired(getContext());
        binding.lyPrivacyUmp.setVisibility(showBtn ? View.VISIBLE : View.GONE);
    }
}
