/*
 * Exercises BloodPressureRepository against a fresh Room database for each test. Blocking DAO
 * calls go through off, which runs them on a new single-thread executor and waits. Observable
 * reads go through first, which subscribes on the io scheduler and keeps an emission passing a
 * predicate, idling the main looper while it polls. The builders bp, bs, water, steps and message
 * fill only the fields the tests read back. Blood pressure is saved, edited and deleted by record
 * time, the other kinds are read back in order, and chat messages are grouped by chat id.
 */
package com.welvavik.pressure.bp.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welvavik.pressure.bp.beans.AiDoctorResponse;
import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.beans.ChatMessage;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.beans.StepInfo;
import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.db.HealthRecordDao;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Records saved through BloodPressureRepository as the screens save them read back newest first.
 * Room refuses the main thread, so writes and reads run on a worker thread.
 */
@RunWith(RobolectricTestRunner.class)
public class BloodPressureRepositoryTest {
    /**
     * One day in milliseconds; the trailing 1000L makes the final product a long.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private BloodPressureRepository repository;
    /**
     * One base time per test instance, so the records' relative times are fixed.
     */
    private final long now = System.currentTimeMillis();

    /**
     * The repository is a process-wide singleton holding its database open; each test (and the
     * tests after these) gets a new one on its own application's files.
     */
    @Before
    @After
    public void forgetRepository() throws Exception {
        Field instance = BloodPressureRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The private field is nulled by reflection, so this getInstance call builds a new
        // repository.
        repository = BloodPressureRepository.getInstance();
    }

    @Test
    public void bloodPressureIsSavedEditedAndDeletedAsTheAddScreenDoes() throws Exception {
        BpRecordModel older = bp(now - DAY, 118, 76);
        BpRecordModel newer = bp(now, 135, 88);
        off(() -> { repository.getRecordDao().insertOrUpdate(older); repository.getRecordDao().insertOrUpdate(newer); return null; });
        // Waiting for size 2 skips any emission seen before both inserts land; index 0 holds the
        // record changed most recently.
        List<BpRecordModel> saved = first(repository.getBpRecords(), l -> l.size() == 2);
        assertEquals(135, saved.get(0).getSystolic());
        assertEquals(88, saved.get(0).getDiastolic());
        // The tag with its comma comes back as one string.
        assertEquals("a,b", saved.get(0).getUserTag());
        assertEquals(118, saved.get(1).getSystolic());

        // An edit keeps the record's key, so the stored record is replaced; the live list follows.
        newer.setSystolic(150);
        newer.setDataChangesTime(now - 2 * DAY);
        off(() -> { repository.getRecordDao().insertOrUpdate(newer); return null; });
        // Moving the change time two days back sends the edited record behind the older one, so
        // the list is ordered by change time, not record time.
        List<BpRecordModel> edited = first(repository.getBpRecords(), l -> l.size() == 2 && l.get(1).getSystolic() == 150);
        assertEquals(118, edited.get(0).getSystolic());

        // Deletion uses the record time, which the edit above left unchanged.
        off(() -> { repository.getRecordDao().deleteByRecordTime(older.getRecordTime()); return null; });
        List<BpRecordModel> left = first(repository.getBpRecords(), l -> l.size() == 1);
        // Only the edited record remains, found by its unchanged record time.
        assertEquals(newer.getRecordTime(), left.get(0).getRecordTime());
    }

