package com.welvavik.pressure.bp.beans;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One code kept in the scan history, keyed by the time it was scanned, with the text it held.
 */
@Entity
public class QRCodeModel {
    @PrimaryKey
    private long recordTime;
    private String text;

    public QRCodeModel() {
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
