/*
 * Keeps a reference to its owning fragment and declares no methods of its own.
 */
package app.lottery.ui;

import app.download.Lotto49Downloader;

public class NullCallbackHolder implements Lotto49Downloader.Lotto49Listener {
    public final Lotto49Fragment owner;

    public NullCallbackHolder(Lotto49Fragment owner) {
        this.owner = owner;
    }
}
