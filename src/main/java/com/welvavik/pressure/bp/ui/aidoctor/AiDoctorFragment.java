/*
 * Builds the AI doctor home screen: a horizontal doctor list, one section that shows either
 * suggested questions or past chats, a credits view and a daily sign-in button. It shares
 * AiDoctorViewModel and ChatViewModel with its host activity and also observes the premium, credit
 * and countdown LiveData held by AppSettings; each observer pushes its new value into an adapter
 * or a view. Sign-in runs as a loop. refreshSignIn asks the view model to claim credits, the
 * amount comes back through onCreditsChanged, which stores it, and the button text then shows
 * either the collect label or the countdown text.
 */
package com.welvavik.pressure.bp.ui.aidoctor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.beans.AiDoctorResponse;
import com.welvavik.pressure.bp.beans.AiQuestionResponse;
import com.welvavik.pressure.bp.beans.ChatMessage;
import com.welvavik.pressure.bp.common.utils.DayUtils;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.databinding.FragmentAidoctorBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.aidoctor.adapter.AiDoctorAdapter;
import com.welvavik.pressure.bp.ui.aidoctor.adapter.AiQuestionListAdapter;
import com.welvavik.pressure.bp.ui.aidoctor.adapter.ChatMainAdapter;
import com.welvavik.pressure.bp.ui.chat.ChatViewModel;
import com.welvavik.pressure.bp.ui.chat.ChattingActivity;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.ui.common.FitsSystemWindowFrameLayout;
import com.welvavik.pressure.bp.ui.dialog.GetMoreCreditDialogFragment;
import com.welvavik.pressure.bp.ui.dialog.SignInDialogFragment;
import com.welvavik.pressure.bp.widget.divider.LinearDividerItemDecoration;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.manager.RewardAdManager;
import com.vellaria.ad.util.ConnectivityUtils;

import java.util.List;

public class AiDoctorFragment extends BaseFragment {

    /**
     * Valid from onCreateView until onDestroyView, which sets it to null.
     */
    private FragmentAidoctorBinding binding;


    // for ai doctor
    private AiDoctorViewModel viewModel;
    private AiDoctorAdapter doctorAdapter;

    // for ai questions
    private AiQuestionListAdapter questionAdapter;

    // for ai doctor history
    private ChatViewModel chatViewModel;
    private ChatMainAdapter chatAdapter;


    private void onPremiumTypeChanged(Integer premiumType) {
        // Only PREMIUM_PRO changes anything. It hides the same views setupViews hides for pro users,
        // and no state makes them visible again.
        if (premiumType == AppSettings.PREMIUM_PRO) {
            binding.creditsView.setVisibility(View.GONE);
            binding.btnSignIn.setVisibility(View.GONE);
        }
    }

    /**
     * Only redraws the credits view; the Boolean value itself is not read.
     */
    private void onCreditsUpdated(Boolean changed) {
        binding.creditsView.refresh();
    }

    /**
     * Null or empty text is ignored, so the button keeps its previous label.
     */
    private void onSignInTextChanged(String text) {
        if (!TextUtils.isEmpty(text)) {
            binding.tvSignIn.setText(text);
        }
    }

    private void onCreditsChanged(Integer credits) {
        // Credits are stored only while AppSettings still allows a sign-in and the amount is
        // positive. The sign-in time and count are updated before the credits are added, and the
        // view is redrawn last. An amount of zero changes nothing.
        if (AppSettings.canSignIn(getContext()) && credits > 0) {
            AppSettings.updateSignInTime(getContext());
            AppSettings.updateSignInCount(getContext());

            AppSettings.addCredits(getContext(), credits);
            binding.creditsView.refresh();
        }
    }

    private void onDoctorsChanged(List<AiDoctorResponse.AiDoctor> doctors) {
        doctorAdapter.setData(doctors);
    }

    private void onQuestionsChanged(List<AiQuestionResponse.AiQuestion> questions) {
        // A null or empty list leaves the questions already shown in place.
        if (questions != null && questions.size() > 0) {
            questionAdapter.setData(questions);
        }
    }

    private void onHistoryChanged(List<ChatMessage> messageList) {
        // The same list also decides which section is visible, so an empty history switches the
        // screen to the questions.
        chatAdapter.setData(messageList);
        updateHistoryVisibility(messageList);

    }

    private void openDoctorChat(AiDoctorResponse.AiDoctor doctor) {
        ChattingActivity.startWithDoctor(getActivity(), doctor);
    }

    private void openChatMessage(ChatMessage chatMessage) {
        ChattingActivity.startWithMessage(getActivity(), chatMessage);
    }

