/*
 * A Room entity holding one weight record, with the BMI stored next to weight and height instead
 * of computed when it is read. Room fills it through the no-argument constructor and the setters.
 */
package com.welvavik.pressure.bp.beans;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One weight record: weight in kg, height in cm and the BMI worked out from them. Keys and
 * times as in BpRecordModel.
 */
@Entity
public class BmiRecordModel {
    /**
     * Record time is the key, so two records with the same millisecond share one key.
     */
    @PrimaryKey
    private long recordTime;
    private long dataChangesTime;
    private float weight;
    private float height;
    /**
     * Stored as given: setWeight and setHeight leave it as it was, so a caller changing either
     * must set it again, e.g. 70 kg and 175 cm give 70 / 1.75² ≈ 22.9.
     */
    private float bmi;
    private String userTag;

    /**
     * The only constructor, so Room builds instances through it and the setters.
     */
    public BmiRecordModel() {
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

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getBmi() {
        return bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public String getUserTag() {
        return userTag;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }
}
