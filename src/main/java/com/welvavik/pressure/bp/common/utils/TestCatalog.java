/*
 * Holds the fixed catalog of health tests and the lookups that turn a test id into asset files,
 * parsed question and result lists, score levels and colors. buildTestModels refills one shared
 * static list, and findTestById and getTestsInGroupExcept rebuild it on every call before
 * searching it. getTestContents and getTestResults read the current language tag and map the id to
 * a path template through resourcePath. They hand that template to the loaders, which check the
 * language folder, fall back to English and parse the JSON with Gson. getLevelPair sends a score
 * to a per-test band function whose pair holds a level index and a color from the matching
 * getGroupColors palette, while the bar-bias and color helpers map anxiety and depression scores
 * on their own fixed bands.
 */
package com.welvavik.pressure.bp.common.utils;

import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.core.util.Pair;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.beans.CommonTestResultModel;
import com.welvavik.pressure.bp.beans.HealthTestContentModel;
import com.welvavik.pressure.bp.beans.HealthTestGroup;
import com.welvavik.pressure.bp.beans.HealthTestType;
import com.welvavik.pressure.bp.beans.TestModel;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.healthcare.bloodpressure.ai.R;
import com.vegoo.common.utils.AssetTextUtils;

import java.util.ArrayList;
import java.util.List;

public class TestCatalog {
    /**
     * Shared list that buildTestModels clears and refills in place, so a caller holding the
     * returned reference sees the same instance emptied and refilled on the next rebuild.
     */
    private static ArrayList<TestModel> testModels;

    /**
     * Asset base names for ids 0 and 1; resourcePath only builds content paths from them, so these
     * two ids have no result file path.
     */
    public static final String mainDepressionName = "main_test_depression";
    public static final String mainAnxietyName = "main_test_anxiety";

    /**
     * resourcePath pairs these content base names with ids 14 to 17 in order, each alongside the
     * result name with the same number.
     */
    public static final String stress1ContentName = "common_test_stress_1";
    public static final String stress2ContentName = "common_test_stress_2";
    public static final String stress3ContentName = "common_test_stress_3";
    public static final String stress4ContentName = "common_test_stress_4";

    /**
     * resourcePath pairs these content base names with ids 2 to 5 in order.
     */
    public static final String depression1ContentName = "common_test_depression_1";
    public static final String depression2ContentName = "common_test_depression_2";
    public static final String depression3ContentName = "common_test_depression_3";
    public static final String depression4ContentName = "common_test_depression_4";

    /**
     * resourcePath pairs these content base names with ids 6 to 9 in order.
     */
    public static final String anxiety1ContentName = "common_test_anxiety_1";
    public static final String anxiety2ContentName = "common_test_anxiety_2";
    public static final String anxiety3ContentName = "common_test_anxiety_3";
    public static final String anxiety4ContentName = "common_test_anxiety_4";

    /**
     * resourcePath pairs these content base names with ids 10 to 13 in order.
     */
    public static final String heartHealth1ContentName = "common_test_heart_health_1";
    public static final String heartHealth2ContentName = "common_test_heart_health_2";
    public static final String heartHealth3ContentName = "common_test_heart_health_3";
    public static final String heartHealth4ContentName = "common_test_heart_health_4";

    public static final String stress1ResultName = "common_test_stress_1_result";
    public static final String stress2ResultName = "common_test_stress_2_result";
    public static final String stress3ResultName = "common_test_stress_3_result";
    public static final String stress4ResultName = "common_test_stress_4_result";

    public static final String depression1ResultName = "common_test_depression_1_result";
    public static final String depression2ResultName = "common_test_depression_2_result";
    public static final String depression3ResultName = "common_test_depression_3_result";
    public static final String depression4ResultName = "common_test_depression_4_result";

    public static final String anxiety1ResultName = "common_test_anxiety_1_result";
    public static final String anxiety2ResultName = "common_test_anxiety_2_result";
    public static final String anxiety3ResultName = "common_test_anxiety_3_result";
    public static final String anxiety4ResultName = "common_test_anxiety_4_result";

    public static final String heartHealth1ResultName = "common_test_heart_health_1_result";
    public static final String heartHealth2ResultName = "common_test_heart_health_2_result";
    public static final String heartHealth3ResultName = "common_test_heart_health_3_result";
    public static final String heartHealth4ResultName = "common_test_heart_health_4_result";

