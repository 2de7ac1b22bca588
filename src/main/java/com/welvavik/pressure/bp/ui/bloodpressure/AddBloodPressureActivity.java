/*
 * Lets the user enter or edit one blood pressure reading. Three number pickers, a date-time picker
 * and a notes dialog fill a BpRecordModel passed in the intent. Saving writes the model to the
 * record DAO on a background thread, plays a finish animation and then opens the result screen.
 * startNew and startEdit build the intent; onCreate reads the extras, stamps the time on new
 * records and calls bindListeners, which restores tags, sets up the pickers and wires the buttons.
 * The field adViewCount is shared by onCreate, onResume and the native ad callback, and it decides
 * when the finger hint appears.
 */
package com.welvavik.pressure.bp.ui.bloodpressure;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.common.utils.DensityUtils;
import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.common.utils.FontProvider;
import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.ActivityAddBloodPressureBinding;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.dialog.CommonDialogFragment;
import com.welvavik.pressure.bp.ui.dialog.NoteDialogPicker;
import com.welvavik.pressure.bp.ui.info.InfoDetailActivity;
import com.welvavik.pressure.bp.ui.info.InfoHelper;
import com.welvavik.pressure.bp.worker.ReminderScheduler;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.manager.RewardedInterstitialAdManager;
import com.vellaria.ad.manager.BidInterstitialManager;
import com.vellaria.ad.view.NativeView;
import com.vellaria.ad.util.AdLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddBloodPressureActivity extends BaseActivity {

    /**
     * Intent extra keys written by startNew and startEdit and read in onCreate; startEdit never
     * sets KEY_FROM_SPLASH, so it reads as false there.
     */
    public static final String KEY_RECORD_MODEL = "KEY_RECORD_MODEL";
    public static final String KEY_IS_EDIT = "KEY_IS_EDIT";
    public static final String KEY_FROM_SPLASH = "KEY_FROM_SPLASH";

    private ActivityAddBloodPressureBinding binding;
    private BpRecordModel recordModel;
    /**
     * Date and time parts are seeded in onCreate from DateUtils.getDateFields, then read again
     * from the date-time picker on save and joined back with DateUtils.toMillis.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    /**
     * Selected note tags are restored from the model's comma-separated user tag, replaced
     * wholesale by the notes dialog, and joined with commas again on save.
     */
    private ArrayList<String> userTags = new ArrayList<>();
    private boolean isEdit = false;
    private boolean fromSplash = false;

    /**
     * Counts resumes and loaded ads, and onResume shows the finger hint once the count exceeds 1.
     * If PageTracker.trackPage returns true in onCreate, the count starts at -1, which needs one
     * more event before the hint shows.
     */
    private int adViewCount = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddBloodPressureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarLight(this, true);
        // The non-edit branch calls setters on this model directly, so startNew callers must pass
        // a non-null model.
        recordModel = getIntent().getParcelableExtra(KEY_RECORD_MODEL);
        isEdit = getIntent().getBooleanExtra(KEY_IS_EDIT, false);
        fromSplash = getIntent().getBooleanExtra(KEY_FROM_SPLASH, false);
        if (!isEdit) {
            // New records get the current time both as recordTime, which deleteRecord matches on,
            // and as the editable data time shown in the picker.
            long currentTimeMillis = System.currentTimeMillis();
            recordModel.setRecordTime(currentTimeMillis);
            recordModel.setDataChangesTime(currentTimeMillis);
            binding.tvTitle.setText(R.string.new_record);
            binding.btnDelete.setVisibility(View.GONE);
            binding.btnInfo.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setText(R.string.edit_record);
            binding.btnDelete.setVisibility(View.VISIBLE);
            binding.btnInfo.setVisibility(View.GONE);
        }
        binding.fingerHint.clearAnimation();
        binding.fingerHint.setVisibility(View.GONE);
        if (fromSplash) {
            binding.btnClose.setVisibility(View.GONE);
            binding.splashHeader.setVisibility(View.VISIBLE);
            EventTracker.logEvent("FirstLaunch_AddBP_Enter");
        } else {
            binding.btnClose.setVisibility(View.VISIBLE);
            binding.splashHeader.setVisibility(View.GONE);
        }
        // The picker starts from the data time rather than recordTime, so an edit shows the saved
        // reading's time; the array order is year, month, day, hour, minute.
        int[] dateTime = DateUtils.getDateFields(recordModel.getDataChangesTime());
        year = dateTime[0];
        month = dateTime[1];
        day = dateTime[2];
        hour = dateTime[3];
        minute = dateTime[4];
        binding.dateTimePicker.setDateTime(dateTime);
        bindListeners();
        BidInterstitialManager.getInstance().requestAd();

        if (PageTracker.trackPage(this, "AddBP")) {
            adViewCount--;
        }
        RewardedInterstitialAdManager.getInstance().reloadAd();
        // The native view gets isActivityResumed as its predicate, which is true only while the
        // lifecycle is exactly RESUMED.
        binding.nativeView.setPredicate(this::isActivityResumed);
        binding.nativeView.setCallback(new NativeView.EmptyNativeAdCallback() {

            @Override
            public void onAdShown() {
                super.onAdShown();
                if (binding == null) {
                    return;
                }
                binding.adContainer.setVisibility(View.VISIBLE);
                // Posting to the container lets the padding be computed after the ad container has
                // become visible.
                binding.adContainer.post(this::updatePadding);
            }

            // Reserves room at the bottom of the content for the native ad
            private void updatePadding() {
                if (binding == null) {
                    return;
                }
                try {
                    // Example with a 1080 px wide screen where 1 dp is 3 px: adWidth = (1080 - 27)
                    // * 0.6 = 631. The height is max(631, 696) / 1.91 + 312 = 364 + 312, so the
                    // bottom padding is 676 px.
                    int adWidth = (int) ((DensityUtils.getScreenWidth(AddBloodPressureActivity.this)
                            - DensityUtils.dp2px(AddBloodPressureActivity.this, 9.0f)) * 0.6);
                    int adHeight = (int) (Math.max(adWidth, DensityUtils.dp2px(AddBloodPressureActivity.this, 232.0f)) / 1.91f
                            + DensityUtils.dp2px(AddBloodPressureActivity.this, 104.0f));

                    binding.contentLayout.setPadding(0, 0, 0, adHeight);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                EventTracker.logEvent("AddBP_NativeAdClicked");
                // A loaded ad counts toward the finger hint threshold, just as a resume does.
                adViewCount++;
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                EventTracker.logEvent("AddBP_NativeAdClosed");
                if (binding == null) return;
                // The visibility check stops a repeated close from restarting the hint animation.
                if (binding.fingerHint.getVisibility() != View.VISIBLE) {
                    binding.fingerHint.setVisibility(View.VISIBLE);
                    binding.fingerHint.clearAnimation();
                    binding.fingerHint.setAnimation(AnimationUtils.loadAnimation(AddBloodPressureActivity.this,
                            R.anim.finger_fade_float));
                }
            }

        });
    }

    @Override
    public void onBackPressed() {
        // A page opened from the splash flow hides its close button and ignores back presses.
        if (fromSplash) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the callback stops the ad view from calling into this finished activity.
        if (binding != null) {
            binding.fingerHint.clearAnimation();
            binding.fingerHint.setVisibility(View.GONE);
            binding.nativeView.setCallback(null);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception during these resume steps is printed and swallowed, so the rest of the
        // resume still runs.
        try {
            // While guide 0 is pending, the swipe hint shows for two seconds on each resume;
            // onSaveClicked clears the flag.
            if (AppSettings.isGuidePending(this, 0)) {
                binding.swipeHint.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.translate_v);
                binding.swipeHint.startAnimation(animation);
                ThreadUtils.postDelayed(()->hideSwipeHint(), 2000L);
            }

            // For non-premium users, the native ad is reloaded 300 ms after every resume.
            if (binding != null && !AppSettings.isPremium(this)) {
                ThreadUtils.postDelayed(() -> refreshNativeAd(), 300L);
            }

            // With the count starting at 0, the first resume brings it to 1 and shows nothing; a
            // second resume, or an ad load before it, brings it to 2 and shows the hint.
            adViewCount++;
            if (adViewCount > 1) {
                if (binding != null && binding.fingerHint.getVisibility() != View.VISIBLE) {
                    binding.fingerHint.setVisibility(View.VISIBLE);
                    binding.fingerHint.clearAnimation();
                    binding.fingerHint.setAnimation(AnimationUtils.loadAnimation(this, R.anim.finger_fade_float));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void bindListeners() {
        binding.btnClose.setOnClickListener(this::onCloseClicked);

        if (recordModel == null) {
            finish();
        }
        binding.btnInfo.setOnClickListener(this::onInfoClicked);
        binding.btnDelete.setOnClickListener(this::onDeleteClicked);

        // Tags are loaded before the pickers are set up, and the chart is drawn once the pickers
        // hold the model's values.
        loadUserTags();

        initPickers();

        binding.btnNotes.setOnClickListener(this::onNotesClicked);
        binding.btnSave.setOnClickListener(this::onSaveClicked);
        updateBpChart();
        updateNotesText();
    }

    private void loadUserTags() {
        // Rebuilds the list from the stored text; for example "a,b" becomes ["a", "b"]. An empty
        // or missing tag string keeps the current list.
        if (recordModel != null && !TextUtils.isEmpty(recordModel.getUserTag())) {
            final String[] tags = recordModel.getUserTag().split(",");
            userTags = new ArrayList<>();
            userTags.addAll(Arrays.asList(tags));
        }

        // Keeps only tags that appear in the state_time array and drops any other tag. Duplicates
        // of a matching tag stay, because removeAll removes only the collected misses.
        String[] stateTimes = getResources().getStringArray(R.array.state_time);
        List<String> removed = new ArrayList<>();
        for (String userTag : userTags) {
            boolean exist = false;
            for (String stateTime : stateTimes) {
                if (userTag.equals(stateTime)) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                removed.add(userTag);
            }
        }
        // Misses are collected first, because removing from userTags inside its own for-each loop
        // would throw ConcurrentModificationException.
        userTags.removeAll(removed);

        updateNotesText();
    }

    private void initPickers() {

        final NumberPickerView[] pickers = new NumberPickerView[]{binding.pickerSystolic, binding.pickerDiastolic, binding.pickerPulse};
        // The defaults 100, 75 and 70 apply only when there is no model; otherwise the model's
        // systolic, diastolic and pulse are shown.
        int[] values = new int[]{100, 75, 70};
        if (recordModel != null) {
            values[0] = recordModel.getSystolic();
            values[1] = recordModel.getDiastolic();
            values[2] = recordModel.getPulse();
        }
        for (int i = 0; i < pickers.length; i++) {
            try {
                NumberPickerView picker = pickers[i];
                picker.setContentTextTypeface(FontProvider.getNunitoMedium());
                picker.postInvalidate();
                // Systolic and diastolic get 281 entries labelled 20 to 300, and pulse gets 181
                // entries labelled 20 to 200. Entry j shows j + 20, matching a minimum value of
                // 20, so the picker value equals the number shown.
                int length = i == pickers.length - 1 ? 181 : 281;
                String[] data = new String[length];
                for (int j = 0; j < length; j++) {
                    data[j] = "" + (j + 20);
                }
                picker.setDisplayedValues(data);
                picker.setMinValue(20);
                picker.setMaxValue(length + 20 - 1);
                picker.setValue(values[i]);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }

        binding.pickerSystolic.setOnValueChangedListener(this::onSystolicChanged);
        binding.pickerDiastolic.setOnValueChangedListener(this::onDiastolicChanged);
        binding.pickerPulse.setOnValueChangedListener(this::onPulseChanged);
        // Each step while scrolling gives a 20 ms vibration; the model is updated only through the
        // value-changed listeners above.
        binding.pickerSystolic.setOnValueChangeListenerInScrolling(AddBloodPressureActivity::onSystolicScrolling);
        binding.pickerDiastolic.setOnValueChangeListenerInScrolling(AddBloodPressureActivity::onDiastolicScrolling);
        binding.pickerPulse.setOnValueChangeListenerInScrolling(AddBloodPressureActivity::onPulseScrolling);
    }

    /**
     * Picker changes go into the model at once and redraw the level view, but the model is stored
     * only on save.
     */
    private void onSystolicChanged(NumberPickerView picker, int oldVal, int newVal) {
        recordModel.setSystolic(newVal);
        updateBpChart();
    }

    private void onDiastolicChanged(NumberPickerView picker, int oldVal, int newVal) {
        recordModel.setDiastolic(newVal);
        updateBpChart();
    }

    private void onPulseChanged(NumberPickerView picker, int oldVal, int newVal) {
        recordModel.setPulse(newVal);
        updateBpChart();
    }

    private static void onSystolicScrolling(NumberPickerView picker, int oldVal, int newVal) {
        DensityUtils.vibrate(20L);
    }

    private static void onDiastolicScrolling(NumberPickerView picker, int oldVal, int newVal) {
        DensityUtils.vibrate(20L);
    }

    private static void onPulseScrolling(NumberPickerView picker, int oldVal, int newVal) {
        DensityUtils.vibrate(20L);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onInfoClicked(View view) {
        InfoDetailActivity.start(this, InfoHelper.getInfoById(1005));
    }

    private void onDeleteClicked(View view) {
        CommonDialogFragment.newInstance(R.string.tip, R.string.tip_item_delete,
                this::onDeleteConfirmed)
                .show(getSupportFragmentManager(), "");
    }

    private void onDeleteConfirmed(int choice) {
        // Only choice 1 deletes. The activity finishes at once while the delete runs on a
        // background thread.
        if (choice == 1) {
            ThreadUtils.runInBackground(this::deleteRecord);
            finish();
        }
    }

    private void deleteRecord() {
        try {
            // Records are matched by recordTime, which the date picker never changes; any
            // exception is printed and ignored.
            BloodPressureRepository.getInstance().getRecordDao().deleteByRecordTime(recordModel.getRecordTime());
            AdLogger.log("zzz the item deleted!!!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void onNotesClicked(View view) {
        // Opens note list 0 with the current tags; onNotesPicked replaces them with the result.
        NoteDialogPicker.show(getSupportFragmentManager(),
                0,
                userTags,
                this::onNotesPicked);
    }

    private void onNotesPicked(ArrayList<String> tags) {
        // A null result leaves the current tags as they are.
        if (tags != null) {
            userTags.clear();
            userTags.addAll(tags);
            updateNotesText();
        }
    }

    private void onSaveClicked(View view) {
        binding.fingerHint.clearAnimation();
        binding.fingerHint.setVisibility(View.GONE);

        if (fromSplash) {
            EventTracker.logEvent("FirstLaunch_AddBP_ClickSaveBtn");
        }

        // Clearing the guide flag here stops the swipe hint on later resumes, even if the check
        // below then rejects the values.
        if (AppSettings.isGuidePending(this, 0)) {
            AppSettings.clearGuidePending(this, 0);
        }
        // Systolic must be above diastolic. For example, 80/80 or 75/90 shows a toast and saves
        // nothing.
        if (recordModel.getSystolic() <= recordModel.getDiastolic()) {
            Toast.makeText(this, R.string.add_bp_tip, Toast.LENGTH_SHORT).show();
            return;
        }

        // The chosen date and time are read only at save time. Only the data time changes, and
        // recordTime stays as the delete key.
        int[] dateTime = binding.dateTimePicker.getDateTime();
        year = dateTime[0];
        month = dateTime[1];
        day = dateTime[2];
        hour = dateTime[3];
        minute = dateTime[4];

        recordModel.setDataChangesTime(DateUtils.toMillis(year, month, day, hour, minute));
        final StringBuilder builder = new StringBuilder();
        // Joins the tags with commas, so ["x", "y"] becomes "x,y" and an empty list becomes an
        // empty string; loadUserTags splits this back.
        for (String tag : userTags) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(tag);
        }
        recordModel.setUserTag(builder.toString());

        // The write runs on a background thread while the animation plays, and onAnimationEnd does
        // not wait for it.
        ThreadUtils.runInBackground(this::saveRecord);
        playSavedAnimation();
    }

    private void saveRecord() {
        if (recordModel != null) {
            // New and edited records both go through insertOrUpdate.
            BloodPressureRepository.getInstance().getRecordDao().insertOrUpdate(recordModel);
        }
    }

    private boolean isActivityResumed() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    private void hideSwipeHint() {
        if (binding == null) return;
        binding.swipeHint.clearAnimation();
        binding.swipeHint.setVisibility(View.GONE);
    }

    private void refreshNativeAd() {
        if (binding == null) return;
        binding.nativeView.requestLoad();
    }

    private void playSavedAnimation() {
        binding.layoutFinished.setVisibility(View.VISIBLE);
        // The listener is added before the animation is set and played, so its end is always seen.
        // At the end, the listener schedules reminders, records the save, opens the result screen
        // and finishes this activity.
        binding.lottieFinished.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.layoutFinished.setVisibility(View.GONE);
                ReminderScheduler.schedule();
                AppSettings.RecordPrefs.onRecordSaved(AddBloodPressureActivity.this, 0);
                BloodPressureResultActivity.start(AddBloodPressureActivity.this, recordModel);
                finish();
            }
        });
        binding.lottieFinished.setAnimation(R.raw.lottie_finished);
        binding.lottieFinished.playAnimation();
    }

    public static void startNew(Context context, BpRecordModel model, boolean isFromSplash) {
        Intent intent = new Intent(context, AddBloodPressureActivity.class);
        intent.putExtra(KEY_RECORD_MODEL, model);
        intent.putExtra(KEY_IS_EDIT, false);
        intent.putExtra(KEY_FROM_SPLASH, isFromSplash);
        context.startActivity(intent);
    }

    public static void startEdit(Context context, BpRecordModel model) {
        Intent intent = new Intent(context, AddBloodPressureActivity.class);
        intent.putExtra(KEY_RECORD_MODEL, model);
        intent.putExtra(KEY_IS_EDIT, true);
        context.startActivity(intent);
    }

    private void updateBpChart() {
        // The level view always reflects the model's current systolic and diastolic.
        binding.bpLevelView.setValues(recordModel.getSystolic(), recordModel.getDiastolic());
    }

    private void updateNotesText() {
        // With no tags the label reads "note"; otherwise the plural string gets the tag count as
        // both its quantity and its format argument.
        if (userTags == null || userTags.isEmpty()) {
            binding.tvNotes.setText(R.string.note);
        } else {
            int count = userTags.size();
            binding.tvNotes.setText(getResources().getQuantityString(R.plurals.num_notes, count, count));
        }
    }
}
