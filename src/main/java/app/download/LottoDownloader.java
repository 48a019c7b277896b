package app.download;

import android.app.Activity;
import android.util.Log;

import b.y.O;

import app.lotto.results.LottoFragment;
import app.lotto.results.LottoLoadCallback;

import e.C;
import e.E;
import e.F;

public class LottoDownloader {

    public interface LottoListener { }

    public C client = new C();
    public Activity activity;

    public LottoDownloader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the main thread. Any exception, including a listener that is not a
     * LottoLoadCallback, is printed and swallowed, so the list is not refreshed.
     */
    public final void saveCsv(String data, LottoListener baseListener) {
        try {
            O.c(data);
            LottoLoadCallback listener = (LottoLoadCallback)baseListener;
            LottoFragment.refreshLottoList(listener.fragment);
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Returns at once. The result arrives later through LottoCallback.
     */
    public void download(LottoListener listener) {
        Log.d("LottoConnect", "DownloadResult");
        F.a_2 builder = new F.a_2();
        builder.a("https://www.national-lottery.co.uk/results/lotto/draw-history/csv");
        F request = builder.a();
        e.e_2 call = client.a(request);
        LottoCallback callback = new LottoCallback(this, listener);
        ((E)call).a(callback);  //<-- Sending request
    }
}
