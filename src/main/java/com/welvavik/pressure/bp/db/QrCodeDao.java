/*
 * Reads and writes the scan history tables through Room: one insert for codes, plain queries for
 * food records, codes and a combined row count, and public methods that wrap each query in a live
 * Observable through RxQuery. Each wrapper names the tables its query reads, so a write to those
 * tables runs the query again and emits the new result.
 */
package com.welvavik.pressure.bp.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import com.welvavik.pressure.bp.beans.FoodBean;
import com.welvavik.pressure.bp.beans.QRCodeModel;
import com.welvavik.pressure.bp.common.utils.DateUtils;

import io.reactivex.Observable;

import java.util.List;

/**
 * The scan history in ScanHistory.db: scanned codes and food. Its Observable queries are live:
 * they emit again after every change to their table.
 */
@Dao
public abstract class QrCodeDao {
    private final RoomDatabase database;

    /**
     * Room hands the database to this constructor; the live wrappers need it for RxQuery's
     * invalidation tracker and query executor.
     */
    public QrCodeDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * A row whose primary key is already stored is replaced, and the replace counts as a write, so
     * every QRCodeModel stream runs again.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(QRCodeModel qrCode);

    @Query("SELECT * FROM FoodBean ORDER BY recordTime DESC")
    abstract List<FoodBean> queryFoodRecords();

    @Query("SELECT * FROM FoodBean WHERE recordTime BETWEEN :start AND :end ORDER BY recordTime DESC")
    abstract List<FoodBean> queryFoodRecordsBetween(long start, long end);

    /**
     * SQLite treats a negative LIMIT as no limit, which the wrappers use with -1; Long.MIN_VALUE
     * as start admits any row with a recordTime.
     */
    @Query("SELECT * FROM QRCodeModel WHERE recordTime >= :start ORDER BY recordTime DESC LIMIT :limit")
    abstract List<QRCodeModel> queryQrCodes(long start, int limit);

    @Query("SELECT * FROM QRCodeModel ORDER BY recordTime")
    abstract List<QRCodeModel> queryQrCodesOldestFirst();

    /**
     * Sum of both tables' row counts, e.g. 3 codes and 2 food records give 5.
     */
    @Query("SELECT (SELECT COUNT(*) FROM QRCodeModel) + (SELECT COUNT(*) FROM FoodBean)")
    abstract int queryScanCount();

    public Observable<List<FoodBean>> getFoodRecords() {
        return RxQuery.live(database, this::queryFoodRecords, "FoodBean");
    }

    public Observable<List<FoodBean>> getFoodRecordsBetween(long start, long end) {
        return RxQuery.live(database, () -> queryFoodRecordsBetween(start, end), "FoodBean");
    }

    /**
     * Every code, newest first.
     */
    public Observable<List<QRCodeModel>> getQrCodesSorted() {
        return RxQuery.live(database, () -> queryQrCodes(Long.MIN_VALUE, -1), "QRCodeModel");
    }

    /**
     * Today's codes, newest first.
     */
    public Observable<List<QRCodeModel>> getQrCodesRecent() {
        // The start is computed once, when the stream is built, so every later run after a change
        // uses that same value.
        long today = DateUtils.startOfDay(System.currentTimeMillis());
        return RxQuery.live(database, () -> queryQrCodes(today, -1), "QRCodeModel");
    }

    /**
     * The newest code alone.
     */
    public Observable<List<QRCodeModel>> getQrCodesTop() {
        return RxQuery.live(database, () -> queryQrCodes(Long.MIN_VALUE, 1), "QRCodeModel");
    }

    /**
     * Every code, oldest first.
     */
    public Observable<List<QRCodeModel>> getQrCodesAll() {
        return RxQuery.live(database, this::queryQrCodesOldestFirst, "QRCodeModel");
    }

    /**
     * How many scans of either kind are kept.
     */
    public Observable<Integer> getScanCount() {
        return RxQuery.live(database, this::queryScanCount, "QRCodeModel", "FoodBean");
    }
}
