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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatViewModel extends ViewModel {
    private static final String TAG = "ChatViewModel";
    //仓库
    private AiChatRemoteRepository aiRepository;
    private BloodPressureRepository chatRepository;

    private String chatId = null;  //会话ID
    private AiDoctorResponse.AiDoctor currentDoctor;

    private final static int PAGE_SIZE = 20;
    private final MutableLiveData<List<ChatMessage>> mainChatList = new MutableLiveData<>();
    private final MutableLiveData<List<ChatMessage>> chatHistory = new MutableLiveData<>();
    private final MutableLiveData<List<ChatMessage>> recentMessages = new MutableLiveData<>();  //最近的几条消息
    private final MutableLiveData<String> suggestedQuestion = new MutableLiveData<>();
    private final MutableLiveData<Boolean> sendCompleted = new MutableLiveData<>();  //是否发送完成
    private final MutableLiveData<Boolean> replyReceived = new MutableLiveData<>();
    private final MutableLiveData<ChatMessage> newMessage = new MutableLiveData<>();
    private Disposable sendDisposable = null;
    private Disposable loadDisposable = null;
    private boolean receiverCancelled = false;  // 标记是否已经用户取消

    public ChatViewModel() {
        aiRepository = AiChatRemoteRepository.getInstance();
        chatRepository = BloodPressureRepository.getInstance();
    }

    // 创建会话
    public void createChat(String chatId, AiDoctorResponse.AiDoctor currentCharacter) {
        this.chatId = chatId;
        this.currentDoctor = currentCharacter;
        new StringBuilder().append("----> 创建会话 -- >会话ID = " + (chatId));
        loadMessages(chatId);
    }

    // 获取消息列表
    private void loadMessages(String chatId) {
        new StringBuilder().append("----> 获取消息列表 -- >会话ID = " + (chatId));
        try {
            dispose(loadDisposable);
            loadDisposable = chatRepository.observeChatMessages(chatId).compose(RxSchedulers.applySchedulers())
                    .subscribe(list -> {
                        onMainChatLoaded(list);
                    }, (Throwable e) -> {
                        logMessageListError(e);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty or null result shows only a greeting, which is never saved. With no current doctor,
     * an empty list is posted instead.
     */
    private void onMainChatLoaded(List list) throws Exception {
        if (list != null && list.size() != 0) {
            mainChatList.postValue(list);
        } else {
            List chatList = new ArrayList<ChatMessage>();
            ChatMessage greetingMessage = createGreetingMessage();
            if (greetingMessage != null) {
                chatList.add(greetingMessage);
            }
            mainChatList.postValue(chatList);
        }
    }

    private static void logMessageListError(Throwable e) throws Exception {
        new StringBuilder().append("----> getMessageList() Error ").append(e);
    }

    // 创建欢迎信息
    public ChatMessage createGreetingMessage() {
        AiDoctorResponse.AiDoctor currentCharacter = getCurrentDoctor();
        if (currentCharacter != null) {
            String greeting = currentCharacter.getGreeting();
            ChatMessage greetingMessage = new ChatMessage(greeting, 0, System.currentTimeMillis(), currentCharacter, true);
            greetingMessage.setChatId(getChatId());
            return greetingMessage;
        } else {
            return null;
        }
    }


    public LiveData<List<ChatMessage>> getMainChatList2() {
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

    /**
     * Runs off the main thread, hence postValue. At most PAGE_SIZE (20) messages are returned.
     */
    private void loadRecentMessages() {
        List<ChatMessage> messages = chatRepository.getChatMessages(getChatId(), PAGE_SIZE);
        recentMessages.postValue(messages);
    }

    public String getChatId() {
        return this.chatId;
    }

    /**
     * Posts the message to observers before it is persisted in the background, so the UI does not
     * wait on the database.
     */
    public void addAiMessage(String str) {
        ChatMessage createMessage = createMessage(0, str);
        newMessage.postValue(createMessage);
        ThreadUtils.runInBackground(() -> this.saveMessage(createMessage));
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

    /**
     * A null question or empty text is ignored, so the previously posted question stays.
     */
    public void showSuggestedQuestion(AiQuestionResponse.AiQuestion aiQuestion) {
        if (aiQuestion == null) {
            return;
        }
        String question = aiQuestion.getQuestion();
        if (TextUtils.isEmpty(question)) {
            return;
        }
        suggestedQuestion.postValue(question);
    }

    /**
     * Null-safe and repeatable, so it can be called on a subscription that was never made or was
     * already disposed.
     */
    private void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void addUserMessage(String messageStr) {
        ChatMessage createMessage = createMessage(1, messageStr);
        ThreadUtils.runInBackground(() -> this.saveMessageAndFinish(createMessage));
    }

    private static void logSendError(Throwable e) throws Exception {
        new StringBuilder().append("----> send Error:").append(e);
    }

    public MutableLiveData<Boolean> getReplyReceived() {
        return this.replyReceived;
    }

    public MutableLiveData<Boolean> getSendCompleted() {
        return this.sendCompleted;
    }

    /**
     * Drops failed or empty replies. A reply that arrives after the user cancels is also dropped,
     * but the subscription is still disposed.
     */
    private void onReplyReceived(long currentTimeMillis, BaseResponse baseResponse) throws Exception {
        if (baseResponse == null || !baseResponse.isSuccess()) {
            new StringBuilder().append("----> send Failure:").append(baseResponse.getMessage());
            return;
        }
        String str = (String) baseResponse.getData();
        if (!baseResponse.isSuccess() || TextUtils.isEmpty(str)) {
            return;
        }
        // Elapsed seconds with one decimal; for example, 2340 ms gives "2.3". Locale.US keeps the
        // decimal point a dot on every device.
        float currentTimeMillis2 = (System.currentTimeMillis() - currentTimeMillis) / 1000.0f;
        DecimalFormatSymbols instance = DecimalFormatSymbols.getInstance(Locale.US);
        String format = new DecimalFormat("0.0", instance).format(currentTimeMillis2);
        new StringBuilder().append("----> send Success!!，时长：" + format + "秒");
        new StringBuilder().append("<---- AI回复消息 = " + str);
        if (!isReceiverCancelled()) {
            replyReceived.setValue(true);
            addAiMessage(str);
        }
        dispose(sendDisposable);
    }

    /**
     * Message type 0 is the AI and 1 is the user. The chat id and doctor are taken from the
     * current session at creation time.
     */
    private ChatMessage createMessage(int messageType, String str) {
        new StringBuilder().append("----> 插入消息 -- >会话ID = " + (getChatId()));
        ChatMessage chatMessage = new ChatMessage(str, messageType, System.currentTimeMillis(), getCurrentDoctor(), false);
        chatMessage.setChatId(getChatId());
        return chatMessage;
    }

    /**
     * 加载历史会话
     */
    public void loadChatHistory() {
        try {
            chatRepository.getAllChatMessages().
                    compose(RxSchedulers.applySchedulers())
                    .subscribe(list -> {
                        postChatHistory(list);
                    }, (Throwable e) -> {
                        logHistoryError(e);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void postChatHistory(List list) throws Exception {
        chatHistory.postValue(list);
    }

    private static void logHistoryError(Throwable e) throws Exception {
        new StringBuilder().append("----> getMainChatList() Error ").append(e);
    }

    public boolean isReceiverCancelled() {
        return receiverCancelled;
    }

    public void setReceiverCancelled(boolean z) {
        this.receiverCancelled = z;
    }

    /**
     * Builds the chat payload in order: an optional system entry, the history, then the new user
     * text. For example, with a doctor set and two history messages the array has four entries.
     */
    public JSONArray buildMessageArray(List<ChatMessage> historyList, String str) {
        JSONArray jSONArray = new JSONArray();
        try {
            if (getCurrentDoctor() != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("role", "system");
                String prompt = getCurrentDoctor().getPrompt();
                if (!TextUtils.isEmpty(prompt)) {
                    jsonObject.put("content", prompt);
                }
                jSONArray.put(jsonObject);
            }
            if (historyList != null && historyList.size() > 0) {
                // Reverses the caller's list in place, so the caller sees it reversed after this
                // returns.
                Collections.reverse(historyList);
                for (ChatMessage chatMessage : historyList) {
                    if (chatMessage != null) {
                        JSONObject jsonObject = new JSONObject();
                        // Type 0 maps to assistant and type 1 to user; any other type gets an
                        // entry with no role.
                        if (chatMessage.getType() == 0) {
                            jsonObject.put("role", "assistant");
                        }
                        if (chatMessage.getType() == 1) {
                            jsonObject.put("role", "user");
                        }
                        // Empty text leaves the content key out instead of sending an empty
                        // string.
                        if (!TextUtils.isEmpty(chatMessage.getMessage())) {
                            jsonObject.put("content", chatMessage.getMessage());
                        }
                        jSONArray.put(jsonObject);
                    }
                }
            }
            // Always appended, even when str is empty, so the array never ends on a history entry.
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("role", "user");
            if (!TextUtils.isEmpty(str)) {
                jsonObject2.put("content", str);
            }
            jSONArray.put(jsonObject2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSONArray;
    }

    /**
     * Only stored messages are moved to the new id; this.chatId keeps its current value.
     */
    public void renameChat(String oldId, String newId) {
        ThreadUtils.runInBackground(() -> this.updateChatId(oldId, newId));
    }


    private void updateChatId(String oldId, String newId) {
        chatRepository.updateChatId(oldId, newId);
    }

    /**
     * Completion is posted only after the insert, so observers that reload read a store that
     * already holds the message.
     */
    private void saveMessageAndFinish(ChatMessage chatMessage) {
        chatRepository.insertChatMessage(chatMessage);
        sendCompleted.postValue(true);
    }

    /**
     * Cancels any request still in flight so only the latest send can deliver a reply. The finally
     * block always runs, even if building the JSON throws: a regenerate (z true) only signals
     * completion, while a normal send stores the user's text as a new message.
     */
    public void sendMessage(String str, List<ChatMessage> chatList, boolean z) {
        dispose(sendDisposable);
        long currentTimeMillis = System.currentTimeMillis();
        new StringBuilder().append("----> 发送消息 ID= " + getChatId());
        if (z) {
            new StringBuilder().append("----> 重新生成消息 = " + str);
        } else {
            new StringBuilder().append("----> 发送消息 = " + str);
        }
        // Cleared before each send so a cancel from an earlier request does not drop this reply.
        setReceiverCancelled(false);
        try {
            JSONObject jsonObject = new JSONObject();
            // Fixed fields go out with empty values. prompt_id is sent only when the doctor has a
            // non-empty id.
            jsonObject.put("model", "");
            jsonObject.put("app_id", "health_tracker");
            AiDoctorResponse.AiDoctor cha = getCurrentDoctor();
            if (cha != null && !TextUtils.isEmpty(cha.getUn_id())) {
                jsonObject.put("prompt_id", getCurrentDoctor().getUn_id());
            }
            jsonObject.put("extend", "");
            jsonObject.put("chat_id", "");
            jsonObject.put("version", AppUtils.getVersionName(App.getInstance()));
            jsonObject.put("messages", buildMessageArray(chatList, str));
            new StringBuilder().append("<---- 发送消息Json：" + jsonObject.toString());
            sendDisposable = aiRepository.sendChat(jsonObject).compose(RxSchedulers.applySchedulers())
                    .subscribe(baseResponse -> {
                        onReplyReceived(currentTimeMillis, baseResponse);
                    }, (Throwable e) -> {
                        logSendError(e);
                    });
        } catch (Exception e) {
            e.printStackTrace();
            new StringBuilder().append("----> send Exception:").append(e);
        } finally {
            if (z) {
                sendCompleted.postValue(true);
            } else {
                addUserMessage(str);
            }
        }
    }

    public void openChat(String id, AiDoctorResponse.AiDoctor currentCharacter) {
        this.chatId = id;
        this.currentDoctor = currentCharacter;
        new StringBuilder().append("----> 打开会话 -- >会话ID = " + (id));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // 当ViewModel被销毁时取消所有订阅
        dispose(loadDisposable);
        dispose(sendDisposable);
    }
}