    private void openQuestionChat(AiQuestionResponse.AiQuestion question) {
        // A null question is ignored instead of opening a chat.
        if (question != null) {
            ChattingActivity.startWithQuestion(getActivity(), question);
        }
    }


    private void onBackClick(View v) {
        finishActivity();
    }

    private void onCreditsClick(View view) {
        GetMoreCreditDialogFragment.show(getChildFragmentManager());
    }

    private void onDoctorsMoreClick(View view) {
        AiDoctorListActivity.start(getActivity());
    }

    private void onHistoryMoreClick(View view) {
        AiDoctorHistoryListActivity.start(getActivity());
    }

    private void onChatClick(View v) {
        ChattingActivity.start(getActivity());
    }

    private void onSignInClick(View view) {
        showSignInDialog();
    }

    public static AiDoctorFragment newInstance() {
        return new AiDoctorFragment();
    }

    private void showSignInDialog() {
        // When the dialog closes, refreshSignIn runs again, so the claim and the button label
        // reflect whatever happened in the dialog.
        SignInDialogFragment.show(getChildFragmentManager(), new SignInDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                refreshSignIn();
            }
        });

    }

    /**
     * Null or empty history shows the question list under the question title and hides the more
     * link; any message at all switches to the history list, its title and the more link.
     */
    private void updateHistoryVisibility(List<ChatMessage> chatMessages) {
        if (chatMessages == null || chatMessages.size() <= 0) {
            binding.rvQuestions.setVisibility(View.VISIBLE);
            binding.rvHistory.setVisibility(View.GONE);
            binding.tvSectionTitle.setText(getResources().getString(R.string.ai_doctor_home_question_title));
            binding.tvHistoryMore.setVisibility(View.GONE);
        } else {
            binding.rvQuestions.setVisibility(View.GONE);
            binding.rvHistory.setVisibility(View.VISIBLE);
            binding.tvHistoryMore.setVisibility(View.VISIBLE);
            binding.tvSectionTitle.setText(getResources().getString(R.string.ai_doctor_home_history));
        }

    }

    private void bindViewModels() {
        // Both view models are scoped to the host activity, so they are shared with anything else
        // in that activity that asks for the same classes.
        viewModel = new ViewModelProvider(getActivity()).get(AiDoctorViewModel.class);
        chatViewModel = new ViewModelProvider(getActivity()).get(ChatViewModel.class);
        // The observers use the fragment itself as lifecycle owner. LiveData delivers nothing
        // until the fragment is started, so the adapters created later in setupViews already exist
        // by the first delivery.
        AppSettings.getInstance().premiumData.getPremiumType().observe(this, (Integer premiumType) -> AiDoctorFragment.this.onPremiumTypeChanged(premiumType));
        AppSettings.getInstance().credits.getCreditsChangedLiveData().observe(this, (Boolean changed) -> AiDoctorFragment.this.onCreditsUpdated(changed));
        AppSettings.getInstance().credits.getCountdownTextLiveData().observe(this, (String signText) -> AiDoctorFragment.this.onSignInTextChanged(signText));
        viewModel.getCreditsLiveData().observe(this, (Integer credits) -> AiDoctorFragment.this.onCreditsChanged(credits));
        viewModel.getDoctorsLiveData().observe(this, (List<AiDoctorResponse.AiDoctor> doctors) -> AiDoctorFragment.this.onDoctorsChanged(doctors));
        viewModel.getQuestionsLiveData().observe(this, (List<AiQuestionResponse.AiQuestion> questions) -> AiDoctorFragment.this.onQuestionsChanged(questions));
        chatViewModel.getChatHistory().observe(this, (List<ChatMessage> messages) -> AiDoctorFragment.this.onHistoryChanged(messages));
        // The loads start right away; their results arrive through the observers registered above.
        viewModel.loadDoctors();
        viewModel.loadQuestions();
        chatViewModel.loadChatHistory();

    }


    private void refreshSignIn() {
        // Asks for the day's credits only when a sign-in is allowed; the amount returns through
        // the credits LiveData to onCreditsChanged.
        if (AppSettings.canSignIn(getContext())) {
            viewModel.claimSignInCredits();
        }

        long preSignInTime = AppSettings.getLastSignInTime(getContext());
        long signInTimeDiff = System.currentTimeMillis() - preSignInTime;
        // The window is one day, 86,400,000 ms. Exactly 24 h since the last
        // sign-in still counts as waiting.
        if (signInTimeDiff > DayUtils.MILLIS_PER_DAY) {
            binding.tvSignIn.setText(getResources().getString(R.string.ai_doctor_sign_in_collect));
        } else {
            // Example: with the last sign-in at time T and now T plus 3 hours, the difference of
            // 10,800,000 ms is inside the window, so the countdown aims at T plus 86,400,000 ms.
            long nextSignInTime = preSignInTime + DayUtils.MILLIS_PER_DAY;
            if (viewModel != null) {
                viewModel.startCountdown(nextSignInTime);
            }
        }
    }

    private void setupDoctorList() {
        // Horizontal here versus vertical in the other lists, with a 20 dp gap instead of 12 dp.
        // The transparent colour means only spacing shows.
        RecyclerView.ItemDecoration horizontalItemDecoration = new LinearDividerItemDecoration(getContext(), RecyclerView.HORIZONTAL, (int) ConnectivityUtils.dpToPx(getResources(), 20), getResources().getColor(R.color.transparent));
        binding.rvDoctors.addItemDecoration(horizontalItemDecoration);
        doctorAdapter = new AiDoctorAdapter(getContext());
        doctorAdapter.setOnItemClickListener(doctor -> AiDoctorFragment.this.openDoctorChat(doctor));
        binding.rvDoctors.setAdapter(doctorAdapter);

    }

    /**
     * Passes false to ChatMainAdapter, where the full history screen passes true; the question
     * list uses the same 12 dp transparent gap.
     */
    private void setupHistoryList() {
        RecyclerView.ItemDecoration verticalItemDecoration = new LinearDividerItemDecoration(getContext(), RecyclerView.VERTICAL, (int) ConnectivityUtils.dpToPx(getResources(), 12), getResources().getColor(R.color.transparent));
        binding.rvHistory.addItemDecoration(verticalItemDecoration);
        chatAdapter = new ChatMainAdapter(false);
        chatAdapter.setOnItemClickListener(chatMessage -> AiDoctorFragment.this.openChatMessage(chatMessage));
        binding.rvHistory.setAdapter(chatAdapter);
    }

    private void setupQuestionList() {
        RecyclerView.ItemDecoration verticalItemDecoration = new LinearDividerItemDecoration(getContext(), RecyclerView.VERTICAL, (int) ConnectivityUtils.dpToPx(getResources(), 12), getResources().getColor(R.color.transparent));
        binding.rvQuestions.addItemDecoration(verticalItemDecoration);
        questionAdapter = new AiQuestionListAdapter();
        questionAdapter.setOnItemClickListener(question -> AiDoctorFragment.this.openQuestionChat(question));
        binding.rvQuestions.setAdapter(questionAdapter);
    }

    private void setupViews() {
        // Premium users never see the credits view or the sign-in button; onPremiumTypeChanged
        // does the same when the type later turns pro.
        if (AppSettings.isPremium(getContext())) {
            binding.creditsView.setVisibility(View.GONE);
            binding.btnSignIn.setVisibility(View.GONE);
        }
        binding.btnBack.setOnClickListener(v -> onBackClick(v));
        binding.creditsView.refresh();
        binding.creditsView.setOnClickListener(v -> onCreditsClick(v));
        binding.tvDoctorsMore.setOnClickListener((v) -> onDoctorsMoreClick(v));
        binding.tvHistoryMore.setOnClickListener((v) -> onHistoryMoreClick(v));
        binding.btnChat.setOnClickListener((v) -> onChatClick(v));
        binding.btnSignIn.setOnClickListener((v) -> onSignInClick(v));
        setupDoctorList();
        setupQuestionList();
        setupHistoryList();
        // Asks the reward ad manager to reload an ad each time the views are set up.
        RewardAdManager.getInstance().reloadAd();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // View models are bound before the views are set up; bindViewModels explains why that
        // order still works.
        binding = FragmentAidoctorBinding.inflate(inflater, container, false);
        bindViewModels();
        FitsSystemWindowFrameLayout layout = binding.getRoot();
        setupViews();
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not hold the destroyed view tree.
        binding = null;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again after being hidden by a transaction, this restores the
        // sign-in state and the white status bar with the light setting.
        if (!hidden) {
            refreshSignIn();
            StatusBarUtils.setStatusBarColorRes(getActivity(), R.color.white);
            StatusBarUtils.setStatusBarLight(getActivity(), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sign-in state is refreshed on every resume, but the status bar changes only while this
        // fragment is visible, so a hidden instance does not override another screen's bar.
        refreshSignIn();
        if (!isHidden()) {
            StatusBarUtils.setStatusBarColorRes(getActivity(), R.color.white);
            StatusBarUtils.setStatusBarLight(getActivity(), true);
        }
    }
}