    @Test
    public void everyOtherKindOfRecordReadsBackNewestFirst() throws Exception {
        // Blood sugar, heart rate, HRV and BMI records share HealthRecordDao; reads go through the
        // repository where it has a method and through the DAO otherwise.
        HealthRecordDao dao = repository.getHealthRecordDao();
        off(() -> {
            dao.insert(bs(now - DAY, 95f));
            dao.insert(bs(now, 140f));
            HrRecordModel hr = new HrRecordModel();
            hr.setRecordTime(now);
            hr.setDataChangesTime(now);
            hr.setBpm(72);
            dao.insert(hr);
            // Two HRV records a day apart, with pulse 60 and 61 and stress 30 and 31, so their
            // order can be checked through either field.
            for (int i = 0; i < 2; i++) {
                HrvRecordModel hrv = new HrvRecordModel();
                hrv.setRecordTime(now - i * DAY);
                hrv.setDataChangesTime(now - i * DAY);
                hrv.setPulse(60 + i);
                hrv.setStress(30f + i);
                dao.insert(hrv);
            }
            BmiRecordModel bmi = new BmiRecordModel();
            bmi.setRecordTime(now);
            bmi.setDataChangesTime(now);
            bmi.setWeight(70f);
            bmi.setHeight(175f);
            bmi.setBmi(22.9f);
            dao.insert(bmi);
            return null;
        });
        List<BsRecordModel> bs = first(repository.getBsRecords(), l -> l.size() == 2);
        // The 140 reading at now comes first, and the state 3 set by bs comes back unchanged.
        assertEquals(140f, bs.get(0).getBloodSugar(), 0f);
        assertEquals(3, bs.get(0).getState());
        assertEquals(72, first(repository.getHrRecords(), l -> !l.isEmpty()).get(0).getBpm());
        List<HrvRecordModel> hrv = first(dao.getHrvRecords(), l -> true);
        assertEquals(60, hrv.get(0).getPulse());
        // The older HRV record is second and carries stress 31 from i = 1.
        assertEquals(31f, hrv.get(1).getStress(), 0f);
        BmiRecordModel bmi = first(repository.getBmiRecords(), l -> !l.isEmpty()).get(0);
        assertEquals(22.9f, bmi.getBmi(), 0f);
        assertEquals(175f, bmi.getHeight(), 0f);
        // The report reads the last seven days only.
        assertEquals(1, first(dao.getReportBsRecords(1), l -> true).size());

        // Water, steps and alarms are written in the background, as the screens do.
        WaterModel yesterday = water(now - DAY, 300f);
        repository.saveWaterList(java.util.Arrays.asList(yesterday, water(now - 1000, 250f)));
        repository.insertWaterAsync(water(now, 200f));
        // getWaterRecords yields two of the three cups while getWaterModels below returns all
        // three; the predicate waits until the background writes are visible.
        assertEquals(2, first(repository.getWaterRecords(), l -> l.size() == 2).size());
        // getWaterModels is a blocking query, so it runs through off; index 0 is the 200 cup at
        // now and index 2 the one from a day before.
        List<WaterModel> allWater = off(repository::getWaterModels);
        assertEquals(3, allWater.size());
        assertEquals(200f, allWater.get(0).getCupVol(), 0f);
        assertEquals(yesterday.getRecordTime(), allWater.get(2).getRecordTime());

        // Steps are stored under the ISO date of their time; today's record comes first with its
        // 1200 steps.
        repository.insertStepInfoAsync(steps(now - DAY, 4000));
        repository.insertStepInfoAsync(steps(now, 1200));
        List<StepInfo> stepRecords = first(repository.getStepRecords(), l -> l.size() == 2);
        assertEquals(DateUtils.formatIsoDate(now), stepRecords.get(0).getDate());
        assertEquals(1200, stepRecords.get(0).getSteps());

        // AlarmModel takes the alarm type; repeat days are not set here, so the string checked
        // below is the one a new alarm gets by default.
        AlarmModel alarm = new AlarmModel(4);
        alarm.setAlarmTime(now);
        alarm.setOpen(true);
        repository.insertAlarmAsync(alarm);
        AlarmModel savedAlarm = first(repository.getAlarms(), l -> !l.isEmpty()).get(0);
        assertEquals(4, savedAlarm.getAlarmType());
        assertEquals("1111111", savedAlarm.getRepeatDays());
        assertTrue(savedAlarm.isOpen());
        // The type-4 alarm is also returned by getWaterAlarms.
        assertEquals(1, first(repository.getWaterAlarms(), l -> true).size());
    }

