/*
 * Keeps its owning fragment; onSelected accepts a selection string and does nothing with it.
 */
package app.lottery.ui;

import app.download.ConfigRepository;

public class ResultsSelectionListener implements ConfigRepository.ConfigListener {
    public final Lotto49Fragment owner;

    public ResultsSelectionListener(Lotto49Fragment owner) {
        this.owner = owner;
    }

    public void onSelected(String selection) {
    }
}
