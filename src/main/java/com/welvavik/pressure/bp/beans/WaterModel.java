/*
 * Holds one logged drink as a Room row, filled through the empty constructor and the setters; it
 * is not a Parcelable.
 */
package com.welvavik.pressure.bp.beans;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One drink of water, cupVol in ml, keyed by the time it was logged.
 */
@Entity
public class WaterModel {
    /**
     * Two drinks logged in the same millisecond would share one key.
     */
    @PrimaryKey
    private long recordTime;
    private long dataChangesTime;
    /**
     * A float, so a volume such as 250.5 keeps its fraction.
     */
    private float cupVol;

    public WaterModel() {
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public long getDataChangesTime() {
        return dataChangesTime;
    }

    public void setDataChangesTime(long dataChangesTime) {
        this.dataChangesTime = dataChangesTime;
    }

    public float getCupVol() {
        return cupVol;
    }

    public void setCupVol(float cupVol) {
        this.cupVol = cupVol;
    }
}
