/*
 * Holds the state of one AI doctor chat screen: it loads the stored messages for a chat id, sends
 * the conversation to a remote chat service, and stores both the user's text and the reply.
 * createChat or openChat must run first, because every message built here takes its chat id and
 * doctor from the fields they set. Results reach the screen only through the LiveData fields,
 * which are posted from background work or from Rx callbacks. sendMessage builds a JSON request
 * from the doctor's prompt, the prior messages and the new text. A successful reply becomes an
 * assistant message unless the receiver was marked cancelled.
 */
package com.welvavik.pressure.bp.ui.chat;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.beans.AiDoctorResponse;
import com.welvavik.pressure.bp.beans.AiQuestionResponse;
import com.welvavik.pressure.bp.beans.ChatMessage;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.repository.AiChatRemoteRepository;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.vegoo.common.http.beans.BaseResponse;
import com.vegoo.common.utils.AppUtils;

import schedulers.RxSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatViewModel extends ViewModel {
    private static final String TAG = "ChatViewModel";
    //仓库
    private AiChatRemoteRepository aiRepository;
    private BloodPressureRepository chatRepository;

    /**
     * Stays null until createChat or openChat runs, so messages created before then carry a null
     * chat id.
     */
    private String chatId = null;  //会话ID
    private AiDoctorResponse.AiDoctor currentDoctor;

    /**
     * Caps how many stored messages loadRecentMessages asks the repository for.
     */
    private final static int PAGE_SIZE = 20;
    /**
     * Receives either the full stored list for the current chat or, when that list is empty, just
     * a greeting.
     */
    private final MutableLiveData<List<ChatMessage>> mainChatList = new MutableLiveData<>();
    private final MutableLiveData<List<ChatMessage>> chatHistory = new MutableLiveData<>();
    private final MutableLiveData<List<ChatMessage>> recentMessages = new MutableLiveData<>();  //最近的几条消息
    private final MutableLiveData<String> suggestedQuestion = new MutableLiveData<>();
    private final MutableLiveData<Boolean> sendCompleted = new MutableLiveData<>();  //是否发送完成
    private final MutableLiveData<Boolean> replyReceived = new MutableLiveData<>();
    /**
     * Carries each assistant message as soon as it is built, before it has been stored.
     */
    private final MutableLiveData<ChatMessage> newMessage = new MutableLiveData<>();
    /**
     * Holds only the latest request, because sendMessage disposes the previous one before starting
     * another, so the reply to an earlier send is dropped.
     */
    private Disposable sendDisposable = null;
    private Disposable loadDisposable = null;
    /**
     * Read when a reply arrives. sendMessage resets it to false on every send, so a cancel only
     * affects the request already in flight.
     */
    private boolean receiverCancelled = false;  // 标记是否已经用户取消

    public ChatViewModel() {
        aiRepository = AiChatRemoteRepository.getInstance();
        chatRepository = BloodPressureRepository.getInstance();
    }

    // 创建会话
    public void createChat(String chatId, AiDoctorResponse.AiDoctor doctor) {
        this.chatId = chatId;
        this.currentDoctor = doctor;
        loadMessages(chatId);
    }

    // 获取消息列表
    private void loadMessages(String chatId) {
        try {
            // Releasing the earlier subscription first stops a previously opened chat from still
            // posting its messages into mainChatList.
            dispose(loadDisposable);
            loadDisposable = chatRepository.observeChatMessages(chatId).compose(RxSchedulers.applySchedulers())
                    .subscribe(list -> {
                        onMainChatLoaded(list);
                    }, (Throwable e) -> {
                        onMessageListError(e);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onMainChatLoaded(List<ChatMessage> list) throws Exception {
        // A null or empty result falls back to a greeting; with no doctor set, an empty list is
        // still posted, so observers see the chat as empty rather than keeping old content.
        if (list != null && list.size() != 0) {
            mainChatList.postValue(list);
        } else {
            List<ChatMessage> chatList = new ArrayList<>();
            ChatMessage greetingMessage = createGreetingMessage();
            if (greetingMessage != null) {
                chatList.add(greetingMessage);
            }
            mainChatList.postValue(chatList);
        }
    }

    private static void onMessageListError(Throwable e) throws Exception {
        // A failed load leaves the shown messages as they are.
    }

    // 创建欢迎信息
    public ChatMessage createGreetingMessage() {
        AiDoctorResponse.AiDoctor doctor = getCurrentDoctor();
        if (doctor != null) {
            String greeting = doctor.getGreeting();
            // Type 0 marks the greeting as an assistant message, matching the role mapping in
            // buildMessageArray.
            ChatMessage greetingMessage = new ChatMessage(greeting, 0, System.currentTimeMillis(), doctor, true);
            greetingMessage.setChatId(getChatId());
            return greetingMessage;
        } else {
            return null;
        }
    }


    public LiveData<List<ChatMessage>> getMainChatList() {
        return this.mainChatList;
    }

    // 删除会话
    private void removeChat() {
        chatRepository.deleteChatMessages(getChatId());
    }

    // 删除聊天记录
    public void removeCurrentChat() {
        ThreadUtils.runInBackground(() -> this.removeChat());
    }

    // 删除消息
    private void deleteMessage(ChatMessage chatMessage) {
        chatRepository.saveChatMessage(chatMessage);
    }

    // 删除消息
    public void removeMessage(ChatMessage chatMessage) {
        ThreadUtils.runInBackground(() -> this.deleteMessage(chatMessage));
    }

    public MutableLiveData<List<ChatMessage>> getRecentMessages() {
        return this.recentMessages;
    }

    public MutableLiveData<List<ChatMessage>> getChatHistory() {
        return this.chatHistory;
    }

    public AiDoctorResponse.AiDoctor getCurrentDoctor() {
        return currentDoctor;
    }

    public void refreshRecentMessages() {
        ThreadUtils.runInBackground(() -> this.loadRecentMessages());
    }

    private void loadRecentMessages() {
        // Returns at most PAGE_SIZE (20) messages for the current chat id.
        List<ChatMessage> messages = chatRepository.getChatMessages(getChatId(), PAGE_SIZE);
        recentMessages.postValue(messages);
    }

    public String getChatId() {
        return this.chatId;
    }

    public void addAiMessage(String text) {
        // Posting before the background insert lets the screen show the reply without waiting for
        // storage.
        ChatMessage message = createMessage(0, text);
        newMessage.postValue(message);
        ThreadUtils.runInBackground(() -> this.saveMessage(message));
    }

    private void saveMessage(ChatMessage chatMessage) {
        chatRepository.insertChatMessage(chatMessage);
    }

    public MutableLiveData<ChatMessage> getNewMessage() {
        return this.newMessage;
    }

    public MutableLiveData<String> getSuggestedQuestion() {
        return this.suggestedQuestion;
    }

    public void showSuggestedQuestion(AiQuestionResponse.AiQuestion aiQuestion) {
        // A null question or empty question text posts nothing, so observers keep the previous
        // suggestion.
        if (aiQuestion == null) {
            return;
        }
        String question = aiQuestion.getQuestion();
        if (TextUtils.isEmpty(question)) {
            return;
        }
        suggestedQuestion.postValue(question);
    }

    private void dispose(Disposable disposable) {
        // Passing null or an already disposed subscription is allowed and does nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void addUserMessage(String messageStr) {
        // Type 1 marks a user message; completion is signalled only after this message is
        // inserted.
        ChatMessage message = createMessage(1, messageStr);
        ThreadUtils.runInBackground(() -> this.saveMessageAndFinish(message));
    }

    private static void onSendError(Throwable e) throws Exception {
        // A failed send adds no reply.
    }

    public MutableLiveData<Boolean> getReplyReceived() {
        return this.replyReceived;
    }

    public MutableLiveData<Boolean> getSendCompleted() {
        return this.sendCompleted;
    }

    private void onReplyReceived(BaseResponse baseResponse) throws Exception {
        // Failed responses and empty reply text are ignored, and in those cases the send
        // subscription is not disposed here.
        if (baseResponse == null || !baseResponse.isSuccess()) {
            return;
        }
        // Assumes the response data is a String.
        String reply = (String) baseResponse.getData();
        if (!baseResponse.isSuccess() || TextUtils.isEmpty(reply)) {
            return;
        }
        // A cancelled reply is dropped, but the subscription is still disposed below.
        if (!isReceiverCancelled()) {
            // setValue, unlike the postValue calls elsewhere in this class, must run on the main
            // thread, so this callback has to be delivered there.
            replyReceived.setValue(true);
            addAiMessage(reply);
        }
        dispose(sendDisposable);
    }

    private ChatMessage createMessage(int messageType, String text) {
        ChatMessage chatMessage = new ChatMessage(text, messageType, System.currentTimeMillis(), getCurrentDoctor(), false);
        chatMessage.setChatId(getChatId());
        return chatMessage;
    }

    /**
     * 加载历史会话
     */
    public void loadChatHistory() {
        try {
            chatRepository.getLastChatMessages().
                    compose(RxSchedulers.applySchedulers())
                    .subscribe(list -> {
                        postChatHistory(list);
                    }, (Throwable e) -> {
                        onHistoryError(e);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void postChatHistory(List<ChatMessage> list) throws Exception {
        chatHistory.postValue(list);
    }

    private static void onHistoryError(Throwable e) throws Exception {
        // A failed load leaves the history as it is.
    }

    public boolean isReceiverCancelled() {
        return receiverCancelled;
    }

    public void setReceiverCancelled(boolean cancelled) {
        this.receiverCancelled = cancelled;
    }

    /**
     * Produces, in order: one system entry when a doctor is set, one entry per non-null history
     * message, then one user entry for text. For example, a doctor with a prompt and history [A
     * (type 0), U (type 1)] yields system, user U, assistant A, user text.
     */
    public JSONArray buildMessageArray(List<ChatMessage> historyList, String text) {
        JSONArray messages = new JSONArray();
        try {
            if (getCurrentDoctor() != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("role", "system");
                String prompt = getCurrentDoctor().getPrompt();
                if (!TextUtils.isEmpty(prompt)) {
                    jsonObject.put("content", prompt);
                }
                messages.put(jsonObject);
            }
            if (historyList != null && historyList.size() > 0) {
                // Reverses the caller's list in place, so the caller sees the reversed order after
                // this returns.
                Collections.reverse(historyList);
                for (ChatMessage chatMessage : historyList) {
                    if (chatMessage != null) {
                        JSONObject jsonObject = new JSONObject();
                        // A message whose type is neither 0 nor 1 is still added, but without a
                        // role.
                        if (chatMessage.getType() == 0) {
                            jsonObject.put("role", "assistant");
                        }
                        if (chatMessage.getType() == 1) {
                            jsonObject.put("role", "user");
                        }
                        // An empty message text gives an entry with a role but no content.
                        if (!TextUtils.isEmpty(chatMessage.getMessage())) {
                            jsonObject.put("content", chatMessage.getMessage());
                        }
                        messages.put(jsonObject);
                    }
                }
            }
            // Always appended, even when text is empty, so the array never ends on a history entry.
            JSONObject userEntry = new JSONObject();
            userEntry.put("role", "user");
            if (!TextUtils.isEmpty(text)) {
                userEntry.put("content", text);
            }
            messages.put(userEntry);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messages;
    }

    public void renameChat(String oldId, String newId) {
        ThreadUtils.runInBackground(() -> this.updateChatId(oldId, newId));
    }


    private void updateChatId(String oldId, String newId) {
        chatRepository.updateChatId(oldId, newId);
    }

    private void saveMessageAndFinish(ChatMessage chatMessage) {
        // Insert first, then signal, so observers of sendCompleted can rely on the user's message
        // already being stored.
        chatRepository.insertChatMessage(chatMessage);
        sendCompleted.postValue(true);
    }

    /**
     * Cancels any request still in flight so only the latest send can deliver a reply. The finally
     * block always runs, even if building the JSON throws: a regenerate only signals
     * completion, while a normal send stores the user's text as a new message.
     */
    public void sendMessage(String text, List<ChatMessage> chatList, boolean regenerate) {
        // Disposing first and clearing the cancel flag make this request the only one whose reply
        // can be shown.
        dispose(sendDisposable);
        setReceiverCancelled(false);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("model", "");
            jsonObject.put("app_id", "health_tracker");
            AiDoctorResponse.AiDoctor doctor = getCurrentDoctor();
            if (doctor != null && !TextUtils.isEmpty(doctor.getUn_id())) {
                jsonObject.put("prompt_id", getCurrentDoctor().getUn_id());
            }
            jsonObject.put("extend", "");
            jsonObject.put("chat_id", "");
            jsonObject.put("version", AppUtils.getVersionName(App.getInstance()));
            // The chatList passed in is reversed in place by buildMessageArray.
            jsonObject.put("messages", buildMessageArray(chatList, text));
            // The reply is handled in onReplyReceived; a failed request goes to onSendError and
            // adds nothing.
            sendDisposable = aiRepository.sendChat(jsonObject).compose(RxSchedulers.applySchedulers())
                    .subscribe(baseResponse -> {
                        onReplyReceived(baseResponse);
                    }, (Throwable e) -> {
                        onSendError(e);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In both branches completion is signalled without waiting for the reply: a regenerate
            // posts at once, and a normal send posts after its insert.
            if (regenerate) {
                sendCompleted.postValue(true);
            } else {
                addUserMessage(text);
            }
        }
    }

    /**
     * Only switches the fields: no subscription is made, and mainChatList keeps whatever it last
     * held.
     */
    public void openChat(String id, AiDoctorResponse.AiDoctor doctor) {
        this.chatId = id;
        this.currentDoctor = doctor;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // 当ViewModel被销毁时取消所有订阅
        dispose(loadDisposable);
        dispose(sendDisposable);
    }
}
