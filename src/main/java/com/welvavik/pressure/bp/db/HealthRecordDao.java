/*
 * Serves the health screens' reads and writes. Room implements the abstract insert, update, delete
 * and query methods. The public wrappers turn a query into an Observable by passing a lambda and
 * the watched table name to RxQuery.live, or to Observable.fromCallable for one-shot reads. The
 * RoomDatabase that Room hands to the constructor is kept only for those RxQuery.live calls. The
 * query methods run synchronously on the calling thread, and time ranges are in epoch milliseconds
 * and inclusive at both ends.
 */
package com.welvavik.pressure.bp.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.Update;

import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.beans.StepInfo;
import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.common.utils.DateUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Health records, alarms, water and steps in BPRecord.db. Record lists come newest first by their
 * measuring time (dataChangesTime, to the minute), then by when they were created (recordTime);
 * water by the time it was logged. The Observable queries are
 * live (they emit again after every change to their table) except getHrvRecords and the report
 * queries, which emit once.
 */
@Dao
public abstract class HealthRecordDao {
    /**
     * The database that RxQuery.live watches; it is not used for direct queries here.
     */
    private final RoomDatabase database;

    public HealthRecordDao(RoomDatabase database) {
        this.database = database;
    }

    // Alarms, in the order they were made.

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAlarms(AlarmModel... alarms);

    /**
     * Shares the REPLACE rule of insertAlarms: an alarm whose primary key already exists
     * overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveAlarm(AlarmModel alarm);

    @Query("SELECT * FROM ALARM_TABLE ORDER BY recordTime")
    abstract List<AlarmModel> queryAlarms();

    /**
     * Same order, limited to one alarmType value.
     */
    @Query("SELECT * FROM ALARM_TABLE WHERE alarmType = :alarmType ORDER BY recordTime")
    abstract List<AlarmModel> queryAlarmsByType(int alarmType);

    /**
     * The table watched is the one named by the constant AlarmModel.ALARM_TABLE.
     */
    public Observable<List<AlarmModel>> getAllAlarms() {
        return RxQuery.live(database, this::queryAlarms, AlarmModel.ALARM_TABLE);
    }

    /**
     * alarmType is captured by the lambda, so each emission re-runs the query for that type.
     */
    public Observable<List<AlarmModel>> getAlarmsByType(int alarmType) {
        return RxQuery.live(database, () -> queryAlarmsByType(alarmType), AlarmModel.ALARM_TABLE);
    }

    // Steps, one row a day keyed by yyyy-MM-dd, so the newest date (today) comes first.

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertStepInfo(StepInfo stepInfo);

    @Update
    public abstract void updateStepInfo(StepInfo stepInfo);

    /**
     * Text dates in yyyy-MM-dd form sort lexically in calendar order, which is why DESC puts the
     * latest day first.
     */
    @Query("SELECT * FROM StepInfo ORDER BY date DESC")
    abstract List<StepInfo> queryStepRecords();

    /**
     * Returns null when no row has that date, and the argument must use the same yyyy-MM-dd form
     * to match.
     */
    @Query("SELECT * FROM StepInfo WHERE date = :date")
    abstract StepInfo queryStepInfo(String date);

    public Observable<List<StepInfo>> getStepRecords() {
        return RxQuery.live(database, this::queryStepRecords, "StepInfo");
    }

    public Observable<StepInfo> getStepInfoByDate(String date) {
        return RxQuery.live(database, () -> queryStepInfo(date), "StepInfo");
    }

    // Water.

    @Insert
    public abstract void insertWaterModels(WaterModel... waterModels);

    /**
     * insertWaterModels keeps Room's default abort and throws on a duplicate key; these two
     * overwrite the existing row instead.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void replaceWaterModels(WaterModel... waterModels);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void replaceWaterList(List<WaterModel> waterModels);

    /**
     * Synchronous and unobserved, newest first. Room rejects it on the main thread unless
     * main-thread queries are allowed.
     */
    @Query("SELECT * FROM WaterModel ORDER BY recordTime DESC")
    public abstract List<WaterModel> getWaterModelList();

    /**
     * The newest limit rows; a limit of -1 gives every row.
     */
    @Query("SELECT * FROM WaterModel ORDER BY recordTime DESC LIMIT :limit")
    abstract List<WaterModel> queryWaterModels(int limit);

