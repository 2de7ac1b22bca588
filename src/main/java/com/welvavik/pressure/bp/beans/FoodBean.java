package com.welvavik.pressure.bp.beans;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One food scan kept in the scan history, keyed by the time it was scanned.
 */
@Entity
public class FoodBean {
    @PrimaryKey
    private long recordTime;

    public FoodBean() {
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }
}
