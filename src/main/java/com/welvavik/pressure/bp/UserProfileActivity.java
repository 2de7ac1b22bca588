/*
 * Collects an optional sex, name and age and saves them through AppSettings.ProfileStore. An
 * intent extra chooses between two modes. In onboarding mode, save and skip both continue to
 * tracker selection and back is ignored. In edit mode, a toolbar replaces the guide title, skip is
 * hidden and back closes the screen. A stored profile is loaded into the fields on create, and the
 * name and age dialogs write back through listeners that refresh the save button.
 */
package com.welvavik.pressure.bp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.databinding.ActivityUserProfileBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.settings.TrackerSelectActivity;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.dialog.SetAgeDialog;
import com.welvavik.pressure.bp.ui.dialog.SetNameDialog;
import com.healthcare.bloodpressure.ai.R;

/**
 * 设置用户资料页
 */
public class UserProfileActivity extends BaseActivity {
    /**
     * Set only by launchForSetProfile; without it the screen runs as the onboarding step.
     */
    private static final String keyIsSetProfile = "KEY_IS_SET_PROFILE";
    private static final int SEX_MALE = 0;
    private static final int SEX_FEMALE = 1;
    private ActivityUserProfileBinding binding;
    /**
     * Defaults to male, so saving without a choice stores SEX_MALE.
     */
    private int sex = SEX_MALE;
    private String userName = null;
    /**
     * 0 means no age was chosen; updateSaveButton and onCreate both treat 0 as unset.
     */
    private int userAge = 0;

    private boolean isSetProfileMode = false;

    private void setAge(int age) {
        userAge = age;
        binding.ageText.setText(String.valueOf(age));
    }

    private void setName(String name) {
        userName = name;
        binding.nameText.setText(name);
    }

    /**
     * The dialog opens with the current name. Its listener receives the dialog, so onNameSet can
     * dismiss it after applying the value; showAgeDialog follows the same pattern.
     */
    private void showNameDialog() {
        SetNameDialog dialog = SetNameDialog.showDialog(getSupportFragmentManager(), userName);
        dialog.setListener(name -> onNameSet(dialog, name));
    }

    private void showAgeDialog() {
        SetAgeDialog dialog = SetAgeDialog.show(getSupportFragmentManager(), userAge);
        dialog.setListener(age -> onAgeSet(dialog, age));
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        context.startActivity(intent);
    }

    /**
     * A value other than the two constants is stored but leaves the avatars and checks as they
     * were.
     */
    private void setSex(int sex) {
        this.sex = sex;
        if (sex == SEX_MALE) {
            binding.maleAvatar.setImageResource(R.drawable.ic_male_avatar_sel);
            binding.femaleAvatar.setImageResource(R.drawable.ic_female_avatar);
            binding.maleCheck.setVisibility(View.VISIBLE);
            binding.femaleCheck.setVisibility(View.GONE);
        } else if (sex == SEX_FEMALE) {
            binding.maleAvatar.setImageResource(R.drawable.ic_male_avatar);
            binding.femaleAvatar.setImageResource(R.drawable.ic_female_avatar_sel);
            binding.maleCheck.setVisibility(View.GONE);
            binding.femaleCheck.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Save is enabled once either field is set: age 30 with no name enables it, and only age 0
     * with an empty name disables it.
     */
    private void updateSaveButton() {
        boolean enable = true;
        if (userAge == 0 && TextUtils.isEmpty(userName)) {
            enable = false;
        }
        binding.saveButton.setEnabled(enable);
    }

    private void openTrackerSelect() {
        TrackerSelectActivity.startFromSplash(this);
    }

    private void setupClickListeners() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.maleLayout.setOnClickListener(this::onMaleClick);
        binding.femaleLayout.setOnClickListener(this::onFemaleClick);

        binding.nameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNameDialog();
            }
        });

        binding.ageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAgeDialog();
            }
        });

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // May save a null name or age 0 when only one field is set. In onboarding mode it
                // then moves on to tracker selection.
                AppSettings.ProfileStore.saveProfile(UserProfileActivity.this, sex, userName, userAge);
                if(!isSetProfileMode){
                    openTrackerSelect();
                }
                finish();
            }
        });

        binding.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip removes any stored profile instead of saving the current fields.
                AppSettings.ProfileStore.clearProfile(UserProfileActivity.this);
                if (!isSetProfileMode) {
                    openTrackerSelect();
                }
                finish();
            }
        });
    }

    private void onMaleClick(View view) {
        setSex(SEX_MALE);
    }

    private void onFemaleClick(View view) {
        setSex(SEX_FEMALE);
    }

    private void onNameSet(SetNameDialog dialog, String name) {
        setName(name);
        dialog.dismissAllowingStateLoss();
        updateSaveButton();
    }

    private void onAgeSet(SetAgeDialog dialog, int age) {
        setAge(age);
        dialog.dismissAllowingStateLoss();
        updateSaveButton();
    }

    public static void launchForSetProfile(Context context){
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra(keyIsSetProfile, true);
        context.startActivity(intent);
    }

    /**
     * In onboarding mode back does nothing and super is not called, so the user must save or skip.
     * In edit mode back just finishes.
     */
    @Override
    public void onBackPressed() {
        if (isSetProfileMode) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setDarkStatusBarIcons(this, true);
        binding = ActivityUserProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Decides the mode before the listeners and stored values are applied.
        isSetProfileMode = getIntent().getBooleanExtra(keyIsSetProfile, false);
        if(isSetProfileMode){
            binding.toolbarLayout.setVisibility(View.VISIBLE);
            binding.guideTitle.setVisibility(View.INVISIBLE);
            binding.skipButton.setVisibility(View.INVISIBLE);
        }else{
            binding.toolbarLayout.setVisibility(View.GONE);
            binding.guideTitle.setVisibility(View.VISIBLE);
            binding.skipButton.setVisibility(View.VISIBLE);
        }

        setupClickListeners();

        // Sex is applied whenever a profile exists. Name and age are shown only when stored as
        // non-empty and positive.
        if (AppSettings.ProfileStore.hasProfile(this)) {
            sex = AppSettings.ProfileStore.getSex(this);
            setSex(sex);

            userName = AppSettings.ProfileStore.getName(this);
            if (!TextUtils.isEmpty(userName)) {
                setName(userName);
            }

            userAge = AppSettings.ProfileStore.getAge(this);
            if (userAge > 0) {
                setAge(userAge);
            }
        }
        // Runs after loading, so a restored profile enables save straight away.
        updateSaveButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
