/*
 * Download callback handed to EuroDownloader; its only state is the EuroFragment that started the
 * download.
 */
package app.lotto.results;

import app.download.EuroDownloader;

public class EuroLoaderCallback implements EuroDownloader.EuroListener {
    public final EuroFragment fragment;

    public EuroLoaderCallback(EuroFragment fragment) {
        this.fragment = fragment;

    }
}
