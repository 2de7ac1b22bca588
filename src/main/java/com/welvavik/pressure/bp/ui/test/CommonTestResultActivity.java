/*
 * Shows the result of one finished test, passed in as a parcelable CommonTestRecordModel.
 * bindResult fills in the record time and the score. It sets a progress bar as a percentage of the
 * test's total score and shows the level text, colour, description and advice chosen by
 * TestCatalog.getLevelPair. Below that it lists every level's score range with its own colour. A
 * horizontal list offers the other tests in the same group. Back and Done close the page, while
 * Retake reopens TestDetailActivity for the same type. A native ad is shown only while the page is
 * resumed. For non-premium users it is reloaded 300 ms after each resume.
 */
package com.welvavik.pressure.bp.ui.test;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.beans.CommonTestRecordModel;
import com.welvavik.pressure.bp.beans.CommonTestResultModel;
import com.welvavik.pressure.bp.beans.TestModel;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.common.utils.DensityUtils;
import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.common.utils.TestCatalog;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.ActivityCommonTestResultBinding;
import com.welvavik.pressure.bp.databinding.ItemCommonTestScoreRangeBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.info.TestInfoHorizonAdapter;
import com.healthcare.bloodpressure.ai.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 通用测试结果页面：显示测试得分
 */
public class CommonTestResultActivity extends BaseActivity {

    //测试结果：值为CommonTestRecordModel
    private static final String EXTRA_RECORD_MODEL = "KEY_RECORD_MODEL";

    private ActivityCommonTestResultBinding binding;


    /**
     * Built by setupItemDecoration, so it must exist before setupRecyclerView adds it.
     * setupListeners calls the two in that order.
     */
    private RecyclerView.ItemDecoration itemDecoration = null;

    //测试结果
    private CommonTestRecordModel recordModel;


