/*
 * Drives the home dashboard. It shows a blood pressure, blood sugar and weight record, the water
 * total and steps against their goals, and the last HRV report date, and each tile opens its own
 * screen. HomeViewModel supplies the records and the shared AppSettings live settings supply
 * units, goals and the loading state. Most observers end in refreshContents, which redraws every
 * tile from the current LiveData values and the cached unit flags. A first-run guide overlay is
 * re-checked by showGuide on view creation, on each blood pressure change, and whenever the
 * fragment becomes visible or resumes.
 */
package com.welvavik.pressure.bp.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.welvavik.pressure.bp.MainActivity;
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.beans.StepInfo;
import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.FragmentHomeBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.aidoctor.AiDoctorActivity;
import com.welvavik.pressure.bp.ui.bloodpressure.BloodPressureDetailActivity;
import com.welvavik.pressure.bp.ui.bloodsugar.BloodSugarDetailActivity;
import com.welvavik.pressure.bp.ui.bmi.WeightBmiDetailActivity;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.ui.measure.MeasureHistoryActivity;
import com.welvavik.pressure.bp.ui.measure.MeasureHrActivity;
import com.welvavik.pressure.bp.ui.scan.ScanActivity;
import com.welvavik.pressure.bp.ui.scan.ScanMainActivity;
import com.welvavik.pressure.bp.ui.step.StepActivity;
import com.welvavik.pressure.bp.ui.step.StepManager;
import com.welvavik.pressure.bp.ui.water.WaterActivity;
import com.healthcare.bloodpressure.ai.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Locale;

public class HomeFragment extends BaseFragment {
    /**
     * Set in onCreateView and never cleared here. refreshContents, showGuide, updateHrvData and
     * onDestroy check it for null before touching views.
     */
    private FragmentHomeBinding mBinding;
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it outlives a destroyed view and
     * its loaded values are still there when the view is recreated.
     */
    private HomeViewModel viewModel;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private HomeFragmentCallback callback;
    /**
     * Cached unit choices read by refreshContents. They start as mg/dL, kg and ml and are replaced
     * when the settings LiveData emit, where a value of 0 selects the first unit of each pair.
     */
    private boolean glucoseInMgDl = true;
    private boolean weightInKg = true;
    private boolean waterInMl = true;
    private boolean noHrvData = false;
    /**
     * Stays true until a scan count above zero arrives, and decides which scanner screen
     * onScanClick opens.
     */
    private boolean scannerIsBasic = true;
    /**
     * Starts false, so the showGuide call in onCreateView keeps the overlay hidden until the blood
     * pressure load reports that there is no record.
     */
    private boolean noBpRecord = false;

    /**
     * Every observer is bound to the view lifecycle, so callbacks stop when the view is destroyed
     * and are registered again by the next onCreateView. The loads start after the observers
     * exist, and because the view model is reused across views, each new view starts them again on
     * the same instance.
     */
    private void subscribeUi() {
        AppSettings.getInstance().liveSettings.getLoadingState().observe(getViewLifecycleOwner(),
                this::updateLoadingIndicator);
        viewModel.getHrvData().observe(getViewLifecycleOwner(),
                this::updateHrvData);
        viewModel.getBpData().observe(getViewLifecycleOwner(),
                this::onBpChanged);
        viewModel.getBsData().observe(getViewLifecycleOwner(),
                this::onBsChanged);
        viewModel.getBmiData().observe(getViewLifecycleOwner(),
                this::onBmiChanged);
        viewModel.getWaterData().observe(getViewLifecycleOwner(),
                this::onWaterChanged);
        viewModel.getStepData().observe(getViewLifecycleOwner(),
                this::onStepChanged);
        viewModel.getScanCount().observe(getViewLifecycleOwner(),
                this::onScanCountChanged);
        AppSettings.getInstance().liveSettings.getGlucoseUnit().observe(getViewLifecycleOwner(),
                this::onGlucoseUnitChanged);
        AppSettings.getInstance().liveSettings.getWeightUnit().observe(getViewLifecycleOwner(),
                this::onWeightUnitChanged);
        AppSettings.getInstance().liveSettings.getWaterUnit().observe(getViewLifecycleOwner(),
                this::onWaterUnitChanged);
        AppSettings.getInstance().liveSettings.getWaterGoal().observe(getViewLifecycleOwner(),
                this::onWaterGoalChanged);
        AppSettings.getInstance().liveSettings.getStepGoal().observe(getViewLifecycleOwner(),
                this::onStepGoalChanged);
        viewModel.loadRecords();
        viewModel.loadSteps();
        viewModel.loadWater();
        viewModel.loadScanCount();
    }

