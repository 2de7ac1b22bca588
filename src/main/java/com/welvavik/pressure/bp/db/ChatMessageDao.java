package com.welvavik.pressure.bp.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import com.welvavik.pressure.bp.beans.ChatMessage;

import io.reactivex.Observable;

import java.util.List;

/**
 * The stored AI doctor chats. The Observable queries are live: they emit again after every change
 * to the messages.
 */
@Dao
public abstract class ChatMessageDao {
    private static final String TABLE = "ChatMessage";
    private final RoomDatabase database;

    public ChatMessageDao(RoomDatabase database) {
        this.database = database;
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertMessage(ChatMessage chatMessage);

    @Query("UPDATE ChatMessage SET chatId = :newId WHERE chatId = :oldId")
    public abstract void updateChatId(String oldId, String newId);

    @Query("DELETE FROM ChatMessage WHERE chatId = :chatId")
    public abstract void deleteMessages(String chatId);

    /**
     * The latest limit messages of one chat, newest first.
     */
    @Query("SELECT * FROM ChatMessage WHERE chatId = :chatId ORDER BY time DESC LIMIT :limit")
    public abstract List<ChatMessage> getMessages(String chatId, int limit);

    @Query("SELECT * FROM ChatMessage WHERE chatId = :chatId ORDER BY time")
    abstract List<ChatMessage> queryMessages(String chatId);

    @Query("SELECT * FROM ChatMessage WHERE time IN (SELECT MAX(time) FROM ChatMessage GROUP BY chatId)"
            + " ORDER BY time DESC")
    abstract List<ChatMessage> queryLastMessages();

    /**
     * The chat history: the last message of each chat, newest chat first.
     */
    public Observable<List<ChatMessage>> getLastMessages() {
        return RxQuery.live(database, this::queryLastMessages, TABLE);
    }

    /**
     * All messages of one chat in the order they were written.
     */
    public Observable<List<ChatMessage>> observeMessages(String chatId) {
        return RxQuery.live(database, () -> queryMessages(chatId), TABLE);
    }
}
