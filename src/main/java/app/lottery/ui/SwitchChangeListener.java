/*
 * Reloads the owner fragment's results through loadResults on every toggle of the switch, in
 * either direction, ignoring its new state.
 */
package app.lottery.ui;

import android.widget.CompoundButton;

public class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Lotto49Fragment owner;

    public SwitchChangeListener(Lotto49Fragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.loadResults();
    }
}
