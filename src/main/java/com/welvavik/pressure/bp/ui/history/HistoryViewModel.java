/*
 * Each of five record types has its own LiveData, filled by load from a repository stream. The
 * load methods pick a slot in loads (bp 0, bs 1, hr 2, bmi 3, water 4), so a second call for one
 * type ends only that type's earlier subscription. Getters hand out these same objects as
 * read-only LiveData, so observers see every later load, and all subscriptions share one
 * CompositeDisposable that onCleared disposes.
 */
package com.welvavik.pressure.bp.ui.history;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import schedulers.RxSchedulers;

/**
 * Records of each type as LiveData, newest first. Loading a type again replaces its earlier
 * subscription.
 */
public class HistoryViewModel extends ViewModel {

    private final MutableLiveData<List<BpRecordModel>> bpRecords = new MutableLiveData<>();
    private final MutableLiveData<List<BsRecordModel>> bsRecords = new MutableLiveData<>();
    private final MutableLiveData<List<HrRecordModel>> hrRecords = new MutableLiveData<>();
    private final MutableLiveData<List<BmiRecordModel>> bmiRecords = new MutableLiveData<>();
    private final MutableLiveData<List<WaterModel>> waterRecords = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * One slot per type index used by load; a slot is null until its first load and afterwards
     * holds that type's latest subscription.
     */
    private final Disposable[] loads = new Disposable[5];

    public LiveData<List<BpRecordModel>> getBpRecords() {
        return bpRecords;
    }

    public LiveData<List<BsRecordModel>> getBsRecords() {
        return bsRecords;
    }

    public LiveData<List<HrRecordModel>> getHrRecords() {
        return hrRecords;
    }

    public LiveData<List<BmiRecordModel>> getBmiRecords() {
        return bmiRecords;
    }

    public LiveData<List<WaterModel>> getWaterRecords() {
        return waterRecords;
    }

    public void loadBpRecords() {
        load(0, BloodPressureRepository.getInstance().getBpRecords(), bpRecords);
    }

    public void loadBsRecords() {
        load(1, BloodPressureRepository.getInstance().getBsRecords(), bsRecords);
    }

    public void loadHrRecords() {
        load(2, BloodPressureRepository.getInstance().getHrRecords(), hrRecords);
    }

    public void loadBmiRecords() {
        load(3, BloodPressureRepository.getInstance().getBmiRecords(), bmiRecords);
    }

    /**
     * Every water row, newest first, 0-ml back-fill rows included.
     */
    public void loadWaterRecords() {
        // The repository call is wrapped so it runs at subscription, on the schedulers load
        // applies, instead of on the calling thread; a null list from it would arrive as an error
        // and only be printed.
        load(4, Observable.fromCallable(() -> BloodPressureRepository.getInstance().getWaterModels()), waterRecords);
    }

    private <T> void load(int type, Observable<List<T>> source, MutableLiveData<List<T>> target) {
        if (loads[type] != null) {
            // CompositeDisposable.remove also disposes the old subscription, so a slower earlier
            // load cannot overwrite the newer list.
            disposables.remove(loads[type]);
        }
        loads[type] = source.compose(RxSchedulers.applySchedulers())
                .subscribe(target::setValue, Throwable::printStackTrace);
        disposables.add(loads[type]);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
