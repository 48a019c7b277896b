package app.download;

import android.os.Handler;

import e.I;

import java.io.IOException;

/**
 * Gets the request outcome off the main thread and moves the body text onto the main looper.
 */
public class EuroCallback implements e.f_2 {

    public final EuroDownloader downloader;
    public final EuroDownloader.EuroListener listener;
    public Handler handler;

    public EuroCallback(EuroDownloader download, EuroDownloader.EuroListener listener) {
        this.downloader = download;
        this.listener = listener;
        // This handler uses the main looper, so saveCsv and the fragment reload run on the main
        // thread.
        this.handler = new Handler(downloader.activity.getApplicationContext().getMainLooper());
    }

    @Override
    public void a(e.e_2 call, I response) {
        String responseDataString = response.g.k();
        handler.post(new EuroResultTask(this, responseDataString));
    }

    @Override
    public void a(e.e_2 call, IOException e) {
        // A failure is only printed. The listener is never told, so no reload follows.
        e.printStackTrace();
    }
}
