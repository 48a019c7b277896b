/*
 * Reloads the owner fragment's results through loadResults each time the radio group's checked
 * button changes, ignoring which button it is.
 */
package app.lottery.ui;

import android.widget.RadioGroup;

public class GroupChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final Lotto49Fragment owner;

    public GroupChangeListener(Lotto49Fragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner.loadResults();
    }
}
