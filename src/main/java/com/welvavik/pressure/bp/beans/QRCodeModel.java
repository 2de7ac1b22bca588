package com.welvavik.pressure.bp.beans;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One code kept in the scan history, keyed by the time it was scanned.
 */
@Entity
public class QRCodeModel {
    @PrimaryKey
    private long recordTime;

    public QRCodeModel() {
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }
}
