/*
 * Downloads the Thunder draw-history CSV with OkHttp. After ThunderCallback and ThunderResultTask
 * have moved the body back to the main thread, it imports the CSV and refreshes the
 * ThunderFragment list.
 */
package app.download;

import android.app.Activity;
import android.util.Log;

import com.alvedex.lotto.Utils;

import app.lotto.results.ThunderFragment;
import app.lotto.results.ThunderLoadCallback;

import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.Request;

public class ThunderDownloader {

    public interface ThunderListener { }

    public OkHttpClient client = new OkHttpClient();
    public Activity activity;

    public ThunderDownloader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the main thread. The listener must be a ThunderLoadCallback so its fragment can be
     * refreshed. Any exception, including a failed import or a wrong listener type, is printed,
     * and no refresh happens.
     */
    public final void saveCsv(String data, ThunderListener baseListener) {
        try {
            Utils.importThunderCsv(data);
            ThunderLoadCallback listener = (ThunderLoadCallback)baseListener;
            ThunderFragment.refreshThunderList(listener.fragment);
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Returns before any response arrives; a failed request is only logged by ThunderCallback.
     */
    public void download(ThunderListener listener) {
        Log.d("ThunderConnect", "DownloadResult");
        Request.Builder builder = new Request.Builder();
        builder.url("https://www.national-lottery.co.uk/results/thunderball/draw-history/csv");
        Request request = builder.build();
        Call call = client.newCall(request);
        ThunderCallback callback = new ThunderCallback(this, listener);
        call.enqueue(callback);  //<-- Sending request
    }
}
