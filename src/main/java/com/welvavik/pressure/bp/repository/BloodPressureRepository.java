/*
 * Gives the app one shared access point to the Room database "BPRecord.db", which holds health
 * records (blood pressure, blood sugar, heart rate, BMI, water, steps, alarms) and chat messages.
 * The database and the two cached DAOs are created lazily on first use, so nothing touches disk
 * until a method is called. Read methods hand back the DAO's Observable or list. Write methods
 * ending in Async, plus saveWaterList, push the DAO call onto ThreadUtils' background thread and
 * return at once. The chat write methods run on the caller's thread.
 */
package com.welvavik.pressure.bp.repository;

import androidx.room.Room;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.beans.ChatMessage;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.beans.StepInfo;
import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.db.BPRecordDb;
import com.welvavik.pressure.bp.db.BpRecordDao;
import com.welvavik.pressure.bp.db.ChatMessageDao;
import com.welvavik.pressure.bp.db.HealthRecordDao;

import schedulers.RxSchedulers;

import io.reactivex.Observable;

import java.util.List;

public class BloodPressureRepository {

    private static BloodPressureRepository instance;


    private BPRecordDb database;
    private HealthRecordDao healthRecordDao;

    private ChatMessageDao chatMessageDao;

    /**
     * Synchronized so that concurrent first callers build only one RoomDatabase. Room applies
     * FIRST_MIGRATION and SECOND_MIGRATION when an upgrade path matches them. For any version jump
     * they do not cover, fallbackToDestructiveMigration makes Room drop and recreate the tables,
     * and the stored records are lost.
     */
    private synchronized BPRecordDb getDatabase() {
        if (database == null)
            database = Room.databaseBuilder(App.context(), BPRecordDb.class,
                            "BPRecord.db")
                    .fallbackToDestructiveMigration()
                    .addMigrations(BPRecordDb.FIRST_MIGRATION)
                    .addMigrations(BPRecordDb.SECOND_MIGRATION)
                    .build();
        return database;
    }

    /**
     * The unsynchronized check skips the lock once the repository exists. The second check inside
     * the lock stops two threads that both saw null from each creating a repository.
     */
    public static BloodPressureRepository getInstance() {
        if (instance == null) {
            synchronized (BloodPressureRepository.class) {
                if (instance == null) {
                    instance = new BloodPressureRepository();
                }
            }
        }

        return instance;
    }

    /**
     * The private DAO wrappers below run on whatever thread calls them, which is the background
     * thread when they are reached through the public Async methods.
     */
    private void insertAlarmModels(AlarmModel... alarms) {
        getHealthRecordDao().insertAlarms(alarms);
    }

    private void insertAlarm(AlarmModel alarm) {
        getHealthRecordDao().saveAlarm(alarm);
    }

    private void insertStepInfo(StepInfo stepInfo) {
        getHealthRecordDao().insertStepInfo(stepInfo);
    }

    private void updateStepInfo(StepInfo stepInfo) {
        getHealthRecordDao().updateStepInfo(stepInfo);
    }

    public Observable<List<WaterModel>> getRecentWaterModels(int limit) {
        // The RxSchedulers transformer is composed here, so subscribers get results on the threads
        // it picks. getStepRecords, getBsRecords and the other record queries return the DAO
        // stream unchanged, which leaves thread choice to the caller.
        return getHealthRecordDao().getRecentWaterModels(limit).compose(RxSchedulers.applySchedulers());
    }

    public Observable<List<StepInfo>> getStepRecords() {
        return getHealthRecordDao().getStepRecords();
    }

    public Observable<List<WaterModel>> getWaterRecords() {
        return getHealthRecordDao().getWaterRecords().compose(RxSchedulers.applySchedulers());
    }

    public Observable<StepInfo> getTodaySteps() {
        // The date string is computed when this method is called, not when the Observable is
        // subscribed. A subscription made after midnight still queries the earlier day.
        String dateStr = DateUtils.formatIsoDate(System.currentTimeMillis());
        return getHealthRecordDao().getStepInfoByDate(dateStr).compose(RxSchedulers.applySchedulers());
    }

    private void insertWaterModels(WaterModel... waterModels) {
        getHealthRecordDao().insertWaterModels(waterModels);
    }

    private void replaceWaterModels(WaterModel... waterModels) {
        getHealthRecordDao().replaceWaterModels(waterModels);
    }

    private void replaceWaterList(List<WaterModel> waterModels) {
        getHealthRecordDao().replaceWaterList(waterModels);
    }

    /**
     * This query runs synchronously on the calling thread, as do the direct chat message calls
     * below. The builder never calls allowMainThreadQueries, so Room throws IllegalStateException
     * if any of them runs on the main thread.
     */
    public List<WaterModel> getWaterModels() {
        return getHealthRecordDao().getWaterModelList();
    }

    public Observable<List<WaterModel>> getWaterModelsLast() {
        return getHealthRecordDao().getWaterModelsLast().compose(RxSchedulers.applySchedulers());
    }

    public Observable<List<WaterModel>> getWaterModelsFirst() {
        return getHealthRecordDao().getWaterModelsFirst().compose(RxSchedulers.applySchedulers());
    }