    /**
     * Ascending recordTime, with the same -1 limit rule as queryWaterModels.
     */
    @Query("SELECT * FROM WaterModel ORDER BY recordTime LIMIT :limit")
    abstract List<WaterModel> queryWaterModelsOldestFirst(int limit);

    /**
     * BETWEEN includes both ends, so a row logged exactly at start or end is returned.
     */
    @Query("SELECT * FROM WaterModel WHERE recordTime BETWEEN :start AND :end ORDER BY recordTime DESC")
    abstract List<WaterModel> queryWaterModelsBetween(long start, long end);

    /**
     * The limit is fixed for the life of the Observable, and a limit of 0 yields empty lists.
     */
    public Observable<List<WaterModel>> getRecentWaterModels(int limit) {
        return RxQuery.live(database, () -> queryWaterModels(limit), "WaterModel");
    }

    /**
     * Today's rows.
     */
    public Observable<List<WaterModel>> getWaterRecords() {
        // The day start is taken once, when this method is called. An Observable kept past
        // midnight therefore still includes the previous day's rows.
        long today = DateUtils.startOfDay(System.currentTimeMillis());
        // Long.MAX_VALUE as the end also takes rows stamped later than now.
        return getWaterModelsBetween(today, Long.MAX_VALUE);
    }

    /**
     * The latest row alone.
     */
    public Observable<List<WaterModel>> getWaterModelsLast() {
        // Emits a list of at most one row, which is empty when the table is.
        return RxQuery.live(database, () -> queryWaterModels(1), "WaterModel");
    }

    /**
     * The earliest row alone.
     */
    public Observable<List<WaterModel>> getWaterModelsFirst() {
        // Same as the latest-row query but ascending, so the single row is the oldest.
        return RxQuery.live(database, () -> queryWaterModelsOldestFirst(1), "WaterModel");
    }

    /**
     * A start greater than end gives an empty list on every emission.
     */
    public Observable<List<WaterModel>> getWaterModelsBetween(long start, long end) {
        return RxQuery.live(database, () -> queryWaterModelsBetween(start, end), "WaterModel");
    }

    /**
     * Every row, oldest first.
     */
    public Observable<List<WaterModel>> getWaterModelsSorted() {
        // -1 lifts the limit, so this re-reads the whole table on each change.
        return RxQuery.live(database, () -> queryWaterModelsOldestFirst(-1), "WaterModel");
    }

    // Blood pressure (written through BpRecordDao).

    @Query("SELECT * FROM BpRecordModel ORDER BY dataChangesTime DESC, recordTime DESC")
    abstract List<BpRecordModel> queryBpRecords();

    /**
     * Filters on the measuring time, not recordTime, so an edited record moves in or out of a
     * range when its dataChangesTime changes.
     */
    @Query("SELECT * FROM BpRecordModel WHERE dataChangesTime BETWEEN :start AND :end ORDER BY dataChangesTime DESC, recordTime DESC")
    abstract List<BpRecordModel> queryBpRecordsBetween(long start, long end);

    /**
     * The table is written through BpRecordDao; this class only reads it.
     */
    public Observable<List<BpRecordModel>> getBpRecords() {
        return RxQuery.live(database, this::queryBpRecords, "BpRecordModel");
    }

    public Observable<List<BpRecordModel>> getBpRecordsBetween(long start, long end) {
        return RxQuery.live(database, () -> queryBpRecordsBetween(start, end), "BpRecordModel");
    }

    // Blood sugar. insert also saves edits: the record keeps its recordTime key.

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(BsRecordModel recordModel);

    /**
     * Deletes the row whose recordTime key equals the argument; an unknown time deletes nothing.
     */
    @Query("DELETE FROM BsRecordModel WHERE recordTime = :recordTime")
    public abstract void deleteByRecordTime(long recordTime);

    @Query("SELECT * FROM BsRecordModel ORDER BY dataChangesTime DESC, recordTime DESC")
    abstract List<BsRecordModel> queryBsRecords();

    /**
     * Example: start 1000 and end 2000 return records measured at 1000 through 2000 inclusive,
     * latest first, with ties broken by the newer recordTime.
     */
    @Query("SELECT * FROM BsRecordModel WHERE dataChangesTime BETWEEN :start AND :end ORDER BY dataChangesTime DESC, recordTime DESC")
    abstract List<BsRecordModel> queryBsRecordsBetween(long start, long end);

