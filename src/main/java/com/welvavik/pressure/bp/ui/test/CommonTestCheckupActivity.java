/*
 * Shows the intro screen for one test before it starts. It reads the test type int from the
 * launching intent and looks up its TestModel in TestCatalog. It then fills the cover, title,
 * question count and duration, and intro text. Tapping start hands the same type to
 * TestDetailActivity and closes this page. A type the catalog does not know closes the page at
 * once. A banner ad is set up after the views in every case.
 */
package com.welvavik.pressure.bp.ui.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.beans.HealthTestType;
import com.welvavik.pressure.bp.beans.TestModel;
import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.common.utils.TestCatalog;
import com.welvavik.pressure.bp.databinding.ActivityCommonTestCheckupBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.manager.AdBannerMultiModeView;
import com.vellaria.ad.util.AdLogger;

import java.util.Locale;

/**
 * 通用测试入口页面
 */
public class CommonTestCheckupActivity extends BaseActivity {


    //测试类型：值为{@link HealthTestType}
    private static final String EXTRA_TEST_TYPE = "KEY_TEST_TYPE";

    //视图绑定
    private ActivityCommonTestCheckupBinding binding;

    //测试类型：值为{@link HealthTestType}
    @HealthTestType
    private int testType;


    /**
     * 设置广告
     */
    private void setupAd() {
        // 设置回调
        binding.adBanner.setCallback(new AdBannerMultiModeView.Callback() {
            @Override
            public void onFirstShowAd() {
                // 首次展示广告
                AdLogger.log("zzz AdBannerMulti onFirstShowAd ");
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdLoadFail() {
                // 广告加载失败
                AdLogger.log("zzz AdBannerMulti onAdLoadFail ");
            }
        });

        // Both the primary and the standby unit ids, and full-width mode, are set on the banner
        // before loadAd, which is called last.
        binding.adBanner.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        binding.adBanner.setStandbyAdUnitId("YOUR_BANNER_AD_UNIT_ID_2");


        binding.adBanner.setFullWidthAd(this);
        binding.adBanner.loadAd();
    }


    /**
     * 设置视图
     */
    private void setupViews() {

        binding.btnBack.setOnClickListener(this::onBackClick);


        // A null model means the id is not in the catalog. Returning here leaves the start button
        // without a listener, but onCreate still calls setupAd afterwards.
        TestModel model = TestCatalog.findTestById(testType);
        if (model == null) {
            // 无效的测试类型，返回上一页
            finish();
            return;
        }

        //显示配置
        binding.ivCover.setImageResource(model.getCoverResId());
        binding.tvTitle.setText(model.getTestTitle());
        // Builds the info line from two numbers and two string resources. For example, 10
        // questions and 5 minutes gives "10 <questions> • 5 <min>". Digits follow the default
        // locale.
        binding.tvInfo.setText(String.format(Locale.getDefault(), "%d %s • %d %s",
                model.getQuestionCount(), getString(R.string.questions),
                model.getDuration(), getString(R.string.min)
        ));
        binding.tvIntro.setText(model.getTestIntro());

        binding.btnStart.setOnClickListener(this::onStartClick);
    }


    /**
     * 返回按钮点击事件
     * @param view
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 开始进行测试
     * @param view
     */
    private void onStartClick(View view) {
        //切换到测试界面
        TestDetailActivity.start(this, testType);

        // Closing the intro after launching the questionnaire means that going back from the
        // questionnaire skips this page.
        finish();

    }


    /**
     * 入口
     * @param ctx   上下文
     * @param healthTestType 测试类型：值为{@link HealthTestType}
     */
    public static void start(Context ctx, @HealthTestType int healthTestType) {
        // Only the int type travels in the intent, and onCreate reads it back with the same key.
        Intent intent = new Intent(ctx, CommonTestCheckupActivity.class);
        intent.putExtra(EXTRA_TEST_TYPE, healthTestType);
        ctx.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommonTestCheckupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarUtils.setStatusBarLight(this, true);

        try {

            // When the extra is absent, the fallback value 14 is used. That id then goes through
            // the same catalog lookup as any other.
            testType = getIntent().getIntExtra(EXTRA_TEST_TYPE, 14);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // 组件浏览
        PageTracker.trackPage(this, "TestCommonCheckUp");

        // 设置View
        setupViews();

        // The ad is set up even when setupViews has already called finish for an unknown test
        // type.
        setupAd();
    }





}
