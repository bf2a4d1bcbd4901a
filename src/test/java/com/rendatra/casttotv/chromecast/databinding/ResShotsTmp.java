package com.rendatra.casttotv.chromecast.databinding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import com.rendatra.casttotv.chromecast.R;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ResShotsTmp {
    @Test
    public void shots() throws Exception {
        String[] names = System.getProperty("shots").split(",");
        for (String n : names) {
            org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> ctl =
                    org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
            androidx.appcompat.app.AppCompatActivity a = ctl.get();
            a.setTheme(R.style.Theme_CastTVChromecast);
            ctl.create();
            int id = a.getResources().getIdentifier(n, "layout", a.getPackageName());
            a.setContentView(id);
            ctl.start().resume().visible();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            View root = a.getWindow().getDecorView();
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            try (FileOutputStream out = new FileOutputStream("/tmp/shots/" + n + ".png")) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
