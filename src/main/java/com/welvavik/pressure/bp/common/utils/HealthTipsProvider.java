/*
 * Supplies a fixed set of four health-tip topics, built once from resource IDs and kept in a
 * static list for the life of the process. getHealthTips fills the list on first use, and
 * getTipsByType reads it through getHealthTips, so either call may trigger the build. Each entry
 * pairs a topic number with a title string, three cover drawables, four icon drawables and two
 * string arrays.
 */
package com.welvavik.pressure.bp.common.utils;

import com.welvavik.pressure.bp.beans.HealthTipsModel;
import com.healthcare.bloodpressure.ai.R;

import java.util.ArrayList;

public class HealthTipsProvider {
    /**
     * Stays null until the first call; once filled, it is never replaced or cleared here.
     */
    private static ArrayList<HealthTipsModel> tipsCache;

    /**
     * Only resource IDs are stored, not resolved text or images, so building the list needs no
     * Context and the entries stay valid across language or configuration changes.
     */
    public static synchronized ArrayList<HealthTipsModel> getHealthTips() {
        // Lazy init under the class lock, so no caller sees the list before it is filled.
        if (tipsCache == null) {
            synchronized (HealthTipsProvider.class) {
                if (tipsCache == null) {
                    tipsCache = new ArrayList<>();
                    // Heart Health
                    tipsCache.add(
                            new HealthTipsModel(
                                    0,
                                    R.string.tips_title_heart_health,
                                    R.drawable.ic_tips_card_cover_heart_health,
                                    R.drawable.ic_tips_banner_cover_heart_health,
                                    R.drawable.ic_tips_cover_bg_heart_health,
                                    new int[]{
                                            R.drawable.ic_tips_icon_heart_health1,
                                            R.drawable.ic_tips_icon_heart_health2,
                                            R.drawable.ic_tips_icon_heart_health3,
                                            R.drawable.ic_tips_icon_heart_health4,
                                    },
                                    R.array.tips_sub_title_heart_health,
                                    R.array.tips_sub_desc_heart_health
                            )
                    );
                    // Reduce stress
                    tipsCache.add(
                            new HealthTipsModel(
                                    1,
                                    R.string.tips_title_reduce_stress,
                                    R.drawable.ic_tips_card_cover_reduce_stress,
                                    R.drawable.ic_tips_banner_cover_reduce_stress,
                                    R.drawable.ic_tips_cover_bg_reduce_stress,
                                    new int[]{
                                            R.drawable.ic_tips_icon_reduce_stress1,
                                            R.drawable.ic_tips_icon_reduce_stress2,
                                            R.drawable.ic_tips_icon_reduce_stress3,
                                            R.drawable.ic_tips_icon_reduce_stress4,
                                    },
                                    R.array.tips_sub_title_reduce_stress,
                                    R.array.tips_sub_desc_reduce_stress
                            )
                    );
                    // Reduce anxiety
                    tipsCache.add(
                            new HealthTipsModel(
                                    2,
                                    R.string.tips_title_reduce_anxiety,
                                    R.drawable.ic_tips_card_cover_reduce_anxiety,
                                    R.drawable.ic_tips_banner_cover_reduce_anxiety,
                                    R.drawable.ic_tips_cover_bg_reduce_anxiety,
                                    new int[]{
                                            R.drawable.ic_tips_icon_reduce_anxiety1,
                                            R.drawable.ic_tips_icon_reduce_anxiety2,
                                            R.drawable.ic_tips_icon_reduce_anxiety3,
                                            R.drawable.ic_tips_icon_reduce_anxiety4,
                                    },
                                    R.array.tips_sub_title_reduce_anxiety,
                                    R.array.tips_sub_desc_reduce_anxiety
                            )
                    );
                    // Treat depression
                    tipsCache.add(
                            new HealthTipsModel(
                                    3,
                                    R.string.tips_title_treat_depression,
                                    R.drawable.ic_tips_card_cover_treat_depression,
                                    R.drawable.ic_tips_banner_cover_treat_depression,
                                    R.drawable.ic_tips_cover_bg_treat_depression,
                                    new int[]{
                                            R.drawable.ic_tips_icon_treat_depression1,
                                            R.drawable.ic_tips_icon_treat_depression2,
                                            R.drawable.ic_tips_icon_treat_depression3,
                                            R.drawable.ic_tips_icon_treat_depression4,
                                    },
                                    R.array.tips_sub_title_treat_depression,
                                    R.array.tips_sub_desc_treat_depression
                            )
                    );
                }
            }
        }
        // Callers receive the cached list itself, so any change one of them makes is seen by every
        // later caller.
        return tipsCache;
    }

    /**
     * Scans the four entries in order and returns the first whose topic number matches.
     */
    public static HealthTipsModel getTipsByType(int tipsType) {
        ArrayList<HealthTipsModel> healthTips = getHealthTips();
        for (HealthTipsModel model : healthTips) {
            if (tipsType == model.getTipsType()) {
                return model;
            }
        }
        // An unknown topic number falls back to the first entry, the heart-health topic with
        // number 0, so this method never returns null.
        return healthTips.get(0);
    }
}
