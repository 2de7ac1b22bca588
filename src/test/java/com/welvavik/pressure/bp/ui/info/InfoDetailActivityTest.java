/*
 * Opens the info category screen for type 1 and checks it lists as many entries as the blood-sugar
 * list. It then taps the second entry, builds the article screen from the intent that tap started,
 * and checks every question and answer row against the string arrays that entry names.
 */
package com.welvavik.pressure.bp.ui.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.beans.InfoCateModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfoDetailActivityTest {

    /**
     * The looper is idled first so rows from earlier actions are laid out.
     * findViewHolderForAdapterPosition returns null for a position that has no laid-out row, so
     * only positions on screen can be read here.
     */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void articleOfACategoryShowsItsQuestionsAndAnswers() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoDetailItemActivity.class)
                .putExtra(InfoDetailItemActivity.EXTRA_INFO_TYPE, 1);
        InfoDetailItemActivity category = Robolectric.buildActivity(InfoDetailItemActivity.class, intent).setup().get();
        RecyclerView articles = category.findViewById(R.id.rv_content);
        // Type 1 is expected to list the blood-sugar entries.
        assertEquals(InfoHelper.getBloodSugarList().size(), articles.getAdapter().getItemCount());
        row(articles, 1).performClick();

        // The article is built from the intent the category screen started, so the extras that
        // screen put in it reach the article unchanged.
        InfoDetailActivity article = Robolectric.buildActivity(InfoDetailActivity.class,
                shadowOf(category).getNextStartedActivity()).setup().get();
        InfoCateModel model = InfoHelper.getBloodSugarList().get(1);
        // The model holds array resource ids, and index i of the two arrays pairs a question with
        // its answer.
        String[] questions = article.getResources().getStringArray(model.getSubTitleArr());
        String[] answers = article.getResources().getStringArray(model.getSubDescArr());
        RecyclerView content = article.findViewById(R.id.rv_content);
        assertEquals(questions.length, content.getAdapter().getItemCount());
        for (int i = 0; i < questions.length; i++) {
            View qa = row(content, i);
            assertEquals(questions[i], ((TextView) qa.findViewById(R.id.tv_question)).getText().toString());
            assertEquals(answers[i], ((TextView) qa.findViewById(R.id.tv_content)).getText().toString());
        }
    }
}
