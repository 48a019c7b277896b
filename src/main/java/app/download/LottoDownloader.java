/*
 * Downloads the Lotto draw-history CSV with OkHttp. After LottoCallback and LottoResultTask have
 * moved the body back to the main thread, it imports the CSV and refreshes the LottoFragment list.
 */
package app.download;

import android.app.Activity;
import android.util.Log;

import com.alvedex.lotto.Utils;

import app.lotto.results.LottoFragment;
import app.lotto.results.LottoLoadCallback;

import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.Request;

public class LottoDownloader {

    public interface LottoListener { }

    public OkHttpClient client = new OkHttpClient();
    public Activity activity;

    public LottoDownloader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the main thread. The listener must be a LottoLoadCallback so its fragment can be
     * refreshed. Any exception, including a failed import or a wrong listener type, is printed,
     * and no refresh happens.
     */
    public final void saveCsv(String data, LottoListener baseListener) {
        try {
            Utils.importLottoCsv(data);
            LottoLoadCallback listener = (LottoLoadCallback)baseListener;
            LottoFragment.refreshLottoList(listener.fragment);
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Returns before any response arrives; a failed request is only logged by LottoCallback.
     */
    public void download(LottoListener listener) {
        Log.d("LottoConnect", "DownloadResult");
        Request.Builder builder = new Request.Builder();
        builder.url("https://www.national-lottery.co.uk/results/lotto/draw-history/csv");
        Request request = builder.build();
        Call call = client.newCall(request);
        LottoCallback callback = new LottoCallback(this, listener);
        call.enqueue(callback);  //<-- Sending request
    }
}
