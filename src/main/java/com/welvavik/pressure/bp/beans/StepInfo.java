package com.welvavik.pressure.bp.beans;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The step count of one day, keyed by its date as yyyy-MM-dd.
 */
@Entity
public class StepInfo {
    @PrimaryKey
    @NonNull
    private String date;
    private int steps;

    public StepInfo() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(@NonNull String date) {
        this.date = date;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }
}
