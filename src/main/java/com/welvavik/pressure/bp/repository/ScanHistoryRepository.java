/*
 * Lazily opens the Room database "ScanHistory.db" and exposes its single QR code DAO. Each query
 * forwards to that DAO and returns its Observable unchanged, so callers choose the threads.
 */
package com.welvavik.pressure.bp.repository;

import androidx.room.Room;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.beans.FoodBean;
import com.welvavik.pressure.bp.beans.QRCodeModel;
import com.welvavik.pressure.bp.db.QrCodeDao;
import com.welvavik.pressure.bp.db.ScanHistoryDb;

import io.reactivex.Observable;

import java.util.List;

public class ScanHistoryRepository {

    private static ScanHistoryRepository instance;
    private ScanHistoryDb database;
    private QrCodeDao qrCodeDao;

    public static ScanHistoryRepository getInstance() {
        if (instance == null) {
            synchronized (ScanHistoryRepository.class) {
                if (instance == null) {
                    instance = new ScanHistoryRepository();
                }
            }
        }

        return instance;
    }

    /**
     * There are no migrations, so fallbackToDestructiveMigration makes any schema version change
     * drop and recreate the tables, erasing saved food and QR code history. This method is not
     * synchronized, unlike the one in BloodPressureRepository.
     */
    private ScanHistoryDb getDatabase() {
        if (database == null)
            database = Room.databaseBuilder(App.context(), ScanHistoryDb.class,
                            "ScanHistory.db")
                    .fallbackToDestructiveMigration()
                    .build();
        return database;
    }
    public Observable<List<FoodBean>> getFoodRecords() {
        return getQrCodeDao().getFoodRecords();
    }

    public Observable<List<FoodBean>> getFoodRecordsBetween(long start, long end) {
        return getQrCodeDao().getFoodRecordsBetween(start, end);
    }

    public Observable<List<QRCodeModel>> getQrCodesSorted() {
        return getQrCodeDao().getQrCodesSorted();
    }

    public Observable<List<QRCodeModel>> getQrCodesRecent() {
        return getQrCodeDao().getQrCodesRecent();
    }

    public Observable<List<QRCodeModel>> getQrCodesTop() {
        return getQrCodeDao().getQrCodesTop();
    }

    public Observable<List<QRCodeModel>> getQrCodesAll() {
        return getQrCodeDao().getQrCodesAll();
    }

    /**
     * The DAO is created once on first use and reused; the first call also builds the database.
     */
    public QrCodeDao getQrCodeDao() {
        if (qrCodeDao == null) {
            qrCodeDao = getDatabase().qrCodeDao();
        }

        return qrCodeDao;
    }
}
