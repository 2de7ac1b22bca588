/*
 * Runs a multiple-choice questionnaire for one test type. loadQuestions takes the question list
 * and count from TestCatalog. showQuestion builds one row per answer, and onAnswerSelected records
 * the chosen index in answers, where -1 means unanswered. The forward button is enabled only once
 * the current question has an answer, so every question is answered before the last Next or Done.
 * The first question uses a start button; later ones use Previous and Next, with Next labelled
 * Done on the last. The progress bar animates to (index + 1) / count of 1000. After the last
 * question, the sum of the chosen answers' scores goes to CommonTestResultActivity in a
 * CommonTestRecordModel, and this page closes.
 */
package com.welvavik.pressure.bp.ui.test;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.welvavik.pressure.bp.beans.CommonTestRecordModel;
import com.welvavik.pressure.bp.beans.HealthTestContentModel;
import com.welvavik.pressure.bp.beans.HealthTestType;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.common.utils.TestCatalog;
import com.welvavik.pressure.bp.databinding.ActivityTestDetailBinding;
import com.welvavik.pressure.bp.databinding.ItemHealthTestAnswerBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.healthcare.bloodpressure.ai.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * 通用的心理测试问题列表页面
 */
public class TestDetailActivity extends BaseActivity {

    //测试类型：值为{@link HealthTestType}
    private static final String EXTRA_TEST_TYPE = "KEY_TEST_TYPE";

    //视图绑定
    private ActivityTestDetailBinding binding;

    // 最大进度值（进度范围是 0 到 maxProgress）
    private final int maxProgress = 1000;

    // 测试类型
    private int testType;
    // 问题列表
    private ArrayList<HealthTestContentModel> questions;
    // 总问题数
    private int questionCount;
    // 当前问题索引 (0 到 questionCount-1)
    private int currentIndex;
    // 用户答案记录 (索引为问题索引，值为答案索引)
    private int[] answers;

    // 用于启动进度动画
    private ValueAnimator progressAnimator;

    // 当前显示的答案绑定对象
    private ArrayList<ItemHealthTestAnswerBinding> answerBindings = new ArrayList<>();



    /**
     * 返回按钮
     * @param view
     */
    private void onBackClick(View view){
        finish();
    }


    /**
     * 开始测试按钮
     * @param view
     */
    private void onStartClick(View view){

        // 切换到下一个问题
        goToNextQuestion();
    }

    /**
     * 下一题/完成按钮
     * @param view
     */
    private void onNextClick(View view){
        // 切换到下一个问题
        goToNextQuestion();
    }

    /**
     * 上一题按钮
     * @param view
     */
    private void onPreviousClick(View view){
        // 切换到上一个问题
        goToPreviousQuestion();
    }


    /**
     * 重新加载广告
     */
    private void refreshAd() {
        if(binding == null)return;

        binding.nativeView.reloadAd();
    }


    /**
     * 进度动画更新回调函数
     * @param valueAnimator
     */
    private void updateProgress(ValueAnimator valueAnimator) {

        // Both fields are nulled or cancelled in onDestroy, so a late animation frame does
        // nothing.
        if (binding == null || progressAnimator == null) return;

        // 获取动画的当前值
        int progress = (int) progressAnimator.getAnimatedValue();

        // 更新进度值
        binding.progressBar.setProgress(progress);
    }


    /**
     * 当用户选择了答案
     * @param binding
     * @param view
     */
    private void onAnswerSelected(ItemHealthTestAnswerBinding binding, View view) {
        //当前点中的答案
        int selected = (int) binding.getRoot().getTag();

        // 确保当前选中项被选中
        binding.optionContainer.setSelected(true);
        // The tapped row is marked selected even if it was already selected, so tapping the same
        // answer again is harmless.
        binding.ivCheck.setVisibility(View.VISIBLE);

        // 取消其他选项的选中状态
        for (int index = 0; index < answerBindings.size(); index++) {
            // selected is the row's tag, which equals its position in answerBindings because
            // showQuestion adds rows in tag order. Every other row is cleared, and the choice
            // overwrites any earlier answer to this question.
            if (index != selected) {
                // 使用 ItemHealthTestAnswerBinding 引用
                answerBindings.get(index).optionContainer.setSelected(false);
                answerBindings.get(index).ivCheck.setVisibility(View.INVISIBLE);
            }
        }
        //记录点中结果
        answers[currentIndex] = selected;

        //更新按钮状态
        updateButtons();

    }


