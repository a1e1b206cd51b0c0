/*
 * View click handler bound to one finance option that forwards it to the listener set on the
 * options adapter. The listener is looked up at click time, and the click is dropped while it is
 * null.
 */
package app.option.click;

import android.view.View;

import finances.FinancesOptionItem;

public final class OptionClickListener implements View.OnClickListener {
    public final OptionsAdapter adapter;
    public final FinancesOptionItem option;

    public OptionClickListener(OptionsAdapter adapter, FinancesOptionItem option) {
        this.adapter = adapter;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        OptionsFragment.OptionsListener listener = this.adapter.getListener();
        if (listener != null) {
            listener.onOptionClicked(this.option);
        }
    }
}
