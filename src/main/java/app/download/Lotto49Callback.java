/*
 * Receives one day's Lotto49 result response on an OkHttp background thread. It posts the body,
 * with the day it was requested for, to the main thread as a Lotto49ResultTask.
 */
package app.download;

import android.os.Handler;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public class Lotto49Callback implements Callback {

    public final Lotto49Downloader downloader;
    /**
     * The requested day, carried along so parseAndSave stamps the draw with it.
     */
    public final String date;
    public final Lotto49Downloader.Lotto49Listener listener;
    public Handler handler;

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseDataString = response.body().string();
        // There is no status check here. A body that isn't JSON or lacks a true success field is
        // turned away later, in parseAndSave.
        handler.post(new Lotto49ResultTask(this, responseDataString));
    }

    public Lotto49Callback(Lotto49Downloader download, String date, Lotto49Downloader.Lotto49Listener listener) {
        this.downloader = download;
        this.date = date;
        this.listener = listener;
        // Uses the main looper, so the parse, the database insert and the reload run on the UI
        // thread.
        this.handler = new Handler(
                Lotto49Downloader.getActivity(downloader)
                        .getApplicationContext().getMainLooper());
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
