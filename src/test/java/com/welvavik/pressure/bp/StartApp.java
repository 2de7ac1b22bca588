package com.welvavik.pressure.bp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.worker.WorkTestDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.time.Duration;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The README's start command (mvn test -Dtest=StartApp): starts the app from its launcher under
 * Robolectric and follows it screen by screen to MainActivity, printing each screen's visible
 * texts (also to target/start-screens/screens.txt) and saving a PNG of it there. A first run
 * passes the language, disclaimer and intro screens with their own buttons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final File outDir = new File("target/start-screens");
    private int screen;

    @Test
    public void startFromLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WorkTestDriver.init(context);
        // The home guide's finger floats forever: frames run only as the test advances the clock.
        ShadowChoreographer.setPaused(true);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        while (!(activity instanceof MainActivity)) {
            // Lets the screen lay itself out before it is shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            show(activity);
            if (activity.findViewById(R.id.btn_confirm) != null) {
                activity.findViewById(R.id.btn_confirm).performClick();
            } else if (activity.findViewById(R.id.btn_continue) != null) {
                activity.findViewById(R.id.btn_continue).performClick();
            } else if (activity.findViewById(R.id.btn_next) != null) {
                // The intro: Next shows each page in turn, and the last page's button leaves it.
                activity.findViewById(R.id.btn_next).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                while (shadowOf(activity).peekNextStartedActivity() == null) {
                    show(activity);
                    activity.findViewById(R.id.btn_next).performClick();
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                }
            }
            // The splash's timers tick on a real clock.
            Activity current = activity;
            WorkTestDriver.waitFor(() -> shadowOf(current).peekNextStartedActivity() != null);
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        show(activity);
        assertEquals(MainActivity.class, activity.getClass());
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        String line = "== " + activity.getClass().getSimpleName() + ":" + texts;
        System.out.println(line);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        outDir.mkdirs();
        File png = new File(outDir, (++screen) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (FileWriter log = new FileWriter(new File(outDir, "screens.txt"), screen > 1)) {
            log.write(line + "\n   " + png.getPath() + "\n");
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
