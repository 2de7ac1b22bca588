package com.welvavik.pressure.bp.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.ChatConfig;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.aidoctor.AiDoctorHistoryListActivity;
import com.welvavik.pressure.bp.ui.aidoctor.AiDoctorListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import aichat.ChatStandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChattingActivityTest {
    private ChatStandInServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 is passed, and the base URL that results is read back and stored under the chat
        // config's property key, so the chat requests go to this server.
        server = new ChatStandInServer(0).start();
        System.setProperty(ChatConfig.BASE_URL_PROPERTY, server.getBaseUrl());
        // Ten credits, so each test can check how many its sends used.
        AppSettings.addCredits(RuntimeEnvironment.getApplication(), 10);
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property keeps a later test from inheriting this server's URL.
        System.clearProperty(ChatConfig.BASE_URL_PROPERTY);
    }

    @Test
    public void chatWithDoctorGetsRepliesAndStaysInHistory() {
        Activity list = Robolectric.buildActivity(AiDoctorListActivity.class).setup().get();
        RecyclerView doctors = list.findViewById(R.id.recycler_view);
        // Laid out by hand so the doctor list has child views to click.
        layout(doctors);
        doctors.getChildAt(0).performClick();
        Activity chat = open(shadowOf(list).getNextStartedActivity());

        send(chat, "Is 135 over 85 high?");
        // The first reply has arrived once the list holds two or more texts and the waiting text
        // is gone.
        waitUntil(() -> texts(chat).size() >= 2 && !texts(chat).contains(waitingText(chat)));
        send(chat, "Should I walk more?");
        waitUntil(() -> messageTexts(chat).size() >= 4);

        List<String> shown = messageTexts(chat);
        assertEquals("Is 135 over 85 high?", shown.get(0));
        assertTrue(shown.get(1).contains("Is 135 over 85 high?"));
        assertEquals("Should I walk more?", shown.get(2));
        assertTrue(shown.get(3).contains("Should I walk more?"));
        // One credit for each answered message: 10 − 2 = 8.
        assertEquals(8, AppSettings.getCredits(chat));

        Activity history = Robolectric.buildActivity(AiDoctorHistoryListActivity.class).setup().get();
        RecyclerView chats = history.findViewById(R.id.rv_history);
        // The history list fills after it loads, so its single chat is awaited before layout.
        waitUntil(() -> chats.getAdapter().getItemCount() == 1);
        layout(chats);
        chats.getChildAt(0).performClick();
        Activity reopened = open(shadowOf(history).getNextStartedActivity());
        waitUntil(() -> messageTexts(reopened).size() == 4);
        // Reopened from history, the chat shows the same four bubbles in the same order.
        assertEquals(shown, messageTexts(reopened));
    }

    @Test
    public void emptyMessageSendsNothing() {
        Activity chat = Robolectric.buildActivity(ChattingActivity.class).setup().get();
        send(chat, "   ");
        idle();
        // A blank message starts no wait for a reply and spends no credit.
        assertFalse(texts(chat).contains(waitingText(chat)));
        assertEquals(10, AppSettings.getCredits(chat));
    }

    /** The stand-in's reply counts the user turns it was sent: a regenerated question goes once. */
    @Test
    public void withTheServerStoppedTheChatOffersRegenerateWhichAsksTheQuestionOnce() throws Exception {
        // With the server down, the message cannot be answered.
        server.stop();
        Activity chat = Robolectric.buildActivity(ChattingActivity.class).setup().get();
        send(chat, "Hello doctor");
        waitUntil(() -> messageTexts(chat).contains("Hello doctor"));
        // Advancing the main looper's clock by the reply timeout lets the timeout fire without
        // real waiting. After it, the regenerate button shows and the question stays in the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ChattingActivity.REPLY_TIMEOUT_MS));
        assertTrue(texts(chat).contains(chat.getString(R.string.chat_regenerate)));
        assertTrue(messageTexts(chat).contains("Hello doctor"));

        // The new server has its own URL, which is set again before regenerating.
        server = new ChatStandInServer(0).start();
        System.setProperty(ChatConfig.BASE_URL_PROPERTY, server.getBaseUrl());
        chat.findViewById(R.id.btn_regenerate).performClick();
        // Two bubbles: the question is not added a second time.
        waitUntil(() -> messageTexts(chat).size() == 2);
        assertEquals("Hello doctor", messageTexts(chat).get(0));
        assertTrue(messageTexts(chat).get(1).startsWith("About \"Hello doctor\" (question 1)"));
    }

    private static Activity open(Intent intent) {
        return Robolectric.buildActivity(ChattingActivity.class, intent).setup().get();
    }

    private static void send(Activity chat, String text) {
        ((TextView) chat.findViewById(R.id.et_message)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
    }

    private static String waitingText(Activity chat) {
        return chat.getString(R.string.chat_waiting);
    }

    /** The texts of the message bubbles, oldest first. */
    private static List<String> messageTexts(Activity chat) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = chat.findViewById(R.id.rv_messages);
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView message = rv.getChildAt(i).findViewById(R.id.tv_message);
            if (message != null) {
                out.add(message.getText().toString());
            }
        }
        return out;
    }

    /**
     * Every visible text in the message list, including the waiting and regenerate texts the tests
     * look for.
     */
    private static List<String> texts(Activity chat) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = chat.findViewById(R.id.rv_messages);
        layout(rv);
        collect(rv, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Visibility is checked only on text views, so a hidden group is still walked.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void layout(View view) {
        // Measures and places the view at 1080 × 4000 px so the RecyclerView binds rows. Only rows
        // that fit in that height get views.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitUntil(BooleanSupplier condition) {
        // The deadline is ten seconds of wall time, since replies come from the server on other
        // threads and not from the looper alone.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Each pass runs the main looper's pending tasks before checking, so posted results
            // reach the views.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }
}
