package app.download;

import android.app.Activity;
import android.util.Log;

import b.y.O;

import app.lotto.results.ThunderFragment;
import app.lotto.results.ThunderLoadCallback;

import e.C;
import e.E;
import e.F;

public class ThunderDownloader {

    public interface ThunderListener { }

    public C client = new C();
    public Activity activity;

    public ThunderDownloader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the main thread. Any exception, including a listener that is not a
     * ThunderLoadCallback, is printed and swallowed, so the list is not refreshed.
     */
    public final void saveCsv(String data, ThunderListener baseListener) {
        try {
            O.d(data);
            ThunderLoadCallback listener = (ThunderLoadCallback)baseListener;
            ThunderFragment.refreshThunderList(listener.fragment);
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Returns at once. The result arrives later through ThunderCallback.
     */
    public void download(ThunderListener listener) {
        Log.d("ThunderConnect", "DownloadResult");
        F.a_2 builder = new F.a_2();
        builder.a("https://www.national-lottery.co.uk/results/thunderball/draw-history/csv");
        F request = builder.a();
        e.e_2 call = client.a(request);
        ThunderCallback callback = new ThunderCallback(this, listener);
        ((E)call).a(callback);  //<-- Sending request
    }
}
