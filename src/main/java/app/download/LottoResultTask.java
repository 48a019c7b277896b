package app.download;

/**
 * Carries the downloaded CSV body to the main thread and passes it, with the callback's listener,
 * to LottoDownloader.saveCsv.
 */
public class LottoResultTask implements Runnable {
    public final LottoCallback owner;
    public final String body;

    @Override
    public void run() {
        owner.downloader.saveCsv(body, owner.listener);
    }

    public LottoResultTask(LottoCallback callback, String responseDataString) {
        this.owner = callback;
        this.body = responseDataString;
    }
}
