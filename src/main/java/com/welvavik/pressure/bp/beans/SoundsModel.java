/*
 * Describes one relaxing sound for display and playback, and passes it between Android components
 * as a Parcelable. All eight fields are final and set by the constructor. The Parcel constructor
 * rebuilds an object by feeding three ints, four strings and one int straight back into it, so the
 * write order and the constructor's argument order must match.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import com.welvavik.pressure.bp.common.utils.SoundType;

/**
 * One relaxing sound: its icon, background picture and colour ("#RRGGBB"), texts and the address
 * of its mp3.
 */
public class SoundsModel implements Parcelable {
    /**
     * Has no getter, yet it is written to and read from the Parcel, so it survives transport.
     */
    private final int id;
    @DrawableRes
    private final int iconId;
    @DrawableRes
    private final int bgId;
    /**
     * Kept as text such as "#3366CC", so a caller has to parse it before using it as a colour.
     */
    private final String color;
    private final String title;
    private final String desc;
    private final String mp3Url;
    @SoundType
    private final int type;

    public SoundsModel(int id, @DrawableRes int iconId, @DrawableRes int bgId, String color, String title,
                       String desc, String mp3Url, @SoundType int type) {
        this.id = id;
        this.iconId = iconId;
        this.bgId = bgId;
        this.color = color;
        this.title = title;
        this.desc = desc;
        this.mp3Url = mp3Url;
        this.type = type;
    }

    @DrawableRes
    public int getIconId() {
        return iconId;
    }

    @DrawableRes
    public int getBgId() {
        return bgId;
    }

    public String getColor() {
        return color;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getMp3Url() {
        return mp3Url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.iconId);
        dest.writeInt(this.bgId);
        dest.writeString(this.color);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.mp3Url);
        dest.writeInt(this.type);
    }

    protected SoundsModel(Parcel in) {
        // Left-to-right argument evaluation makes these reads follow writeToParcel: id, iconId,
        // bgId, color, title, desc, mp3Url, type.
        this(in.readInt(), in.readInt(), in.readInt(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readInt());
    }

    public static final Creator<SoundsModel> CREATOR = new Creator<SoundsModel>() {
        @Override
        public SoundsModel createFromParcel(Parcel source) {
            return new SoundsModel(source);
        }

        @Override
        public SoundsModel[] newArray(int size) {
            return new SoundsModel[size];
        }
    };
}
