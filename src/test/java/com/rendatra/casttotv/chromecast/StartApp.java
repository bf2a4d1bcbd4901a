/*
 * Follows the app's own chain of started activities from the launcher intent until a screen starts
 * nothing further, then reports that screen. Each pass builds and resumes one activity, lets the
 * main looper run long enough for delayed opens to fire, and takes the intent that activity
 * started as the next one to follow. The final screen is read through its decor view: printTexts
 * walks it recursively, and the same view is drawn into a bitmap.
 */
package com.rendatra.casttotv.chromecast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README), not one of the tests: does the host's part of starting the app:
 * launches the manifest's launcher activity, starts each screen the app asks for until one stays,
 * prints the texts of that screen and saves a screenshot of it (system property
 * casttotv.screenshot, default start-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            // The component class named by the intent is loaded and checked to be an Activity, so
            // a name of another kind fails here with ClassCastException.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, postCreate, resume and visible, so the screen is laid
            // out and its onResume work has run.
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Three seconds of looper time, more than the splash's 1500 ms delay, so a postDelayed
            // open has already started its activity before the check below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Takes the next intent the screen started, or null when it started none, which ends
            // the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Sized from the decor view as laid out by setup(); the native graphics mode makes drawing
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = System.getProperty("casttotv.screenshot", "start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped together with all its children, so only
        // texts a user could see are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses are included; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
