/*
 * Callback passed to LifeDownloader; its only state is the SetForLifeFragment that asked for the
 * download.
 */
package app.lotto.results;

import app.download.LifeDownloader;

public class SetForLifeLoaderCallback implements LifeDownloader.LifeListener {
    public final SetForLifeFragment fragment;

    public SetForLifeLoaderCallback(SetForLifeFragment fragment) {
        this.fragment = fragment;
    }

}
