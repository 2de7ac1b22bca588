/*
 * Shows a BMI category as a name, a numeric range and an indicator mark centred over one of eight
 * segment views in the inflated layout. setBmi turns a BMI value into a level through
 * BloodSugarStateUtils and passes it to setLevel. setLevel picks the label, range text and segment
 * id for that level, then re-constrains the indicator. The view starts at level 0. A tips icon
 * opens LevelTipsDialogFragment on the app's current activity.
 */
package com.welvavik.pressure.bp.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.common.utils.BloodSugarStateUtils;
import com.welvavik.pressure.bp.databinding.ViewWeightBmiLevelBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.dialog.LevelTipsDialogFragment;
import com.healthcare.bloodpressure.ai.R;

public class WeightBmiLevelView extends FrameLayout {
    private ViewWeightBmiLevelBinding binding;
    public WeightBmiLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Inflating with this view as parent and attachToRoot true puts the layout's views directly
     * under this FrameLayout. The tips listener and the initial level 0 are set only after the
     * binding exists, because setLevel writes through it.
     */
    private void initViews() {
        binding=ViewWeightBmiLevelBinding.inflate((LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);

        binding.ivLevelTips.setOnClickListener(v -> onLevelTipsClick(v));
        setLevel(0);
    }

    /**
     * The dialog is shown on the app's current activity rather than on this view's context, and
     * only when that activity is a BaseActivity. Any exception while looking it up or showing the
     * dialog is printed, and the click then does nothing.
     */
    private static void onLevelTipsClick(View v) {
        try {
            Activity activity=App.getInstance().getCurrentActivity();
            if(activity instanceof BaseActivity){
                LevelTipsDialogFragment.show(((BaseActivity) activity).getSupportFragmentManager(),3);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The level mapping comes from BloodSugarStateUtils.getBmiLevel; whatever level it returns
     * goes through setLevel unchanged.
     */
    public void setBmi(float bmi) {
        setLevel(BloodSugarStateUtils.getBmiLevel(bmi));
    }

    public void setLevel(int level) {
        // These defaults equal case 0, so a level outside 0–7 (for example -1 or 8) falls through
        // the switch and displays the lowest band.
        String levelName = getResources().getString(R.string.bmi_level_very_severely_underweight);
        int startTo = R.id.view_bmi_level_0;
        String range = "BMI <16.0";

        switch (level) {
            case 0:
                levelName = getResources().getString(R.string.bmi_level_very_severely_underweight);
                startTo = R.id.view_bmi_level_0;
                range = "BMI <16.0";
                break;
            case 1:
                levelName = getResources().getString(R.string.bmi_level_severely_underweight);
                startTo = R.id.view_bmi_level_1;
                range = "BMI 16.0-16.9";
                break;
            case 2:
                levelName = getResources().getString(R.string.bmi_level_underweight);
                startTo = R.id.view_bmi_level_2;
                range = "BMI 17.0-18.4";
                break;
            case 3:
                levelName = getResources().getString(R.string.bmi_level_normal);
                startTo = R.id.view_bmi_level_3;
                range = "BMI 18.5-24.9";
                break;
            case 4:
                levelName = getResources().getString(R.string.bmi_level_overweight);
                startTo = R.id.view_bmi_level_4;
                range = "BMI 25.0-29.9";
                break;
            case 5:
                levelName = getResources().getString(R.string.bmi_level_obese_class1);
                startTo = R.id.view_bmi_level_5;
                range = "BMI 30.0-34.9";
                break;
            case 6:
                levelName = getResources().getString(R.string.bmi_level_obese_class2);
                startTo = R.id.view_bmi_level_6;
                range = "BMI 35.0-39.9";
                break;
            case 7:
                levelName = getResources().getString(R.string.bmi_level_obese_class3);
                startTo = R.id.view_bmi_level_7;
                range = "BMI ≥40.0";
                break;
        }

        binding.tvLevelName.setText(levelName);
        binding.tvLevelRange.setText(range);
        // The description is cleared on every call, so no text from an earlier level survives.
        binding.tvLevelDesc.setText("");

        // Constraining both start and end of the indicator to the same segment view centres it
        // horizontally over that segment. setLayoutParams is called again so the changed
        // constraints trigger a new layout pass.
        ConstraintLayout.LayoutParams markLayoutParams = (ConstraintLayout.LayoutParams) binding.viewLevelIndicator.getLayoutParams();
        markLayoutParams.startToStart = startTo;
        markLayoutParams.endToEnd = startTo;
        binding.viewLevelIndicator.setLayoutParams(markLayoutParams);
    }
}
