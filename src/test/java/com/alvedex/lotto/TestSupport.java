package com.alvedex.lotto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.download.ConfigRepository;
import app.lottery.data.Lotto49Draw;
import app.lottery.ui.Lotto49Fragment;

import com.alvedex.lotto.national_lottery.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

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

    /** Starts Main49Activity, stores the given 49s draws and shows them, as a reload does. */
    static Main49Activity start49(Lotto49Draw... draws) {
        Main49Activity activity = Robolectric.buildActivity(Main49Activity.class).setup().get();
        Utils.db.lotto49Dao().insertionAdapter.insert(Arrays.asList(draws));
        ((Lotto49Fragment) current(activity)).loadResults();
        settle(activity);
        return activity;
    }

    static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Clears the live result and closes the database a test opened, so the next test starts afresh. */
    static void reset() {
        FirebaseApp app = FirebaseApp.getInstance();
        FirebaseDatabase.getInstance(app, app.getOptions().getDatabaseUrl()).getReference("messages").setValue(null);
        shadowOf(Looper.getMainLooper()).idle();
        ConfigRepository.cache = null;
        if (Utils.db != null) {
            Utils.db.close();
            Utils.db = null;
        }
    }
}