    /**
     * Redraws every tile rather than only the one that changed, so any observer can call it, and
     * tiles whose data has not loaded yet show placeholders. For example, systolic 120 and
     * diastolic 80 show "120/80", and a glucose of 100 shows "100.0" in mg/dL mode or the
     * mgdlToMmol result with one decimal otherwise.
     */
    private void refreshContents() {
        // Observers are tied to the view, so a binding exists whenever they call this.
        if (null == mBinding) {
            return;
        }
        mBinding.tvBpUnit.setText(R.string.mmhg);
        mBinding.tvBsUnit.setText(glucoseInMgDl ? R.string.mg_dl : R.string.m_mol_l);
        mBinding.tvWbUnit.setText(weightInKg ? "KG" : "LBS");
        BpRecordModel bpRecordModel = viewModel.getBpData().getValue();
        if (null != bpRecordModel) {
            mBinding.tvBpValue.setText(String.format(Locale.getDefault(), "%d/%d", bpRecordModel.getSystolic(), bpRecordModel.getDiastolic()));
        } else {
            mBinding.tvBpValue.setText("--/--");
        }
        BsRecordModel bsRecordModel = viewModel.getBsData().getValue();
        if (null != bsRecordModel) {
            mBinding.tvBsValue.setText(String.format(Locale.getDefault(), "%.1f", glucoseInMgDl ? bsRecordModel.getBloodSugar() : UnitConverter.mgdlToMmol(bsRecordModel.getBloodSugar())));
        } else {
            mBinding.tvBsValue.setText("--");
        }
        BmiRecordModel bmiRecordModel = viewModel.getBmiData().getValue();
        if (null != bmiRecordModel) {
            mBinding.tvWbValue.setText(String.format(Locale.getDefault(), "%.1f", weightInKg ? bmiRecordModel.getWeight() : UnitConverter.kgToLb(bmiRecordModel.getWeight())));
        } else {
            mBinding.tvWbValue.setText("--");
        }

        // Water is the sum of getCupVol over all loaded records. Cups of 250, 250 and 500 with a
        // goal of 2000 in ml mode show "1000" and "/2000ml". In oz mode both the total and the
        // goal go through mlToOz, so stored values are treated as millilitres.
        List<WaterModel> waterModelList = viewModel.getWaterData().getValue();
        // The goal is read from AppSettings here rather than from the observed value, which is why
        // the goal observers only need to trigger a redraw.
        float waterGoal = AppSettings.getWaterGoal(getContext());
        if (null != waterModelList) {
            float cups = 0;
            for (WaterModel waterModel : waterModelList) {
                cups += waterModel.getCupVol();
            }
            mBinding.tvWtValue.setText(String.format(Locale.getDefault(), "%.0f", waterInMl ? cups : UnitConverter.mlToOz(cups)));
            mBinding.tvWtUnit.setText(String.format(Locale.getDefault(), waterInMl ? "/%.0fml" : "/%.0foz", waterInMl ? waterGoal : UnitConverter.mlToOz(waterGoal)));
        } else {
            // A list that has not loaded yet counts as zero, but the goal is still shown.
            mBinding.tvWtValue.setText(String.format(Locale.getDefault(), "%d", 0));
            mBinding.tvWtUnit.setText(String.format(Locale.getDefault(), waterInMl ? "/%.0fml" : "/%.0foz", waterInMl ? waterGoal : UnitConverter.mlToOz(waterGoal)));
        }

        StepInfo stepInfo = viewModel.getStepData().getValue();
        // Without the activity recognition permission the step tile shows dashes, even if a step
        // record exists.
        boolean permission = viewModel.hasActivityPermission(getActivity());
        if (permission) {
            int stepsGoal = AppSettings.getStepGoal(getContext());
            if (null != stepInfo) {
                mBinding.tvScValue.setText(String.format(Locale.getDefault(), "%d", stepInfo.getSteps()));
                mBinding.tvScUnit.setText(String.format(Locale.getDefault(), "/%d", stepsGoal));
            } else {
                mBinding.tvScValue.setText(String.format(Locale.getDefault(), "%d", 0));
                mBinding.tvScUnit.setText(String.format(Locale.getDefault(), "/%d", stepsGoal));
            }
        } else {
            mBinding.tvScValue.setText("---");
            mBinding.tvScUnit.setText("/----");
        }
    }

