/*
 * Keeps the ThunderFragment that started a download and is passed as the downloader's listener.
 */
package app.lotto.results;

import app.download.ThunderDownloader;

/** The download listener callback */
public class ThunderLoadCallback implements ThunderDownloader.ThunderListener {
  public final ThunderFragment fragment;

  public ThunderLoadCallback(ThunderFragment fragment) {
    this.fragment = fragment;
  }
}
