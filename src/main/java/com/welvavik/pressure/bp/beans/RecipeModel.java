/*
 * Describes one recipe card and lets it pass between Android components as a Parcelable. The four
 * fields are final. The Parcel constructor reads a String and then three ints, and passes them to
 * the public constructor in that order.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

/**
 * One recipe card: name, cover, cooking time in minutes and energy in kcal.
 */
public class RecipeModel implements Parcelable {
    private final String name;
    @DrawableRes
    private final int coverId;
    private final int duration;
    private final int kCalories;

    public RecipeModel(String name, @DrawableRes int coverId, int duration, int kCalories) {
        this.name = name;
        this.coverId = coverId;
        this.duration = duration;
        this.kCalories = kCalories;
    }

    public String getName() {
        return name;
    }

    @DrawableRes
    public int getCoverId() {
        return coverId;
    }

    public int getDuration() {
        return duration;
    }

    public int getkCalories() {
        return kCalories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null name is allowed; writeString and readString carry it through.
        dest.writeString(this.name);
        dest.writeInt(this.coverId);
        dest.writeInt(this.duration);
        dest.writeInt(this.kCalories);
    }

    protected RecipeModel(Parcel in) {
        // Arguments are evaluated left to right, so the reads follow the write order: name,
        // coverId, duration, kCalories.
        this(in.readString(), in.readInt(), in.readInt(), in.readInt());
    }

    public static final Creator<RecipeModel> CREATOR = new Creator<RecipeModel>() {
        @Override
        public RecipeModel createFromParcel(Parcel source) {
            return new RecipeModel(source);
        }

        @Override
        public RecipeModel[] newArray(int size) {
            return new RecipeModel[size];
        }
    };
}
