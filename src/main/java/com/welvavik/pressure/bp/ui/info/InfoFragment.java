/*
 * Main information tab. It shows the four insight categories, an AI doctor button with a floating
 * bubble, a tips view driven by shared UI state, and a native ad. onActivityCreated wires these up
 * after onCreateView has created the binding. onResume and onHiddenChanged restore the white,
 * light status bar whenever the tab becomes visible. onResume also schedules an ad reload 300 ms
 * later for non-premium users.
 */
package com.welvavik.pressure.bp.ui.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.FragmentInfoBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.aidoctor.AiDoctorActivity;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.healthcare.bloodpressure.ai.R;

import java.util.Arrays;

public class InfoFragment extends BaseFragment {


    private FragmentInfoBinding binding;

    /**
     * Called from the 3500 ms bubble timeout, so it checks binding before touching the view.
     */
    private void hideBubble(){
        if(binding != null ){
            binding.ivBubble.clearAnimation();
            binding.ivBubble.setVisibility(View.GONE);
        }
    }

    private void onAiDoctorClicked(View v){
        AiDoctorActivity.start(getActivity());
        EventTracker.logEvent("ClickInfoAiDoctor");
    }

    /**
     * Any value other than View.VISIBLE hides the tips view with GONE. For example, INVISIBLE
     * becomes GONE, so a hidden tips view takes no space.
     */
    private void updateTipsVisibility(Integer tipsViewVisibility){
        binding.tipsView.setVisibility(tipsViewVisibility == View.VISIBLE ? View.VISIBLE : View.GONE);
    }


    private boolean isPageResumed() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    /**
     * Uses reloadAd on the native ad view, unlike the detail screens, which call requestLoad.
     */
    private void refreshNativeAd(){
        if(binding == null){
            return;
        }
        binding.nativeAdView.reloadAd();
    }


    public static InfoFragment newInstance(){
        return new InfoFragment();
    }

    private void onBubbleTimeout(){
        hideBubble();
    }
    private void showBubble(){
        if(binding == null || !AppSettings.shouldShowAiDoctorBubble(getContext())){
            return;
        }
        // The bubble is recorded as shown as soon as it appears, before its animation or timeout
        // runs.
        AppSettings.setAiDoctorBubbleShown(getContext());
        binding.ivBubble.setVisibility(View.VISIBLE);

        Animation anim = AnimationUtils.loadAnimation(getContext(),R.anim.bubble_float);
        binding.ivBubble.setAnimation(anim);

        // After 3500 ms hideBubble clears the float animation and removes the bubble from the
        // layout.
        ThreadUtils.postDelayed(this::onBubbleTimeout,3500);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DataBoundListAdapter<Integer,?>  infotypeAdapter = new InfoCategoryAdapter();
        // The values 0 to 3 are the insight types; InfoDetailItemFragment maps each one to a title
        // and article list.
        infotypeAdapter.submitList(Arrays.asList(0, 1, 2, 3));
        binding.rvCategory.setAdapter(infotypeAdapter);
        binding.btnAiDoctor.setOnClickListener(this::onAiDoctorClicked);
        showBubble();
        // Observed with the fragment as lifecycle owner, so updates arrive only while it is at
        // least started and stop when it is destroyed.
        AppSettings.getInstance().uiState.getTipsVisibility().observe(this,this::updateTipsVisibility);
        binding.nativeAdView.setPredicate(this::isPageResumed);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentInfoBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            StatusBarUtils.setStatusBarColorRes(getActivity(),R.color.white);
            StatusBarUtils.setStatusBarLight(getActivity(),true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab skips the status bar change so that it does not override the styling of the
        // visible screen.
        if(!isHidden()) {
            StatusBarUtils.setStatusBarColorRes(getActivity(),R.color.white);
            StatusBarUtils.setStatusBarLight(getActivity(),true);
        }
        try{
            if(binding != null ) {
                if(!AppSettings.isPremium(getContext())) {
                    ThreadUtils.postDelayed(this::refreshNativeAd, 300);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