    // Shows the first-run guide overlay while the guide is enabled and no blood pressure record exists.
    private void showGuide() {
        if (null == mBinding) {
            return;
        }
        // Each call first resets to the hidden state: overlay and mask gone, finger animation
        // stopped, main content flag false and a white status bar. The overlay is then shown again
        // only if the condition below still holds.
        mBinding.lyGuideContainer.setVisibility(View.GONE);
        mBinding.guideViewMask.setVisibility(View.GONE);
        mBinding.guideFingerBp.clearAnimation();
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.setMainContentVisible(false);
        }
        StatusBarUtils.setStatusBarColorRes(getActivity(), R.color.white);
        // Needs both the pending flag for guide 0, the same index onGuideClick clears, and an
        // empty blood pressure load. Adding a first record therefore hides the overlay on the next
        // onBpChanged.
        if (AppSettings.isGuidePending(getContext(), 0)
                && noBpRecord) {
            mBinding.lyGuideContainer.setVisibility(View.VISIBLE);
            mBinding.guideViewMask.setVisibility(View.VISIBLE);
            if (activity != null) {
                activity.setMainContentVisible(true);
            }
            StatusBarUtils.setStatusBarColorRes(getActivity(), R.color.transparent_black_60p);
            mBinding.guideBtnBloodPressure.setVisibility(View.VISIBLE);
            mBinding.guideBubbleBp.setVisibility(View.VISIBLE);
            mBinding.guideFingerBp.setVisibility(View.VISIBLE);
            mBinding.guideFingerBp.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.finger_fade_float));
        }
    }

    /**
     * A state of 0 shows the indicator and any other value hides it. INVISIBLE keeps the
     * indicator's layout space.
     */
    private void updateLoadingIndicator(Integer state) {
        if (state == 0) {
            mBinding.loadingIndicator.setVisibility(View.VISIBLE);
        } else {
            mBinding.loadingIndicator.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Keeps noHrvData in step with the latest HRV value so onMeasureClick can pass it on. The
     * report date is formatted with the pattern MMM dd,yyyy.
     */
    private void updateHrvData(HrvRecordModel hrvRecordModel) {
        if (null == mBinding) {
            return;
        }
        if (null != hrvRecordModel) {
            noHrvData = false;
            mBinding.tvLastReportTime.setText(DateUtils.formatDate(hrvRecordModel.getDataChangesTime(), "MMM dd,yyyy"));
        } else {
            noHrvData = true;
            mBinding.tvLastReportTime.setText("--");
        }
    }

    /**
     * noBpRecord must be updated before showGuide, which reads it. refreshContents does not depend
     * on it.
     */
    private void onBpChanged(BpRecordModel bpRecordModel) {
        refreshContents();
        noBpRecord = bpRecordModel == null;
        showGuide();
    }

    private void onBsChanged(BsRecordModel bsRecordModel) {
        refreshContents();
    }

    private void onBmiChanged(BmiRecordModel bmiRecordModel) {
        refreshContents();
    }

    private void onWaterChanged(List<WaterModel> waterModels) {
        refreshContents();
    }

    private void onStepChanged(StepInfo stepInfo) {
        refreshContents();
    }

    /**
     * A count of 0 keeps the basic scanner, while for example 3 past scans switch onScanClick to
     * ScanMainActivity.
     */
    private void onScanCountChanged(Integer count) {
        if (count > 0) {
            scannerIsBasic = false;
        } else {
            scannerIsBasic = true;
        }
    }

    /**
     * 0 selects mg/dL. Any other value selects mmol/L, and refreshContents then converts the
     * stored mg/dL reading.
     */
    private void onGlucoseUnitChanged(Integer value) {
        glucoseInMgDl = value == 0;
        refreshContents();
    }

    /**
     * 0 selects kg. Otherwise the stored kg weight is shown converted with kgToLb under a LBS
     * label.
     */
    private void onWeightUnitChanged(Integer value) {
        weightInKg = value == 0;
        refreshContents();
    }

    /**
     * 0 selects ml. Otherwise both the water total and the goal are shown converted to oz.
     */
    private void onWaterUnitChanged(Integer value) {
        waterInMl = value == 0;
        refreshContents();
    }

    private void onWaterGoalChanged(Float goal) {
        refreshContents();
    }

    /**
     * refreshContents reads the step goal from AppSettings itself, so the emitted goal only serves
     * to trigger the redraw.
     */
    private void onStepGoalChanged(Integer goal) {
        refreshContents();
    }

    private void onBloodPressureClick(View view) {
        BloodPressureDetailActivity.start(getActivity());
        EventTracker.logEvent("ClickHomeBloodPressure");
    }

    private void onMeasureClick(View view) {
        // noHrvData tells the measure screen whether any HRV record exists. It is set only by
        // updateHrvData.
        MeasureHrActivity.start(getActivity(), noHrvData);
        EventTracker.logEvent("ClickHomeMeasure");
    }

    private void onHistoryClick(View view) {
        MeasureHistoryActivity.start(getActivity());
        EventTracker.logEvent("HrHistoryClick");
    }

    private void onBloodSugarClick(View view) {
        BloodSugarDetailActivity.start(getActivity());
        EventTracker.logEvent("ClickHomeBloodSugar");
    }

    private void onWeightBmiClick(View view) {
        WeightBmiDetailActivity.launch(getActivity());
        EventTracker.logEvent("ClickHomeWeightBmi");
    }

    private void onWaterClick(View view) {
        WaterActivity.start(getActivity());
        EventTracker.logEvent("ClickHomeWaterTracker");
    }

    private void onStepClick(View view) {
        StepActivity.launch(getActivity());
        EventTracker.logEvent("ClickHomeStepCounter");
    }

    private void onScanClick(View view) {
        if (scannerIsBasic) {
            ScanActivity.launch(getActivity());
        } else {
            ScanMainActivity.launch(getActivity());
        }
        EventTracker.logEvent("ClickHomeScanner");
    }

    private void onAiDoctorClick(View view) {
        AiDoctorActivity.start(getActivity());
        EventTracker.logEvent("ClickHomeAiDoctor");
    }

    /**
     * Opens the same screen as the blood pressure tile and clears pending guide 0. The overlay
     * itself stays until the next showGuide, such as the one onResume runs when this screen comes
     * back, checks the pending flag again.
     */
    private void onGuideClick(View view) {
        BloodPressureDetailActivity.start(getActivity());
        EventTracker.logEvent("GuideStepClickBloodPressure");
        AppSettings.clearGuidePending(getContext(), 0);
        mBinding.guideFingerBp.clearAnimation();
    }

    /**
     * The callback is stored in a field, not in the arguments bundle.
     */
    public static HomeFragment newInstance(HomeFragmentCallback cb) {
        HomeFragment page = new HomeFragment();
        page.callback = cb;
        return page;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // The binding and the view model must both exist before subscribeUi. LiveData that already
        // hold values deliver them to new observers once the view lifecycle starts, and those
        // handlers read the view model and write into the binding.
        mBinding = FragmentHomeBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        subscribeUi();

        mBinding.btnBloodPressure.setOnClickListener(this::onBloodPressureClick);
        mBinding.btnHeartRate.setOnClickListener(this::onMeasureClick);
        mBinding.lyLastReport.setOnClickListener(this::onHistoryClick);
        mBinding.btnBloodSugar.setOnClickListener(this::onBloodSugarClick);
        mBinding.btnWeightBmi.setOnClickListener(this::onWeightBmiClick);
        mBinding.btnWaterTracker.setOnClickListener(this::onWaterClick);
        mBinding.btnStepCounter.setOnClickListener(this::onStepClick);
        mBinding.btnScanner.setOnClickListener(this::onScanClick);
        mBinding.btnAiDoctor.setOnClickListener(this::onAiDoctorClick);

        // INVISIBLE rather than GONE keeps the step tile's space in the layout when the device has
        // no step support.
        if (StepManager.getInstance().isSupported(getContext())) {
            mBinding.btnStepCounter.setVisibility(View.VISIBLE);
        } else {
            mBinding.btnStepCounter.setVisibility(View.INVISIBLE);
        }

        mBinding.guideBtnBloodPressure.setOnClickListener(this::onGuideClick);

        // Runs with noBpRecord as last set. On a first view it is false, so the overlay stays
        // hidden until the blood pressure result arrives.
        showGuide();

        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        // Stops the guide finger animation only when a view was created, since mBinding is
        // otherwise null.
        if (mBinding != null) {
            mBinding.guideFingerBp.clearAnimation();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Handles the fragment being shown or hidden in place rather than resumed. Together with
        // onResume, it restores the white light status bar and re-checks the guide whenever the
        // home page becomes visible.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtils.setStatusBarColorRes(getActivity(), R.color.white);
            StatusBarUtils.setStatusBarLight(getActivity(), true);
            showGuide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isHidden check leaves the status bar alone while another page is showing in place of
        // this hidden one.
        if (!isHidden()) {
            StatusBarUtils.setStatusBarColorRes(getActivity(), R.color.white);
            StatusBarUtils.setStatusBarLight(getActivity(), true);
            showGuide();
        }
    }

    public interface HomeFragmentCallback {
        void onPrimaryAction();

        void onSecondaryAction();
    }
}
