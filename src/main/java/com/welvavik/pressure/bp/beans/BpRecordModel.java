/*
 * Holds one blood pressure reading that Room stores as a table row and that Android can carry
 * between components as a Parcelable. Room builds rows through the no-argument constructor and the
 * setters. Parcel transport goes through writeToParcel and the Parcel constructor that CREATOR
 * calls. The two Parcel methods share no field names, only an order, so both must handle the six
 * fields in the same sequence and with the same types.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One blood pressure reading. recordTime is the key, set once when the record is made;
 * dataChangesTime is the measuring time the user picks. userTag holds the notes, comma-joined.
 */
@Entity
public class BpRecordModel implements Parcelable {
    /**
     * Two readings given the same recordTime share one key, so one table cannot hold both as
     * separate rows.
     */
    @PrimaryKey
    private long recordTime;
    private long dataChangesTime;
    private int systolic;
    private int diastolic;
    private int pulse;
    /**
     * May be null; Parcel's writeString and readString carry a null through unchanged.
     */
    private String userTag;

    public BpRecordModel() {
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

    public int getSystolic() {
        return systolic;
    }

    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }

    public int getDiastolic() {
        return diastolic;
    }

    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }

    public int getPulse() {
        return pulse;
    }

    public void setPulse(int pulse) {
        this.pulse = pulse;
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
        // The write order is the whole format: recordTime, dataChangesTime, systolic, diastolic,
        // pulse, userTag, read back in that order by the Parcel constructor.
        dest.writeLong(this.recordTime);
        dest.writeLong(this.dataChangesTime);
        dest.writeInt(this.systolic);
        dest.writeInt(this.diastolic);
        dest.writeInt(this.pulse);
        dest.writeString(this.userTag);
    }

    /**
     * A read out of order gives no error; it would silently put, for example, the diastolic value
     * into systolic.
     */
    protected BpRecordModel(Parcel in) {
        this.recordTime = in.readLong();
        this.dataChangesTime = in.readLong();
        this.systolic = in.readInt();
        this.diastolic = in.readInt();
        this.pulse = in.readInt();
        this.userTag = in.readString();
    }

    public static final Creator<BpRecordModel> CREATOR = new Creator<BpRecordModel>() {
        @Override
        public BpRecordModel createFromParcel(Parcel source) {
            return new BpRecordModel(source);
        }

        @Override
        public BpRecordModel[] newArray(int size) {
            return new BpRecordModel[size];
        }
    };
}