    @Test
    public void chatMessagesKeepTheirChatAndDoctor() throws Exception {
        AiDoctorResponse.AiDoctor doctor = new AiDoctorResponse.AiDoctor();
        // Only the doctor's id is set; it is stored with the message and read back through
        // getDoctor.
        doctor.setUn_id("character_02");
        ChatMessage question = message("How is 130/85?", 1, now - 2000, doctor, "chat-1");
        ChatMessage answer = message("Slightly high.", 0, now - 1000, doctor, "chat-1");
        // The second chat has no doctor, which must come back as null.
        ChatMessage other = message("Hello", 1, now, null, "chat-2");
        off(() -> {
            // insertChatMessage and saveChatMessage both store a message; each is used once on
            // chat-1.
            repository.insertChatMessage(question);
            repository.saveChatMessage(answer);
            repository.insertChatMessage(other);
            return null;
        });
        // getChatMessages returns one chat's messages up to the limit, newest first, so the answer
        // comes before the question.
        List<ChatMessage> recent = off(() -> repository.getChatMessages("chat-1", 20));
        assertEquals("Slightly high.", recent.get(0).getMessage());
        assertEquals(0, recent.get(0).getType());
        assertEquals("character_02", recent.get(0).getDoctor().getUn_id());
        // observeChatMessages gives the question first, the opposite order to getChatMessages.
        assertEquals("How is 130/85?", first(repository.observeChatMessages("chat-1"), l -> true).get(0).getMessage());

        // The history holds the last message of each chat, newest chat first.
        List<ChatMessage> history = first(repository.getLastChatMessages(), l -> true);
        // chat-2's message at now is the newest, so that chat leads the history, and chat-1
        // follows with its latest message, the answer.
        assertEquals(2, history.size());
        assertNull(history.get(0).getDoctor());
        assertEquals("Slightly high.", history.get(1).getMessage());

        // updateChatId moves both chat-1 messages to chat-3, and deleting chat-2 leaves one chat
        // in the history.
        off(() -> { repository.updateChatId("chat-1", "chat-3"); repository.deleteChatMessages("chat-2"); return null; });
        assertEquals(2, off(() -> repository.getChatMessages("chat-3", 20)).size());
        assertEquals(1, first(repository.getLastChatMessages(), l -> l.size() == 1).size());
    }

    /**
     * Each call makes a new single-thread executor and blocks for the result; an exception thrown
     * by the work surfaces as an ExecutionException.
     */
    private static <T> T off(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /**
     * The first emission that passes the test, idling the main looper for streams that deliver
     * there.
     */
    private static <T> T first(Observable<T> source, Predicate<T> test) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        // subscribeOn moves the query off the main thread; emissions that fail the test are
        // dropped, and value holds one that passed.
        Disposable disposable = source.subscribeOn(Schedulers.io()).filter(test).subscribe(value::set);
        // At most 500 rounds of idling plus 10 ms, about five seconds; if nothing passed, null is
        // returned and the caller's assertion or dereference fails.
        for (int i = 0; i < 500 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Disposing stops the live query from emitting after the value is taken.
        disposable.dispose();
        return value.get();
    }

    /**
     * Each record gets pulse 70 and the tag a,b, with record time and change time equal.
     */
    private static BpRecordModel bp(long time, int systolic, int diastolic) {
        BpRecordModel model = new BpRecordModel();
        model.setRecordTime(time);
        model.setDataChangesTime(time);
        model.setSystolic(systolic);
        model.setDiastolic(diastolic);
        model.setPulse(70);
        model.setUserTag("a,b");
        return model;
    }

    private static BsRecordModel bs(long time, float bloodSugar) {
        BsRecordModel model = new BsRecordModel();
        model.setRecordTime(time);
        model.setDataChangesTime(time);
        model.setBloodSugar(bloodSugar);
        // Each record gets state 3, which the read-back checks.
        model.setState(3);
        return model;
    }

    private static WaterModel water(long time, float cupVol) {
        WaterModel model = new WaterModel();
        model.setRecordTime(time);
        model.setDataChangesTime(time);
        model.setCupVol(cupVol);
        return model;
    }

    private static StepInfo steps(long time, int count) {
        StepInfo info = new StepInfo();
        // The date is the ISO date of the given time, the same form getStepRecords is checked
        // against.
        info.setDate(DateUtils.formatIsoDate(time));
        info.setSteps(count);
        return info;
    }

    private static ChatMessage message(String text, int type, long time, AiDoctorResponse.AiDoctor doctor, String chatId) {
        ChatMessage message = new ChatMessage(text, type, time, doctor, false);
        // The chat id is set apart from the constructor.
        message.setChatId(chatId);
        return message;
    }
}
