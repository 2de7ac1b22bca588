/*
 * Holds the fixed article lists as constants and hands out copies of them: one list per category,
 * a list of the four category heads, and a lookup by id across all four. Each entry ties an id to
 * a title string, a cover drawable and two string arrays of titles and descriptions. Ids are
 * grouped by thousand per category, so an id's first digit matches its list.
 */
package com.welvavik.pressure.bp.ui.info;

import com.welvavik.pressure.bp.beans.InfoCateModel;
import com.healthcare.bloodpressure.ai.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The built-in insight articles, by category: blood pressure (ids 1001 and up), blood sugar
 * (2001), body weight (3001) and healthy diet (4001).
 */
public class InfoHelper {
    /**
     * Arrays.asList gives fixed-size lists; callers get ArrayList copies from the getters, so
     * adding to or removing from those leaves these constants as they are.
     */
    private static final List<InfoCateModel> BLOOD_PRESSURE = Arrays.asList(
            new InfoCateModel(1001, R.string.info_1001, R.drawable.ic_info_cover_bp, R.array.info_1001_titles, R.array.info_1001_descs),
            new InfoCateModel(1002, R.string.info_1002, R.drawable.ic_info_cover_bp, R.array.info_1002_titles, R.array.info_1002_descs),
            new InfoCateModel(1003, R.string.info_1003, R.drawable.ic_info_cover_bp, R.array.info_1003_titles, R.array.info_1003_descs),
            new InfoCateModel(1004, R.string.info_1004, R.drawable.ic_info_cover_bp, R.array.info_1004_titles, R.array.info_1004_descs),
            new InfoCateModel(1005, R.string.info_1005, R.drawable.ic_info_cover_bp, R.array.info_1005_titles, R.array.info_1005_descs));
    private static final List<InfoCateModel> BLOOD_SUGAR = Arrays.asList(
            new InfoCateModel(2001, R.string.info_2001, R.drawable.ic_info_cover_bs, R.array.info_2001_titles, R.array.info_2001_descs),
            new InfoCateModel(2002, R.string.info_2002, R.drawable.ic_info_cover_bs, R.array.info_2002_titles, R.array.info_2002_descs),
            new InfoCateModel(2003, R.string.info_2003, R.drawable.ic_info_cover_bs, R.array.info_2003_titles, R.array.info_2003_descs));
    private static final List<InfoCateModel> BODY_WEIGHT = Arrays.asList(
            new InfoCateModel(3001, R.string.info_3001, R.drawable.ic_info_cover_bw, R.array.info_3001_titles, R.array.info_3001_descs),
            new InfoCateModel(3002, R.string.info_3002, R.drawable.ic_info_cover_bw, R.array.info_3002_titles, R.array.info_3002_descs));
    private static final List<InfoCateModel> HEALTHY_DIET = Arrays.asList(
            new InfoCateModel(4001, R.string.info_4001, R.drawable.ic_info_cover_hd, R.array.info_4001_titles, R.array.info_4001_descs),
            new InfoCateModel(4002, R.string.info_4002, R.drawable.ic_info_cover_hd, R.array.info_4002_titles, R.array.info_4002_descs));

    public static ArrayList<InfoCateModel> getBloodPressureList() {
        return new ArrayList<>(BLOOD_PRESSURE);
    }

    public static ArrayList<InfoCateModel> getBloodSugarList() {
        return new ArrayList<>(BLOOD_SUGAR);
    }

    public static ArrayList<InfoCateModel> getBodyWeightList() {
        return new ArrayList<>(BODY_WEIGHT);
    }

    public static ArrayList<InfoCateModel> getHealthyDietList() {
        return new ArrayList<>(HEALTHY_DIET);
    }

    /** The first article of each category. */
    public static ArrayList<InfoCateModel> getCategories() {
        // Order is blood pressure, blood sugar, body weight, healthy diet; each list must stay
        // non-empty or get(0) throws.
        return new ArrayList<>(Arrays.asList(BLOOD_PRESSURE.get(0), BLOOD_SUGAR.get(0), BODY_WEIGHT.get(0),
                HEALTHY_DIET.get(0)));
    }

    /** The article with this id, or null when there is none. */
    public static InfoCateModel getInfoById(int infoId) {
        // Linear search in category order, returning the first match: 3002 passes the eight blood
        // pressure and blood sugar entries and is found second in BODY_WEIGHT, while 1006 matches
        // nothing and gives null.
        for (List<InfoCateModel> list : Arrays.asList(BLOOD_PRESSURE, BLOOD_SUGAR, BODY_WEIGHT, HEALTHY_DIET)) {
            for (InfoCateModel model : list) {
                if (model.getInfoId() == infoId) {
                    return model;
                }
            }
        }
        return null;
    }
}
