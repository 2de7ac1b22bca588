package com.welvavik.pressure.bp.ui.water;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.db.HealthRecordDao;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Today's cups for the water screen, newest first. The 0-ml rows that back-fill empty days are
 * left out, so the list holds only cups really drunk.
 */
public class WaterViewModel extends ViewModel {

    private final MutableLiveData<List<WaterModel>> waterList = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Disposable listDisposable;

    public LiveData<List<WaterModel>> getWaterList() {
        return waterList;
    }

    /**
     * Replaces any earlier subscription, so reloading never stacks observers.
     */
    public void loadWaterList() {
        if (listDisposable != null) {
            disposables.remove(listDisposable);
        }
        listDisposable = BloodPressureRepository.getInstance().getWaterRecords()
                .subscribe(this::onTodayLoaded, Throwable::printStackTrace);
        disposables.add(listDisposable);
    }

    private void onTodayLoaded(List<WaterModel> today) {
        List<WaterModel> cups = new ArrayList<>();
        for (WaterModel model : today) {
            if (model.getCupVol() > 0) {
                cups.add(model);
            }
        }
        Collections.sort(cups, (a, b) -> Long.compare(b.getRecordTime(), a.getRecordTime()));
        waterList.setValue(cups);
    }

    /**
     * Saves one cup of ml millilitres at the current time, then reloads the list.
     */
    public void addWater(float ml) {
        WaterModel model = new WaterModel();
        long now = System.currentTimeMillis();
        model.setRecordTime(now);
        model.setDataChangesTime(now);
        model.setCupVol(ml);
        write(dao -> dao.insertWaterModels(model));
    }

    /**
     * Empties today's cups. The rows stay as 0-ml records, so the day still shows in history.
     */
    public void reset() {
        List<WaterModel> cups = waterList.getValue();
        if (cups == null || cups.isEmpty()) {
            return;
        }
        WaterModel[] emptied = new WaterModel[cups.size()];
        for (int i = 0; i < emptied.length; i++) {
            WaterModel model = cups.get(i);
            model.setCupVol(0);
            model.setDataChangesTime(System.currentTimeMillis());
            emptied[i] = model;
        }
        write(dao -> dao.replaceWaterModels(emptied));
    }

    private void write(DaoAction action) {
        disposables.add(Completable.fromAction(() -> action.run(BloodPressureRepository.getInstance().getHealthRecordDao()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadWaterList, Throwable::printStackTrace));
    }

    private interface DaoAction {
        void run(HealthRecordDao dao);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
