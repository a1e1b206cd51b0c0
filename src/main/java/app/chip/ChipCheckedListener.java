/*
 * Handles a chip's checked change in two steps. If a group listener is set, the owning CheckGroup
 * checks or unchecks the chip and may be notified; then any plain OnCheckedChangeListener stored
 * on the chip receives the same event.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import checkable.CheckGroup;
import checkable.CheckableItem;
import checkable.GroupCheckedChangeListener;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Chip chip = this.chip;
        // A set listener must be a GroupCheckedChangeListener, or the cast below throws
        // ClassCastException.
        CheckableItem.CheckedChangeListener<Chip> listener = chip.l;
        if (listener != null) {
            CheckGroup group = ((GroupCheckedChangeListener) listener).group;
            // The group is notified only when it accepted the new checked state
            if (isChecked ? group.check(chip) : group.uncheck(chip, group.selectionRequired)) {
                group.notifyCheckedChanged();
            }
        }
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.k;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
