package app.download;

import app.lottery.ui.ResultsSelectionListener;

/**
 * On every snapshot, replaces the shared cache with the parsed draw, which may be null, then asks
 * the owner to reload draw dates.
 */
public class ConfigUpdateListener implements c.e.c.d.n {

    public final ConfigRepository owner;
    public final ConfigRepository.ConfigListener listener;

    public void a(c.e.c.d.a_2 snapshot) {
        Object value = snapshot.a.b.getValue();
        String str = c.e.c.d.d.c.a.a_2.a(value, String.class);
        ConfigRepository.cache = owner.parseResults(str);
        // The listener must be a ResultsSelectionListener. Any other type throws after the cache
        // has already been replaced.
        ResultsSelectionListener rs = (ResultsSelectionListener)this.listener;
        rs.owner.loadDrawDates();
    }

    public ConfigUpdateListener(ConfigRepository configRepository, ConfigRepository.ConfigListener listener) {
        this.owner = configRepository;
        this.listener = listener;
    }
}
