/*
 * Holds one chat message both as a Room row and as a Parcelable. Room builds rows through the
 * empty constructor and the setters, while code that creates a new message uses the five-argument
 * constructor, which Room is told to skip. Parcel transport writes and reads the six fields in one
 * fixed order, with the doctor written as a nested Parcelable.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One message of an AI doctor chat. type 0 is the AI's reply and 1 the user's text; chatId ties
 * the messages of one chat together, and time (the key) orders them.
 */
@Entity
public class ChatMessage implements Parcelable {
    /**
     * With millisecond times as the key, two messages created in the same millisecond would share
     * one key.
     */
    @PrimaryKey
    private long time;
    /**
     * The five-argument constructor leaves this null; only setChatId fills it.
     */
    private String chatId;
    private String message;
    private int type;
    private AiDoctorResponse.AiDoctor doctor;
    private boolean greeting;

    public ChatMessage() {
    }

    @Ignore
    public ChatMessage(String message, int type, long time, AiDoctorResponse.AiDoctor doctor, boolean greeting) {
        this.message = message;
        this.type = type;
        this.time = time;
        this.doctor = doctor;
        this.greeting = greeting;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AiDoctorResponse.AiDoctor getDoctor() {
        return doctor;
    }

    public void setDoctor(AiDoctorResponse.AiDoctor doctor) {
        this.doctor = doctor;
    }

    public boolean isGreeting() {
        return greeting;
    }

    public void setGreeting(boolean greeting) {
        this.greeting = greeting;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.time);
        dest.writeString(this.chatId);
        dest.writeString(this.message);
        dest.writeInt(this.type);
        dest.writeParcelable(this.doctor, flags);
        // The boolean travels as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.greeting ? (byte) 1 : (byte) 0);
    }

    protected ChatMessage(Parcel in) {
        this.time = in.readLong();
        this.chatId = in.readString();
        this.message = in.readString();
        this.type = in.readInt();
        // The class loader lets the Parcel find the AiDoctor class when it rebuilds the nested
        // object; a null doctor written above reads back as null.
        this.doctor = in.readParcelable(AiDoctorResponse.AiDoctor.class.getClassLoader());
        this.greeting = in.readByte() != 0;
    }

    public static final Creator<ChatMessage> CREATOR = new Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel source) {
            return new ChatMessage(source);
        }

        @Override
        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };
}
