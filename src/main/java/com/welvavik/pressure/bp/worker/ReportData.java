/*
 * Holds the week's blood pressure, blood sugar and heart rate records and draws a fixed-size
 * report picture from them. createReportBitmap adds each record to a per-day bucket with add,
 * averages the buckets with average, scales the bars to the highest daily average and writes the
 * text from summary on top. hasData tells the caller whether the chosen type has anything to draw.
 */
package com.welvavik.pressure.bp.worker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.common.utils.DayUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.healthcare.bloodpressure.ai.R;

import java.util.List;
import java.util.Locale;

/**
 * The three 7-day report queries joined: blood pressure, blood sugar and heart rate records. It
 * draws the picture of the trends notification: one column per day, today on the right, with the
 * day's average, and a line with the week's averages. Blood sugar is shown in the user's unit.
 */
public class ReportData {

    /**
     * This is the number of day columns. Column 6 is today and column 0 is six days ago.
     */
    private static final int DAYS = 7;
    /**
     * The picture is in fixed pixels and not scaled by screen density, so every column is 700 / 7
     * = 100 px wide.
     */
    private static final int WIDTH = 700;
    private static final int HEIGHT = 300;

    private final List<BpRecordModel> bpRecords;
    private final List<BsRecordModel> bsRecords;
    private final List<HrRecordModel> hrRecords;

    public ReportData(List<BpRecordModel> bpRecords, List<BsRecordModel> bsRecords,
                      List<HrRecordModel> hrRecords) {
        this.bpRecords = bpRecords;
        this.bsRecords = bsRecords;
        this.hrRecords = hrRecords;
    }

    /**
     * Type 1 is blood sugar; any other type is blood pressure.
     */
    public boolean hasData(@MainFunctionID int type) {
        // For blood pressure only the pressure list is checked. Heart rate records alone do not
        // count as data.
        List<?> records = type == 1 ? bsRecords : bpRecords;
        return records != null && !records.isEmpty();
    }

    public Bitmap createReportBitmap(Context context, @MainFunctionID int type) {
        long now = System.currentTimeMillis();
        // Row 0 holds the sums per day, row 1 the counts. For blood pressure the bar is systolic
        // and the mark inside it diastolic.
        float[][] high = new float[2][DAYS];
        float[][] low = new float[2][DAYS];
        // Only a unit setting of 1 together with type 1 switches to mmol/L. Every other case shows
        // mg/dL or mmHg.
        boolean mmol = type == 1 && AppSettings.getBsUnit(context) == 1;
        if (type == 1) {
            for (BsRecordModel r : bsRecords) {
                add(high, r.getDataChangesTime(), now, mmol ? UnitConverter.mgdlToMmol(r.getBloodSugar()) : r.getBloodSugar());
            }
        } else {
            for (BpRecordModel r : bpRecords) {
                add(high, r.getDataChangesTime(), now, r.getSystolic());
                add(low, r.getDataChangesTime(), now, r.getDiastolic());
            }
        }
        // Starting at 1 keeps the scaling below from dividing by zero in a week without data.
        float max = 1;
        for (int d = 0; d < DAYS; d++) {
            max = Math.max(max, average(high, d));
        }

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.DKGRAY);
        text.setTextSize(24);
        text.setTextAlign(Paint.Align.CENTER);
        float column = WIDTH / (float) DAYS;
        float top = 60;
        float bottom = HEIGHT - 40;
        for (int d = 0; d < DAYS; d++) {
            float x = column * d + column / 2;
            // Each label steps back from now in whole days, so d = 6 is today and d = 0 is six
            // days earlier.
            canvas.drawText(DateUtils.formatDate(now - (DAYS - 1 - d) * DayUtils.MILLIS_PER_DAY, "EEE"), x, HEIGHT - 10, text);
            float value = average(high, d);
            // Days without records get only their weekday label.
            if (value <= 0) {
                continue;
            }
            bar.setColor(type == 1 ? 0xFF2E9E6B : 0xFFE0474C);
            // The bar height is the value's share of the highest day. For example, value 120 with
            // max 150 gives 200 * 0.8 = 160 px, so the bar's top is at y 100.
            canvas.drawRect(x - column / 4, bottom - (bottom - top) * value / max, x + column / 4, bottom, bar);
            float lowValue = average(low, d);
            if (lowValue > 0) {
                bar.setColor(0xFF3D6FD8);
                // The diastolic bar starts from the same baseline and is drawn over the systolic
                // one, so only the systolic part above it shows in red.
                canvas.drawRect(x - column / 4, bottom - (bottom - top) * lowValue / max, x + column / 4, bottom, bar);
            }
            // The average is written 6 px above its bar, with one decimal in mmol/L and none
            // otherwise.
            canvas.drawText(String.format(Locale.getDefault(), mmol ? "%.1f" : "%.0f", value), x, bottom - (bottom - top) * value / max - 6, text);
        }
        text.setTextAlign(Paint.Align.LEFT);
        text.setTextSize(28);
        canvas.drawText(summary(context, type, mmol), 16, 36, text);
        return bitmap;
    }

    /**
     * The week's average of the chosen type, and the average pulse when heart rate was measured,
     * e.g. "120/80 mmHg · 72 bpm" or "6.5 mmol/L".
     */
    private String summary(Context context, int type, boolean mmol) {
        StringBuilder sb = new StringBuilder();
        if (type == 1) {
            float sum = 0;
            for (BsRecordModel r : bsRecords) {
                sum += r.getBloodSugar();
            }
            // The average is taken in mg/dL and converted after, so the stored values are never
            // converted one by one.
            float average = sum / bsRecords.size();
            sb.append(mmol ? String.format(Locale.getDefault(), "%.1f %s", UnitConverter.mgdlToMmol(average), context.getString(R.string.m_mol_l))
                    : String.format(Locale.getDefault(), "%.0f %s", average, context.getString(R.string.mg_dl)));
        } else {
            int sys = 0;
            int dia = 0;
            for (BpRecordModel r : bpRecords) {
                sys += r.getSystolic();
                dia += r.getDiastolic();
            }
            // These are integer divisions, so averages of 120.6 and 80.4 show as 120/80.
            sb.append(String.format(Locale.getDefault(), "%d/%d mmHg", sys / bpRecords.size(), dia / bpRecords.size()));
        }
        if (hrRecords != null && !hrRecords.isEmpty()) {
            int bpm = 0;
            for (HrRecordModel r : hrRecords) {
                bpm += r.getBpm();
            }
            sb.append(String.format(Locale.getDefault(), " · %d bpm", bpm / hrRecords.size()));
        }
        return sb.toString();
    }

    private static void add(float[][] days, long measuredTime, long now, float value) {
        // A record from today gives d = 6. One from seven or more days before now gives d below 0
        // and is skipped.
        int d = DAYS - 1 - DateUtils.daysBetween(measuredTime, now);
        if (d >= 0 && d < DAYS) {
            days[0][d] += value;
            days[1][d]++;
        }
    }

    private static float average(float[][] days, int d) {
        // An empty day averages to 0, which the drawing loop treats as nothing to draw.
        return days[1][d] == 0 ? 0 : days[0][d] / days[1][d];
    }
}
