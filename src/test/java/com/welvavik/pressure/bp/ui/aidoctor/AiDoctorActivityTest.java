/*
 * Exercises the AI doctor screen under Robolectric. It checks the two lists, the daily sign-in
 * credits, and the get-more-credits dialog, whose rewarded ad adds credits only once its reward is
 * earned. Credits are read through AppSettings with the activity as context, so each check
 * compares the stored count before and after an action. The dialog is found by its tag among the
 * child fragments of the activity's first fragment.
 */
package com.welvavik.pressure.bp.ui.aidoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.dialog.AdViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AiDoctorActivityTest {

    @Test
    public void listsTheDoctorsAndTheSuggestedQuestions() {
        Activity activity = Robolectric.buildActivity(AiDoctorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The default doctor (character_01) is kept aside for new chats, so two of three are listed.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_doctors)).getAdapter().getItemCount());
        // The suggested questions list shows three entries.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_questions)).getAdapter().getItemCount());
    }

    @Test
    public void signInCreditsAreClaimedOnceADay() {
        ActivityController<AiDoctorActivity> first = Robolectric.buildActivity(AiDoctorActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh app holds 3 credits once the screen has opened for the first time.
        assertEquals(3, AppSettings.getCredits(first.get()));
        TextView signIn = first.get().findViewById(R.id.tv_sign_in);
        // The label counts down to the next free credits, which shows that today's credits are
        // already claimed.
        assertTrue(signIn.getText().toString().startsWith("Next free credits in"));

        // Resuming the same screen and opening a second one both run the claim again, and the
        // count staying at 3 shows it pays once a day.
        first.pause().resume();
        Robolectric.buildActivity(AiDoctorActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, AppSettings.getCredits(first.get()));
    }

    @Test
    public void aRewardedAdFromTheGetMoreCreditsDialogAddsItsCredits() {
        Activity activity = Robolectric.buildActivity(AiDoctorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int before = AppSettings.getCredits(activity);
        Fragment dialog = openGetMoreCredits(activity);
        dialog.getView().findViewById(R.id.btn_watch_ad).performClick();
        // Advances the main looper's clock by five seconds so the delayed work posted by the
        // watch-ad flow runs before the count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // One watched ad adds 3 credits.
        assertEquals(before + 3, AppSettings.getCredits(activity));
    }

    /** An ad the user closes before its reward is earned adds no credits and leaves the offer open. */
    @Test
    public void aRewardedAdClosedBeforeItsRewardAddsNoCredits() {
        Activity activity = Robolectric.buildActivity(AiDoctorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int before = AppSettings.getCredits(activity);
        Fragment dialog = openGetMoreCredits(activity);

        // What the rewarded ad reports when it is shown and then closed early: no reward.
        AdViewModel ads = new ViewModelProvider(dialog).get(AdViewModel.class);
        // A show followed by a dismiss, with no reward event in between, is the early-close case.
        ads.onAdShowed();
        ads.onAdDismissed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, AppSettings.getCredits(activity));
        // The dialog is looked up again to show that it is still attached after the ad closed.
        assertNotNull(getMoreCreditsDialog(activity));
    }

    /** Taps the credits on the AI doctor screen; gives back the get-more-credits dialog it opens. */
    private static Fragment openGetMoreCredits(Activity activity) {
        // Tapping the credits view opens the dialog. Idling runs the fragment transaction so the
        // dialog can be found.
        activity.findViewById(R.id.credits_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return getMoreCreditsDialog(activity);
    }

    private static Fragment getMoreCreditsDialog(Activity activity) {
        // This takes the first fragment in the activity as the dialog's host. It throws if there
        // are no fragments, and returns null once the dialog has been removed.
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("GetMoreCreditDialog");
    }
}
