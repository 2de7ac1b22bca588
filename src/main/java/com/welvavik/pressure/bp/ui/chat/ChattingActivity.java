/*
 * Runs one chat screen against ChatViewModel. The start methods can pass an existing message, a
 * doctor or a question. onCreate uses these to open an existing chat or create a new one named
 * after the doctor and the current time. send shows the wait footer, starts a timeout, clears the
 * reply flag and asks the view model to send along with the current history. A received reply
 * cancels the timeout and hides the footer. If the timeout fires first, the receiver is cancelled
 * and the regenerate row appears, and that row resends the last text. The waiting flag blocks new
 * sends while a reply is due. history is refreshed from the view model after a send completes and
 * when a new message arrives.
 */
package com.welvavik.pressure.bp.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.beans.AiDoctorResponse;
import com.welvavik.pressure.bp.beans.AiQuestionResponse;
import com.welvavik.pressure.bp.beans.ChatMessage;
import com.welvavik.pressure.bp.common.utils.DefaultDoctorManager;
import com.welvavik.pressure.bp.databinding.ActivityChattingBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.dialog.GetMoreCreditDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One chat with an AI doctor, driven by ChatViewModel: send, wait for the reply, regenerate when
 * no reply comes, rename and delete the chat. Each message sent costs a credit unless premium.
 */
public class ChattingActivity extends BaseActivity {
    /**
     * Intent extra keys used by the start methods and read back in onCreate.
     */
    private static final String EXTRA_MESSAGE = "extra_chat_message";
    private static final String EXTRA_DOCTOR = "extra_chat_doctor";
    private static final String EXTRA_QUESTION = "extra_chat_question";
    /** How long a reply may take before the regenerate row is offered. */
    static final long REPLY_TIMEOUT_MS = 30 * 1000L;

