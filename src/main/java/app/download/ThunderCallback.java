package app.download;

import android.os.Handler;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

/**
 * Gets the request outcome off the main thread and moves the body onto the main looper, so the
 * list refresh happens there.
 */
public class ThunderCallback implements Callback {

    public final ThunderDownloader downloader;
    public final ThunderDownloader.ThunderListener listener;
    public Handler handler;

    public ThunderCallback(ThunderDownloader download, ThunderDownloader.ThunderListener listener) {
        this.downloader = download;
        this.listener = listener;
        this.handler = new Handler(downloader.activity.getApplicationContext().getMainLooper());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseDataString = response.body().string();//<-- Get network response here
        if (!response.isSuccessful()) return; // an error page is no draw history
        handler.post(new ThunderResultTask(this, responseDataString));        //<-- Posting to UI thread here
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The listener is never told about a failure, so the Thunderball list is not refreshed.
        e.printStackTrace();
        //<-- Here if something goes wrong
    }

}
