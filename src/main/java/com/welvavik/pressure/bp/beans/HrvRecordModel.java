/*
 * Holds one camera measurement as a Room row and as a Parcelable. Room fills it through the empty
 * constructor and the setters. Parcel transport writes and reads four fields in one order, through
 * writeToParcel and the constructor behind CREATOR.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One camera measurement: pulse and a stress score from 0 to 100. Keys and times as in
 * BpRecordModel.
 */
@Entity
public class HrvRecordModel implements Parcelable {
    @PrimaryKey
    private long recordTime;
    private long dataChangesTime;
    private int pulse;
    /**
     * A float, so a score such as 42.5 keeps its fraction; nothing here keeps it inside 0 to 100.
     */
    private float stress;

    public HrvRecordModel() {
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

    public int getPulse() {
        return pulse;
    }

    public void setPulse(int pulse) {
        this.pulse = pulse;
    }

    public float getStress() {
        return stress;
    }

    public void setStress(float stress) {
        this.stress = stress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order and types here (long, long, int, float) must match the Parcel constructor read
        // for read.
        dest.writeLong(this.recordTime);
        dest.writeLong(this.dataChangesTime);
        dest.writeInt(this.pulse);
        dest.writeFloat(this.stress);
    }

    protected HrvRecordModel(Parcel in) {
        this.recordTime = in.readLong();
        this.dataChangesTime = in.readLong();
        this.pulse = in.readInt();
        this.stress = in.readFloat();
    }

    /**
     * Android finds this static field by name to rebuild objects; newArray only makes an array of
     * nulls.
     */
    public static final Creator<HrvRecordModel> CREATOR = new Creator<HrvRecordModel>() {
        @Override
        public HrvRecordModel createFromParcel(Parcel source) {
            return new HrvRecordModel(source);
        }

        @Override
        public HrvRecordModel[] newArray(int size) {
            return new HrvRecordModel[size];
        }
    };
}
