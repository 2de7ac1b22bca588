/*
 * Carries one self-test score between Android components as a Parcelable; it is not a Room entity.
 * All three fields are final, and the time comes from the clock when the public constructor runs.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The score of one finished self-test, stamped with the time it was made.
 */
public class CommonTestRecordModel implements Parcelable {
    @HealthTestType
    private final int testType;
    private final int score;
    private final long dataChangesTime;

    public CommonTestRecordModel(@HealthTestType int testType, int score) {
        this.testType = testType;
        this.score = score;
        // Stamped here rather than passed in, so callers cannot choose it; each new record gets
        // the current wall-clock time in milliseconds.
        this.dataChangesTime = System.currentTimeMillis();
    }

    @HealthTestType
    public int getTestType() {
        return testType;
    }

    public int getScore() {
        return score;
    }

    public long getDataChangesTime() {
        return dataChangesTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.testType);
        dest.writeInt(this.score);
        dest.writeLong(this.dataChangesTime);
    }

    /**
     * Restores the stamped time from the Parcel instead of reading the clock again, so a copy
     * keeps the original moment.
     */
    protected CommonTestRecordModel(Parcel in) {
        this.testType = in.readInt();
        this.score = in.readInt();
        this.dataChangesTime = in.readLong();
    }

    public static final Creator<CommonTestRecordModel> CREATOR = new Creator<CommonTestRecordModel>() {
        @Override
        public CommonTestRecordModel createFromParcel(Parcel source) {
            return new CommonTestRecordModel(source);
        }

        @Override
        public CommonTestRecordModel[] newArray(int size) {
            return new CommonTestRecordModel[size];
        }
    };
}