    private ActivityChattingBinding binding;
    private ChatViewModel viewModel;
    private ChatMessageAdapter adapter;
    /**
     * Bound to the main looper, so the timeout runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable instance, so removeCallbacks can cancel a pending timeout.
     */
    private final Runnable replyTimeout = this::onReplyTimeout;
    /**
     * Latest recent-message list from the view model; send copies it as the history.
     */
    private List<ChatMessage> history = new ArrayList<>();
    /**
     * Text of the last send, reused by the regenerate row.
     */
    private String lastUserText;
    /**
     * True from send until a reply arrives or the timeout fires.
     */
    private boolean waiting;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ChattingActivity.class));
    }

    public static void startWithMessage(Activity activity, ChatMessage message) {
        activity.startActivity(new Intent(activity, ChattingActivity.class).putExtra(EXTRA_MESSAGE, message));
    }

    public static void startWithDoctor(Activity activity, AiDoctorResponse.AiDoctor doctor) {
        activity.startActivity(new Intent(activity, ChattingActivity.class).putExtra(EXTRA_DOCTOR, doctor));
    }

    public static void startWithQuestion(Activity activity, AiQuestionResponse.AiQuestion question) {
        activity.startActivity(new Intent(activity, ChattingActivity.class).putExtra(EXTRA_QUESTION, question));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChattingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        // Regenerate calls send directly, skipping onSendClick with its text check and credit
        // charge.
        adapter = new ChatMessageAdapter(v -> send(lastUserText, true));
        binding.rvMessages.setAdapter(adapter);

        ChatMessage opened = getIntent().getParcelableExtra(EXTRA_MESSAGE);
        // An opened message reopens its own chat id with its doctor.
        if (opened != null) {
            viewModel.createChat(opened.getChatId(), opened.getDoctor());
        } else {
            AiDoctorResponse.AiDoctor doctor = getIntent().getParcelableExtra(EXTRA_DOCTOR);
            if (doctor == null) {
                // With no doctor in the intent the default doctor is used; if that is null too,
                // the generic new-chat title is used as the name.
                doctor = DefaultDoctorManager.getInstance().getDefaultDoctor();
            }
            String name = doctor == null ? getString(R.string.chat_new_title) : doctor.getDoctor_name();
            // A new chat's id is the name, a space and the current time as yyyy-MM-dd HH:mm:ss;
            // the same id becomes the title.
            viewModel.createChat(name + " " + DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()), doctor);
        }
        binding.tvTitle.setText(viewModel.getChatId());

        viewModel.getMainChatList().observe(this, list -> {
            adapter.setMessages(list);
            // Scrolls to the last row, footer included; Math.max keeps an empty list at position 0
            // and not -1.
            binding.rvMessages.scrollToPosition(Math.max(0, adapter.getItemCount() - 1));
        });
        // A null list is replaced by an empty one, so send always has something to copy.
        viewModel.getRecentMessages().observe(this, list -> history = list == null ? new ArrayList<>() : list);
        viewModel.getSendCompleted().observe(this, done -> viewModel.refreshRecentMessages());
        viewModel.getNewMessage().observe(this, message -> viewModel.refreshRecentMessages());
        viewModel.getReplyReceived().observe(this, received -> {
            // Only true ends the wait; the false that send sets is ignored here.
            if (Boolean.TRUE.equals(received)) {
                waiting = false;
                handler.removeCallbacks(replyTimeout);
                adapter.setFooter(ChatMessageAdapter.FOOTER_NONE);
            }
        });
        // Loads the history once at start, before anything is sent.
        viewModel.refreshRecentMessages();

        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnSend.setOnClickListener(v -> onSendClick());
        binding.btnRename.setOnClickListener(v -> showRenameDialog());
        binding.btnDelete.setOnClickListener(v -> {
            // The chat is removed and the screen closes right away.
            viewModel.removeCurrentChat();
            finish();
        });

        AiQuestionResponse.AiQuestion question = getIntent().getParcelableExtra(EXTRA_QUESTION);
        // A question passed in is typed into the box and sent at once, through the same checks and
        // credit charge as a tap.
        if (question != null && !TextUtils.isEmpty(question.getQuestion())) {
            binding.etMessage.setText(question.getQuestion());
            onSendClick();
        }
    }

    private void onSendClick() {
        String text = binding.etMessage.getText().toString().trim();
        // Blank text, or a tap while a reply is still due, does nothing.
        if (TextUtils.isEmpty(text) || waiting) {
            return;
        }
        // Without premium each send costs one credit; at 0 or fewer the credit dialog opens and
        // the typed text is kept. For example, 1 credit becomes 0 and the next send is blocked.
        if (!AppSettings.isPremium(this)) {
            if (AppSettings.getCredits(this) <= 0) {
                GetMoreCreditDialogFragment.show(getSupportFragmentManager());
                return;
            }
            AppSettings.addCredits(this, -1);
        }
        // The box is cleared only once the send is allowed.
        binding.etMessage.setText("");
        send(text, false);
    }

    private void send(String text, boolean regenerate) {
        lastUserText = text;
        waiting = true;
        adapter.setFooter(ChatMessageAdapter.FOOTER_WAIT);
        // Removing first keeps at most one timeout pending.
        handler.removeCallbacks(replyTimeout);
        handler.postDelayed(replyTimeout, REPLY_TIMEOUT_MS);
        // Resets the flag so that a later true is seen as a new reply.
        viewModel.getReplyReceived().setValue(false);
        // The history is newest first; a regenerated question is already its newest user message.
        List<ChatMessage> sent = new ArrayList<>(history);
        if (regenerate) {
            // Only the first matching user message is removed; a history with no user message is
            // sent unchanged.
            sent.stream().filter(m -> m.getType() == 1).findFirst().ifPresent(sent::remove);
        }
        viewModel.sendMessage(text, sent, regenerate);
    }

    private void onReplyTimeout() {
        waiting = false;
        // Tells the view model to drop the pending reply, and the regenerate row offers a resend
        // instead.
        viewModel.setReceiverCancelled(true);
        adapter.setFooter(ChatMessageAdapter.FOOTER_REGENERATE);
    }

    private void showRenameDialog() {
        EditText input = new EditText(this);
        input.setText(viewModel.getChatId());
        new AlertDialog.Builder(this)
                .setTitle(R.string.chat_rename)
                .setView(input)
                .setPositiveButton(R.string.chat_rename_ok, (dialog, which) -> {
                    String newId = input.getText().toString().trim();
                    // A blank name, or one equal to the current id, is ignored.
                    if (!TextUtils.isEmpty(newId) && !newId.equals(viewModel.getChatId())) {
                        viewModel.renameChat(viewModel.getChatId(), newId);
                        // After the rename the view model is switched to the new id, keeping the
                        // current doctor.
                        viewModel.createChat(newId, viewModel.getCurrentDoctor());
                        binding.tvTitle.setText(newId);
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending timeout so it cannot fire after the screen is gone.
        handler.removeCallbacks(replyTimeout);
        super.onDestroy();
    }
}
