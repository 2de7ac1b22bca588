/*
 * Loads the home screen's data and holds it in LiveData for HomeFragment: blood pressure, blood
 * sugar, weight/BMI and HRV records, step records, water records and the scan count. Each load
 * subscribes to a repository stream and handles the result on the main thread. It keeps one value
 * per stream (the first record, today's step record, the whole water list or the count) and sets
 * null when a record list has nothing to show. All subscriptions share one CompositeDisposable,
 * which is disposed when the view model is cleared.
 */
package com.welvavik.pressure.bp.ui.home;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.beans.StepInfo;
import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.repository.ScanHistoryRepository;

import com.tbruyelle.rxpermissions2.RxPermissions;

import schedulers.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import transformers.RxTransformers;

public class HomeViewModel extends ViewModel {
    /**
     * Package-private mutable holders, while callers outside the package get the read-only getters
     * below. None has an initial value, so getValue returns null until a load or setter fills it.
     */
    MutableLiveData<BpRecordModel> bpData = new MutableLiveData<>();
    MutableLiveData<BsRecordModel> bsData = new MutableLiveData<>();
    MutableLiveData<BmiRecordModel> bmiData = new MutableLiveData<>();
    MutableLiveData<HrRecordModel> hrData = new MutableLiveData<>();
    MutableLiveData<HrvRecordModel> hrvData = new MutableLiveData<>();
    MutableLiveData<List<WaterModel>> waterData = new MutableLiveData<>();
    MutableLiveData<StepInfo> stepData = new MutableLiveData<>();
    MutableLiveData<Integer> scanCount = new MutableLiveData<>();
    MutableLiveData<Integer> trackerTabCount = new MutableLiveData<>();
    /**
     * Collects every load subscription, and each call to a load method adds more to it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * From Android 10 (Q) on, activity recognition is a runtime permission, so RxPermissions
     * checks its current grant for the given activity. isGranted only reads the state and does not
     * prompt the user.
     */
    public boolean hasActivityPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            return rxPermissions.isGranted(Manifest.permission.ACTIVITY_RECOGNITION);
        } else {
            // Below Q the permission is granted at install.
            return true;
        }
    }

    /**
     * Keeps only the first record of the list. A null or empty list sets null, which the fragment
     * shows as "--/--" and which can bring up the first-run guide. The blood sugar, BMI and HRV
     * handlers below follow the same rule.
     */
    private void onBpLoaded(List<BpRecordModel> list) throws Exception {
        if (list != null && !list.isEmpty()) {
            bpData.setValue(list.get(0));
        } else {
            bpData.setValue(null);
        }
    }

    private void onBsLoaded(List<BsRecordModel> list) throws Exception {
        if (list != null && !list.isEmpty()) {
            bsData.setValue(list.get(0));
        } else {
            bsData.setValue(null);
        }
    }

    private void onBmiLoaded(List<BmiRecordModel> list) throws Exception {
        if (list != null && !list.isEmpty()) {
            bmiData.setValue(list.get(0));
        } else {
            bmiData.setValue(null);
        }
    }

    private void onHrvLoaded(List<HrvRecordModel> list) throws Exception {
        if (list != null && !list.isEmpty()) {
            hrvData.setValue(list.get(0));
        } else {
            hrvData.setValue(null);
        }
    }

    // Only today's step record is shown.
    private void onStepLoaded(List<StepInfo> list) throws Exception {
        if (list != null && list.size() > 0) {
            StepInfo stepInfo = list.get(0);
            // Only the first element is checked. It is kept when its date string equals today's
            // formatIsoDate ignoring case; otherwise step data becomes null and the tile shows 0,
            // as it does when that first record is dated the day before.
            String dateNow = DateUtils.formatIsoDate(System.currentTimeMillis());
            if (stepInfo.getDate().equalsIgnoreCase(dateNow)) {
                stepData.setValue(stepInfo);
                return;
            }
        }
        stepData.setValue(null);
    }

    /**
     * The count is stored as received and drives the scanner choice in HomeFragment.
     */
    private void onScanCountLoaded(Integer count) throws Exception {
        scanCount.setValue(count);
    }

    /**
     * Sets the value read through getTrackerTabCount; nothing else in this class changes it.
     */
    public void setTrackerTabCount(int count) {
        trackerTabCount.setValue(count);
    }

    /**
     * The transformers before subscribe must deliver on the main thread, because each handler
     * calls setValue, which LiveData requires on the main thread.
     */
    public void loadScanCount() {
        disposables.add(
                ScanHistoryRepository.getInstance().getQrCodeDao()
                        .getScanCount()
                        .compose(RxTransformers.ioToMain())
                        .compose(RxSchedulers.mainThread())
                        .subscribe(this::onScanCountLoaded)
        );
    }

    /**
     * Starts four independent loads. Each result arrives on its own, so the fragment may redraw
     * once per record type and briefly see some types still empty.
     */
    public void loadRecords() {
        disposables.add(
                BloodPressureRepository.getInstance().getHealthRecordDao().getBpRecords()
                        .compose(RxTransformers.ioToMain())
                        .compose(RxSchedulers.mainThread())
                        .subscribe(this::onBpLoaded)
        );
        disposables.add(
                BloodPressureRepository.getInstance().getHealthRecordDao().getBsRecords()
                        .compose(RxTransformers.ioToMain())
                        .compose(RxSchedulers.mainThread())
                        .subscribe(this::onBsLoaded)
        );
        disposables.add(
                BloodPressureRepository.getInstance().getHealthRecordDao().getBmiRecords()
                        .compose(RxTransformers.ioToMain())
                        .compose(RxSchedulers.mainThread())
                        .subscribe(this::onBmiLoaded)
        );
        disposables.add(
                BloodPressureRepository.getInstance().getHealthRecordDao().observeHrvRecords()
                        .compose(RxTransformers.ioToMain())
                        .compose(RxSchedulers.mainThread())
                        .subscribe(this::onHrvLoaded)
        );
    }

    public void loadSteps() {
        disposables.add(
                BloodPressureRepository.getInstance().getStepRecords()
                        .compose(RxTransformers.ioToMain())
                        .compose(RxSchedulers.mainThread())
                        .subscribe(this::onStepLoaded)
        );
    }

    /**
     * Stores the whole list, and HomeFragment sums the cup volumes itself.
     */
    public void loadWater() {
        disposables.add(
                BloodPressureRepository.getInstance().getWaterRecords()
                        .compose(RxTransformers.ioToMain())
                        .compose(RxSchedulers.mainThread())
                        .subscribe(waterData::setValue)
        );
    }

    /**
     * The loads run until the home screen's view model is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    /**
     * The getters expose the holders as read-only LiveData, so observers cannot set values through
     * them.
     */
    public LiveData<BmiRecordModel> getBmiData() {
        return bmiData;
    }

    public LiveData<BpRecordModel> getBpData() {
        return bpData;
    }

    public LiveData<BsRecordModel> getBsData() {
        return bsData;
    }

    public LiveData<Integer> getTrackerTabCount() {
        return trackerTabCount;
    }

    public LiveData<StepInfo> getStepData() {
        return stepData;
    }

    public LiveData<Integer> getScanCount() {
        return scanCount;
    }

    public LiveData<HrRecordModel> getHrData() {
        return hrData;
    }

    public LiveData<HrvRecordModel> getHrvData() {
        return hrvData;
    }

    public LiveData<List<WaterModel>> getWaterData() {
        return waterData;
    }
}