    /**
     * Both templates end with a slash so resourcePath can append a base name, and the %s stays
     * unfilled until a loader puts the language in it; id 14 with "fr" ends up as
     * jsons/testContent/fr/common_test_stress_1_fr.json once the loader adds its suffix.
     */
    public static final String contentPathFormat = "jsons/testContent/%s/";
    public static final String resultPathFormat = "jsons/testResult/%s/";

    public static final int minGroupSize = 3;

    /**
     * Passed as the last TestModel argument for id 4 in buildTestModels.
     */
    public static final int depression3MaxScore = 39;
    /**
     * Cached sizes of the content lists for ids 0 and 1; zero or below means not loaded yet, so
     * the getters keep reloading until a positive size is seen.
     */
    private static int depressionCount;
    private static int anxietyCount;

    /**
     * 7 * 3 = 21 and 21 * 3 = 63; these are passed as the last TestModel argument for ids 8 and 9.
     */
    public static final int anxiety3MaxScore = 7 * 3;
    public static final int anxiety4MaxScore = 21 * 3;

    /**
     * Equals the id that buildTestModels gives the entry with the heart_health_1 resources and
     * that resourcePath maps to the heartHealth1 files.
     */
    public static final int heartHealth1TestId = 10;

    public static final int unusedScoreCap = 12 * 2;

    /**
     * Chooses the content or result template by isContent and appends the base name for the id.
     * Ids 2 to 17 have both kinds; ids 0 and 1 only have content paths, so a result request for
     * them breaks out of the switch and, like any unknown id, gets an empty string, which the
     * loaders then format into the bare name "_" + language + ".json".
     */
    private static String resourcePath(@HealthTestType int testId, boolean isContent) {
        switch (testId) {
            case 0:
                if (isContent) {
                    return contentPathFormat + mainDepressionName;
                }

                break;

            case 1:
                if (isContent) {
                    return contentPathFormat + mainAnxietyName;
                }

                break;

            case 14:
                return isContent ? contentPathFormat + stress1ContentName : resultPathFormat + stress1ResultName;

            case 15:
                return isContent ? contentPathFormat + stress2ContentName : resultPathFormat + stress2ResultName;

            case 16:
                return isContent ? contentPathFormat + stress3ContentName : resultPathFormat + stress3ResultName;

            case 17:

                return isContent ? contentPathFormat + stress4ContentName : resultPathFormat + stress4ResultName;

            case 2:
                return isContent ? contentPathFormat + depression1ContentName : resultPathFormat + depression1ResultName;

            case 3:
                return isContent ? contentPathFormat + depression2ContentName : resultPathFormat + depression2ResultName;

            case 4:
                return isContent ? contentPathFormat + depression3ContentName : resultPathFormat + depression3ResultName;

            case 5:
                return isContent ? contentPathFormat + depression4ContentName : resultPathFormat + depression4ResultName;

            case 6:

                return isContent ? contentPathFormat + anxiety1ContentName : resultPathFormat + anxiety1ResultName;

            case 7:
                return isContent ? contentPathFormat + anxiety2ContentName : resultPathFormat + anxiety2ResultName;

            case 8:
                return isContent ? contentPathFormat + anxiety3ContentName : resultPathFormat + anxiety3ResultName;

            case 9:
                return isContent ? contentPathFormat + anxiety4ContentName : resultPathFormat + anxiety4ResultName;

            case 10:
                return isContent ? contentPathFormat + heartHealth1ContentName : resultPathFormat + heartHealth1ResultName;

            case 11:
                return isContent ? contentPathFormat + heartHealth2ContentName : resultPathFormat + heartHealth2ResultName;

            case 12:
                return isContent ? contentPathFormat + heartHealth3ContentName : resultPathFormat + heartHealth3ResultName;

            case 13:
                return isContent ? contentPathFormat + heartHealth4ContentName : resultPathFormat + heartHealth4ResultName;


        }

        return "";
    }

    /**
     * Rebuilds the whole catalog, then scans it in order; ids 0 and 1 are not among the sixteen
     * entries, so they, like any unknown id, return null.
     */
    public static TestModel findTestById(@HealthTestType int testId) {
        buildTestModels();

        for (int i = 0; i < testModels.size(); i++) {
            TestModel testModel = testModels.get(i);
            if (testModel.getTestId() == testId) {
                return testModel;
            }
        }

        return null;
    }

