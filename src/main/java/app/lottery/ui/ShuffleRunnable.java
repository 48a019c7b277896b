/*
 * Posted by ShuffleTask; runs one RandomFragment.drawBalls call for the task's fragment on the
 * handler's thread.
 */
package app.lottery.ui;

public class ShuffleRunnable implements Runnable {
    public final ShuffleTask task;

    public ShuffleRunnable(ShuffleTask shuffleTask) {

        task = shuffleTask;
    }

    @Override
    public void run() {
        RandomFragment.drawBalls(task.fragment);
    }
}
