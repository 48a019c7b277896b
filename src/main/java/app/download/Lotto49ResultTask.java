package app.download;

/**
 * Runs on the main thread. It hands one day's response body, with that day and the listener from
 * its callback, to Lotto49Downloader.saveResult for parsing and storage.
 */
public class Lotto49ResultTask implements Runnable {
    public final Lotto49Callback owner;
    public final String body;

    public Lotto49ResultTask(Lotto49Callback callback, String responseDataString) {
        this.owner = callback;
        this.body = responseDataString;
    }

    @Override
    public void run() {
        Lotto49Downloader.saveResult(owner.downloader, owner.date, body, owner.listener);
    }
}
