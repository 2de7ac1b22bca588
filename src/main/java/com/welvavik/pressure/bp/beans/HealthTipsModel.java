/*
 * Groups the resource ids that describe one health tips topic so a screen can show it. All fields
 * are final and set once by the constructor. The three per-tip lists line up by index: the icon at
 * subCoverArr[i] goes with entry i of the title array and of the text array.
 */
package com.welvavik.pressure.bp.beans;

import androidx.annotation.ArrayRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One health tips topic: its title and pictures, and per tip an icon with a title and a text
 * (string arrays, index for index with the icons).
 */
public class HealthTipsModel {
    @HealthTipsType
    private final int tipsType;
    @StringRes
    private final int tipsTitle;
    @DrawableRes
    private final int cardCover;
    @DrawableRes
    private final int bannerCover;
    @DrawableRes
    private final int coverBg;
    /**
     * A plain int array of drawable ids rather than an array resource, so the icons are listed in
     * code.
     */
    private final int[] subCoverArr;
    @ArrayRes
    private final int subTitleArr;
    @ArrayRes
    private final int subDescArr;

    public HealthTipsModel(@HealthTipsType int tipsType, @StringRes int tipsTitle, @DrawableRes int cardCover,
                           @DrawableRes int bannerCover, @DrawableRes int coverBg, int[] subCoverArr,
                           @ArrayRes int subTitleArr, @ArrayRes int subDescArr) {
        this.tipsType = tipsType;
        this.tipsTitle = tipsTitle;
        this.cardCover = cardCover;
        this.bannerCover = bannerCover;
        this.coverBg = coverBg;
        // Keeps the caller's array itself, and getSubCoverArr hands out that same array, so a
        // change made by any holder shows up in this model.
        this.subCoverArr = subCoverArr;
        this.subTitleArr = subTitleArr;
        this.subDescArr = subDescArr;
    }

    @HealthTipsType
    public int getTipsType() {
        return tipsType;
    }

    @StringRes
    public int getTipsTitle() {
        return tipsTitle;
    }

    @DrawableRes
    public int getCardCover() {
        return cardCover;
    }

    public int[] getSubCoverArr() {
        return subCoverArr;
    }

    @ArrayRes
    public int getSubTitleArr() {
        return subTitleArr;
    }

    @ArrayRes
    public int getSubDescArr() {
        return subDescArr;
    }
}
