/*
 * Receives the draw-history response on an OkHttp background thread and passes a successful body
 * to the main thread as a LifeResultTask, where it is imported.
 */
package app.download;

import android.os.Handler;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public class LifeCallback implements Callback {

    public final LifeDownloader downloader;
    public final LifeDownloader.LifeListener listener;
    public Handler handler;

    public LifeCallback(LifeDownloader download, LifeDownloader.LifeListener listener) {
        this.downloader = download;
        this.listener = listener;
        // Uses the main looper of the application context, so the posted task runs on the UI
        // thread.
        this.handler = new Handler(downloader.activity.getApplicationContext().getMainLooper());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseDataString = response.body().string();
        // Any status outside the 2xx range drops the body, and nothing is imported or reloaded.
        if (!response.isSuccessful()) return; // an error page is no draw history
        handler.post(new LifeResultTask(this, responseDataString));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Network failures are only logged; the listener hears nothing.
        e.printStackTrace();
    }
}
