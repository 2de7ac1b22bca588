package com.welvavik.pressure.bp.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.welvavik.pressure.bp.beans.FoodBean;
import com.welvavik.pressure.bp.beans.QRCodeModel;

/**
 * ScanHistory.db: the scan history, kept apart from the health records.
 */
@Database(entities = {QRCodeModel.class, FoodBean.class}, version = 2)
public abstract class ScanHistoryDb extends RoomDatabase {

    public abstract QrCodeDao qrCodeDao();
}
