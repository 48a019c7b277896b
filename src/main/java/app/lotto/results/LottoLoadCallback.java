/*
 * Keeps the LottoFragment that started a download and is passed as the downloader's listener.
 */
package app.lotto.results;

import app.download.LottoDownloader;

/** The download listener callback */
public class LottoLoadCallback implements LottoDownloader.LottoListener {
  public final LottoFragment fragment;

  public LottoLoadCallback(LottoFragment fragment) {
    this.fragment = fragment;
  }
}
