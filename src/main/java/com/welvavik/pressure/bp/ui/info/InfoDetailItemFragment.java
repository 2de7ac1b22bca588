/*
 * Lists the articles of one insight category. newInstance stores the type in the arguments and
 * onCreateView inflates the binding. onActivityCreated, which runs after onCreateView, reads the
 * type back and picks the title and list from InfoHelper. onResume asks the native ad view to load
 * again 300 ms later for non-premium users, and the view gets isPageResumed as its predicate.
 */
package com.welvavik.pressure.bp.ui.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.welvavik.pressure.bp.beans.InfoCateModel;
import com.welvavik.pressure.bp.beans.InsightType;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.FragmentInfoDetailItemBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.healthcare.bloodpressure.ai.R;

public class InfoDetailItemFragment extends BaseFragment {

    private static final String KEY_INFO_TYPE = "key_info_type";

    @InsightType
    private int infoType;

    private FragmentInfoDetailItemBinding binding;


    private boolean isPageResumed() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    private void onBackClicked(View v){
        finishActivity();
    }




    /**
     * Calls requestLoad, whereas InfoFragment calls reloadAd. The binding check guards the call
     * that arrives through the delayed post.
     */
    private void refreshNativeAd(){
        if(binding == null){
            return;
        }
        binding.nativeAdView.requestLoad();
    }



    public static InfoDetailItemFragment newInstance(@InsightType int infoType){
        InfoDetailItemFragment fragment = new InfoDetailItemFragment();
        // infoType goes in the arguments, so a fragment the system restores keeps it.
        Bundle args = new Bundle();
        args.putInt(KEY_INFO_TYPE, infoType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.nativeAdView.setPredicate(this::isPageResumed);
        binding.btnBack.setOnClickListener(this::onBackClicked);
        // Each row opens InfoDetailActivity for its model when tapped, through InfoItemAdapter.
        DataBoundListAdapter<InfoCateModel,?>  infoCateModelListAdapter = new InfoItemAdapter();
        binding.rvContent.setAdapter(infoCateModelListAdapter);

        // Missing arguments fall back to 0, the blood pressure category.
        infoType = getArguments() != null ? getArguments().getInt(KEY_INFO_TYPE) : 0;
        // Only types 0 to 3 are handled. Any other value leaves the title unset and submits no
        // list, so the list stays empty.
        switch (infoType){
            case 0:
                binding.tvTitle.setText(R.string.blood_pressure);
                infoCateModelListAdapter.submitList(InfoHelper.getBloodPressureList());
                break;
            case 1:
                binding.tvTitle.setText(R.string.blood_suger);
                infoCateModelListAdapter.submitList(InfoHelper.getBloodSugarList());
                break;
            case 2:
                binding.tvTitle.setText(R.string.body_weight);
                infoCateModelListAdapter.submitList(InfoHelper.getBodyWeightList());
                break;
            case 3:
                binding.tvTitle.setText(R.string.healthy_diet);
                infoCateModelListAdapter.submitList(InfoHelper.getHealthyDietList());
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = FragmentInfoDetailItemBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        try{
            if(binding != null ) {
                if(!AppSettings.isPremium(getContext())) {
                    // Refresh only for non-premium users, 300 ms after resume; refreshNativeAd returns
                    // early if binding is null.
                    ThreadUtils.postDelayed(this::refreshNativeAd, 300);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