    // 更新问题计数器
    private void updateQuestionCounter() {
        // Shows a one-based position; for example, currentIndex 0 of 10 questions shows "1/10".
        binding.tvQuestionCounter.setText(String.format(Locale.getDefault(), "%d/%d", currentIndex + 1, questionCount));
    }

    // 更新按钮状态
    private void updateButtons() {
        // The first question uses the start button alone. Later questions switch to the
        // Previous/Next pair.
        if (currentIndex == 0) {
            // 第一题：显示 "Start the test" 按钮
            binding.btnStart.setVisibility(View.VISIBLE);
            // An answer index of 0 or more means answered. The -1 left by Arrays.fill keeps the
            // button disabled.
            binding.btnStart.setSelected(answers[currentIndex] >= 0);
            // 根据当前问题是否已作答控制按钮启用状态
            binding.btnStart.setEnabled(answers[currentIndex] >= 0);
            // An unanswered question shows the fixed grey ARGB colour; an answered one switches
            // the text to white.
            binding.btnStart.setTextColor(answers[currentIndex] < 0 ? 0xFFD2D8E4 : getResources().getColor(R.color.white));
            // 隐藏 "Previous"/"Next" 按钮容器
            binding.navContainer.setVisibility(View.GONE);
        } else {
            // 其他问题：隐藏 "Start the test" 按钮
            binding.btnStart.setVisibility(View.GONE);
            // 显示 "Previous"/"Next" 按钮容器
            binding.navContainer.setVisibility(View.VISIBLE);
            // 如果是最后一题，显示 "Done" 按钮
            if (currentIndex == questionCount - 1) {
                // On the last question Next reads Done. Its click still goes through
                // goToNextQuestion, which then finishes the test.
                binding.btnNext.setText(R.string.done);
            } else {
                binding.btnNext.setText(R.string.next);
            }
            // 根据当前问题是否已作答控制按钮启用状态
            binding.btnNext.setSelected(answers[currentIndex] >= 0);
            // Next is enabled only after an answer, which guarantees every answers entry is 0 or
            // more before calculateTotalScore runs.
            binding.btnNext.setEnabled(answers[currentIndex] >= 0);
            binding.btnNext.setTextColor(answers[currentIndex] < 0 ? 0xFFD2D8E4 : getResources().getColor(R.color.white));
            // Previous始终可用（除第一题）
        }
    }


    /**
     * 动画过度
     * 启动进度动画，从当前进度平滑过渡到新的目标进度
     */
    private void animateProgress() {
        if (binding == null) return;

        // 取当前的进度值
        int nowProgress = binding.progressBar.getProgress();

        // 如果动画已在运行，获取当前动画的进度值
        if (progressAnimator != null) {
            // Listeners are removed before cancelling, so the old animator cannot call back into
            // this page.
            progressAnimator.removeAllListeners();  // 移除所有监听器
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.cancel();  // 取消动画
            // The old animator's last value replaces the bar's value, so the new animation
            // continues from wherever the old one stopped.
            nowProgress = (int) progressAnimator.getAnimatedValue();  // 获取当前动画值
        }

        // 计算目标进度
        int targetProgress = (int) ((float) (currentIndex + 1) / questionCount * maxProgress);
        // 确保 targetProgress 不为负数
        targetProgress = Math.max(targetProgress, 0);


        // 创建动画，从当前进度到目标进度
        progressAnimator = ValueAnimator.ofInt(nowProgress, targetProgress);
        // The target is computed above from the current position. For example, currentIndex 2 of
        // 10 questions gives 3 / 10 × 1000 = 300, reached over 300 ms.
        progressAnimator.setDuration(300);  // 动画时长

        // 设置动画更新监听器
        progressAnimator.addUpdateListener(valueAnimator -> {
            // updateProgress reads the value from the progressAnimator field, and older animators
            // have lost their listeners. Only the current animation moves the bar.
            updateProgress(valueAnimator);
        });

        // 启动动画
        progressAnimator.start();
    }


