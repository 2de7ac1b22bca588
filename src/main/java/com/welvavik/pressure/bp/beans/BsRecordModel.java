/*
 * Holds one blood sugar reading as a Room row and as a Parcelable, in the same way as the blood
 * pressure record. Room uses the empty constructor and the setters, and Parcel transport uses
 * writeToParcel with the matching Parcel constructor behind CREATOR. The reading is a float, so a
 * value such as 101.5 keeps its fraction.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One blood sugar reading in mg/dL, with the measuring state it was taken in (a
 * {@link BloodSugarState}). Keys and times as in BpRecordModel.
 */
@Entity
public class BsRecordModel implements Parcelable {
    @PrimaryKey
    private long recordTime;
    private long dataChangesTime;
    private float bloodSugar;
    /**
     * An int meant to hold one BloodSugarState value; the setter takes any int, because nothing
     * here checks it.
     */
    private int state;
    private String userTag;

    public BsRecordModel() {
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

    public float getBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(float bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUserTag() {
        return userTag;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order and types must match the Parcel constructor exactly: long, long, float, int,
        // String.
        dest.writeLong(this.recordTime);
        dest.writeLong(this.dataChangesTime);
        dest.writeFloat(this.bloodSugar);
        dest.writeInt(this.state);
        dest.writeString(this.userTag);
    }

    /**
     * Rebuilds the reading in write order; swapped reads would put the state value into bloodSugar
     * without any error.
     */
    protected BsRecordModel(Parcel in) {
        this.recordTime = in.readLong();
        this.dataChangesTime = in.readLong();
        this.bloodSugar = in.readFloat();
        this.state = in.readInt();
        this.userTag = in.readString();
    }

    public static final Creator<BsRecordModel> CREATOR = new Creator<BsRecordModel>() {
        @Override
        public BsRecordModel createFromParcel(Parcel source) {
            return new BsRecordModel(source);
        }

        @Override
        public BsRecordModel[] newArray(int size) {
            return new BsRecordModel[size];
        }
    };
}
