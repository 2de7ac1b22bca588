/*
 * Holds one heart rate reading as a Room row, filled through the empty constructor and the
 * setters. Unlike the blood pressure record it is not a Parcelable, so it cannot be put into an
 * Intent or Bundle as it is.
 */
package com.welvavik.pressure.bp.beans;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One heart rate reading in beats per minute. Keys and times as in BpRecordModel.
 */
@Entity
public class HrRecordModel {
    @PrimaryKey
    private long recordTime;
    private long dataChangesTime;
    private int bpm;
    /**
     * Null until setUserTag is called.
     */
    private String userTag;

    public HrRecordModel() {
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

    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public String getUserTag() {
        return userTag;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }
}
