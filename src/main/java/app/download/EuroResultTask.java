package app.download;

/**
 * Carries the downloaded CSV body to the main thread and passes it, with the callback's listener,
 * to EuroDownloader.saveCsv.
 */
public class EuroResultTask implements Runnable {
    public final EuroCallback owner;
    public final String body;

    @Override
    public void run() {
        owner.downloader.saveCsv(body, owner.listener);
    }

    public EuroResultTask(EuroCallback callback, String responseDataString) {
        this.owner = callback;
        this.body = responseDataString;
    }
}
