/*
 * Loads health records through the repository's DAO on the schedulers from RxSchedulers and
 * publishes each emitted list to one LiveData exposed by getRecords. loadRecords and reloadRecords
 * share that LiveData and differ only in the DAO query they subscribe to. Every subscription joins
 * a CompositeDisposable that onCleared disposes.
 */
package com.welvavik.pressure.bp.ui.measure;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;

import schedulers.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import transformers.RxTransformers;

public class MeasureViewModel extends ViewModel {

    private final MutableLiveData<List<HrvRecordModel>> recordsLiveData = new MutableLiveData<>();

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Each call adds a new subscription; earlier ones keep running until the ViewModel is cleared.
     */
    public void loadRecords() {
        disposables.add(BloodPressureRepository.getInstance().getHealthRecordDao().getHrvRecords()
                .compose(RxTransformers.applyTransformer())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(recordsLiveData::setValue));

    }

    public void reloadRecords() {
        disposables.add(BloodPressureRepository.getInstance().getHealthRecordDao().observeHrvRecords()
                .compose(RxTransformers.applyTransformer())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(recordsLiveData::setValue));
    }

    public LiveData<List<HrvRecordModel>> getRecords() {
        return recordsLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
