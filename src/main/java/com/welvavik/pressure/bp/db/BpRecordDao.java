package com.welvavik.pressure.bp.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.welvavik.pressure.bp.beans.BpRecordModel;

/**
 * Writes of the blood pressure screen. A record is keyed by its recordTime, so saving an edited
 * record replaces the stored one.
 */
@Dao
public interface BpRecordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(BpRecordModel recordModel);

    @Query("DELETE FROM BpRecordModel WHERE recordTime = :recordTime")
    void deleteByRecordTime(long recordTime);
}