    /**
     * Returns a new list of the entries in the given group, in catalog order, leaving out the
     * entry whose id equals testId; a null testId leaves out nothing. For example group 3 with
     * testId 15 yields ids 14, 16 and 17.
     */
    public static ArrayList<TestModel> getTestsInGroupExcept(@HealthTestGroup int group,
                                                             @HealthTestType Integer testId) {
        buildTestModels();
        ArrayList<TestModel> models = new ArrayList<>();
        for (int i = 0; i < testModels.size(); i++) {
            TestModel testModel = testModels.get(i);
            if (testModel.getTestGroup() != group) {
                continue;
            }

            if (testId != null && testId == testModel.getTestId()) {
                continue;
            }

            models.add(testModel);
        }

        return models;
    }

    /**
     * Checks whether the exact path fullFileName sits directly in the language folder under
     * testContent or testResult. AssetManager.list returns names relative to the folder, so each
     * is prefixed with the folder and a slash before being compared with the trimmed input; any
     * exception is logged and reported as false.
     */
    private static boolean assetExists(String fullFileName, String language, boolean isContent) {
        AssetManager am = App.context().getAssets();
        try {
            String dirPath;
            if (isContent) {
                dirPath = "jsons/testContent/" + language;
            } else {
                dirPath = "jsons/testResult/" + language;
            }

            String[] assetFiles = am.list(dirPath);
            for (int i = 0; i < assetFiles.length; i++) {
                String file = dirPath + "/" + assetFiles[i];
                if (file.equals(fullFileName.trim())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Fills the template's %s with the language and appends _<language>.json, then swaps to the
     * English file when that name is not in the language folder. For example, the template
     * jsons/testResult/%s/common_test_anxiety_2_result with "de" gives
     * jsons/testResult/de/common_test_anxiety_2_result_de.json, or
     * jsons/testResult/en/common_test_anxiety_2_result_en.json if the German file is absent.
     */
    private static ArrayList<CommonTestResultModel> loadResultList(String filePrefixName, String language) {
        try {
            String fileName = String.format(filePrefixName, language);
            fileName += "_" + language + ".json";
            // Only the language folder is listed; the English name is not checked, and reading it
            // is left to AssetTextUtils.
            if (!assetExists(fileName, language, false)) {
                fileName = String.format(filePrefixName, "en") + "_en.json";
            }

            String jsonData = AssetTextUtils
                    .readAssetText(App.getInstance(), fileName);

            // A second English attempt covers a file that exists but reads back empty; when the
            // first attempt was already English, this reads the same file again.
            if (TextUtils.isEmpty(jsonData)) {
                fileName = String.format(filePrefixName, "en") + "_en.json";
                jsonData = AssetTextUtils
                        .readAssetText(App.getInstance(), fileName);
            }

            // The TypeToken keeps the list's element type for Gson; without it the elements would
            // be parsed as generic maps instead of CommonTestResultModel.
            if (!TextUtils.isEmpty(jsonData)) {
                return new Gson().fromJson(jsonData,
                        new TypeToken<List<CommonTestResultModel>>() {
                        }.getType());
            }
        } catch (Exception e) {
            // Any failure in listing, reading or parsing is logged and falls through to an empty
            // list, so callers get no exception from here.
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * Same lookup and English fallback as loadResultList, but checks the testContent folder and
     * parses the items as HealthTestContentModel.
     */
    private static ArrayList<HealthTestContentModel> loadContentList(String filePrefixName, String language) {
        try {
            String fileName = String.format(filePrefixName, language);
            fileName += "_" + language + ".json";
            if (!assetExists(fileName, language, true)) {
                fileName = String.format(filePrefixName, "en") + "_en.json";
            }

            String jsonData = AssetTextUtils.readAssetText(App.getInstance(), fileName);
            if (TextUtils.isEmpty(jsonData)) {
                fileName = String.format(filePrefixName, "en") + "_en.json";
                jsonData = AssetTextUtils.readAssetText(App.getInstance(), fileName);
            }

            if (!TextUtils.isEmpty(jsonData)) {
                return new Gson().fromJson(jsonData, new TypeToken<List<HealthTestContentModel>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * Overwrites the cached depression count; a value of zero or below makes the next
     * getDepressionCount reload it from the content list for id 0.
     */
    public static void setDepressionCount(int value) {
        depressionCount = value;
    }

    /**
     * Clears and refills the shared list with sixteen entries, ids 2 to 17, on every call, so each
     * lookup that calls it pays for a full rebuild. Each TestModel receives its group, id, topic
     * string, image, two further ints, intro string and a last int.
     */
    public static ArrayList<TestModel> buildTestModels() {
        if (testModels == null) {
            testModels = new ArrayList<>();
        } else {
            testModels.clear();
        }

        // Group 4 holds ids 10 to 13, added in that order.
        TestModel testModel = new TestModel(4,
                10,
                R.string.common_test_heart_health_1_topic,
                R.drawable.img_test_heart_health_1,
                2, 6,
                R.string.common_test_heart_health_1_intro,
                2 * 6
        );

        testModels.add(testModel);

        testModel = new TestModel(4,
                11,
                R.string.common_test_heart_health_2_topic,
                R.drawable.img_test_heart_health_2,
                3, 9,
                R.string.common_test_heart_health_2_intro,
                3 * 3
        );

        testModels.add(testModel);

        testModel = new TestModel(4,
                12,
                R.string.common_test_heart_health_3_topic,
                R.drawable.img_test_heart_health_3,
                3, 8,
                R.string.common_test_heart_health_3_intro,
                8
        );

        testModels.add(testModel);

        testModel = new TestModel(4,
                13,
                R.string.common_test_heart_health_4_topic,
                R.drawable.img_test_heart_health_4,
                3,
                9,
                R.string.common_test_heart_health_4_intro,
                9
        );

        testModels.add(testModel);

        // Group 3 holds ids 14 to 17.
        testModel = new TestModel(3,
                14,
                R.string.common_test_stress_1_topic,
                R.drawable.img_test_stress_1,
                4, 12,
                R.string.common_test_stress_1_intro,
                5 * 12
        );

        testModels.add(testModel);

        testModel = new TestModel(3,
                15,
                R.string.common_test_stress_2_topic,
                R.drawable.img_test_stress_2,
                4,
                10,
                R.string.common_test_stress_2_intro,
                4 * 10
        );

        testModels.add(testModel);

        testModel = new TestModel(3,
                16,
                R.string.common_test_stress_3_topic,
                R.drawable.img_test_stress_3,
                5,
                10,
                R.string.common_test_stress_3_intro,
                5 * 10
        );

        testModels.add(testModel);

        testModel = new TestModel(3,
                17,
                R.string.common_test_stress_4_topic,
                R.drawable.img_test_stress_4,
                7,
                16,
                R.string.common_test_stress_4_intro,
                3 * 16
        );

        testModels.add(testModel);

        // Group 1 holds ids 2 to 5.
        testModel = new TestModel(1,
                2,
                R.string.common_test_depression_1_topic,
                R.drawable.img_test_depression_1,
                3,
                10,
                R.string.common_test_depression_1_intro,
                4 * 10
        );
        testModels.add(testModel);

        testModel = new TestModel(1,
                3,
                R.string.common_test_depression_2_topic,
                R.drawable.img_test_depression_2,
                8,
                20,
                R.string.common_test_depression_2_intro,
                4 * 20
        );
        testModels.add(testModel);

        testModel = new TestModel(1,
                4,
                R.string.common_test_depression_3_topic,
                R.drawable.img_test_depression_3,
                5,
                13,
                R.string.common_test_depression_3_intro,
                depression3MaxScore
        );
        testModels.add(testModel);

        testModel = new TestModel(1,
                5,
                R.string.common_test_depression_4_topic,
                R.drawable.img_test_depression_4,
                4,
                9,
                R.string.common_test_depression_4_intro,
                3 * 9
        );
        testModels.add(testModel);

        // Group 2 holds ids 6 to 9.
        testModel = new TestModel(2,
                6,
                R.string.common_test_anxiety_1_topic,
                R.drawable.img_test_anxiety_1,
                3,
                10,
                R.string.common_test_anxiety_1_intro,
                4 * 10
        );
        testModels.add(testModel);

        testModel = new TestModel(2,
                7,
                R.string.common_test_anxiety_2_topic,
                R.drawable.img_test_anxiety_2,
                7,
                20,
                R.string.common_test_anxiety_2_intro,
                4 * 20
        );
        testModels.add(testModel);

        testModel = new TestModel(2,
                8,
                R.string.common_test_anxiety_3_topic,
                R.drawable.img_test_anxiety_3,
                2,
                7,
                R.string.common_test_anxiety_3_intro,
                anxiety3MaxScore
        );
        testModels.add(testModel);

        testModel = new TestModel(2,
                9,
                R.string.common_test_anxiety_4_topic,
                R.drawable.img_test_anxiety_4,
                10,
                21,
                R.string.common_test_anxiety_4_intro,
                anxiety4MaxScore
        );
        testModels.add(testModel);

        return testModels;
    }

    // Position of the score inside its level band, clamped to [0.1, 0.9]
    public static float getAnxietyBarBias(int score) {
        int bias = 0;
        int maxScore = 0;
        // Three bands of five scores, 0–4, 5–9 and 10–14, are each divided by 4, so score 7 gives
        // bias 2 and 2 / 4 = 0.5; these are the same band edges levelForAnxiety3 uses.
        if (score >= 0 && score <= 4) {
            maxScore = 4;
            bias = score;
        } else if (score >= 5 && score <= 9) {
            maxScore = 4;
            bias = score - 5;
        } else if (score >= 10 && score <= 14) {
            maxScore = 4;
            bias = score - 10;
        } else {
            maxScore = 6;
            bias = score - 15;
        }

        float value = (float) bias / maxScore;

        // At the band ends the ratio reaches 0 or 1: score 5 gives 0 and becomes 0.1, and score 9
        // gives 1.0 and becomes 0.9.
        value = Math.min(0.9f, value);
        value = Math.max(0.1f, value);
        return value;
    }

    /**
     * Counts the items in the content list of id 1 in the current language. An empty or failed
     * load leaves the count at 0 so the next call tries again, while a positive count is kept even
     * if the language changes later.
     */
    public static int getAnxietyCount() {
        if (anxietyCount <= 0) {
            ArrayList<HealthTestContentModel> models = TestCatalog.getTestContents(1);
            anxietyCount = models.size();
        }

        return anxietyCount;
    }

    /**
     * Returns the palette for a test with count levels: 2, 3 and 4 pick group_1, group_2 and
     * group_3 colors with exactly count entries, and any other count (0, 1, or 5 and up) gets the
     * five group_4 colors. The level functions below index into these same palettes;
     * levelForStress3 returns group_3 colors for its four levels, matching getGroupColors(4).
     */
    public static int[] getGroupColors(int count) {
        switch (count) {
            case 2:
                return new int[]{
                        R.color.color_common_test_group_1_level_0,
                        R.color.color_common_test_group_1_level_1,
                };

            case 3:
                return new int[]{
                        R.color.color_common_test_group_2_level_0,
                        R.color.color_common_test_group_2_level_1,
                        R.color.color_common_test_group_2_level_2,
                };

            case 4:
                return new int[]{
                        R.color.color_common_test_group_3_level_0,
                        R.color.color_common_test_group_3_level_1,
                        R.color.color_common_test_group_3_level_2,
                        R.color.color_common_test_group_3_level_3,
                };
        }

        return new int[]{
                R.color.color_common_test_group_4_level_0,
                R.color.color_common_test_group_4_level_1,
                R.color.color_common_test_group_4_level_2,
                R.color.color_common_test_group_4_level_3,
                R.color.color_common_test_group_4_level_4,
        };
    }

    /**
     * Dispatches to the band function for ids 2 to 17. The first value of the pair is the level
     * index and the second a color resource from the palette whose size equals that test's level
     * count. Ids 0 and 1 and unknown ids return null, so callers must handle a missing pair.
     */
    public static Pair<Integer, Integer> getLevelPair(@HealthTestType int testId, int score) {
        switch (testId) {
            case 2:
                return levelForDepression1(score);
            case 3:
                return levelForDepression2(score);

            case 4:
                return levelForDepression3(score);
            case 5:
                return levelForDepression4(score);

            case 6:
                return levelForAnxiety1(score);
            case 7:
                return levelForAnxiety2(score);
            case 8:
                return levelForAnxiety3(score);
            case 9:
                return levelForAnxiety4(score);

            case 10:
                return levelForHeartHealth1(score);
            case 11:
                return levelForHeartHealth2(score);
            case 12:
                return levelForHeartHealth3(score);
            case 13:
                return levelForHeartHealth4(score);

            case 14:
                return levelForStress1(score);
            case 15:
                return levelForStress2(score);
            case 16:
                return levelForStress3(score);
            case 17:
                return levelForStress4(score);
        }

        return null;
    }

    /**
     * Reads the language tag and reparses the result file on every call, so the list follows the
     * current language and nothing is cached; ids 0 and 1 reach the loader with an empty template.
     */
    public static ArrayList<CommonTestResultModel> getTestResults(@HealthTestType int testId) {
        String currentLanguage = AppSettings.LanguageSettings.getLanguageTag(App.context());
        return loadResultList(resourcePath(testId, false), currentLanguage);
    }

    /**
     * Uses uneven bands, 0–13, 14–19, 20–28 and everything from 29, and divides the offset inside
     * each band by 13, 5, 8 and 34 before clamping to [0.1, 0.9]. Score 24 gives (24 - 20) / 8 =
     * 0.5, score 45 gives 16 / 34 ≈ 0.47, and from score 60 on the ratio passes 0.9 and is
     * clamped.
     */
    public static float getDepressionBarBias(int score) {
        int bias = 0;
        int maxScore = 0;
        if (score >= 0 && score <= 13) {
            maxScore = 13;
            bias = score;
        } else if (score >= 14 && score <= 19) {
            maxScore = 5;
            bias = score - 14;
        } else if (score >= 20 && score <= 28) {
            maxScore = 8;
            bias = score - 20;
        } else {
            maxScore = 34;
            bias = score - 29;
        }

        float value = (float) bias / maxScore;

        value = Math.min(0.9f, value);
        value = Math.max(0.1f, value);
        return value;
    }

    /**
     * These color bands differ from the bar-bias bands: 0–9, 10–12, 13–18 and anything else. Score
     * 11 takes the level_1 color although getDepressionBarBias still places it in its first band,
     * and negative scores fall to the last branch and get level_3.
     */
    @ColorRes
    public static int getDepressionColor(int score) {
        if (score >= 0 && score <= 9) {
            return R.color.color_depression_level_0;
        } else if (score >= 10 && score <= 12) {
            return R.color.color_depression_level_1;
        } else if (score >= 13 && score <= 18) {
            return R.color.color_depression_level_2;
        } else {
            return R.color.color_depression_level_3;
        }
    }

    /**
     * Maps anxiety scores 0–6, 7–9, 10–12 and the rest onto the same four depression color
     * resources that getDepressionColor uses; score 8 gives level_1, and negative scores get
     * level_3.
     */
    @ColorRes
    public static int getAnxietyColor(int score) {
        if (score >= 0 && score <= 6) {
            return R.color.color_depression_level_0;
        } else if (score >= 7 && score <= 9) {
            return R.color.color_depression_level_1;
        } else if (score >= 10 && score <= 12) {
            return R.color.color_depression_level_2;
        } else {
            return R.color.color_depression_level_3;
        }
    }

    /**
     * Caches the size of the content list for id 0 and retries while that size is zero or below;
     * setDepressionCount can preset or reset the value.
     */
    public static int getDepressionCount() {
        if (depressionCount <= 0) {
            ArrayList<HealthTestContentModel> models = TestCatalog.getTestContents(0);
            depressionCount = models.size();
        }

        return depressionCount;
    }

    /**
     * Like getTestResults, but for question content; ids 0 and 1 do have content templates here,
     * and the list is reparsed on each call.
     */
    public static ArrayList<HealthTestContentModel> getTestContents(@HealthTestType int testId) {
        String currentLanguage = AppSettings.LanguageSettings.getLanguageTag(App.context());
        return loadContentList(resourcePath(testId, true), currentLanguage);
    }

    /**
     * Three levels on group_2 colors: 0–21 is level 0, 22–35 is level 1, and anything else,
     * negatives included, is level 2.
     */
    private static Pair<Integer, Integer> levelForAnxiety4(int score) {
        if (score >= 0 && score <= 21) {
            return new Pair<>(0, R.color.color_common_test_group_2_level_0);
        }

        if (score >= 22 && score <= 35) {
            return new Pair<>(1, R.color.color_common_test_group_2_level_1);
        }

        return new Pair<>(2, R.color.color_common_test_group_2_level_2);
    }

    /**
     * Four levels on group_3 colors: 0–9, 10–19, 20–35 and the rest, so score 25 gives level 2
     * with the group_3 level_2 color.
     */
    private static Pair<Integer, Integer> levelForAnxiety1(int score) {
        if (score >= 0 && score <= 9) {
            return new Pair<>(0, R.color.color_common_test_group_3_level_0);
        }

        if (score >= 10 && score <= 19) {
            return new Pair<>(1, R.color.color_common_test_group_3_level_1);
        }

        if (score >= 20 && score <= 35) {
            return new Pair<>(2, R.color.color_common_test_group_3_level_2);
        }

        return new Pair<>(3, R.color.color_common_test_group_3_level_3);
    }

    /**
     * Bands of five, 0–4, 5–9 and 10–14, mirror getAnxietyBarBias; 15 and up or a negative score
     * is level 3.
     */
    private static Pair<Integer, Integer> levelForAnxiety3(int score) {
        if (score >= 0 && score <= 4) {
            return new Pair<>(0, R.color.color_common_test_group_3_level_0);
        }

        if (score >= 5 && score <= 9) {
            return new Pair<>(1, R.color.color_common_test_group_3_level_1);
        }

        if (score >= 10 && score <= 14) {
            return new Pair<>(2, R.color.color_common_test_group_3_level_2);
        }

        return new Pair<>(3, R.color.color_common_test_group_3_level_3);
    }

    /**
     * Four levels: 0–40, 41–59, 60–74, and anything else as level 3.
     */
    private static Pair<Integer, Integer> levelForAnxiety2(int score) {
        if (score >= 0 && score <= 40) {
            return new Pair<>(0, R.color.color_common_test_group_3_level_0);
        }

        if (score >= 41 && score <= 59) {
            return new Pair<>(1, R.color.color_common_test_group_3_level_1);
        }

        if (score >= 60 && score <= 74) {
            return new Pair<>(2, R.color.color_common_test_group_3_level_2);
        }

        return new Pair<>(3, R.color.color_common_test_group_3_level_3);
    }

    /**
     * Five levels on group_4 colors in bands of five, 0–4 up to 15–19; 20 and above or a negative
     * score is level 4.
     */
    private static Pair<Integer, Integer> levelForDepression4(int score) {
        if (score >= 0 && score <= 4) {
            return new Pair<>(0, R.color.color_common_test_group_4_level_0);
        }

        if (score >= 5 && score <= 9) {
            return new Pair<>(1, R.color.color_common_test_group_4_level_1);
        }

        if (score >= 10 && score <= 14) {
            return new Pair<>(2, R.color.color_common_test_group_4_level_2);
        }

        if (score >= 15 && score <= 19) {
            return new Pair<>(3, R.color.color_common_test_group_4_level_3);
        }

        return new Pair<>(4, R.color.color_common_test_group_4_level_4);
    }

    /**
     * The first band starts at 10, so scores 0–9 and negatives pass both checks and return level
     * 2, the same as 30 and above; 21–29 is level 1.
     */
    private static Pair<Integer, Integer> levelForDepression1(int score) {
        if (score >= 10 && score <= 20) {
            return new Pair<>(0, R.color.color_common_test_group_2_level_0);
        }

        if (score >= 21 && score <= 29) {
            return new Pair<>(1, R.color.color_common_test_group_2_level_1);
        }

        return new Pair<>(2, R.color.color_common_test_group_2_level_2);
    }

    /**
     * Bands of seven: 0–6, 7–13, 14–20 and 21–27, with anything else, such as 28 up to
     * depression3MaxScore, as level 4.
     */
    private static Pair<Integer, Integer> levelForDepression3(int score) {
        if (score >= 0 && score <= 6) {
            return new Pair<>(0, R.color.color_common_test_group_4_level_0);
        }

        if (score >= 7 && score <= 13) {
            return new Pair<>(1, R.color.color_common_test_group_4_level_1);
        }

        if (score >= 14 && score <= 20) {
            return new Pair<>(2, R.color.color_common_test_group_4_level_2);
        }

        if (score >= 21 && score <= 27) {
            return new Pair<>(3, R.color.color_common_test_group_4_level_3);
        }

        return new Pair<>(4, R.color.color_common_test_group_4_level_4);
    }

    /**
     * Four levels: 0–42, 43–50, 51–58, and anything else as level 3.
     */
    private static Pair<Integer, Integer> levelForDepression2(int score) {
        if (score >= 0 && score <= 42) {
            return new Pair<>(0, R.color.color_common_test_group_3_level_0);
        }

        if (score >= 43 && score <= 50) {
            return new Pair<>(1, R.color.color_common_test_group_3_level_1);
        }

        if (score >= 51 && score <= 58) {
            return new Pair<>(2, R.color.color_common_test_group_3_level_2);
        }

        return new Pair<>(3, R.color.color_common_test_group_3_level_3);
    }

    /**
     * Two levels on group_1 colors: 0–2 is level 0, and any other score, negatives included, is
     * level 1.
     */
    private static Pair<Integer, Integer> levelForHeartHealth4(int score) {
        if (score >= 0 && score <= 2) {
            return new Pair<>(0, R.color.color_common_test_group_1_level_0);
        }

        return new Pair<>(1, R.color.color_common_test_group_1_level_1);
    }

    /**
     * Three levels: 0–2, 3–6, and anything else as level 2, so score 7 gives the group_2 level_2
     * color.
     */
    private static Pair<Integer, Integer> levelForHeartHealth1(int score) {
        if (score >= 0 && score <= 2) {
            return new Pair<>(0, R.color.color_common_test_group_2_level_0);
        }

        if (score >= 3 && score <= 6) {
            return new Pair<>(1, R.color.color_common_test_group_2_level_1);
        }

        return new Pair<>(2, R.color.color_common_test_group_2_level_2);
    }

    /**
     * Only a score of exactly 0 is level 0; every other value, negative or positive, is level 1.
     */
    private static Pair<Integer, Integer> levelForHeartHealth3(int score) {
        if (score == 0) {
            return new Pair<>(0, R.color.color_common_test_group_1_level_0);
        }

        return new Pair<>(1, R.color.color_common_test_group_1_level_1);
    }

    /**
     * Same two bands as levelForHeartHealth4: 0–2 is level 0 and everything else is level 1.
     */
    private static Pair<Integer, Integer> levelForHeartHealth2(int score) {
        if (score >= 0 && score <= 2) {
            return new Pair<>(0, R.color.color_common_test_group_1_level_0);
        }

        return new Pair<>(1, R.color.color_common_test_group_1_level_1);
    }

    /**
     * Five levels: 0–14, 15–18, 19–25, 26–33, and anything else as level 4.
     */
    private static Pair<Integer, Integer> levelForStress4(int score) {
        if (score >= 0 && score <= 14) {
            return new Pair<>(0, R.color.color_common_test_group_4_level_0);
        }

        if (score >= 15 && score <= 18) {
            return new Pair<>(1, R.color.color_common_test_group_4_level_1);
        }

        if (score >= 19 && score <= 25) {
            return new Pair<>(2, R.color.color_common_test_group_4_level_2);
        }

        if (score >= 26 && score <= 33) {
            return new Pair<>(3, R.color.color_common_test_group_4_level_3);
        }

        return new Pair<>(4, R.color.color_common_test_group_4_level_4);
    }

    /**
     * Three levels: 0–34, 35–44, and anything else as level 2.
     */
    private static Pair<Integer, Integer> levelForStress1(int score) {
        if (score >= 0 && score <= 34) {
            return new Pair<>(0, R.color.color_common_test_group_2_level_0);
        }

        if (score >= 35 && score <= 44) {
            return new Pair<>(1, R.color.color_common_test_group_2_level_1);
        }

        return new Pair<>(2, R.color.color_common_test_group_2_level_2);
    }

    /**
     * Three levels: 0–13, 14–26, and anything else as level 2.
     */
    private static Pair<Integer, Integer> levelForStress2(int score) {
        if (score >= 0 && score <= 13) {
            return new Pair<>(0, R.color.color_common_test_group_2_level_0);
        }

        if (score >= 14 && score <= 26) {
            return new Pair<>(1, R.color.color_common_test_group_2_level_1);
        }

        return new Pair<>(2, R.color.color_common_test_group_2_level_2);
    }

    /**
     * Bands of ten after the first: 0–19, 20–29, 30–39, and anything else as level 3.
     */
    private static Pair<Integer, Integer> levelForStress3(int score) {
        if (score >= 0 && score <= 19) {
            return new Pair<>(0, R.color.color_common_test_group_3_level_0);
        }

        if (score >= 20 && score <= 29) {
            return new Pair<>(1, R.color.color_common_test_group_3_level_1);
        }

        if (score >= 30 && score <= 39) {
            return new Pair<>(2, R.color.color_common_test_group_3_level_2);
        }

        return new Pair<>(3, R.color.color_common_test_group_3_level_3);
    }
}
