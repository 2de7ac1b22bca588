/*
 * Drives the health-test screens under Robolectric, from the lifestyle tab through the intro,
 * every question and the result, and checks how many questions the two main tests count.
 * Robolectric only records the activities an app starts. So each next screen is built by hand from
 * the intent the previous one recorded, taken with getNextStartedActivity. open builds and sets up
 * an activity from such an intent, and text reads a TextView's string by id.
 */
package com.welvavik.pressure.bp.ui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.ui.info.LifeStyleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HealthTestTest {

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Takes the first test of the lifestyle tab, the heart health check, with mixed answers. */
    @Test
    public void answeredToTheEndShowsScoreAndItsLevel() {
        // A plain AppCompatActivity hosts the fragment, so the tab is tested without the app's
        // main screen around it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LifeStyleFragment.newInstance()).commitNow();
        // Idling the main looper lets the RecyclerView lay out its items, so the view holder at
        // position 0 exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tests = host.findViewById(R.id.rv_test_horizontal);
        tests.findViewHolderForAdapterPosition(0).itemView.performClick();

        // getNextStartedActivity takes the intent the click recorded, extras included; building
        // from it gives the checkup screen the data the tab chose.
        CommonTestCheckupActivity checkup = open(CommonTestCheckupActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals("Heart Health Check", text(checkup, R.id.tv_title));
        assertEquals("6 questions • 2 min", text(checkup, R.id.tv_info));
        assertTrue(text(checkup, R.id.tv_intro).startsWith("Six quick questions about everyday habits"));
        checkup.findViewById(R.id.btn_start).performClick();

        TestDetailActivity detail = open(TestDetailActivity.class, shadowOf(checkup).getNextStartedActivity());
        assertEquals("How often do you smoke or use tobacco?", text(detail, R.id.tv_question));
        assertEquals("Start the test", text(detail, R.id.btn_start));
        // These are the answer indexes picked for the six questions. With them, the result screen
        // is expected to show a score of 6 and "Medium risk".
        int[] picks = {2, 1, 0, 0, 1, 2};
        List<String> asked = new ArrayList<>();
        for (int i = 0; i < picks.length; i++) {
            assertEquals((i + 1) + "/6", text(detail, R.id.tv_question_counter));
            asked.add(text(detail, R.id.tv_question));
            ViewGroup answers = detail.findViewById(R.id.answer_container);
            // Only the first question has an answer label checked: index 2, the one picked first,
            // must read "Every day".
            if (i == 0) {
                assertEquals("Every day", ((TextView) answers.getChildAt(2).findViewById(R.id.tv_answer_content)).getText().toString());
            }
            answers.getChildAt(picks[i]).performClick();
            // The first question's button is btn_start, labelled "Start the test" above; every
            // later question moves on with btn_next.
            detail.findViewById(i == 0 ? R.id.btn_start : R.id.btn_next).performClick();
            // Idling renders the next question before the loop reads its counter and text.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Six distinct question texts show that each step brought up a new question rather than
        // repeating one.
        assertEquals(6, new HashSet<>(asked).size());

        CommonTestResultActivity result = open(CommonTestResultActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("Heart Health Check", text(result, R.id.tv_topic_title));
        assertEquals("6", text(result, R.id.tv_score_value));
        assertEquals("Medium risk", text(result, R.id.tv_result_level));
    }

    /** The main depression test (type 0) has 21 questions, the main anxiety test (type 1) 7. */
    @Test
    public void mainTestsCountTheirOwnQuestions() {
        // The same intent is reused. putExtra replaces KEY_TEST_TYPE, and the first screen is
        // fully built before the second putExtra runs, so each open sees its own type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestDetailActivity.class);
        assertEquals("1/21", text(open(TestDetailActivity.class, intent.putExtra("KEY_TEST_TYPE", 0)), R.id.tv_question_counter));
        assertEquals("1/7", text(open(TestDetailActivity.class, intent.putExtra("KEY_TEST_TYPE", 1)), R.id.tv_question_counter));
    }
}
