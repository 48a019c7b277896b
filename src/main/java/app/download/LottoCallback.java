package app.download;

import android.os.Handler;

import e.I;

import java.io.IOException;

/**
 * Gets the request outcome off the main thread and moves the body onto the main looper, so list
 * refreshes happen there.
 */
public class LottoCallback implements e.f_2 {

    public final LottoDownloader downloader;
    public final LottoDownloader.LottoListener listener;
    public Handler handler;

    public LottoCallback(LottoDownloader download, LottoDownloader.LottoListener listener) {
        this.downloader = download;
        this.listener = listener;
        this.handler = new Handler(downloader.activity.getApplicationContext().getMainLooper());
    }

    @Override
    public void a(e.e_2 call, I response) {
        String responseDataString = response.g.k();//<-- Get network response here
        handler.post(new LottoResultTask(this, responseDataString));        //<-- Posting to UI thread here
    }

    @Override
    public void a(e.e_2 call, IOException e) {
        // The listener is never told about a failure, so the list is not refreshed.
        e.printStackTrace();
        //<-- Here if something goes wrong
    }

}