    // 显示当前问题
    private void showQuestion() {
        // 获取当前问题
        String questionContent = questions.get(currentIndex).getQuestionContent();

        // 设置问题文本
        binding.tvQuestion.setText(questionContent);

        // 清空答案容器并重置绑定列表
        binding.answerContainer.removeAllViews();
        // The list is cleared with the views, so answerBindings indexes match the new question's
        // answer positions.
        answerBindings.clear();

        ArrayList<HealthTestContentModel.TestAnswerModel> answerList = questions.get(currentIndex).getAnswerList();
        // 动态创建并添加答案项
        for (int i = 0; i < answerList.size(); i++) {
            ItemHealthTestAnswerBinding answerBinding = ItemHealthTestAnswerBinding.inflate(
                    getLayoutInflater(),
                    binding.answerContainer,
                    true // 直接添加到容器中
            );

            // 设置 ItemHealthTestAnswerBinding 的 root 的 tag，当作选项位置
            answerBinding.getRoot().setTag(i);

            // 设置初始选中状态
            boolean isSelected = (answers[currentIndex] == i);
            // Restores a saved choice when the user returns to a question already answered.
            answerBinding.optionContainer.setSelected(isSelected);
            answerBinding.ivCheck.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);


            // 设置答案内容
            answerBinding.tvAnswerContent.setText(answerList.get(i).getAnswerContent());

            // 为选项设置点击事件
            answerBinding.getRoot().setOnClickListener(view -> {
                // The lambda captures this row's binding, so the handler reads the correct tag.
                onAnswerSelected(answerBinding, view);
            });

            // 将绑定对象添加到列表中，记录绑定数据
            answerBindings.add(answerBinding);
        }
    }


    /**
     * 打开测试详情页
     * @param ctx
     * @param healthTestType
     */
    public static void start(Context ctx, @HealthTestType int healthTestType) {
        Intent intent = new Intent(ctx, TestDetailActivity.class);
        intent.putExtra(EXTRA_TEST_TYPE, healthTestType);
        ctx.startActivity(intent);
    }

    // 计算认知维度(1)分数
    private int calculateCognitiveScore() {
        int score = 0;
        for (int i = 0; i < answers.length; i++) {
            HealthTestContentModel question = questions.get(i);
            if (question.getQuestionType() == 1) {
                score += question.getAnswerList().get(answers[i]).getScore();
            }
        }
        return score;
    }

    // 计算躯体症状维度(2)分数
    private int calculateSomaticScore() {
        int score = 0;
        for (int i = 0; i < answers.length; i++) {
            HealthTestContentModel question = questions.get(i);
            if (question.getQuestionType() == 2) {
                score += question.getAnswerList().get(answers[i]).getScore();
            }
        }
        return score;
    }

    // 计算总分（所有维度）
    private int calculateTotalScore() {
        int score = 0;
        for (int i = 0; i < answers.length; i++) {
            HealthTestContentModel question = questions.get(i);
            // Adds the score of the chosen answer for every question, whatever its type. For
            // example, chosen answers whose scores are 2, 0 and 3 give a total of 5.
            score += question.getAnswerList().get(answers[i]).getScore();
        }
        return score;
    }

    // 进入下一个问题
    private void goToNextQuestion() {
        // The index is advanced first. Passing the last question means the test is complete.
        currentIndex++;
        if (currentIndex < questionCount) {
            updateQuestionCounter();
            // 切换进度条动画
            animateProgress();
            showQuestion();
            updateButtons();
        } else {
            // 测试完成
            currentIndex = Math.min(currentIndex, questionCount - 1);
            finishTest();
        }
    }

    // 返回上一个问题
    private void goToPreviousQuestion() {
        // Clamps at 0, so stepping back from the first question stays on it.
        currentIndex--;
        currentIndex = Math.max(currentIndex, 0);

        updateQuestionCounter();
        // 切换进度条动画
        animateProgress();
        showQuestion();
        updateButtons();
    }

    /**
     * 提交测试
     */
    private void finishTest() {
        // 计算分数
        int score = calculateTotalScore();

        //跳转到结果页面
        CommonTestResultActivity.start(this, new CommonTestRecordModel(testType, score));

        //关闭当前页面
        finish();
    }


    /**
     * 设置view
     */
    private void setupViews() {

        //设置广告需要显示的状态
        binding.nativeView.setPredicate(() -> isResumedState());

        // 设置返回按钮
        binding.btnBack.setOnClickListener(this::onBackClick);

        // 加载问题和答案
        loadQuestions();

        // With no questions, setup stops before answers is allocated and before the start, next
        // and previous buttons get listeners. Only the back button works.
        if (questionCount <= 0) {
            // 参数错误检测
            return;
        }

        // 初始化当前问题
        currentIndex = 0;
        // currentIndex starts at 0, so the counter shows "1/<count>".
        updateQuestionCounter();

        // 设置进度条
        initProgress();

        // 初始化答案数组为 -1 (表示未回答)
        answers = new int[questionCount];
        // Every question starts unanswered, marked by -1, which updateButtons and showQuestion
        // test for.
        Arrays.fill(answers, -1);

        // 初始显示第一个问题
        showQuestion();
        updateButtons();

        // 设置按钮监听器
        binding.btnStart.setOnClickListener(this::onStartClick);
        binding.btnNext.setOnClickListener(this::onNextClick);
        binding.btnPrevious.setOnClickListener(this::onPreviousClick);
    }

    /**
     * 初始化进度条
     */
    private void initProgress(){
        // 设置最大进度为 1000 (表示 0.0 到 1.0 的精度)
        binding.progressBar.setMax(maxProgress);
        binding.progressBar.setEnabled(false);
        // The bar resets to 0, then animates to the first question's share, for example 100 of
        // 1000 for 10 questions.
        binding.progressBar.setProgress(0);

        // 动画过度
        animateProgress();
    }

    /**
     * 加载测试内容
     */
    private void loadQuestions(){
        // Types 0 and 1 take the count from dedicated catalog counters; every other type uses its
        // TestModel's question count. The contents come from a separate call. That count must not
        // exceed the list size, because showQuestion indexes questions by currentIndex.
        switch (testType) {
            case 0:
                questionCount = TestCatalog.getDepressionCount();
                questions = TestCatalog.getTestContents(testType);
                break;
            case 1:
                questionCount = TestCatalog.getAnxietyCount();
                questions = TestCatalog.getTestContents(testType);
                break;
            default:
                questionCount = TestCatalog.findTestById(testType).getQuestionCount();
                questions = TestCatalog.getTestContents(testType);
                break;
        }
    }


    private boolean isResumedState() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTestDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarLight(this, true);

        // A missing extra falls back to type 0, and an exception leaves testType at its default of
        // 0.
        try {
            // 获取测试类型并初始化
            testType = getIntent().getIntExtra(EXTRA_TEST_TYPE, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 设置 View
        setupViews();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling after removing listeners stops the animator, and nulling it makes any later
        // updateProgress call return early.
        try {
            // 清理动画资源，防止内存泄漏
            if (progressAnimator != null) {
                progressAnimator.removeAllListeners();  // 移除所有监听器
                progressAnimator.removeAllUpdateListeners();
                progressAnimator.cancel();  // 取消动画
                progressAnimator = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // refreshAd, posted 300 ms after onResume, may still run after destroy and skips a null
        // binding.
        binding = null;

    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Non-premium users get an ad reload 300 ms after every resume. The binding check
            // inside refreshAd covers a post that runs after onDestroy.
            if (binding != null && !AppSettings.isPremium(this)) {
                ThreadUtils.postDelayed(this::refreshAd, 300L);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
