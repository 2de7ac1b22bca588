/*
 * Shows one information article. onCreate reads the parcelable InfoCateModel from the intent.
 * bindViews fills the title, cover and a question/answer list from two string-array resources.
 * reportAdResult then logs an interstitial request outcome, hides the loading layout and tracks
 * the page. Interstitial timing lives in shared fields: loadInterstitialAd sets requestStartTime
 * and starts a 500 ms RxJava timer, the listener callbacks set requestEndTime and adLoaded once,
 * and the timer ticks or its completion call reportAdResult. cleanup disposes the timer, stops the
 * loading animation and unregisters the listener; it runs both after reporting and in onDestroy.
 */
package com.welvavik.pressure.bp.ui.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.welvavik.pressure.bp.beans.InfoCateModel;
import com.welvavik.pressure.bp.beans.InfoDetailItemModel;
import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.ActivityInfoDetailBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.vellaria.ad.manager.BidInterstitialManager;
import com.vellaria.ad.manager.InterstitialListener;

import schedulers.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class InfoDetailActivity extends BaseActivity implements InterstitialListener {

    /**
     * Key for the parcelable InfoCateModel; onCreate finishes the activity when it is absent.
     */
    public static final String EXTRA_CODE_MODEL = "KEY_CODE_MODEL";

    //是否从push跳转

    public static final String EXTRA_FROM_PUSH = "KEY_FROM_PUSH";


    /**
     * Read in reportAdResult with a default of true, so only startFromPush can turn page tracking
     * off.
     */
    public static final String EXTRA_SHOW_INTERS_AD = "KEY_SHOW_INTERS_AD";

    private ActivityInfoDetailBinding binding;

    private InfoCateModel infoModel;

    /**
     * Timer subscription from loadInterstitialAd; cleanup disposes it, which also stops its
     * completion from reporting again.
     */
    private Disposable disposable;

    //等待ad request的最长时长(ms)，计时按500ms间隔
    private long adTimeoutMs = 10 * 1000;


    //检查interval(ms)，计时按500ms间隔
    private long checkIntervalMs = 1000;

    //ad开始request的时间点
    private long requestStartTime = -1;

    /**
     * Stays -1 until the first listener callback after a request; the guards in both callbacks
     * keep it from being overwritten.
     */
    private long requestEndTime = -1;

    /**
     * Only meaningful once requestEndTime is set.
     */
    private boolean adLoaded = false;


    /**
     * Can run twice, after reporting and again in onDestroy; the isDisposed check makes the second
     * dispose a no-op. An exception is printed and swallowed, skipping the remaining steps.
     */
    private void cleanup(){
        try {
            if(disposable != null && !disposable.isDisposed()){
                disposable.dispose();
            }
            if(binding != null){
                binding.loadingAnimView.cancelAnimation();
            }
            BidInterstitialManager.getInstance().removeListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void bindViews(){
        binding.ivBack.setOnClickListener(this::onCloseClicked);
        if(infoModel == null) return;

        binding.tvTitle.setText(infoModel.getInfoTitle());
        binding.ivCover.setImageResource(infoModel.getInfoCover());

        // Questions and descriptions are paired by index, so descArr must be at least as long as
        // questArr; extra descriptions are ignored. For example, 4 questions and 4 descriptions
        // give 4 rows.
        String[] questArr = getResources().getStringArray(infoModel.getSubTitleArr());
        String[] descArr = getResources().getStringArray(infoModel.getSubDescArr());

        ArrayList<InfoDetailItemModel> infoDetailItemModels = new ArrayList<>();
        for (int i = 0; i < questArr.length; i++) {
            InfoDetailItemModel itemModel = new InfoDetailItemModel();
            itemModel.setQuestion(questArr[i]);
            itemModel.setContent(descArr[i]);
            infoDetailItemModels.add(itemModel);
        }

        DataBoundListAdapter<InfoDetailItemModel, ?> adapter = new InfoDetailAdapter();
        binding.rvContent.setAdapter(adapter);
        adapter.submitList(infoDetailItemModels);
        // The native ad view receives isResumedState as its predicate.
        binding.nativeAdView.setPredicate(this::isResumedState);
    }

    private void onCloseClicked(View v){
        finish();
    }

    private boolean isResumedState() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }


    /**
     * Ticks arrive every 500 ms starting at index 0. With checkIntervalMs 1000, ticks 0 and 1 are
     * skipped. From tick 2 (about 1 s) the result is reported as soon as a callback has set
     * requestEndTime.
     */
    private void onTimerTick(Long checkIndex) throws Exception {
        if(checkIndex < checkIntervalMs / 500) return;
        //已经失败或者成功了
        if(requestEndTime != -1){
            reportAdResult();
        }
    }

    private void refreshNativeAd(){
        if(binding == null){
            return;
        }
        binding.nativeAdView.requestLoad();
    }

    private void loadInterstitialAd() {
        //不显示广告或者广告已在内存中，延迟后直接上报
        if(AppSettings.isPremium(this) || BidInterstitialManager.getInstance().isAdAvailable() ){
            // Premium users, or an ad already cached, skip the request: requestStartTime stays -1,
            // so after 1000 ms the report logs HasAd unless the page came from a push.
            ThreadUtils.postDelayed(this::reportAdResult, checkIntervalMs);
            return;
        }

        BidInterstitialManager.getInstance().addListener(this);

        BidInterstitialManager.getInstance().requestAd();

        requestStartTime = System.currentTimeMillis();

       // adTimeoutMs / 500 gives 20 ticks, numbered 0 to 19, with the last at 9500 ms. Completion
       // then calls reportAdResult as the timeout case, which logs NoResult if no callback came.
       disposable =  Observable.intervalRange(0, adTimeoutMs / 500, 0,500, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ioToMain())
                .doOnComplete(this::reportAdResult)
                .subscribe(this::onTimerTick);
    }

    private void reportAdResult(){
        //push点击

        if(getIntent().getBooleanExtra(EXTRA_FROM_PUSH,false)){
            EventTracker.logEventWithParam("InsightsInters", "request_result", "FromPush");
        }else {
            if(requestStartTime == -1){
                //未请求广告
                EventTracker.logEventWithParam("InsightsInters", "request_result", "HasAd");
            }else {
                //成功或失败
                if(requestEndTime == -1){
                    EventTracker.logEventWithParam("InsightsInters", "request_result", "NoResult");
                }else {
                    EventTracker.logEventWithParam("InsightsInters", "request_result", adLoaded ? "AdLoaded" : "AdFailed");

                    // Rounds up to whole seconds: a request from 1000 to 3300 ms gives 2.3, which
                    // becomes 3.
                    int loadTime = (int) Math.ceil((requestEndTime - requestStartTime) / 1000f);
                    // Builds labels such as suc_3 or failed_5; anything above 30 seconds is logged
                    // as 30_.
                    EventTracker.logEventWithParam("InsightsInters", "load_time", (adLoaded ? "suc_" : "failed_") + (loadTime > 30 ? "30_" : String.valueOf(loadTime)));
                }
            }

        }
        cleanup();
        // Hiding the loading layout also lets onBackPressed through again.
        binding.loadingLayout.setVisibility(View.GONE);
        StatusBarUtils.setStatusBarLight(this, false);
        boolean showInterAd = true;
        try {
            showInterAd = getIntent().getBooleanExtra(EXTRA_SHOW_INTERS_AD,true);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(showInterAd) {
            PageTracker.trackPage(this, "InfoDetail");
        }
    }

    /**
     * Sets neither the push nor the show-ad extra, so reportAdResult treats the visit as not from
     * a push and tracks the page.
     */
    public static void start(Context context, InfoCateModel infoModel){
        Intent intent = new Intent(context,InfoDetailActivity.class);
        intent.putExtra(EXTRA_CODE_MODEL,infoModel);
        context.startActivity(intent);
    }

    public static void startFromPush(Context context, InfoCateModel infoModel,boolean showInterAd){
        Intent intent = new Intent(context,InfoDetailActivity.class);
        intent.putExtra(EXTRA_FROM_PUSH,true);
        intent.putExtra(EXTRA_CODE_MODEL,infoModel);
        intent.putExtra(EXTRA_SHOW_INTERS_AD,showInterAd);
        context.startActivity(intent);
    }

    @Override
    public void onAdLoadFailed() {
        // Records only the first outcome, and only after loadInterstitialAd has started a request.
        if(requestStartTime != -1 && requestEndTime == -1) {
            adLoaded = false;
            requestEndTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onAdDismissed() {

    }

    @Override
    public void onAdShowed() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the loading layout is visible, so the page cannot close before a
        // result is reported.
        if(binding != null && binding.loadingLayout.getVisibility() == View.VISIBLE){
            return;
        }
       super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInfoDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarLight(this, true);
        infoModel = getIntent().getParcelableExtra(EXTRA_CODE_MODEL);
        if(infoModel == null ){
            finish();
            // Returning here keeps bindViews and reportAdResult from running with a null model.
            return;
        }
        bindViews();
        // At this point requestStartTime is still -1, so this logs FromPush or HasAd and dismisses
        // the loading layout right away.
        reportAdResult();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cleanup();
    }

    @Override
    public void onInterstitialAdLoaded() {
        // The same guard as onAdLoadFailed, recording a success only once per request.
        if(requestStartTime != -1 && requestEndTime == -1) {
            adLoaded = true;
            requestEndTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try{
            if(binding != null ) {
                if(!AppSettings.isPremium(InfoDetailActivity.this)) {
                    // refreshNativeAd checks binding again when the 300 ms delay runs out.
                    ThreadUtils.postDelayed(this::refreshNativeAd, 300);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