    public Observable<List<BsRecordModel>> getBsRecords() {
        return RxQuery.live(database, this::queryBsRecords, "BsRecordModel");
    }

    public Observable<List<BsRecordModel>> getBsRecordsBetween(long start, long end) {
        return RxQuery.live(database, () -> queryBsRecordsBetween(start, end), "BsRecordModel");
    }

    // Heart rate.

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(HrRecordModel recordModel);

    @Query("SELECT * FROM HrRecordModel ORDER BY dataChangesTime DESC, recordTime DESC")
    abstract List<HrRecordModel> queryHrRecords();

    @Query("SELECT * FROM HrRecordModel WHERE dataChangesTime BETWEEN :start AND :end ORDER BY dataChangesTime DESC, recordTime DESC")
    abstract List<HrRecordModel> queryHrRecordsBetween(long start, long end);

    public Observable<List<HrRecordModel>> getHrRecords() {
        return RxQuery.live(database, this::queryHrRecords, "HrRecordModel");
    }

    public Observable<List<HrRecordModel>> getHrRecordsBetween(long start, long end) {
        return RxQuery.live(database, () -> queryHrRecordsBetween(start, end), "HrRecordModel");
    }

    // Weight and BMI.

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(BmiRecordModel recordModel);

    /**
     * A time that matches no row deletes nothing and raises no error.
     */
    @Query("DELETE FROM BmiRecordModel WHERE recordTime = :recordTime")
    public abstract void deleteBmiRecordByTime(long recordTime);

    @Query("SELECT * FROM BmiRecordModel ORDER BY dataChangesTime DESC, recordTime DESC")
    abstract List<BmiRecordModel> queryBmiRecords();

    @Query("SELECT * FROM BmiRecordModel WHERE dataChangesTime BETWEEN :start AND :end ORDER BY dataChangesTime DESC, recordTime DESC")
    abstract List<BmiRecordModel> queryBmiRecordsBetween(long start, long end);

    public Observable<List<BmiRecordModel>> getBmiRecords() {
        return RxQuery.live(database, this::queryBmiRecords, "BmiRecordModel");
    }

    public Observable<List<BmiRecordModel>> getBmiRecordsBetween(long start, long end) {
        return RxQuery.live(database, () -> queryBmiRecordsBetween(start, end), "BmiRecordModel");
    }

    // Heart rate variability (camera measurements).

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(HrvRecordModel recordModel);

    /**
     * These rows are also keyed by recordTime, the primary key created when the version 2
     * migration added the table.
     */
    @Query("DELETE FROM HrvRecordModel WHERE recordTime = :recordTime")
    public abstract void deleteHrvRecordByTime(long recordTime);

    @Query("SELECT * FROM HrvRecordModel ORDER BY dataChangesTime DESC, recordTime DESC")
    abstract List<HrvRecordModel> queryHrvRecords();

    /**
     * Emits the records once.
     */
    public Observable<List<HrvRecordModel>> getHrvRecords() {
        // fromCallable runs the query on the subscribing thread at subscribe time, once per
        // subscriber. Later writes are not seen; observeHrvRecords keeps emitting instead.
        return Observable.fromCallable(this::queryHrvRecords);
    }

    public Observable<List<HrvRecordModel>> observeHrvRecords() {
        return RxQuery.live(database, this::queryHrvRecords, "HrvRecordModel");
    }

    // The 7-day report: the blood pressure, blood sugar and heart rate records measured in the
    // last days, each list emitted once.

    public Observable<List<BpRecordModel>> getReportBpRecords(int days) {
        // since(days) runs inside the callable, so the window is measured from subscription time,
        // not from when this method was called.
        return Observable.fromCallable(() -> queryBpRecordsBetween(since(days), Long.MAX_VALUE));
    }

    public Observable<List<BsRecordModel>> getReportBsRecords(int days) {
        return Observable.fromCallable(() -> queryBsRecordsBetween(since(days), Long.MAX_VALUE));
    }

    public Observable<List<HrRecordModel>> getReportHrRecords(int days) {
        return Observable.fromCallable(() -> queryHrRecordsBetween(since(days), Long.MAX_VALUE));
    }

    /**
     * This is a rolling window, not whole days. With days 7 it returns now minus 604,800,000 ms,
     * so a reading taken seven days ago at the current time of day is still included, while one a
     * minute earlier is not.
     */
    private static long since(int days) {
        return System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days);
    }
}
