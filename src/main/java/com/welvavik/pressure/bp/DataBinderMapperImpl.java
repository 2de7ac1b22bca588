/*
 * Maps this module's data-binding layouts to their binding classes, and turns layout tags and BR
 * ids back into layout ids and property names. getDataBinder first turns an R.layout id into a
 * small internal number from 1 to 85 through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that
 * number and checks the root view's tag against the one string that layout expects before it
 * builds the matching binding object; numbers above 50 go on to internalGetViewDataBinding1. All
 * tables are static and are filled once in static initializers, so instances hold no state of
 * their own. collectDependencies hands back two further mappers that the caller can query as well.
 */
package com.welvavik.pressure.bp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.databinding.ActivityBillingBindingImpl;
import com.welvavik.pressure.bp.databinding.ActivityBloodPressureResultBindingImpl;
import com.welvavik.pressure.bp.databinding.ActivityBloodSugarResultBindingImpl;
import com.welvavik.pressure.bp.databinding.ActivityCommonTestCheckupBindingImpl;
import com.welvavik.pressure.bp.databinding.ActivityCommonTestResultBindingImpl;
import com.welvavik.pressure.bp.databinding.ActivityHeartRateResultBindingImpl;
import com.welvavik.pressure.bp.databinding.ActivityInfoDetailBindingImpl;
import com.welvavik.pressure.bp.databinding.ActivityMeasureResultBindingImpl;
import com.welvavik.pressure.bp.databinding.ActivityScanMainBindingImpl;
import com.welvavik.pressure.bp.databinding.ActivityScanResultBindingImpl;
import com.welvavik.pressure.bp.databinding.ActivitySoundDetailBindingImpl;
import com.welvavik.pressure.bp.databinding.ActivityStepBindingImpl;
import com.welvavik.pressure.bp.databinding.ActivityTestDetailBindingImpl;
import com.welvavik.pressure.bp.databinding.ActivityWeightBmiResultBindingImpl;
import com.welvavik.pressure.bp.databinding.ChatingRegenerateLayoutBindingImpl;
import com.welvavik.pressure.bp.databinding.ChatingWaitLayoutBindingImpl;
import com.welvavik.pressure.bp.databinding.DialogBodyHeightPickerBindingImpl;
import com.welvavik.pressure.bp.databinding.DialogBodyWeightPickerBindingImpl;
import com.welvavik.pressure.bp.databinding.DialogBottomSelectPromptCharacterBindingImpl;
import com.welvavik.pressure.bp.databinding.DialogBottomSetAgeBindingImpl;
import com.welvavik.pressure.bp.databinding.DialogBottomSetNameBindingImpl;
import com.welvavik.pressure.bp.databinding.DialogBsStatePickerBindingImpl;
import com.welvavik.pressure.bp.databinding.DialogCameraPermissionPickerBindingImpl;
import com.welvavik.pressure.bp.databinding.DialogCommonBindingImpl;
import com.welvavik.pressure.bp.databinding.DialogEditTargetRangeBindingImpl;
import com.welvavik.pressure.bp.databinding.DialogInputBindingImpl;
import com.welvavik.pressure.bp.databinding.DialogNoticePermissionBindingImpl;
import com.welvavik.pressure.bp.databinding.DialogSetAlarmBindingImpl;
import com.welvavik.pressure.bp.databinding.DialogTimePickerBindingImpl;
import com.welvavik.pressure.bp.databinding.DialogTypePickerBindingImpl;
import com.welvavik.pressure.bp.databinding.DialogWaterPickerBindingImpl;
import com.welvavik.pressure.bp.databinding.FragmentBillingBindingImpl;
import com.welvavik.pressure.bp.databinding.FragmentBloodPressureDetailBindingImpl;
import com.welvavik.pressure.bp.databinding.FragmentBloodSugarDetailBindingImpl;
import com.welvavik.pressure.bp.databinding.FragmentDialogAdLoadingBindingImpl;
import com.welvavik.pressure.bp.databinding.FragmentDialogGetMoreCreditBindingImpl;
import com.welvavik.pressure.bp.databinding.FragmentDialogSignInBindingImpl;
import com.welvavik.pressure.bp.databinding.FragmentEditTargetRangeBindingImpl;
import com.welvavik.pressure.bp.databinding.FragmentHeartRateDetailBindingImpl;
import com.welvavik.pressure.bp.databinding.FragmentInfoDetailItemBindingImpl;
import com.welvavik.pressure.bp.databinding.FragmentLanguageSettingBindingImpl;
import com.welvavik.pressure.bp.databinding.FragmentReminderBindingImpl;
import com.welvavik.pressure.bp.databinding.FragmentWaterDetailBindingImpl;
import com.welvavik.pressure.bp.databinding.FragmentWeightBmiDetailBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemAiCharacterBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemAiCharacterListBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemBottomSelectBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemChatMainListBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemChooseAiTaskBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemChooseAitaskListBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemCommonTestScoreRangeBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemDialogSelectBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemHealthHorizonViewBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemHealthTestAnswerBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemHealthTipViewBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemHealthViewBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemHistoryBmiBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemHistoryBpBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemHistoryBsBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemHistoryHrBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemHistoryMeasureBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemHistoryQrScanBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemHistoryWaterBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemInsightBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemInsightCategoryBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemInsightsRecommendBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemKnowledgeDetailBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemLanguageBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemMessageReceiveBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemMessageSendBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemRecipeHorViewBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemRecipeViewBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemResultAdviceBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemSoundHorViewBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemSoundViewBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemTestHoriViewBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemTestViewBindingImpl;
import com.welvavik.pressure.bp.databinding.ItemViewAlarmBindingImpl;
import com.welvavik.pressure.bp.databinding.TsMeasureTipViewBindingImpl;
import com.welvavik.pressure.bp.databinding.TsViewTextBindingImpl;
import com.welvavik.pressure.bp.databinding.ViewDateTimePickerBindingImpl;
import com.welvavik.pressure.bp.databinding.ViewNoteEmptyBindingImpl;
import com.welvavik.pressure.bp.databinding.ViewNoteItemBindingImpl;
import com.welvavik.pressure.bp.databinding.ViewNoteItemResultBindingImpl;
import com.welvavik.pressure.bp.databinding.ViewNoteItemSmallBindingImpl;
import com.healthcare.bloodpressure.ai.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method here overrides DataBinderMapper and is reached through that base type. The
 * class declares no instance fields, so any two instances answer every call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run densely from 1 to 85, following the alphabetical order of the layout
   * names. 0 is never assigned, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder reads 0 as "not one of these layouts". Starting at 1 with no gaps is what lets
   * the (n - 1) / 50 split in getDataBinder send each number to the right switch.
   */
  private static final int LAYOUT_ACTIVITYBILLING = 1;

  private static final int LAYOUT_ACTIVITYBLOODPRESSURERESULT = 2;

  private static final int LAYOUT_ACTIVITYBLOODSUGARRESULT = 3;

  private static final int LAYOUT_ACTIVITYCOMMONTESTCHECKUP = 4;

  private static final int LAYOUT_ACTIVITYCOMMONTESTRESULT = 5;

  private static final int LAYOUT_ACTIVITYHEARTRATERESULT = 6;

  private static final int LAYOUT_ACTIVITYINFODETAIL = 7;

  private static final int LAYOUT_ACTIVITYMEASURERESULT = 8;

  private static final int LAYOUT_ACTIVITYSCANMAIN = 9;

  private static final int LAYOUT_ACTIVITYSCANRESULT = 10;

  private static final int LAYOUT_ACTIVITYSOUNDDETAIL = 11;

  private static final int LAYOUT_ACTIVITYSTEP = 12;

  private static final int LAYOUT_ACTIVITYTESTDETAIL = 13;

  private static final int LAYOUT_ACTIVITYWEIGHTBMIRESULT = 14;

  private static final int LAYOUT_CHATINGREGENERATELAYOUT = 15;

  private static final int LAYOUT_CHATINGWAITLAYOUT = 16;

  private static final int LAYOUT_DIALOGBODYHEIGHTPICKER = 17;

  private static final int LAYOUT_DIALOGBODYWEIGHTPICKER = 18;

  private static final int LAYOUT_DIALOGBOTTOMSELECTPROMPTCHARACTER = 19;

  private static final int LAYOUT_DIALOGBOTTOMSETAGE = 20;

  private static final int LAYOUT_DIALOGBOTTOMSETNAME = 21;

  private static final int LAYOUT_DIALOGBSSTATEPICKER = 22;

  private static final int LAYOUT_DIALOGCAMERAPERMISSIONPICKER = 23;

  private static final int LAYOUT_DIALOGCOMMON = 24;

  private static final int LAYOUT_DIALOGEDITTARGETRANGE = 25;

  private static final int LAYOUT_DIALOGINPUT = 26;

  private static final int LAYOUT_DIALOGNOTICEPERMISSION = 27;

  private static final int LAYOUT_DIALOGSETALARM = 28;

  private static final int LAYOUT_DIALOGTIMEPICKER = 29;

  private static final int LAYOUT_DIALOGTYPEPICKER = 30;

  private static final int LAYOUT_DIALOGWATERPICKER = 31;

  private static final int LAYOUT_FRAGMENTBILLING = 32;

  private static final int LAYOUT_FRAGMENTBLOODPRESSUREDETAIL = 33;

  private static final int LAYOUT_FRAGMENTBLOODSUGARDETAIL = 34;

  private static final int LAYOUT_FRAGMENTDIALOGADLOADING = 35;

  private static final int LAYOUT_FRAGMENTDIALOGGETMORECREDIT = 36;

  private static final int LAYOUT_FRAGMENTDIALOGSIGNIN = 37;

  private static final int LAYOUT_FRAGMENTEDITTARGETRANGE = 38;

  private static final int LAYOUT_FRAGMENTHEARTRATEDETAIL = 39;

  private static final int LAYOUT_FRAGMENTINFODETAILITEM = 40;

  private static final int LAYOUT_FRAGMENTLANGUAGESETTING = 41;

  private static final int LAYOUT_FRAGMENTREMINDER = 42;

  private static final int LAYOUT_FRAGMENTWATERDETAIL = 43;

  private static final int LAYOUT_FRAGMENTWEIGHTBMIDETAIL = 44;

  private static final int LAYOUT_ITEMAICHARACTER = 45;

  private static final int LAYOUT_ITEMAICHARACTERLIST = 46;

  private static final int LAYOUT_ITEMBOTTOMSELECT = 47;

  private static final int LAYOUT_ITEMCHATMAINLIST = 48;

  private static final int LAYOUT_ITEMCHOOSEAITASK = 49;

  /**
   * 50 is the last number served by the switch inside getDataBinder itself. The split there
   * computes (50 - 1) / 50 = 0, so this value must keep its case in that first switch; moved to
   * internalGetViewDataBinding1, it would never be forwarded and would end in null.
   */
  private static final int LAYOUT_ITEMCHOOSEAITASKLIST = 50;

  /**
   * 51 opens the second block. (51 - 1) / 50 = 1, so getDataBinder forwards it, and any number up
   * to 100, to internalGetViewDataBinding1. A layout numbered 51 to 100 therefore needs its case
   * in that method, not in the first switch.
   */
  private static final int LAYOUT_ITEMCOMMONTESTSCORERANGE = 51;

  private static final int LAYOUT_ITEMDIALOGSELECT = 52;

  private static final int LAYOUT_ITEMHEALTHHORIZONVIEW = 53;

  private static final int LAYOUT_ITEMHEALTHTESTANSWER = 54;

  private static final int LAYOUT_ITEMHEALTHTIPVIEW = 55;

  private static final int LAYOUT_ITEMHEALTHVIEW = 56;

  private static final int LAYOUT_ITEMHISTORYBMI = 57;

  private static final int LAYOUT_ITEMHISTORYBP = 58;

  private static final int LAYOUT_ITEMHISTORYBS = 59;

  private static final int LAYOUT_ITEMHISTORYHR = 60;

  private static final int LAYOUT_ITEMHISTORYMEASURE = 61;

  private static final int LAYOUT_ITEMHISTORYQRSCAN = 62;

  private static final int LAYOUT_ITEMHISTORYWATER = 63;

  private static final int LAYOUT_ITEMINSIGHT = 64;

  private static final int LAYOUT_ITEMINSIGHTCATEGORY = 65;

  private static final int LAYOUT_ITEMINSIGHTSRECOMMEND = 66;

  private static final int LAYOUT_ITEMKNOWLEDGEDETAIL = 67;

  private static final int LAYOUT_ITEMLANGUAGE = 68;

  private static final int LAYOUT_ITEMMESSAGERECEIVE = 69;

  private static final int LAYOUT_ITEMMESSAGESEND = 70;

  private static final int LAYOUT_ITEMRECIPEHORVIEW = 71;

  private static final int LAYOUT_ITEMRECIPEVIEW = 72;

  private static final int LAYOUT_ITEMRESULTADVICE = 73;

  private static final int LAYOUT_ITEMSOUNDHORVIEW = 74;

  private static final int LAYOUT_ITEMSOUNDVIEW = 75;

  private static final int LAYOUT_ITEMTESTHORIVIEW = 76;

  private static final int LAYOUT_ITEMTESTVIEW = 77;

  private static final int LAYOUT_ITEMVIEWALARM = 78;

  private static final int LAYOUT_TSMEASURETIPVIEW = 79;

  private static final int LAYOUT_TSVIEWTEXT = 80;

  private static final int LAYOUT_VIEWDATETIMEPICKER = 81;

  private static final int LAYOUT_VIEWNOTEEMPTY = 82;

  private static final int LAYOUT_VIEWNOTEITEM = 83;

  private static final int LAYOUT_VIEWNOTEITEMRESULT = 84;

  /**
   * 85 is the highest number in use and also the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Capacity is only a starting size, so
   * going past it grows a table rather than failing. A new layout needs a constant, a put in each
   * of those two tables and a case in the switch that its number routes to.
   */
  private static final int LAYOUT_VIEWNOTEITEMSMALL = 85;

  /**
   * Keyed by R.layout ids from the imported R class and valued by the internal numbers above.
   * SparseIntArray stores int keys without boxing and answers get with 0 for a missing key; that 0
   * is the not-found signal getDataBinder tests before reading any tag.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(85);

  static {
    // Each put pairs one R.layout id with its internal number, and the order of the puts does not
    // affect lookups. A layout left out here makes getDataBinder return null for it even if a case
    // exists in a switch. A repeated key would keep only the last value put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_billing, LAYOUT_ACTIVITYBILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_pressure_result, LAYOUT_ACTIVITYBLOODPRESSURERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_sugar_result, LAYOUT_ACTIVITYBLOODSUGARRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_test_checkup, LAYOUT_ACTIVITYCOMMONTESTCHECKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_test_result, LAYOUT_ACTIVITYCOMMONTESTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_heart_rate_result, LAYOUT_ACTIVITYHEARTRATERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info_detail, LAYOUT_ACTIVITYINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measure_result, LAYOUT_ACTIVITYMEASURERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_main, LAYOUT_ACTIVITYSCANMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_result, LAYOUT_ACTIVITYSCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sound_detail, LAYOUT_ACTIVITYSOUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_step, LAYOUT_ACTIVITYSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_detail, LAYOUT_ACTIVITYTESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weight_bmi_result, LAYOUT_ACTIVITYWEIGHTBMIRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chating_regenerate_layout, LAYOUT_CHATINGREGENERATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chating_wait_layout, LAYOUT_CHATINGWAITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_body_height_picker, LAYOUT_DIALOGBODYHEIGHTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_body_weight_picker, LAYOUT_DIALOGBODYWEIGHTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_select_prompt_character, LAYOUT_DIALOGBOTTOMSELECTPROMPTCHARACTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_set_age, LAYOUT_DIALOGBOTTOMSETAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_set_name, LAYOUT_DIALOGBOTTOMSETNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bs_state_picker, LAYOUT_DIALOGBSSTATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_camera_permission_picker, LAYOUT_DIALOGCAMERAPERMISSIONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_target_range, LAYOUT_DIALOGEDITTARGETRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notice_permission, LAYOUT_DIALOGNOTICEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_alarm, LAYOUT_DIALOGSETALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_picker, LAYOUT_DIALOGTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_type_picker, LAYOUT_DIALOGTYPEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_water_picker, LAYOUT_DIALOGWATERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing, LAYOUT_FRAGMENTBILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blood_pressure_detail, LAYOUT_FRAGMENTBLOODPRESSUREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blood_sugar_detail, LAYOUT_FRAGMENTBLOODSUGARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_ad_loading, LAYOUT_FRAGMENTDIALOGADLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_get_more_credit, LAYOUT_FRAGMENTDIALOGGETMORECREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_sign_in, LAYOUT_FRAGMENTDIALOGSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_target_range, LAYOUT_FRAGMENTEDITTARGETRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart_rate_detail, LAYOUT_FRAGMENTHEARTRATEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_detail_item, LAYOUT_FRAGMENTINFODETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_setting, LAYOUT_FRAGMENTLANGUAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reminder, LAYOUT_FRAGMENTREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_water_detail, LAYOUT_FRAGMENTWATERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weight_bmi_detail, LAYOUT_FRAGMENTWEIGHTBMIDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_character, LAYOUT_ITEMAICHARACTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_character_list, LAYOUT_ITEMAICHARACTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_select, LAYOUT_ITEMBOTTOMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_main_list, LAYOUT_ITEMCHATMAINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_ai_task, LAYOUT_ITEMCHOOSEAITASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_aitask_list, LAYOUT_ITEMCHOOSEAITASKLIST);
    // item_common_test_score_range gets number 51, so it is the first layout whose lookup result
    // makes getDataBinder hand off to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_test_score_range, LAYOUT_ITEMCOMMONTESTSCORERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_select, LAYOUT_ITEMDIALOGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_horizon_view, LAYOUT_ITEMHEALTHHORIZONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_test_answer, LAYOUT_ITEMHEALTHTESTANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_tip_view, LAYOUT_ITEMHEALTHTIPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_view, LAYOUT_ITEMHEALTHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_bmi, LAYOUT_ITEMHISTORYBMI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_bp, LAYOUT_ITEMHISTORYBP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_bs, LAYOUT_ITEMHISTORYBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_hr, LAYOUT_ITEMHISTORYHR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_measure, LAYOUT_ITEMHISTORYMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_qr_scan, LAYOUT_ITEMHISTORYQRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_water, LAYOUT_ITEMHISTORYWATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_insight, LAYOUT_ITEMINSIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_insight_category, LAYOUT_ITEMINSIGHTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_insights_recommend, LAYOUT_ITEMINSIGHTSRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_knowledge_detail, LAYOUT_ITEMKNOWLEDGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_receive, LAYOUT_ITEMMESSAGERECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_send, LAYOUT_ITEMMESSAGESEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipe_hor_view, LAYOUT_ITEMRECIPEHORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipe_view, LAYOUT_ITEMRECIPEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_result_advice, LAYOUT_ITEMRESULTADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sound_hor_view, LAYOUT_ITEMSOUNDHORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sound_view, LAYOUT_ITEMSOUNDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_hori_view, LAYOUT_ITEMTESTHORIVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_view, LAYOUT_ITEMTESTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_alarm, LAYOUT_ITEMVIEWALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ts_measure_tip_view, LAYOUT_TSMEASURETIPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ts_view_text, LAYOUT_TSVIEWTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_date_time_picker, LAYOUT_VIEWDATETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_note_empty, LAYOUT_VIEWNOTEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_note_item, LAYOUT_VIEWNOTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_note_item_result, LAYOUT_VIEWNOTEITEMRESULT);
    // Last entry. Its number, 85, is the highest one internalGetViewDataBinding1 has a case for.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_note_item_small, LAYOUT_VIEWNOTEITEMSMALL);
  }

  /**
   * Builds the binding for one inflated root view. The resource id is turned into an internal
   * number; 0 means the layout is unknown here, and the method returns null without touching the
   * view. Otherwise the root's tag must be present and must equal the layout's expected string, or
   * an exception is thrown. Example: R.layout.dialog_common maps to 24, the switch reaches
   * LAYOUT_DIALOGCOMMON, and a root tagged "layout/dialog_common_0" yields new
   * DialogCommonBindingImpl(component, view).
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // This returns 0 for any resource id not put in the static block, whatever layout it belongs
    // to.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. For 0 nothing below runs, so an untagged view
    // for an unknown layout causes no exception and simply gets null.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed on to internalGetViewDataBinding1, so both switch
      // blocks compare against the same object.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding class. This throws a
      // RuntimeException instead of returning the null used for unknown layouts, so the two cases
      // stay apart for the caller.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Numbers 1 to 50 are handled inline; each of them has a case. Every case either returns or
      // throws, so control leaves this switch only for numbers 51 and up.
      switch(localizedLayoutId) {
        // Every case has the same shape: compare the tag with one exact string, build the binding
        // on a match, throw on a mismatch. With no fall-through, the case order has no effect on
        // the result.
        case  LAYOUT_ACTIVITYBILLING: {
          // The string literal sits on the left of equals, so a tag of any type is compared
          // without a cast. A tag that is not a String, or differs in any character or letter
          // case, fails the match and reaches the throw.
          if ("layout/activity_billing_0".equals(tag)) {
            return new ActivityBillingBindingImpl(component, view);
          }
          // A known layout with the wrong tag throws IllegalArgumentException that names the
          // layout and quotes the received tag. Example: a root tagged "layout/activity_step_0"
          // reaching this case reports "The tag for activity_billing is invalid. Received:
          // layout/activity_step_0".
          throw new IllegalArgumentException("The tag for activity_billing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLOODPRESSURERESULT: {
          if ("layout/activity_blood_pressure_result_0".equals(tag)) {
            return new ActivityBloodPressureResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blood_pressure_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLOODSUGARRESULT: {
          if ("layout/activity_blood_sugar_result_0".equals(tag)) {
            return new ActivityBloodSugarResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blood_sugar_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONTESTCHECKUP: {
          if ("layout/activity_common_test_checkup_0".equals(tag)) {
            return new ActivityCommonTestCheckupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_test_checkup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONTESTRESULT: {
          if ("layout/activity_common_test_result_0".equals(tag)) {
            return new ActivityCommonTestResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_test_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEARTRATERESULT: {
          if ("layout/activity_heart_rate_result_0".equals(tag)) {
            return new ActivityHeartRateResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_heart_rate_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFODETAIL: {
          if ("layout/activity_info_detail_0".equals(tag)) {
            return new ActivityInfoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info_detail is invalid. Received: " + tag);
        }
        // The view and component are passed unchanged to the constructor; the mapper reads nothing
        // from the view except its tag.
        case  LAYOUT_ACTIVITYMEASURERESULT: {
          if ("layout/activity_measure_result_0".equals(tag)) {
            return new ActivityMeasureResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_measure_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANMAIN: {
          if ("layout/activity_scan_main_0".equals(tag)) {
            return new ActivityScanMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANRESULT: {
          if ("layout/activity_scan_result_0".equals(tag)) {
            return new ActivityScanResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOUNDDETAIL: {
          if ("layout/activity_sound_detail_0".equals(tag)) {
            return new ActivitySoundDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sound_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTEP: {
          if ("layout/activity_step_0".equals(tag)) {
            return new ActivityStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_step is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTDETAIL: {
          if ("layout/activity_test_detail_0".equals(tag)) {
            return new ActivityTestDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEIGHTBMIRESULT: {
          if ("layout/activity_weight_bmi_result_0".equals(tag)) {
            return new ActivityWeightBmiResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weight_bmi_result is invalid. Received: " + tag);
        }
        // As in every case, the tag literal repeats the layout's resource name. Renaming a layout
        // file means changing this literal, the message, the R.layout key in the static block and
        // the key in InnerLayoutIdLookup together. Any mismatch between them shows up as the
        // IllegalArgumentException below, or as a null binding.
        case  LAYOUT_CHATINGREGENERATELAYOUT: {
          if ("layout/chating_regenerate_layout_0".equals(tag)) {
            return new ChatingRegenerateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chating_regenerate_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATINGWAITLAYOUT: {
          if ("layout/chating_wait_layout_0".equals(tag)) {
            return new ChatingWaitLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chating_wait_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBODYHEIGHTPICKER: {
          if ("layout/dialog_body_height_picker_0".equals(tag)) {
            return new DialogBodyHeightPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_body_height_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBODYWEIGHTPICKER: {
          if ("layout/dialog_body_weight_picker_0".equals(tag)) {
            return new DialogBodyWeightPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_body_weight_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSELECTPROMPTCHARACTER: {
          if ("layout/dialog_bottom_select_prompt_character_0".equals(tag)) {
            return new DialogBottomSelectPromptCharacterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_select_prompt_character is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSETAGE: {
          if ("layout/dialog_bottom_set_age_0".equals(tag)) {
            return new DialogBottomSetAgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_set_age is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSETNAME: {
          if ("layout/dialog_bottom_set_name_0".equals(tag)) {
            return new DialogBottomSetNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_set_name is invalid. Received: " + tag);
        }
        // A match always builds a new binding object. Nothing is cached, so two calls for the same
        // view produce two separate bindings.
        case  LAYOUT_DIALOGBSSTATEPICKER: {
          if ("layout/dialog_bs_state_picker_0".equals(tag)) {
            return new DialogBsStatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bs_state_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCAMERAPERMISSIONPICKER: {
          if ("layout/dialog_camera_permission_picker_0".equals(tag)) {
            return new DialogCameraPermissionPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_camera_permission_picker is invalid. Received: " + tag);
        }
        // Matching is exact and case-sensitive. For example "layout/Dialog_common_0", or the right
        // name with a trailing space, lands on the throw below, not on a null result.
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITTARGETRANGE: {
          if ("layout/dialog_edit_target_range_0".equals(tag)) {
            return new DialogEditTargetRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_target_range is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUT: {
          if ("layout/dialog_input_0".equals(tag)) {
            return new DialogInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTICEPERMISSION: {
          if ("layout/dialog_notice_permission_0".equals(tag)) {
            return new DialogNoticePermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notice_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETALARM: {
          if ("layout/dialog_set_alarm_0".equals(tag)) {
            return new DialogSetAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMEPICKER: {
          if ("layout/dialog_time_picker_0".equals(tag)) {
            return new DialogTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTYPEPICKER: {
          if ("layout/dialog_type_picker_0".equals(tag)) {
            return new DialogTypePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_type_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWATERPICKER: {
          if ("layout/dialog_water_picker_0".equals(tag)) {
            return new DialogWaterPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_water_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLING: {
          if ("layout/fragment_billing_0".equals(tag)) {
            return new FragmentBillingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOODPRESSUREDETAIL: {
          if ("layout/fragment_blood_pressure_detail_0".equals(tag)) {
            return new FragmentBloodPressureDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blood_pressure_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOODSUGARDETAIL: {
          if ("layout/fragment_blood_sugar_detail_0".equals(tag)) {
            return new FragmentBloodSugarDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blood_sugar_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGADLOADING: {
          if ("layout/fragment_dialog_ad_loading_0".equals(tag)) {
            return new FragmentDialogAdLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_ad_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGGETMORECREDIT: {
          if ("layout/fragment_dialog_get_more_credit_0".equals(tag)) {
            return new FragmentDialogGetMoreCreditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_get_more_credit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSIGNIN: {
          if ("layout/fragment_dialog_sign_in_0".equals(tag)) {
            return new FragmentDialogSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITTARGETRANGE: {
          if ("layout/fragment_edit_target_range_0".equals(tag)) {
            return new FragmentEditTargetRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_target_range is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEARTRATEDETAIL: {
          if ("layout/fragment_heart_rate_detail_0".equals(tag)) {
            return new FragmentHeartRateDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_heart_rate_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFODETAILITEM: {
          if ("layout/fragment_info_detail_item_0".equals(tag)) {
            return new FragmentInfoDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGESETTING: {
          if ("layout/fragment_language_setting_0".equals(tag)) {
            return new FragmentLanguageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMINDER: {
          if ("layout/fragment_reminder_0".equals(tag)) {
            return new FragmentReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATERDETAIL: {
          if ("layout/fragment_water_detail_0".equals(tag)) {
            return new FragmentWaterDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_water_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEIGHTBMIDETAIL: {
          if ("layout/fragment_weight_bmi_detail_0".equals(tag)) {
            return new FragmentWeightBmiDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weight_bmi_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAICHARACTER: {
          if ("layout/item_ai_character_0".equals(tag)) {
            return new ItemAiCharacterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_character is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAICHARACTERLIST: {
          if ("layout/item_ai_character_list_0".equals(tag)) {
            return new ItemAiCharacterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_character_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMSELECT: {
          if ("layout/item_bottom_select_0".equals(tag)) {
            return new ItemBottomSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMAINLIST: {
          if ("layout/item_chat_main_list_0".equals(tag)) {
            return new ItemChatMainListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_main_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEAITASK: {
          if ("layout/item_choose_ai_task_0".equals(tag)) {
            return new ItemChooseAiTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_ai_task is invalid. Received: " + tag);
        }
        // Last inline case, number 50. Its match returns and its mismatch throws, like every case
        // before it, so only numbers 51 and above reach the range check after the switch.
        case  LAYOUT_ITEMCHOOSEAITASKLIST: {
          if ("layout/item_choose_aitask_list_0".equals(tag)) {
            return new ItemChooseAitaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_aitask_list is invalid. Received: " + tag);
        }
      }
      // Layouts 51..100 are handled by the second lookup method.
      if ((localizedLayoutId - 1) / 50 == 1) {
        // Integer division groups the numbers in fifties. 51 gives 50 / 50 = 1 and 85 gives 84 /
        // 50 = 1, so both are forwarded. A number above 100, such as 101 with 100 / 50 = 2, would
        // skip this call and end in null.
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached only for resource ids that have no entry in INTERNAL_LAYOUT_ID_LOOKUP, since every
    // known number either returns or throws above. Null here means this mapper has no binding for
    // the layout.
    return null;
  }

  /**
   * Second half of the dispatch, for internal numbers 51 to 85. It receives the tag that
   * getDataBinder already read and checked for null, so it neither reads the view's tag again nor
   * checks for null itself. Called with a null tag, every case here would throw
   * IllegalArgumentException ending in "Received: null", because string concatenation prints null
   * as that word.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of this block. Its constant, 51, is the lowest value the range check forwards
      // here.
      case  LAYOUT_ITEMCOMMONTESTSCORERANGE: {
        if ("layout/item_common_test_score_range_0".equals(tag)) {
          return new ItemCommonTestScoreRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_test_score_range is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIALOGSELECT: {
        if ("layout/item_dialog_select_0".equals(tag)) {
          return new ItemDialogSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEALTHHORIZONVIEW: {
        if ("layout/item_health_horizon_view_0".equals(tag)) {
          return new ItemHealthHorizonViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_health_horizon_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEALTHTESTANSWER: {
        if ("layout/item_health_test_answer_0".equals(tag)) {
          return new ItemHealthTestAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_health_test_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEALTHTIPVIEW: {
        if ("layout/item_health_tip_view_0".equals(tag)) {
          return new ItemHealthTipViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_health_tip_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEALTHVIEW: {
        if ("layout/item_health_view_0".equals(tag)) {
          return new ItemHealthViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_health_view is invalid. Received: " + tag);
      }
      // These cases mirror the inline ones: exact tag comparison, construction on a match,
      // IllegalArgumentException on a mismatch. Each branch returns or throws, so there is no
      // fall-through.
      case  LAYOUT_ITEMHISTORYBMI: {
        if ("layout/item_history_bmi_0".equals(tag)) {
          return new ItemHistoryBmiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_bmi is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYBP: {
        if ("layout/item_history_bp_0".equals(tag)) {
          return new ItemHistoryBpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_bp is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYBS: {
        if ("layout/item_history_bs_0".equals(tag)) {
          return new ItemHistoryBsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_bs is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYHR: {
        if ("layout/item_history_hr_0".equals(tag)) {
          return new ItemHistoryHrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_hr is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYMEASURE: {
        if ("layout/item_history_measure_0".equals(tag)) {
          return new ItemHistoryMeasureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_measure is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYQRSCAN: {
        if ("layout/item_history_qr_scan_0".equals(tag)) {
          return new ItemHistoryQrScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_qr_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYWATER: {
        if ("layout/item_history_water_0".equals(tag)) {
          return new ItemHistoryWaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_water is invalid. Received: " + tag);
      }
      // The ascending case order follows the alphabetical order of the layout names. The switch
      // jumps on the value, so a new case can go anywhere in this block as long as its constant is
      // unique.
      case  LAYOUT_ITEMINSIGHT: {
        if ("layout/item_insight_0".equals(tag)) {
          return new ItemInsightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_insight is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSIGHTCATEGORY: {
        if ("layout/item_insight_category_0".equals(tag)) {
          return new ItemInsightCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_insight_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSIGHTSRECOMMEND: {
        if ("layout/item_insights_recommend_0".equals(tag)) {
          return new ItemInsightsRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_insights_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKNOWLEDGEDETAIL: {
        if ("layout/item_knowledge_detail_0".equals(tag)) {
          return new ItemKnowledgeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_knowledge_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANGUAGE: {
        if ("layout/item_language_0".equals(tag)) {
          return new ItemLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGERECEIVE: {
        if ("layout/item_message_receive_0".equals(tag)) {
          return new ItemMessageReceiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_receive is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGESEND: {
        if ("layout/item_message_send_0".equals(tag)) {
          return new ItemMessageSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_send is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECIPEHORVIEW: {
        if ("layout/item_recipe_hor_view_0".equals(tag)) {
          return new ItemRecipeHorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recipe_hor_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECIPEVIEW: {
        if ("layout/item_recipe_view_0".equals(tag)) {
          return new ItemRecipeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recipe_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESULTADVICE: {
        if ("layout/item_result_advice_0".equals(tag)) {
          return new ItemResultAdviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_result_advice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOUNDHORVIEW: {
        if ("layout/item_sound_hor_view_0".equals(tag)) {
          return new ItemSoundHorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sound_hor_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOUNDVIEW: {
        if ("layout/item_sound_view_0".equals(tag)) {
          return new ItemSoundViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sound_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTESTHORIVIEW: {
        if ("layout/item_test_hori_view_0".equals(tag)) {
          return new ItemTestHoriViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_test_hori_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTESTVIEW: {
        if ("layout/item_test_view_0".equals(tag)) {
          return new ItemTestViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_test_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWALARM: {
        if ("layout/item_view_alarm_0".equals(tag)) {
          return new ItemViewAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_alarm is invalid. Received: " + tag);
      }
      // Layouts starting with ts_ sort after item_ and get numbers 79 and 80. Which method handles
      // a layout depends only on its place in the alphabetical order, not on what kind of screen
      // it is.
      case  LAYOUT_TSMEASURETIPVIEW: {
        if ("layout/ts_measure_tip_view_0".equals(tag)) {
          return new TsMeasureTipViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ts_measure_tip_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TSVIEWTEXT: {
        if ("layout/ts_view_text_0".equals(tag)) {
          return new TsViewTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ts_view_text is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDATETIMEPICKER: {
        if ("layout/view_date_time_picker_0".equals(tag)) {
          return new ViewDateTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_date_time_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNOTEEMPTY: {
        if ("layout/view_note_empty_0".equals(tag)) {
          return new ViewNoteEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_note_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNOTEITEM: {
        if ("layout/view_note_item_0".equals(tag)) {
          return new ViewNoteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_note_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNOTEITEMRESULT: {
        if ("layout/view_note_item_result_0".equals(tag)) {
          return new ViewNoteItemResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_note_item_result is invalid. Received: " + tag);
      }
      // Highest number, 85. Numbers 86 to 100 would also be forwarded here by the range check but
      // have no case, so they would reach the final return null.
      case  LAYOUT_VIEWNOTEITEMSMALL: {
        if ("layout/view_note_item_small_0".equals(tag)) {
          return new ViewNoteItemSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_note_item_small is invalid. Received: " + tag);
      }
    }
    // Reached only for a forwarded number without a case. Each of the 35 numbers from 51 to 85 has
    // one.
    return null;
  }

  /**
   * Overload for a layout inflated with several root views. A null or empty array gives null
   * before any lookup. For a known layout it checks only that the first root has a tag, throwing
   * if not, and then returns null, as it does for unknown layouts. No input leads to a binding
   * being built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checking the array first keeps views[0] below from throwing NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root is inspected; tags on the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: a root tag such as "layout/item_language_0" maps back
   * to R.layout.item_language. Null and unknown tags both give 0, the same not-found value
   * INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early gives the same 0 the map lookup would give, because no null key is ever put.
    // It also avoids touching InnerLayoutIdLookup, so a null tag does not trigger that class's
    // initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs its static block. The 85-entry map is
    // therefore built on the first non-null tag lookup, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integer values. The null test comes before unboxing, which would throw
    // NullPointerException for a tag without an entry.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id from InnerBrLookup; for example 5 gives "item" and 0
   * gives "_all". SparseArray.get returns null for ids outside 0 to 6, so an unknown id yields
   * null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns two more mappers: the one from the androidx base adapters package and one from another
   * package. Both are created fresh on every call, and the list is sized for exactly these two.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nice.accurate.weather.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for BR ids 0 to 6 and their property names. As a static nested class, its table is
   * filled the first time convertBrIdToString reads sKeys, not when the outer class loads. The
   * keys run densely from 0, which matches the capacity of 7.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is "_all", and the other names follow in alphabetical order with ids 1 to 6. Each id
      // has exactly one name, so convertBrIdToString never has to choose between entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "data");
      sKeys.put(4, "isRefreshing");
      sKeys.put(5, "item");
      sKeys.put(6, "timeZone");
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId. Its 85 keys are exactly the tag strings
   * getDataBinder accepts. Each maps to the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP turns into
   * the number whose case checks that same tag. So getLayoutId on a tag, then getDataBinder with
   * the result and a root bearing that tag, reaches the matching constructor.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 85 is an initial capacity only. Adding entries beyond it makes the map grow rather than
     * fail.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(85);

    static {
      // Each key must be spelled exactly like the tag literal in the matching case. A key typed
      // differently would make getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_billing_0", R.layout.activity_billing);
      sKeys.put("layout/activity_blood_pressure_result_0", R.layout.activity_blood_pressure_result);
      sKeys.put("layout/activity_blood_sugar_result_0", R.layout.activity_blood_sugar_result);
      sKeys.put("layout/activity_common_test_checkup_0", R.layout.activity_common_test_checkup);
      sKeys.put("layout/activity_common_test_result_0", R.layout.activity_common_test_result);
      sKeys.put("layout/activity_heart_rate_result_0", R.layout.activity_heart_rate_result);
      sKeys.put("layout/activity_info_detail_0", R.layout.activity_info_detail);
      sKeys.put("layout/activity_measure_result_0", R.layout.activity_measure_result);
      sKeys.put("layout/activity_scan_main_0", R.layout.activity_scan_main);
      sKeys.put("layout/activity_scan_result_0", R.layout.activity_scan_result);
      sKeys.put("layout/activity_sound_detail_0", R.layout.activity_sound_detail);
      sKeys.put("layout/activity_step_0", R.layout.activity_step);
      sKeys.put("layout/activity_test_detail_0", R.layout.activity_test_detail);
      sKeys.put("layout/activity_weight_bmi_result_0", R.layout.activity_weight_bmi_result);
      sKeys.put("layout/chating_regenerate_layout_0", R.layout.chating_regenerate_layout);
      sKeys.put("layout/chating_wait_layout_0", R.layout.chating_wait_layout);
      sKeys.put("layout/dialog_body_height_picker_0", R.layout.dialog_body_height_picker);
      sKeys.put("layout/dialog_body_weight_picker_0", R.layout.dialog_body_weight_picker);
      sKeys.put("layout/dialog_bottom_select_prompt_character_0", R.layout.dialog_bottom_select_prompt_character);
      sKeys.put("layout/dialog_bottom_set_age_0", R.layout.dialog_bottom_set_age);
      sKeys.put("layout/dialog_bottom_set_name_0", R.layout.dialog_bottom_set_name);
      sKeys.put("layout/dialog_bs_state_picker_0", R.layout.dialog_bs_state_picker);
      sKeys.put("layout/dialog_camera_permission_picker_0", R.layout.dialog_camera_permission_picker);
      sKeys.put("layout/dialog_common_0", R.layout.dialog_common);
      sKeys.put("layout/dialog_edit_target_range_0", R.layout.dialog_edit_target_range);
      sKeys.put("layout/dialog_input_0", R.layout.dialog_input);
      sKeys.put("layout/dialog_notice_permission_0", R.layout.dialog_notice_permission);
      sKeys.put("layout/dialog_set_alarm_0", R.layout.dialog_set_alarm);
      sKeys.put("layout/dialog_time_picker_0", R.layout.dialog_time_picker);
      sKeys.put("layout/dialog_type_picker_0", R.layout.dialog_type_picker);
      sKeys.put("layout/dialog_water_picker_0", R.layout.dialog_water_picker);
      sKeys.put("layout/fragment_billing_0", R.layout.fragment_billing);
      sKeys.put("layout/fragment_blood_pressure_detail_0", R.layout.fragment_blood_pressure_detail);
      sKeys.put("layout/fragment_blood_sugar_detail_0", R.layout.fragment_blood_sugar_detail);
      sKeys.put("layout/fragment_dialog_ad_loading_0", R.layout.fragment_dialog_ad_loading);
      sKeys.put("layout/fragment_dialog_get_more_credit_0", R.layout.fragment_dialog_get_more_credit);
      sKeys.put("layout/fragment_dialog_sign_in_0", R.layout.fragment_dialog_sign_in);
      sKeys.put("layout/fragment_edit_target_range_0", R.layout.fragment_edit_target_range);
      sKeys.put("layout/fragment_heart_rate_detail_0", R.layout.fragment_heart_rate_detail);
      sKeys.put("layout/fragment_info_detail_item_0", R.layout.fragment_info_detail_item);
      sKeys.put("layout/fragment_language_setting_0", R.layout.fragment_language_setting);
      sKeys.put("layout/fragment_reminder_0", R.layout.fragment_reminder);
      sKeys.put("layout/fragment_water_detail_0", R.layout.fragment_water_detail);
      sKeys.put("layout/fragment_weight_bmi_detail_0", R.layout.fragment_weight_bmi_detail);
      sKeys.put("layout/item_ai_character_0", R.layout.item_ai_character);
      sKeys.put("layout/item_ai_character_list_0", R.layout.item_ai_character_list);
      sKeys.put("layout/item_bottom_select_0", R.layout.item_bottom_select);
      sKeys.put("layout/item_chat_main_list_0", R.layout.item_chat_main_list);
      sKeys.put("layout/item_choose_ai_task_0", R.layout.item_choose_ai_task);
      sKeys.put("layout/item_choose_aitask_list_0", R.layout.item_choose_aitask_list);
      // From here on the keys belong to layouts numbered above 50. The map has no such split:
      // getLayoutId answers every tag with a single lookup.
      sKeys.put("layout/item_common_test_score_range_0", R.layout.item_common_test_score_range);
      sKeys.put("layout/item_dialog_select_0", R.layout.item_dialog_select);
      sKeys.put("layout/item_health_horizon_view_0", R.layout.item_health_horizon_view);
      sKeys.put("layout/item_health_test_answer_0", R.layout.item_health_test_answer);
      sKeys.put("layout/item_health_tip_view_0", R.layout.item_health_tip_view);
      sKeys.put("layout/item_health_view_0", R.layout.item_health_view);
      sKeys.put("layout/item_history_bmi_0", R.layout.item_history_bmi);
      sKeys.put("layout/item_history_bp_0", R.layout.item_history_bp);
      sKeys.put("layout/item_history_bs_0", R.layout.item_history_bs);
      sKeys.put("layout/item_history_hr_0", R.layout.item_history_hr);
      sKeys.put("layout/item_history_measure_0", R.layout.item_history_measure);
      sKeys.put("layout/item_history_qr_scan_0", R.layout.item_history_qr_scan);
      sKeys.put("layout/item_history_water_0", R.layout.item_history_water);
      sKeys.put("layout/item_insight_0", R.layout.item_insight);
      sKeys.put("layout/item_insight_category_0", R.layout.item_insight_category);
      sKeys.put("layout/item_insights_recommend_0", R.layout.item_insights_recommend);
      sKeys.put("layout/item_knowledge_detail_0", R.layout.item_knowledge_detail);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_message_receive_0", R.layout.item_message_receive);
      sKeys.put("layout/item_message_send_0", R.layout.item_message_send);
      sKeys.put("layout/item_recipe_hor_view_0", R.layout.item_recipe_hor_view);
      sKeys.put("layout/item_recipe_view_0", R.layout.item_recipe_view);
      sKeys.put("layout/item_result_advice_0", R.layout.item_result_advice);
      sKeys.put("layout/item_sound_hor_view_0", R.layout.item_sound_hor_view);
      sKeys.put("layout/item_sound_view_0", R.layout.item_sound_view);
      sKeys.put("layout/item_test_hori_view_0", R.layout.item_test_hori_view);
      sKeys.put("layout/item_test_view_0", R.layout.item_test_view);
      sKeys.put("layout/item_view_alarm_0", R.layout.item_view_alarm);
      sKeys.put("layout/ts_measure_tip_view_0", R.layout.ts_measure_tip_view);
      sKeys.put("layout/ts_view_text_0", R.layout.ts_view_text);
      sKeys.put("layout/view_date_time_picker_0", R.layout.view_date_time_picker);
      sKeys.put("layout/view_note_empty_0", R.layout.view_note_empty);
      sKeys.put("layout/view_note_item_0", R.layout.view_note_item);
      sKeys.put("layout/view_note_item_result_0", R.layout.view_note_item_result);
      // Last key, making 85 entries, one per internal layout number. No key repeats, so no put
      // overwrites an earlier one.
      sKeys.put("layout/view_note_item_small_0", R.layout.view_note_item_small);
    }
  }
}
