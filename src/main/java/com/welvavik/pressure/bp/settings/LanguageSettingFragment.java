/*
 * Lists the selectable app languages, highlights the current one, and on confirm saves the choice
 * and moves on. onViewCreated builds the fixed list, picks the starting selection from saved
 * settings or the device locale, and creates LanguageAdapter, which owns the selection from then
 * on; confirm reads it back from the adapter. A native ad view is reloaded on each resume for
 * non-premium users. When an ad shows, the list gets bottom padding and scrolls back to the
 * selected row. In first-launch mode the fragment also times the ad against view creation and logs
 * those times in 5-second buckets.
 */
package com.welvavik.pressure.bp.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.MainActivity;
import com.welvavik.pressure.bp.common.utils.DensityUtils;
import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.FragmentLanguageSettingBinding;
import com.welvavik.pressure.bp.databinding.ItemLanguageBinding;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.view.NativeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LanguageSettingFragment extends BaseFragment {

    private FragmentLanguageSettingBinding binding;
    /**
     * Built in onViewCreated and null before that, a case findSelectedIndex handles.
     */
    private ArrayList<LanguageItem> languages;

    /**
     * Starting selection only; after onViewCreated the adapter keeps its own copy, which changes
     * on taps while this field does not.
     */
    private String selectedLanguage = Locale.ENGLISH.getLanguage();
    private boolean fromSplash = false;

    /**
     * Wall-clock milliseconds recorded only in first-launch mode; 0 means not yet recorded.
     */
    private long viewCreatedAt = 0;
    private long adShownAt = 0;

    /**
     * The order here is the on-screen order. Codes are compared with stored language tags, so the
     * two Chinese variants use zh-hans and zh-hant rather than plain zh.
     */
    private ArrayList<LanguageItem> buildLanguageList() {
        ArrayList<LanguageItem> list = new ArrayList<>();
        list.add(new LanguageItem("Dansk", "da"));
        list.add(new LanguageItem("Deutsch", "de"));
        list.add(new LanguageItem("English", "en"));
        list.add(new LanguageItem("Español", "es"));
        list.add(new LanguageItem("Suomi", "fi"));
        list.add(new LanguageItem("Français", "fr"));
        list.add(new LanguageItem("Italiano", "it"));
        list.add(new LanguageItem("日本語", "ja"));
        list.add(new LanguageItem("한국인", "ko"));
        list.add(new LanguageItem("Nederlands", "nl"));
        list.add(new LanguageItem("Norsk", "no"));
        list.add(new LanguageItem("Polski", "pl"));
        list.add(new LanguageItem("Português", "pt"));
        list.add(new LanguageItem("Svenska", "sv"));
        list.add(new LanguageItem("عربي", "ar"));
        list.add(new LanguageItem("Melayu", "ms"));
        list.add(new LanguageItem("Română", "ro"));
        list.add(new LanguageItem("แบบไทย", "th"));
        list.add(new LanguageItem("Türkçe", "tr"));
        list.add(new LanguageItem("Tiếng Việt", "vi"));
        list.add(new LanguageItem("简体中文", "zh-hans"));
        list.add(new LanguageItem("繁體中文", "zh-hant"));
        return list;
    }

    /**
     * Matches ignoring case, and returns 0, the first row, when the list is missing or empty or
     * nothing matches.
     */
    private int findSelectedIndex() {
        if (languages == null || languages.isEmpty()) {
            return 0;
        }
        try {
            for (int i = 0; i < languages.size(); i++) {
                if (selectedLanguage.equalsIgnoreCase(languages.get(i).getCode())) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void refreshNativeAd() {
        // Runs 300 ms after onResume, so binding is checked again here.
        if (binding == null) {
            return;
        }
        binding.nativeView.requestLoad();
    }

    private boolean isLifecycleResumed() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    private void onCloseClicked(View view) {
        finishActivity();
    }

    private void onConfirmClicked(LanguageAdapter adapter, View view) {
        // Saves the adapter's current selection, not the fragment's field, so the taps made in the
        // list are what gets stored.
        AppSettings.LanguageSettings.setLanguage(getContext(), adapter.getSelectedLanguage());
        // First launch continues to the health statement; from settings the main screen is
        // launched.
        if (fromSplash) {
            HealthClaimActivity.launchFromSplash(getContext());
        } else {
            MainActivity.launch(getContext());
        }
        finishActivity();
    }

    private void reportNativeAdClick() {
        // Both durations are whole seconds, truncated, and values above 5 become a 5-second range:
        // 12 s gives 10_15, while 5 s and 3 s stay 5 and 3.
        long time = (adShownAt - viewCreatedAt) / 1000;
        String timeStr = String.valueOf(time);
        if (time > 5) {
            time = time / 5 * 5;
            timeStr = time + "_" + (time + 5);
        }

        // Time since the ad was shown, bucketed the same way as showTime.
        long clickTime = (System.currentTimeMillis() - adShownAt) / 1000;
        String clickTimeStr = String.valueOf(clickTime);
        if (clickTime > 5) {
            clickTime = clickTime / 5 * 5;
            clickTimeStr = clickTime + "_" + (clickTime + 5);
        }
        Map<String, String> params = new HashMap<>();
        params.put("showTime", timeStr);
        params.put("clickTime", clickTimeStr);
        EventTracker.logEventWithParams("FirstLaunch_Language_NativeAdClickTime", params);
    }

    private void reportNativeAdShown() {
        // Same bucketing as the click report: adShownAt minus viewCreatedAt of 7,800 ms gives 7 s,
        // which is logged as 5_10.
        long time = (adShownAt - viewCreatedAt) / 1000;
        String timeStr = String.valueOf(time);
        if (time > 5) {
            time = time / 5 * 5;
            timeStr = time + "_" + (time + 5);
        }
        EventTracker.logEventWithParam("FirstLaunch_Language_NativeAdShowTime", "showTime", timeStr);
    }

    /**
     * Sets the flag on the field directly rather than through arguments, so only instances created
     * here carry it.
     */
    public static LanguageSettingFragment newInstance(boolean fromSplash) {
        LanguageSettingFragment fragment = new LanguageSettingFragment();
        fragment.fromSplash = fromSplash;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_language_setting, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Detaches the ad callback set in onViewCreated; binding itself is kept.
            binding.nativeView.setCallback(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Premium users never trigger an ad load; for others the ad reloads 300 ms after each
            // resume.
            if (binding != null && !AppSettings.isPremium(getContext())) {
                ThreadUtils.postDelayed(() ->
                        refreshNativeAd(), 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Build language list
        languages = buildLanguageList();

        // Gives the ad view a check that is true only while this fragment is resumed.
        binding.nativeView.setPredicate(() -> isLifecycleResumed());

        // No back arrow in first-launch mode, where the activity also ignores the back key.
        binding.ivBack.setVisibility(fromSplash ? View.GONE : View.VISIBLE);
        binding.ivBack.setOnClickListener(this::onCloseClicked);

        binding.nativeView.setShowEntrance(fromSplash ? "Native_LangFirst" : "Native_LangSetting");

        //get user language setting
        selectedLanguage = AppSettings.LanguageSettings.getLanguageTag(getContext());
        // With no saved tag the device locale decides: zh with country TW, HK or MO maps to
        // zh-hant, any other zh maps to zh-hans, and any other language is used only if its code
        // is in the list. A device set to fr selects fr; one set to a language not in the list
        // keeps en.
        if (TextUtils.isEmpty(selectedLanguage)) {
            selectedLanguage = Locale.ENGLISH.getLanguage();
            Locale locale = Locale.getDefault();
            String lang = locale.getLanguage();
            if ("zh".equalsIgnoreCase(lang)) {
                String country = locale.getCountry();
                if ("TW".equalsIgnoreCase(country) || "HK".equalsIgnoreCase(country) || "MO".equalsIgnoreCase(country)) {
                    lang = "zh-hant";
                } else {
                    lang = "zh-hans";
                }
            }
            for (LanguageItem item : languages) {
                if (lang.equals(item.getCode())) {
                    selectedLanguage = lang;
                    break;
                }
            }
        }
        try {
            binding.ivBack.setImageResource(R.drawable.ic_back);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The confirm listener captures this adapter so that it reads the final choice from it.
        LanguageAdapter adapter = new LanguageAdapter(languages, selectedLanguage);
        binding.recyclerView.setAdapter(adapter);
        binding.btnConfirm.setOnClickListener(v -> onConfirmClicked(adapter, v));

        binding.nativeView.setCallback(new NativeView.EmptyNativeAdCallback() {
            // Posted from onAdShown, so binding and context are checked again before use.
            private void updatePaddingAndScroll() {
                if (binding == null || getContext() == null) {
                    return;
                }
                try {
                    // Leave room at the bottom of the list for the ad
                    int bottom = (int) (Math.max(DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 114), DensityUtils.dp2px(getContext(), 232)) / 1.91f + DensityUtils.dp2px(getContext(), 180f));
                    // Worked example at 3x density on a 1080 px wide screen: 1080 - 342 = 738
                    // beats 696, 738 / 1.91 = 386.4, and adding 540 gives 926 px of bottom
                    // padding.
                    binding.recyclerView.setPadding(0, 0, 0, bottom);
                    // The padding shifts the visible area, so the selected row is scrolled to
                    // again.
                    binding.recyclerView.scrollToPosition(findSelectedIndex());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (fromSplash) {
                    EventTracker.logEvent("FirstLaunch_Language_NativeAdClicked");
                    reportNativeAdClick();
                }
            }

            @Override
            public void onAdShown() {
                super.onAdShown();
                if (binding == null) {
                    return;
                }
                binding.adContainer.setVisibility(View.VISIBLE);
                binding.adContainer.post(this::updatePaddingAndScroll);
                if (fromSplash) {
                    // Set before the show report, because both the show report and the later click
                    // report measure from it.
                    adShownAt = System.currentTimeMillis();
                    reportNativeAdShown();
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (fromSplash) {
                    EventTracker.logEvent("FirstLaunch_Language_NativeAdClosed");
                }
            }

        });

        // Initial scroll so that a selection far down the list, such as zh-hant in the last row,
        // is visible on entry.
        binding.recyclerView.scrollToPosition(findSelectedIndex());

        if (fromSplash) {
            // Set at the end of onViewCreated and used as the start of the show-time measure.
            viewCreatedAt = System.currentTimeMillis();
        }
    }


    /**
     * Inner class so rows can reach the fragment's context for text colors. The selection is a
     * code string; tapping a row stores that row's code and rebinds every row, so only the
     * matching row is highlighted.
     */
    class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

        private ArrayList<LanguageItem> languages;
        private String selectedLanguage;

        public LanguageAdapter(ArrayList<LanguageItem> languages, String selectedLanguage) {
            this.languages = languages;
            this.selectedLanguage = selectedLanguage;
        }

        private void onItemClicked(int position, View view) {
            selectedLanguage = languages.get(position).getCode();
            notifyDataSetChanged();
        }

        public String getSelectedLanguage() {
            return selectedLanguage;
        }

        public class LanguageViewHolder extends RecyclerView.ViewHolder {
            ItemLanguageBinding binding;

            public LanguageViewHolder(ItemLanguageBinding languageBinding) {
                super(languageBinding.getRoot());
                binding = languageBinding;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {

            // Exact, case-sensitive match; the selected row gets the selected state and white
            // text, and every other row gets the normal text color.
            if (selectedLanguage.equals(languages.get(position).getCode())) {
                holder.binding.getRoot().setSelected(true);
                holder.binding.tvLanguage.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                holder.binding.getRoot().setSelected(false);
                holder.binding.tvLanguage.setTextColor(getContext().getResources().getColor(R.color.text_color));
            }
            holder.binding.tvLanguage.setText(languages.get(position).getName());

            // The listener captures the bound position; rebinding after notifyDataSetChanged
            // refreshes it.
            holder.binding.getRoot().setOnClickListener(v -> onItemClicked(position, v));

        }

        @NonNull
        @Override
        public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemLanguageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_language, parent, false);
            return new LanguageViewHolder(binding);
        }


        @Override
        public int getItemCount() {
            return languages.size();
        }
    }
}
