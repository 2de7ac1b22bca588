/*
 * Bundles the resource ids of one insight article so it can be listed and handed to another screen
 * as a Parcelable. All fields are final. The Parcel constructor rebuilds an object by passing five
 * ints straight to the public constructor, so the Parcel format is exactly the constructor's
 * argument order.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ArrayRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One insight article: its id, title and cover, and the string arrays of its questions and
 * answers, index for index.
 */
public class InfoCateModel implements Parcelable {
    /**
     * An app-chosen number, not a resource id, unlike the four fields below it.
     */
    private final int infoId;
    @StringRes
    private final int infoTitle;
    @DrawableRes
    private final int infoCover;
    @ArrayRes
    private final int subTitleArr;
    @ArrayRes
    private final int subDescArr;

    public InfoCateModel(int infoId, @StringRes int infoTitle, @DrawableRes int infoCover,
                         @ArrayRes int subTitleArr, @ArrayRes int subDescArr) {
        this.infoId = infoId;
        this.infoTitle = infoTitle;
        this.infoCover = infoCover;
        this.subTitleArr = subTitleArr;
        this.subDescArr = subDescArr;
    }

    public int getInfoId() {
        return infoId;
    }

    @StringRes
    public int getInfoTitle() {
        return infoTitle;
    }

    @DrawableRes
    public int getInfoCover() {
        return infoCover;
    }

    @ArrayRes
    public int getSubTitleArr() {
        return subTitleArr;
    }

    @ArrayRes
    public int getSubDescArr() {
        return subDescArr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Resource ids travel as plain ints, which name the same resources only within the same
        // build of the app.
        dest.writeInt(this.infoId);
        dest.writeInt(this.infoTitle);
        dest.writeInt(this.infoCover);
        dest.writeInt(this.subTitleArr);
        dest.writeInt(this.subDescArr);
    }

    protected InfoCateModel(Parcel in) {
        // Java evaluates arguments left to right, so the five reads land in infoId, infoTitle,
        // infoCover, subTitleArr and subDescArr, the order written above.
        this(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    public static final Creator<InfoCateModel> CREATOR = new Creator<InfoCateModel>() {
        @Override
        public InfoCateModel createFromParcel(Parcel source) {
            return new InfoCateModel(source);
        }

        @Override
        public InfoCateModel[] newArray(int size) {
            return new InfoCateModel[size];
        }
    };
}
