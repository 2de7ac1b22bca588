/*
 * Five number wheels in a row share the width equally. The year wheel spans from 100 years before
 * the current year to one year after it, and the month wheel shows 1 to 12 while the methods use
 * zero-based months. The day wheel's maximum is worked out again by updateDays whenever year or
 * month changes and in setDateTime, before the day is set.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Five wheels for year, month, day, hour and minute. Values come and go as year, zero-based month,
 * day, hour, minute, as DateUtils.getDateFields gives them; it starts at the current time and the
 * day wheel follows the length of the chosen month.
 */
public class DateTimePickerView extends LinearLayout {

    private final NumberPicker[] pickers = new NumberPicker[5];

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < pickers.length; i++) {
            pickers[i] = new NumberPicker(context);
            addView(pickers[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        Calendar now = Calendar.getInstance();
        // The year range is fixed once, from the year at construction time.
        pickers[0].setMinValue(now.get(Calendar.YEAR) - 100);
        pickers[0].setMaxValue(now.get(Calendar.YEAR) + 1);
        pickers[1].setMinValue(1);
        pickers[1].setMaxValue(12);
        // Only the minimum is set here; updateDays sets the maximum.
        pickers[2].setMinValue(1);
        pickers[3].setMinValue(0);
        pickers[3].setMaxValue(23);
        pickers[4].setMinValue(0);
        pickers[4].setMaxValue(59);
        // Only year and month change a month's length, so only their wheels recompute the days.
        pickers[0].setOnValueChangedListener((p, o, n) -> updateDays());
        pickers[1].setOnValueChangedListener((p, o, n) -> updateDays());
        setDateTime(new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)});
    }

    public void setDateTime(int[] ymdhm) {
        pickers[0].setValue(ymdhm[0]);
        // Zero-based month in, wheel value out: 0 shows as 1.
        pickers[1].setValue(ymdhm[1] + 1);
        // Runs before the day is set, so the day is checked against the new month's length.
        updateDays();
        pickers[2].setValue(ymdhm[2]);
        pickers[3].setValue(ymdhm[3]);
        pickers[4].setValue(ymdhm[4]);
    }

    public int[] getDateTime() {
        // Turns the wheel's 1 to 12 back into a zero-based month.
        return new int[]{pickers[0].getValue(), pickers[1].getValue() - 1, pickers[2].getValue(),
                pickers[3].getValue(), pickers[4].getValue()};
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields, and day 1 keeps the month from rolling over, so
        // February gives 29 in a leap year and 28 otherwise.
        calendar.clear();
        calendar.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        pickers[2].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
