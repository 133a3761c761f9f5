/*
 * Runs the app in Robolectric as a phone would, starting at Launcher and following each activity
 * it starts until StartActivity comes up. The stub servers are started before the first activity
 * is built. Each loop turn waits for the next started intent, prints the current screen's texts,
 * then builds the named class with that intent. At the end the main screen settles, its texts are
 * printed and its decor view is drawn into a PNG.
 */
package ru.pelrarix.caseopenner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServers;

/**
 * The start, not a test: `mvn -B test -Dtest=RunApp` launches Launcher as a phone does, follows
 * each started activity, prints each screen's texts and saves the last screen to
 * target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        StubServers.start();
        Activity screen = Robolectric.buildActivity(Launcher.class).setup().get();
        while (!(screen instanceof StartActivity)) {
            Intent next = waitForNextActivity(screen);
            printScreen(screen);
            // The intent is passed to the new activity so its extras carry over; asSubclass throws
            // ClassCastException if the named class is not an Activity.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        // 2000 ms means 40 looper steps of 50 ms, with 10 ms of real sleep each.
        settle(2000);
        printScreen(screen);
        saveScreenshot(screen, new File("target/screens/start.png"));
    }

    /** Lets the looper, the posted delays and the background tasks run until a screen starts. */
    private static Intent waitForNextActivity(Activity screen) throws InterruptedException {
        // 600 tries of settle(100) give 60 s of looper time and about 12 s of real sleep before
        // the failure.
        for (int i = 0; i < 600; i++) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            settle(100);
        }
        throw new AssertionError("no screen followed " + screen.getClass().getSimpleName());
    }

    /**
     * The loop rounds up to whole 50 ms steps: 100 gives 2 steps, 120 gives 3. Each real sleep
     * lets background threads progress before the main looper runs the tasks that fall due.
     */
    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void printScreen(Activity screen) {
        System.out.println("==== " + screen.getClass().getSimpleName());
        // The title line is printed only when a support action bar exists.
        if (screen instanceof AppCompatActivity && ((AppCompatActivity) screen).getSupportActionBar() != null) {
            System.out.println("[action bar] " + ((AppCompatActivity) screen).getSupportActionBar().getTitle());
        }
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextView subclasses, so their labels print too; empty texts
        // are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void saveScreenshot(Activity screen, File file) throws Exception {
        View root = screen.getWindow().getDecorView();
        // The decor view must already be laid out: with a zero width or height, createBitmap
        // throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getPath());
    }
}
