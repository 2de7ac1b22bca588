/*
 * Turns lists of weight, blood-pressure, blood-sugar, heart-rate and water records into CSV text
 * and hands each file on to be shared. Each of the five export methods follows the same two steps.
 * First, a loop appends a header line and one comma-separated row per record, converting units
 * from AppSettings where a column needs it and taking date, time and category text from DateUtils
 * and BloodSugarStateUtils. Then a try block writes the text to a dated file and shares it through
 * toFileUri and FileShareUtils. Nothing is returned, so callers get no signal of success or
 * failure.
 */
package com.welvavik.pressure.bp.common.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.settings.AppSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

/**
 * Builds each CSV in memory, writes it under the app's internal files directory in the
 * "BloodPressure" folder, then passes its content URI (the app's FileProvider) to the share
 * helper. An empty list still produces a file with only the header row.
 */
public class CsvExporter {
    /**
     * Subfolder under getFilesDir() that every export writes into; the FileProvider path
     * configuration must cover it, or getUriForFile rejects the file.
     */
    private static final String folderName = "BloodPressure";

    /**
     * Weight and height are converted to the user's units before printing, while the BMI column
     * and its category use the stored BMI unchanged. For example, 70 kg and 175 cm with pounds and
     * feet selected print "154.3" and "5.7", since 70 / 0.45359236 ≈ 154.32 and 175 / 30.48 ≈
     * 5.74.
     */
    public static void exportBmiCsv(Context context, List<BmiRecordModel> list) {
        StringBuilder sb = new StringBuilder();
        sb.append("Date,Time,Weight,Height,BMI,My Notes,Categories").append("\n");
        for (int i = 0; i < list.size(); i++) {
            BmiRecordModel recordModel = list.get(i);
            // Both unit settings are read inside the loop, so rows follow the settings at export
            // time, not the units in use when the records were saved.
            int weightUnit = AppSettings.getWeightUnit(context);
            int bodyHeightUnit = AppSettings.getHeightUnit(context);
            //体重值
            float weight = recordModel.getWeight();
            // 0: kilograms, otherwise pounds
            String weightStr = String.format(Locale.US, "%.1f",
                    weightUnit == 0 ? weight : UnitConverter.kgToLb(weight));
            //身高值
            float height = recordModel.getHeight();
            // 0: centimeters, otherwise feet
            String heightStr = String.format(Locale.US, "%.1f",
                    bodyHeightUnit == 0 ? height : UnitConverter.cmToFeet(height));
            String dateStr = DateUtils.formatIsoDate(recordModel.getDataChangesTime());
            // The time pattern is fixed at 24-hour "HH:mm" whatever the device setting, so 9:05 PM
            // is written as 21:05.
            String timeStr = DateUtils.formatDate(recordModel.getDataChangesTime(), "HH:mm");
            // Values are joined with bare commas, the notes quoted, so column order here must stay in
            // step with the header string.
            sb.append(dateStr).append(",")
                    .append(timeStr).append(",")
                    .append(weightStr).append(",")
                    .append(heightStr).append(",")
                    .append(String.format(Locale.US, "%.1f", recordModel.getBmi())).append(",")
                    .append('"').append(recordModel.getUserTag()).append('"').append(",")
                    .append(BloodSugarStateUtils.getBmiCategory(context, recordModel.getBmi()))
                    .append("\n");
        }
        // Only file writing and sharing sit inside the try; an exception raised while building
        // rows propagates to the caller.
        try {
            String content = sb.toString();
            // The name carries only the export day, so a second export of the same type on that
            // day reuses the name, and FileOutputStream overwrites the earlier file.
            String fileName = "My Weight BMI (" + DateUtils.formatIsoDate(System.currentTimeMillis()) + ").csv";
            String path = context.getFilesDir().getAbsoluteFile().getAbsolutePath();
            File file = new File(path + "/" + folderName);
            // mkdirs also creates missing parents; if the folder still cannot be made, opening the
            // output stream below throws, and the catch ends the export.
            if (!file.exists()) {
                file.mkdirs();
            }
            path = file.getAbsolutePath();
            File outputFile = new File(path, fileName);
            OutputStream outputStream = new FileOutputStream(outputFile);
            // getBytes() with no charset argument uses the platform default encoding, which on
            // Android is UTF-8.
            outputStream.write(content.getBytes());
            outputStream.close();
            // The stream is closed before the URI is built and shared, so the receiving app reads
            // the complete content.
            Uri uri = toFileUri(context, outputFile);
            FileShareUtils.shareFile(context, uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same layout as the weight export, but systolic, diastolic and pulse are printed as the
     * getters return them, with no unit conversion; the category comes from systolic and diastolic
     * only.
     */
    public static void exportBpCsv(Context context, List<BpRecordModel> list) {
        StringBuilder sb = new StringBuilder();
        sb.append("Date,Time,Systolic,Diastolic,Pulse,My Notes,Categories").append("\n");
        for (int i = 0; i < list.size(); i++) {
            BpRecordModel recordModel = list.get(i);
            String dateStr = DateUtils.formatIsoDate(recordModel.getDataChangesTime());
            String timeStr = DateUtils.formatDate(recordModel.getDataChangesTime(), "HH:mm");
            sb.append(dateStr).append(",")
                    .append(timeStr).append(",")
                    .append(recordModel.getSystolic()).append(",")
                    .append(recordModel.getDiastolic()).append(",")
                    .append(recordModel.getPulse()).append(",")
                    .append('"').append(recordModel.getUserTag()).append('"').append(",")
                    .append(BloodSugarStateUtils.getBpCategory(context,recordModel.getSystolic(),recordModel.getDiastolic()))
                    .append("\n");
        }
        try {
            String content = sb.toString();
            String fileName = "My Blood Pressure (" + DateUtils.formatIsoDate(System.currentTimeMillis()) + ").csv";
            String path = context.getFilesDir().getAbsoluteFile().getAbsolutePath();
            File file = new File(path + "/" + folderName);
            if (!file.exists()) {
                file.mkdirs();
            }
            path = file.getAbsolutePath();
            File outputFile = new File(path, fileName);
            OutputStream outputStream = new FileOutputStream(outputFile);
            outputStream.write(content.getBytes());
            outputStream.close();
            Uri uri = toFileUri(context, outputFile);
            FileShareUtils.shareFile(context, uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the sugar column is converted; the category receives the stored value with the
     * measurement state, so it does not depend on the unit setting.
     */
    public static void exportBloodSugarCsv(Context context, List<BsRecordModel> list) {
        // The unit is read once for the whole file. At 0 the stored value is written as is;
        // otherwise it is divided by 18. For example, 126 becomes 7.0, printed as "7.0".
        int bsUnit = AppSettings.getBsUnit(context);
        StringBuilder sb = new StringBuilder();
        // Unlike the weight, pressure and heart-rate exports, this one has no notes column.
        sb.append("Date,Time,Sugar,State,Categories").append("\n");
        for (int i = 0; i < list.size(); i++) {
            BsRecordModel recordModel = list.get(i);
            String dateStr = DateUtils.formatIsoDate(recordModel.getDataChangesTime());
            String timeStr = DateUtils.formatDate(recordModel.getDataChangesTime(), "HH:mm");
            sb.append(dateStr).append(",")
                    .append(timeStr).append(",")
                    .append(
                            String.format(
                                    Locale.US,
                                    "%.1f",
                                    (recordModel.getBloodSugar() / (bsUnit == 0 ? 1.0f : 18F))
                            )
                    ).append(",")
                    .append(BloodSugarStateUtils.getSugarStateName(context, recordModel.getState())).append(",")
                    .append(BloodSugarStateUtils.getSugarCategory(context,recordModel.getBloodSugar(),recordModel.getState()))
                    .append("\n");
        }
        try {
            String content = sb.toString();
            String fileName = "My Blood Sugar (" + DateUtils.formatIsoDate(System.currentTimeMillis()) + ").csv";
            String path = context.getFilesDir().getAbsoluteFile().getAbsolutePath();
            File file = new File(path + "/" + folderName);
            if (!file.exists()) {
                file.mkdirs();
            }
            path = file.getAbsolutePath();
            File outputFile = new File(path, fileName);
            OutputStream outputStream = new FileOutputStream(outputFile);
            outputStream.write(content.getBytes());
            outputStream.close();
            Uri uri = toFileUri(context, outputFile);
            FileShareUtils.shareFile(context, uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The heart rate is printed as returned, followed by the quoted note and a result text derived
     * from the bpm alone.
     */
    public static void exportHeartRateCsv(Context context, List<HrRecordModel> list) {
        StringBuilder sb = new StringBuilder();
        sb.append("Date,Time,Heart Rate,My Notes,Result").append("\n");
        for (int i = 0; i < list.size(); i++) {
            HrRecordModel recordModel = list.get(i);
            String dateStr = DateUtils.formatIsoDate(recordModel.getDataChangesTime());
            String timeStr = DateUtils.formatDate(recordModel.getDataChangesTime(), "HH:mm");
            sb.append(dateStr).append(",")
                    .append(timeStr).append(",")
                    .append(recordModel.getBpm())
                    .append(",")
                    .append('"').append(recordModel.getUserTag()).append('"')
                    .append(",")
                    .append(BloodSugarStateUtils.getHeartRateResult(context,recordModel.getBpm()))
                    .append("\n");
        }
        try {
            String content = sb.toString();
            String fileName = "My Heart Rate (" + DateUtils.formatIsoDate(System.currentTimeMillis()) + ").csv";
            String path = context.getFilesDir().getAbsoluteFile().getAbsolutePath();
            File file = new File(path + "/" + folderName);
            if (!file.exists()) {
                file.mkdirs();
            }
            path = file.getAbsolutePath();
            File outputFile = new File(path, fileName);
            OutputStream outputStream = new FileOutputStream(outputFile);
            outputStream.write(content.getBytes());
            outputStream.close();
            Uri uri = toFileUri(context, outputFile);
            FileShareUtils.shareFile(context, uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each row holds a single amount with the unit attached, and the header has no separate unit
     * column. In millilitres 250 is written "250ml"; in ounces 250 / 29.57 ≈ 8.45 is rounded and
     * written "8oz".
     */
    public static void exportWaterCsv(Context context, List<WaterModel> list) {
        StringBuilder sb = new StringBuilder();
        sb.append("Date,Time,Water").append("\n");
        for (int i = 0; i < list.size(); i++) {
            WaterModel recordModel = list.get(i);
            String dateStr = DateUtils.formatIsoDate(recordModel.getDataChangesTime());
            String timeStr = DateUtils.formatDate(recordModel.getDataChangesTime(), "HH:mm");
            boolean isMlUnit = AppSettings.getWaterUnit(context) == 0;
            float cupVol = recordModel.getCupVol();
            if (!isMlUnit) {
                //盎司
                cupVol = UnitConverter.mlToOz(cupVol);
            }
            // Math.round on a float yields an int and rounds halves upward, so 8.5 becomes 9 and
            // 8.49 becomes 8.
            int volInt = Math.round(cupVol);
            String unit = isMlUnit ? "ml" : "oz";
            sb.append(dateStr).append(",")
                    .append(timeStr).append(",")
                    .append(volInt + unit)
                    .append("\n");
        }
        try {
            String content = sb.toString();
            String fileName = "My Water Record (" + DateUtils.formatIsoDate(System.currentTimeMillis()) + ").csv";
            String path = context.getFilesDir().getAbsoluteFile().getAbsolutePath();
            File file = new File(path + "/" + folderName);
            if (!file.exists()) {
                file.mkdirs();
            }
            path = file.getAbsolutePath();
            File outputFile = new File(path, fileName);
            OutputStream outputStream = new FileOutputStream(outputFile);
            outputStream.write(content.getBytes());
            outputStream.close();
            Uri uri = toFileUri(context, outputFile);
            FileShareUtils.shareFile(context, uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a content URI through the FileProvider registered under the package name plus
     * ".fileprovider"; getUriForFile throws IllegalArgumentException for a file outside that
     * provider's configured paths, and each caller's catch absorbs it.
     */
    private static Uri toFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
