/*
 * On each database value change, parses the string value into ConfigRepository.cache and asks the
 * results screen to reload.
 */
package app.download;

import app.lottery.ui.ResultsSelectionListener;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

public class ConfigUpdateListener implements ValueEventListener {

    public final ConfigRepository owner;
    public final ConfigRepository.ConfigListener listener;

    public void onDataChange(DataSnapshot snapshot) {
        String str = snapshot.getValue(String.class);
        ConfigRepository.cache = owner.parseResults(str);
        // The listener must be a ResultsSelectionListener; any other ConfigListener makes this
        // cast throw.
        ResultsSelectionListener rs = (ResultsSelectionListener)this.listener;
        rs.owner.loadResults();
    }

    public ConfigUpdateListener(ConfigRepository configRepository, ConfigRepository.ConfigListener listener) {
        this.owner = configRepository;
        this.listener = listener;
    }
}
