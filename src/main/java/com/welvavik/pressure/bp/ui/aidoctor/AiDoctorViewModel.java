/*
 * Supplies the AI doctor home screen with LiveData for doctor cards, suggested questions and the
 * sign-in credit amount. Each is filled at once from RemoteConfigManager when the screen calls the
 * matching load or claim method. The once-a-second countdown does not write to a field here. It
 * writes to the credits countdown LiveData held in AppSettings, so any observer of that shared
 * value sees it. Only one countdown runs at a time, and it is disposed when the target passes or
 * the ViewModel is cleared.
 */
package com.welvavik.pressure.bp.ui.aidoctor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welvavik.pressure.bp.App;
import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.beans.AiDoctorResponse;
import com.welvavik.pressure.bp.beans.AiQuestionResponse;
import com.welvavik.pressure.bp.repository.RemoteConfigManager;
import com.welvavik.pressure.bp.settings.AppSettings;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The AI doctor home's data: doctors and suggested questions from remote config, the daily
 * sign-in credits and the countdown to the next sign-in.
 */
public class AiDoctorViewModel extends ViewModel {
    private final MutableLiveData<Integer> creditsLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<AiDoctorResponse.AiDoctor>> doctorsLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<AiQuestionResponse.AiQuestion>> questionsLiveData = new MutableLiveData<>();
    /**
     * Held so a later startCountdown, or onCleared, can dispose the running interval; null until
     * the first start.
     */
    private Disposable countdown;

    public LiveData<Integer> getCreditsLiveData() {
        return creditsLiveData;
    }

    public LiveData<List<AiDoctorResponse.AiDoctor>> getDoctorsLiveData() {
        return doctorsLiveData;
    }

    public LiveData<List<AiQuestionResponse.AiQuestion>> getQuestionsLiveData() {
        return questionsLiveData;
    }

    /**
     * Uses setValue, so like the other load methods it must be called on the main thread.
     */
    public void loadDoctors() {
        doctorsLiveData.setValue(RemoteConfigManager.getInstance().loadDoctorList());
    }

    public void loadQuestions() {
        questionsLiveData.setValue(RemoteConfigManager.getInstance().loadQuestionList());
    }

    /** Offers the day's free credits; the screen adds them while a sign-in is due. */
    public void claimSignInCredits() {
        creditsLiveData.setValue(RemoteConfigManager.getInstance().getFreeCreditNum());
    }

    /** Writes the time left until target, once a second, to the credits countdown text. */
    public void startCountdown(long target) {
        // Disposes any earlier countdown first; without it, two intervals would write alternately
        // to the same text.
        stopCountdown();
        // An initial delay of 0 makes the first text appear at once; ticks arrive on the main
        // thread, which setValue requires.
        countdown = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    long left = target - System.currentTimeMillis();
                    if (left <= 0) {
                        // Once the target time is reached, the text switches to the collect prompt
                        // and the interval stops itself.
                        AppSettings.getInstance().credits.getCountdownTextLiveData()
                                .setValue(App.getInstance().getString(R.string.ai_doctor_sign_in_collect));
                        stopCountdown();
                        return;
                    }
                    // Integer division drops the partial second: 3,725,400 ms left gives 3725 s,
                    // shown as 01:02:05. Hours are not capped at 24.
                    long seconds = left / 1000;
                    String time = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
                    AppSettings.getInstance().credits.getCountdownTextLiveData()
                            .setValue(App.getInstance().getString(R.string.ai_doctor_sign_in_next, time));
                });
    }

    private void stopCountdown() {
        if (countdown != null && !countdown.isDisposed()) {
            countdown.dispose();
        }
    }

    @Override
    protected void onCleared() {
        // Stops the interval so it no longer writes to the shared AppSettings text after this
        // ViewModel is gone.
        stopCountdown();
    }
}
