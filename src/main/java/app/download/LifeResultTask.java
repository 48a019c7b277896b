package app.download;

/**
 * Carries the downloaded CSV body to the main thread and passes it, with the callback's listener,
 * to LifeDownloader.saveCsv.
 */
public class LifeResultTask implements Runnable {
    public final LifeCallback owner;
    public final String body;

    @Override
    public void run() {
        owner.downloader.saveCsv(body, owner.listener);
    }

    public LifeResultTask(LifeCallback callback, String responseDataString) {
        this.owner = callback;
        this.body = responseDataString;
    }
}
