package app.download;

import android.os.Handler;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

/**
 * Gets the request outcome off the main thread and moves the body onto the main looper, so list
 * refreshes happen there.
 */
public class LottoCallback implements Callback {

    public final LottoDownloader downloader;
    public final LottoDownloader.LottoListener listener;
    public Handler handler;

    public LottoCallback(LottoDownloader download, LottoDownloader.LottoListener listener) {
        this.downloader = download;
        this.listener = listener;
        this.handler = new Handler(downloader.activity.getApplicationContext().getMainLooper());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseDataString = response.body().string();//<-- Get network response here
        if (!response.isSuccessful()) return; // an error page is no draw history
        handler.post(new LottoResultTask(this, responseDataString));        //<-- Posting to UI thread here
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The listener is never told about a failure, so the list is not refreshed.
        e.printStackTrace();
        //<-- Here if something goes wrong
    }

}
