/*
 * Room entity for one alarm row in the table named by ALARM_TABLE, and also a Parcelable so it can
 * be passed between Android components. Room builds rows through the public no-argument
 * constructor, while the @Ignore constructor is for code that creates a new alarm; it stamps
 * recordTime with the current time and turns on all seven repeat flags. The parcel methods write
 * and read the seven fields in one fixed order, with the boolean stored as a byte.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.welvavik.pressure.bp.common.utils.DateUtils;

@Entity(tableName = AlarmModel.ALARM_TABLE)
public class AlarmModel implements Parcelable {
    public static final String ALARM_TABLE = "ALARM_TABLE";

    /**
     * Seven day labels indexed from 0 for Sunday through 6 for Saturday.
     */
    public static final String[] WEEK = new String[]{"SUN", "MON", "TUS", "WED", "THU", "FRI", "SAT"};

    /**
     * No autoGenerate is set, so a unique recordTime must be in place before insert. The
     * no-argument constructor leaves it at 0.
     */
    @PrimaryKey
    private long recordTime;

    private long alarmTime;
    private long startMinute;
    /**
     * Holds one flag character per day. The alarmType constructor sets all seven flags, while the
     * no-argument constructor leaves this field null.
     */
    private String repeatDays;
    private boolean isOpen;
    private int alarmType;
    private String alarmTags;

    public String getAlarmTags() {
        return alarmTags;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public String getAlarmTimeStr() {
        return DateUtils.formatDate(alarmTime, "HH:mm");
    }

    public int getAlarmType() {
        return alarmType;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public String getRepeatDays() {
        return repeatDays;
    }

    public long getStartMinute() {
        return startMinute;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setAlarmTags(String alarmTags) {
        this.alarmTags = alarmTags;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public void setRepeatDays(String repeatDays) {
        this.repeatDays = repeatDays;
    }

    public void setStartMinute(long startMinute) {
        this.startMinute = startMinute;
    }

    /**
     * Room builds each row through this constructor, so every field starts at its default until
     * Room or a setter fills it.
     */
    public AlarmModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        this.recordTime = source.readLong();
        this.alarmTime = source.readLong();
        this.startMinute = source.readLong();
        this.repeatDays = source.readString();
        // A boolean is stored as a single byte, and any non-zero byte reads back as true.
        this.isOpen = source.readByte() != 0;
        this.alarmType = source.readInt();
        this.alarmTags = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.recordTime);
        dest.writeLong(this.alarmTime);
        dest.writeLong(this.startMinute);
        dest.writeString(this.repeatDays);
        // The true/false value is packed into one byte as 1 or 0, which readFromParcel and the
        // Parcel constructor decode.
        dest.writeByte(this.isOpen ? (byte) 1 : (byte) 0);
        dest.writeInt(this.alarmType);
        dest.writeString(this.alarmTags);
    }

    @Ignore
    public AlarmModel(@MainFunctionID int alarmType) {
        this.alarmType = alarmType;
        // The creation time in epoch milliseconds becomes the primary key for the new alarm.
        this.recordTime = System.currentTimeMillis();
        // One flag per day of the week, all set.
        this.repeatDays = "1111111";
    }

    /**
     * Used by CREATOR. It reads the same seven values, in the same order, that writeToParcel
     * writes.
     */
    protected AlarmModel(Parcel in) {
        this.recordTime = in.readLong();
        this.alarmTime = in.readLong();
        this.startMinute = in.readLong();
        this.repeatDays = in.readString();
        this.isOpen = in.readByte() != 0;
        this.alarmType = in.readInt();
        this.alarmTags = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name when unparceling an AlarmModel;
     * newArray only allocates an empty array.
     */
    public static final Creator<AlarmModel> CREATOR = new Creator<AlarmModel>() {
        @Override
        public AlarmModel createFromParcel(Parcel source) {
            return new AlarmModel(source);
        }

        @Override
        public AlarmModel[] newArray(int size) {
            return new AlarmModel[size];
        }
    };
}
