package app.download;

/**
 * Carries the downloaded CSV body to the main thread and passes it, with the callback's listener,
 * to ThunderDownloader.saveCsv.
 */
public class ThunderResultTask implements Runnable {
    public final ThunderCallback owner;
    public final String body;

    @Override
    public void run() {
        owner.downloader.saveCsv(body, owner.listener);
    }

    public ThunderResultTask(ThunderCallback callback, String responseDataString) {
        this.owner = callback;
        this.body = responseDataString;
    }
}
