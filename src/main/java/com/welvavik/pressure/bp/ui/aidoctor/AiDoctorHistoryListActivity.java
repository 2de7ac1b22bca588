/*
 * Shows the full chat history list and opens a chat when an entry is tapped. It gets a
 * ChatViewModel scoped to this activity, so this is a separate instance from the one the AI doctor
 * home shares with its host activity. History loading starts from onCreate, and each new list goes
 * straight to the adapter.
 */
package com.welvavik.pressure.bp.ui.aidoctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;

import com.welvavik.pressure.bp.beans.ChatMessage;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.databinding.ActivityHistoryListBinding;
import com.welvavik.pressure.bp.ui.aidoctor.adapter.ChatMainAdapter;
import com.welvavik.pressure.bp.ui.chat.ChatViewModel;
import com.welvavik.pressure.bp.ui.chat.ChattingActivity;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.widget.divider.LinearDividerItemDecoration;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.util.ConnectivityUtils;

import java.util.List;

public class AiDoctorHistoryListActivity extends BaseActivity {

    private ActivityHistoryListBinding binding;
    private ChatMainAdapter chatAdapter;
    private ChatViewModel chatViewModel;

    private void setupViewModel() {
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        // Registered before setupList creates the adapter. LiveData waits until the activity is
        // started before it delivers, and by then onCreate has finished and chatAdapter is set.
        chatViewModel.getChatHistory().observe(this, (List<ChatMessage> messages) -> AiDoctorHistoryListActivity.this.onHistoryChanged(messages));
        chatViewModel.loadChatHistory();

    }

    private void setupList() {
        ItemDecoration verticalItemDecoration = new LinearDividerItemDecoration(this, RecyclerView.VERTICAL, (int) ConnectivityUtils.dpToPx(getResources(), 12), getResources().getColor(R.color.transparent));
        binding.rvHistory.addItemDecoration(verticalItemDecoration);
        // Passes true here, where the short history on the home screen passes false.
        chatAdapter = new ChatMainAdapter(true);
        chatAdapter.setOnItemClickListener(chatMessage -> AiDoctorHistoryListActivity.this.openChatMessage(chatMessage));
        binding.rvHistory.setAdapter(chatAdapter);
    }

    private void onHistoryChanged(List<ChatMessage> chatMessages) {
        // Hands the list straight to the adapter; unlike the home screen, an empty list changes no
        // other view.
        chatAdapter.setData(chatMessages);
    }

    private void openChatMessage(ChatMessage chatMessage) {
        // Opens the tapped conversation in the chat screen.
        ChattingActivity.startWithMessage(this, chatMessage);
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void start(Activity context) {
        context.startActivity(new Intent(context, AiDoctorHistoryListActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryListBinding.inflate(getLayoutInflater());
        StatusBarUtils.setDarkStatusBarIcons(this, true);
        setupViewModel();
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> onBackClick(v));
        setupList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the binding after the activity is destroyed so it no longer holds the view tree.
        binding = null;
    }
}
