/*
 * Shuffles seven lottery balls on screen. The Start button toggles a java.util.Timer that fires
 * every 100 ms. Each tick, ShuffleTask posts a ShuffleRunnable to the main looper, and that
 * runnable calls drawBalls to write seven distinct numbers from 1 to 49 onto the seven buttons.
 * The timer field is the shared on/off state: null means stopped, and drawBalls returns at once
 * when it is null. onPause and onDestroyView both stop the timer.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.alvedex.lotto.national_lottery.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;

public class RandomFragment extends Fragment {

    public Button ball1;
    public Button ball2;
    public Button ball3;
    public Button ball4;
    public Button ball5;
    public Button ball6;
    public Button ball7;

    public Button startButton;
    /**
     * Null while stopped; toggleTimer and stopTimer are its only writers.
     */
    public Timer timer = null;

    public static void drawBalls(RandomFragment fragment) {
        // Runnables posted before stopTimer can still arrive here; this check drops them.
        if (fragment.timer == null)
            return;

        Random random = new Random();

        List<Integer> balls = new ArrayList<>();
        int maxBalls = 49;
        for (int i = 0; i < 7; i++) {
            int val;
            do {
                // nextInt(49) gives 0 to 48, so val is 1 to 49. A repeat such as a second 17 is
                // drawn again, and because only 7 of the 49 values are needed, the loop always
                // ends.
                val = 1 + random.nextInt(maxBalls);
            } while (balls.contains(val));

            balls.add(val);
        }


        fragment.setBallNumber(fragment.ball1, balls.get(0));
        fragment.setBallNumber(fragment.ball2, balls.get(1));
        fragment.setBallNumber(fragment.ball3, balls.get(2));
        fragment.setBallNumber(fragment.ball4, balls.get(3));
        fragment.setBallNumber(fragment.ball5, balls.get(4));
        fragment.setBallNumber(fragment.ball6, balls.get(5));
        fragment.setBallNumber(fragment.ball7, balls.get(6));
    }

    public final void setBallNumber(Button ball, int number) {
        if (getContext() == null)
            return;

        if (getContext() != null) {
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
            ball.setText(String.format(Locale.ENGLISH, "%d", number));
        }
    }

    @Override
    public void onDestroyView() {
        stopTimer();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        stopTimer();
        startButton.setText("Start");

        super.onPause();
    }

    public static void toggleTimer(RandomFragment fragment) {
        if (fragment.timer == null) {
            // Timer runs its tasks on a background thread, so this main-looper handler carries
            // each draw back to the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            fragment.timer = new Timer();
            long sampleTime = 100L;
            fragment.timer.scheduleAtFixedRate(new ShuffleTask(fragment, handler), sampleTime, sampleTime);
            fragment.startButton.setText("Stop");
        } else {
            fragment.stopTimer();
            fragment.startButton.setText("Start");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lotto_random, container, false);
        ImageButton imgBack = view.findViewById(R.id.imageButtonBack);
        imgBack.setOnClickListener(new RandomBackListener(this));

        ball1 = view.findViewById(R.id.imageView1);
        ball2 = view.findViewById(R.id.imageView2);
        ball3 = view.findViewById(R.id.imageView3);
        ball4 = view.findViewById(R.id.imageView4);
        ball5 = view.findViewById(R.id.imageView5);
        ball6 = view.findViewById(R.id.imageView6);
        ball7 = view.findViewById(R.id.imageView7);

        ball1.setText("_");
        ball2.setText("_");
        ball3.setText("_");
        ball4.setText("_");
        ball5.setText("_");
        ball6.setText("_");
        ball7.setText("_");

        startButton = view.findViewById(R.id.btnStart);
        startButton.setText("Start");
        startButton.setOnClickListener(new RandomStartListener(this));

        return view;
    }

    public final void stopTimer() {
        if (timer != null) {
            // cancel() stops future runs, and a cancelled Timer cannot schedule again, so the
            // field is cleared and the next toggleTimer builds a new one.
            timer.cancel();
            timer = null;
        }
    }
}
