/*
 * Timer task that fires on the Timer's own thread every 100 ms and only posts a ShuffleRunnable,
 * so drawing runs on the handler's looper.
 */
package app.lottery.ui;

import android.os.Handler;

import java.util.TimerTask;

public class ShuffleTask extends TimerTask {
    public final RandomFragment fragment;
    public final Handler handler;

    public ShuffleTask(RandomFragment randomFragment, Handler handler) {

        fragment = randomFragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post(new ShuffleRunnable(this));
    }
}
