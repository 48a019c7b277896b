/*
 * Downloads the Life draw-history CSV with OkHttp. After LifeCallback and LifeResultTask have
 * moved the body back to the main thread, it imports the CSV and reloads the SetForLifeFragment
 * draw list.
 */
package app.download;

import android.app.Activity;
import android.util.Log;

import com.alvedex.lotto.Utils;

import app.lotto.results.SetForLifeFragment;
import app.lotto.results.SetForLifeLoaderCallback;

import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.Request;

public class LifeDownloader {

    public interface LifeListener { }

    public OkHttpClient client = new OkHttpClient();
    public Activity activity;

    public LifeDownloader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the main thread. The listener must be a SetForLifeLoaderCallback so its fragment can
     * be reloaded. Any exception, including a failed import or a wrong listener type, is printed,
     * and no reload happens.
     */
    public final void saveCsv(String data, LifeListener baseListener) {
        try {
            Utils.importLifeCsv(data);
            SetForLifeLoaderCallback listener = (SetForLifeLoaderCallback)baseListener;
            SetForLifeFragment.reloadDraws(listener.fragment);
        } catch (Exception e) {e.printStackTrace();}
    }

    public void download(LifeListener listener) {
        Log.d("LifeConnect", "DownloadResult");
        Request.Builder builder = new Request.Builder();
        builder.url("https://www.national-lottery.co.uk/results/set-for-life/draw-history/csv");
        Request request = builder.build();
        Call call = client.newCall(request);
        LifeCallback callback = new LifeCallback(this, listener);
        // The request is asynchronous, so download returns before any response arrives.
        call.enqueue(callback);
    }
}