    public Observable<List<WaterModel>> getWaterModelsBetween(long startDate, long endDate) {
        return getHealthRecordDao().getWaterModelsBetween(startDate, endDate);
    }

    public Observable<List<WaterModel>> getWaterModelsSorted() {
        return getHealthRecordDao().getWaterModelsSorted().compose(RxSchedulers.applySchedulers());
    }

    public Observable<List<BsRecordModel>> getBsRecords() {
        return getHealthRecordDao().getBsRecords();
    }

    public Observable<List<HrRecordModel>> getHrRecords() {
        return getHealthRecordDao().getHrRecords();
    }

    public Observable<List<BpRecordModel>> getBpRecords() {
        return getHealthRecordDao().getBpRecords();
    }

    public void insertChatMessage(ChatMessage chatMessage) {
        getChatMessageDao().insertMessage(chatMessage);
    }

    public void updateChatId(String oldKey, String newKey) {
        getChatMessageDao().updateChatId(oldKey, newKey);
    }

    public Observable<List<BmiRecordModel>> getBmiRecords() {
        return getHealthRecordDao().getBmiRecords();
    }

    public Observable<List<BsRecordModel>> getBsRecordsBetween(long start, long end) {
        return getHealthRecordDao().getBsRecordsBetween(start, end);
    }

    public Observable<List<HrRecordModel>> getHrRecordsBetween(long start, long end) {
        return getHealthRecordDao().getHrRecordsBetween(start, end);
    }

    public void saveWaterModelsAsync(WaterModel... waterModels) {
        // Goes through the DAO's replace method, while insertWaterAsync uses its insert method.
        // Both return before the write finishes and give no completion signal, so a read made
        // right after may not see the new rows.
        ThreadUtils.runInBackground(() -> replaceWaterModels(waterModels));
    }

    public void deleteChatMessages(String chatId) {
        getChatMessageDao().deleteMessages(chatId);
    }

    public List<ChatMessage> getChatMessages(String chatId, int limit) {
        return getChatMessageDao().getMessages(chatId, limit);
    }

    public Observable<List<BmiRecordModel>> getBmiRecordsBetween(long start, long end) {
        return getHealthRecordDao().getBmiRecordsBetween(start, end);
    }

    public Observable<List<AlarmModel>> getAllAlarms() {
        return getHealthRecordDao().getAllAlarms();
    }

    /**
     * Runs the same DAO query as getAllAlarms.
     */
    public Observable<List<AlarmModel>> getAlarms() {
        return getHealthRecordDao().getAllAlarms();
    }

    public Observable<List<AlarmModel>> getWaterAlarms() {
        // Filters by the fixed alarm type code 4 instead of returning all alarms.
        return getHealthRecordDao().getAlarmsByType(4);
    }

    public void saveChatMessage(ChatMessage chatMessage) {
        getChatMessageDao().insertMessage(chatMessage);
    }

    public Observable<List<BpRecordModel>> getBpRecordsBetween(long start, long end) {
        return getHealthRecordDao().getBpRecordsBetween(start, end);
    }

    public Observable<List<ChatMessage>> getLastChatMessages() {
        return getChatMessageDao().getLastMessages();
    }

    public void insertWaterAsync(WaterModel... waterModels) {
        ThreadUtils.runInBackground(() -> insertWaterModels(waterModels));
    }

    public HealthRecordDao getHealthRecordDao() {
        // The DAO is fetched once and reused on later calls. This method is not synchronized,
        // unlike getDatabase.
        if (healthRecordDao == null) {
            healthRecordDao = getDatabase().healthRecordDao();
        }

        return healthRecordDao;
    }

    public void insertAlarmModelsAsync(AlarmModel... alarmModels) {
        ThreadUtils.runInBackground(() -> insertAlarmModels(alarmModels));
    }

    public void saveWaterList(List<WaterModel> waterRecords) {
        ThreadUtils.runInBackground(() -> replaceWaterList(waterRecords));
    }

    public void insertStepInfoAsync(StepInfo stepInfo) {
        ThreadUtils.runInBackground(() -> insertStepInfo(stepInfo));
    }

    public void insertAlarmAsync(AlarmModel alarm) {
        ThreadUtils.runInBackground(() -> insertAlarm(alarm));
    }

    public void updateStepInfoAsync(StepInfo stepInfo) {
        ThreadUtils.runInBackground(() -> updateStepInfo(stepInfo));
    }

    /**
     * The blood pressure screen's DAO.
     */
    public BpRecordDao getRecordDao() {
        // Unlike the other DAOs, this one is not cached: each call asks the database for it, and
        // the first call also builds the database.
        return getDatabase().bpRecordDao();
    }

    public ChatMessageDao getChatMessageDao() {
        if (chatMessageDao == null) {
            chatMessageDao = getDatabase().chatMessageDao();
        }

        return chatMessageDao;
    }

    public Observable<List<ChatMessage>> observeChatMessages(String chatId) {
        return getChatMessageDao().observeMessages(chatId);
    }

}
