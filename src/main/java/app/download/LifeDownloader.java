package app.download;

import android.app.Activity;
import android.util.Log;

import b.y.O;

import app.lotto.results.SetForLifeFragment;
import app.lotto.results.SetForLifeLoaderCallback;

import e.C;
import e.E;
import e.F;

public class LifeDownloader {

    public interface LifeListener { }

    public C client = new C();
    public Activity activity;

    public LifeDownloader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the main thread. Any exception, including a listener that is not a
     * SetForLifeLoaderCallback, is printed and swallowed, so the fragment is not reloaded.
     */
    public final void saveCsv(String data, LifeListener baseListener) {
        try {
            O.b(data);
            SetForLifeLoaderCallback listener = (SetForLifeLoaderCallback)baseListener;
            SetForLifeFragment.reloadDraws(listener.fragment);
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Returns at once. The result arrives later through LifeCallback.
     */
    public void download(LifeListener listener) {
        Log.d("LifeConnect", "DownloadResult");
        F.a_2 builder = new F.a_2();
        builder.a("https://www.national-lottery.co.uk/results/set-for-life/draw-history/csv");
        F request = builder.a();
        e.e_2 call = client.a(request);
        LifeCallback callback = new LifeCallback(this, listener);
        ((E)call).a(callback);
    }
}
