/*
 * Shows the splash layout and, after SPLASH_DELAY_MS on the main looper, opens the next screen
 * chosen by the FIRST_OPEN_APP preference. The one pending open is posted in onCreate and taken
 * back in onDestroy, so it never runs after the activity is gone.
 */
package com.rendatra.casttotv.chromecast.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.rendatra.casttotv.chromecast.databinding.ActivitySplashScreenBinding;
import com.rendatra.casttotv.chromecast.utils.AppPreferences;
import com.rendatra.casttotv.chromecast.utils.Constant;

/**
 * The launcher. After a short splash it opens the first-run how-to screen until the user has
 * passed it once, and the main screen after that.
 */
public class SplashScreenActivity extends AppCompatActivity {
    private static final long SPLASH_DELAY_MS = 1500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field because removeCallbacks matches the exact instance that was posted; a method
     * reference written again in onDestroy would be a different object.
     */
    private final Runnable openNext = this::openNextScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashScreenBinding binding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        handler.postDelayed(openNext, SPLASH_DELAY_MS);
    }

    @Override
    protected void onDestroy() {
        // Closed (back) or recreated (rotation) during the splash: the pending open goes with it
        handler.removeCallbacks(openNext);
        super.onDestroy();
    }

    private void openNextScreen() {
        Intent intent;
        // With no stored value the default true applies, so a fresh install sees the how-to;
        // nothing here stores false, so the how-to is shown until some other code does.
        if (AppPreferences.getInstance(this).getData(Constant.FIRST_OPEN_APP, true)) {
            intent = new Intent(this, HelpActivity.class);
            intent.putExtra(Constant.DISPLAY_HOW_TO_USE, true);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        // Finishing drops the splash from the back stack, so back from the next screen does not
        // return here.
        finish();
    }
}
