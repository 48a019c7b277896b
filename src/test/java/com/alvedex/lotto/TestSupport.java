package com.alvedex.lotto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import b.y.O;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: settle the main looper, lay a screen out, and start each test afresh. */
final class TestSupport {
    private TestSupport() {
    }

    /** Runs what is queued on the main looper, layout passes included. */
    static void settle(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a second pass, drawing each frame, so animations such as the drawer's run to their end. */
    static void animate(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            root.draw(canvas);
        }
    }

    /** Draws the settled window into target/screens/NAME. */
    static File saveScreen(Activity activity, String name) throws IOException {
        settle(activity);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Closes the database a test opened, so the next test opens and seeds its own. */
    static void reset() {
        if (O.c_4 != null) {
            O.c_4.close();
            O.c_4 = null;
        }
    }
}
