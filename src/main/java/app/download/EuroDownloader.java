/*
 * Downloads the Euro draw-history CSV with OkHttp. After EuroCallback and EuroResultTask have
 * moved the body back to the main thread, it imports the CSV and reloads the fragment's draw list.
 */
package app.download;

import android.app.Activity;
import android.util.Log;

import com.alvedex.lotto.Utils;

import app.lotto.results.EuroFragment;
import app.lotto.results.EuroLoaderCallback;

import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.Request;

public class EuroDownloader {

    public interface EuroListener { }

    public OkHttpClient client = new OkHttpClient();
    public Activity activity;

    public EuroDownloader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the main thread. The listener must be an EuroLoaderCallback so its fragment can be
     * reloaded. Any exception, including a failed import or a wrong listener type, is printed, and
     * no reload happens.
     */
    public final void saveCsv(String data, EuroListener baseListener) {
        try {
            Utils.importEuroCsv(data);
            EuroLoaderCallback listener = (EuroLoaderCallback)baseListener;
            EuroFragment.reloadDraws(listener.fragment);
        } catch (Exception e) {e.printStackTrace();}
    }

    public void download(EuroListener listener) {
        Log.d("EuroConnect", "DownloadResult");
        Request.Builder builder = new Request.Builder();
        builder.url("https://www.national-lottery.co.uk/results/euromillions/draw-history/csv");
        Request request = builder.build();
        Call call = client.newCall(request);
        EuroCallback callback = new EuroCallback(this, listener);
        // The request is asynchronous, so download returns before any response arrives.
        call.enqueue(callback);
    }
}