    /**
     * 设置item依赖内间距
     */
    private void setupItemDecoration(){
        // 12 dp is converted to pixels once, and the decoration captures the value.
        final int rightOffset = DensityUtils.dp2px(this, 12.0F);

        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the right edge is set, so every item, including the last, gets a 12 dp gap
                // after it.
                super.getItemOffsets(outRect, view, parent, state);
                // 为每个 item 设置右偏移量
                outRect.right = rightOffset;
            }
        };
    }


    /**
     * 设置item列表
     */
    private void setupRecyclerView(){
        binding.recyclerViewOtherTest.addItemDecoration(itemDecoration);

        // 创建 LinearLayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);  // 设置为横向排列
        binding.recyclerViewOtherTest.setLayoutManager(linearLayoutManager);

        //设置适配器
        TestInfoHorizonAdapter adapter = new TestInfoHorizonAdapter();
        // The listener's only action is to close this result page when another test in the list is
        // tapped.
        adapter.setListener(new TestInfoHorizonAdapter.TestClickListener() {
            @Override
            public void onTestClicked() {
                // 关闭当前页面
                finish();
            }
        });

        //获取测试在相同组中其他的测试列表
        int testType = recordModel.getTestType();
        TestModel current = TestCatalog.findTestById(testType);
        // The list excludes the test that was just taken, so it shows only the other members of
        // its group.
        adapter.submitList(TestCatalog.getTestsInGroupExcept(current.getTestGroup(), testType));

        binding.recyclerViewOtherTest.setAdapter(adapter);

    }


    /**
     * 绑定结果
     */
    private void bindResult() {
        final int testType = recordModel.getTestType();
        //测试时间
        int[] dateFields = DateUtils.getDateFields(recordModel.getDataChangesTime());
        // dateFields holds year, month, day, hour and minute in that order. The month is
        // zero-based, so a month field of 0 prints as "01".
        binding.tvRecordTime.setText(String.format(Locale.getDefault(),"%04d-%02d-%02d %02d:%02d",
                dateFields[0],
                (dateFields[1] + 1),    //月份（0-11）
                dateFields[2],
                dateFields[3],
                dateFields[4]
        ));

        //分数
        int score = recordModel.getScore();
        binding.tvScoreValue.setText(Integer.toString(score));
        //进度
        final int totalScore = TestCatalog.findTestById(testType).getTotalScore();
        // Multiplying by a float before dividing keeps the fraction. For example, a score of 12
        // out of 27 gives about 44.4 rather than 44.
        float progress = (score * 100.f) / totalScore;
        binding.scoreProgressBar.setProgress(progress);
        //对应的等级
        Pair<Integer, Integer> levelPair = TestCatalog.getLevelPair(testType, score);
        // first is an index into the list returned by getTestResults. second is a colour resource
        // id, resolved with getColor below.
        final int resultLevel = levelPair.first;
        final int color = levelPair.second;

        // 当前显示的结果，跟resultLevel对应
        ArrayList<CommonTestResultModel> testList = TestCatalog.getTestResults(testType);

        //显示测试名
        binding.tvTopicTitle.setText(TestCatalog.findTestById(testType).getTestTitle());

        // 显示结果等级内容
        if (testList.size() > resultLevel) {
            CommonTestResultModel levelModel = testList.get(resultLevel);
            binding.tvResultLevel.setText(levelModel.getResultLevel());
            binding.tvResultLevel.setTextColor(getResources().getColor(color));
            binding.tvResultDesc.setText(levelModel.getResultDesc());
            binding.tvAdviceDesc.setText(levelModel.getAdvice());
        }

        // 添加分数含义列表
        binding.scoreRangeContainer.removeAllViews();

        int[] colors = TestCatalog.getGroupColors(testList.size());
        for (int index = 0; index < testList.size(); index++) {
            // Passing true attaches each inflated row straight to the container, in list order.
            ItemCommonTestScoreRangeBinding scoreRangeBinding = ItemCommonTestScoreRangeBinding.inflate(getLayoutInflater(), binding.scoreRangeContainer, true);
            // Levels beyond the colour array reuse its last colour. With 3 colours and 5 levels,
            // indexes 3 and 4 both use colors[2].
            int colorIndex = index < colors.length ?index : (colors.length-1);

            scoreRangeBinding.cardView.setCardBackgroundColor(getResources().getColor(colors[colorIndex]));

            CommonTestResultModel levelModel = testList.get(index);
            scoreRangeBinding.tvResultLevel.setText(levelModel.getResultLevel());
            scoreRangeBinding.tvScoreRange.setText(levelModel.getScoreRange());
        }

    }

    /**
     * 设置点击事件
     */
    private void setupListeners() {


        //设置广告需要显示的状态
        binding.nativeView.setPredicate(this::isResumedState);

        //测试类型。值为{@link HealthTestType}
        int testType = recordModel.getTestType();

        //返回按钮
        binding.btnBack.setOnClickListener(this::onBackClick);
        //完成按钮
        binding.btnDone.setOnClickListener(this::onCloseClick);

        //重新开始
        binding.btnRestart.setOnClickListener(view -> {
            // The lambda captures testType from the record, so a retake uses the same test.
            onRetakeClick(testType, view);
        });

        //添加依赖
        setupItemDecoration();
        //设置其他测试列表
        setupRecyclerView();

        // 在这里可以将 recordModel 中的数据绑定到 UI 上
        bindResult();
    }


    /**
     * 返回按钮
     * @param view
     */
    private void onBackClick(View view) {
        finish();
    }


    /**
     * 完成按钮
     * @param view
     */
    private void onCloseClick(View view) {
        finish();
    }


    /**
     * 重新开始
     * @param testType 测试类型。值为{@link HealthTestType}
     * @param view
     */
    private void onRetakeClick(int testType, View view) {
        TestDetailActivity.start(this, testType);
        // The result page closes after launching the questionnaire, so the new attempt replaces it
        // on the back stack.
        finish();
    }


    private boolean isResumedState() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }


    /**
     * 重新加载广告
     */
    private void refreshAd() {
        // Skips the reload if binding is null when the delayed post runs.
        if(binding == null)return;

        binding.nativeView.reloadAd();
    }


    /**
     * 常规测试结果页面入口
     * @param ctx
     * @param recordModel
     */
    public static void start(Context ctx, CommonTestRecordModel recordModel){
        Intent intent = new Intent(ctx, CommonTestResultActivity.class);
        intent.putExtra(EXTRA_RECORD_MODEL, recordModel);
        ctx.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 开启 view binding
        binding = ActivityCommonTestResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 设置状态栏颜色
        StatusBarUtils.setStatusBarColorRes(this, R.color.blue_color);
        // 设置为深色状态栏
        StatusBarUtils.setStatusBarLight(this, false);
        try {
            // An exception here is printed and leaves recordModel null, and the null check below
            // then closes the page.
            recordModel = getIntent().getParcelableExtra(EXTRA_RECORD_MODEL);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Returning skips page tracking and all view setup, because every binding step reads
        // recordModel.
        if(recordModel == null) {
            finish();
            return;
        }

        // 组件浏览
        PageTracker.trackPage(this, "TestResult");

        //设置监听事件
        setupListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Premium users never get the reload. For others it is posted 300 ms later on each
            // resume, not only the first.
            if (binding != null && !AppSettings.isPremium(this)) {
                ThreadUtils.postDelayed(this::refreshAd, 300L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
