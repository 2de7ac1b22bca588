/*
 * Converts length, volume, weight and blood-sugar values between metric and imperial units, and
 * picks default unit codes from the device's region.
 */
package com.welvavik.pressure.bp.common.utils;

import com.welvavik.pressure.bp.beans.BloodSugarUnit;
import com.welvavik.pressure.bp.beans.BodyHeightUnit;
import com.welvavik.pressure.bp.beans.BodyWeightUnit;
import com.welvavik.pressure.bp.beans.WaterCapacityUnit;

import java.util.Locale;

public class UnitConverter {
    //英尺or厘米
    public static float feetToCm(float in) {
        // Uses 30.48 cm per foot; the result is decimal feet, so 5.5 means 5 ft 6 in.
        return in * 30.48f;
    }

    public static float cmToFeet(float cm) {
        return cm / 30.48f;
    }

    //盎司or毫升
    public static float ozToMl(float in) {
        // Uses 29.57 ml per US fluid ounce, so 250 ml is about 8.45 oz.
        return in * 29.57f;
    }

    public static float mlToOz(float ml) {
        return ml / 29.57f;
    }

    //千克or磅
    public static float kgToLb(float kg) {
        // One pound is exactly 0.45359236 kg, so 70 kg ≈ 154.3 lb.
        return kg / 0.45359236f;
    }

    public static float lbToKg(float lb) {
        return lb * 0.45359236f;
    }

    //mmol/L or mg/dl
    public static float mmolToMgdl(float mmol) {
        // Uses the glucose factor of 18, so 7.0 mmol/L becomes 126 mg/dL.
        return mmol * 18f;
    }

    public static float mgdlToMmol(float mgdl) {
        return mgdl / 18f;
    }

    /**
     * 根据手机语言地区识别
     */
    @BodyWeightUnit
    public static int getBodyWeightUnit() {
        // The US, CA, GB and AU regions get code 1; every other region, and a locale with no
        // region, gets 0.
        switch (Locale.getDefault().getCountry()) {
            case "US":
            case "CA":
            case "GB":
            case "AU":
                return 1;
        }
        return 0;
    }

    @BodyHeightUnit
    public static int getBodyHeightUnit() {
        switch (Locale.getDefault().getCountry()) {
            case "US":
            case "CA":
            case "GB":
            case "AU":
                return 1;
        }
        return 0;
    }

    @WaterCapacityUnit
    public static int getWaterCapacityUnit() {
        // Same unit for every region
        return 0;
    }

    @BloodSugarUnit
    public static int getBloodSugarUnit() {
        // The same four regions map the other way here, to 0, and all others get 1.
        switch (Locale.getDefault().getCountry()) {
            case "US":
            case "CA":
            case "GB":
            case "AU":
                return 0;

        }
        return 1;
    }
}
