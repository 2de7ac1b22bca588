package com.welvavik.pressure.bp.ui.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.healthcare.bloodpressure.ai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HealthTestTest {

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Takes the anxiety test of 7 questions, answering the third option (2 points) each time. */
    @Test
    public void answeredToTheEndShowsScoreAndItsLevel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonTestCheckupActivity.class);
        CommonTestCheckupActivity checkup = open(CommonTestCheckupActivity.class, intent.putExtra("KEY_TEST_TYPE", 8));
        assertEquals("7 questions • 2 min", text(checkup, R.id.tv_info));
        checkup.findViewById(R.id.btn_start).performClick();

        TestDetailActivity detail = open(TestDetailActivity.class, shadowOf(checkup).getNextStartedActivity());
        for (int i = 0; i < 7; i++) {
            assertEquals((i + 1) + "/7", text(detail, R.id.tv_question_counter));
            ((ViewGroup) detail.findViewById(R.id.answer_container)).getChildAt(2).performClick();
            detail.findViewById(i == 0 ? R.id.btn_start : R.id.btn_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        CommonTestResultActivity result = open(CommonTestResultActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("14", text(result, R.id.tv_score_value));
        assertEquals("Moderate", text(result, R.id.tv_result_level));
    }

    /** The main depression test (type 0) has 21 questions, the main anxiety test (type 1) 7. */
    @Test
    public void mainTestsCountTheirOwnQuestions() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestDetailActivity.class);
        assertEquals("1/21", text(open(TestDetailActivity.class, intent.putExtra("KEY_TEST_TYPE", 0)), R.id.tv_question_counter));
        assertEquals("1/7", text(open(TestDetailActivity.class, intent.putExtra("KEY_TEST_TYPE", 1)), R.id.tv_question_counter));
    }
}
