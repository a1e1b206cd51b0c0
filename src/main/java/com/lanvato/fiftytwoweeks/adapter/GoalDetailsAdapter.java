/*
 * Binds each Deposit to a row of week label, date, formatted value and checkbox. A checkbox click
 * writes the new status through a DepositRepository built from the shared database helper, then
 * asks the hosting GoalDetailActivity to reload its deposits and title, and, for a tick, counts
 * the goal's deposited weeks to choose between the finish dialog and the per-week congratulation.
 */
package com.lanvato.fiftytwoweeks.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import app.database.ContextSingleton;
import app.goals.CurrencyFormatter;

import com.lanvato.fiftytwoweeks.R;
import com.lanvato.fiftytwoweeks.database.query.TotalDepositedQuery;
import com.lanvato.fiftytwoweeks.database.repository.DepositRepository;
import com.lanvato.fiftytwoweeks.model.Deposit;
import com.lanvato.fiftytwoweeks.views.GoalDetailActivity;

import java.util.List;

/**
 * The 52 weeks of a goal. Ticking a week stores it as deposited, refreshes the progress and the
 * title, and congratulates; the 52nd deposit shows the finish dialog instead.
 */
public class GoalDetailsAdapter extends RecyclerView.Adapter<GoalDetailsAdapter.DepositHolder> {

    private final List<Deposit> deposits;
    private final GoalDetailActivity activity;
    private final DepositRepository depositRepository;

    public GoalDetailsAdapter(Context context, List<Deposit> deposits, GoalDetailActivity activity) {
        this.deposits = deposits;
        this.activity = activity;
        this.depositRepository = new DepositRepository(ContextSingleton.getInstance(context));
    }

    @NonNull
    @Override
    public DepositHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DepositHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deposit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DepositHolder holder, int position) {
        final Deposit deposit = deposits.get(position);
        holder.week.setText(activity.getString(R.string.table_week) + " " + deposit.getWeek());
        holder.date.setText(deposit.getDate());
        // The stored value must be numeric text, since Double.parseDouble throws on anything else,
        // null included.
        holder.value.setText(CurrencyFormatter.format(Double.parseDouble(deposit.getValue())));
        holder.check.setOnClickListener(null);
        // Only status 1 ticks the box; null and 0 leave it clear.
        holder.check.setChecked(deposit.getStatus() != null && deposit.getStatus() == 1);
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time the click arrives the box already shows its toggled state, so this
                // is the new status.
                boolean deposited = ((CheckBox) view).isChecked();
                deposit.setStatus(deposited ? 1 : 0);
                // Stored before the reload so loadDeposits and updateTitle see the change.
                depositRepository.update(deposit);
                activity.loadDeposits();
                activity.updateTitle();
                if (deposited) {
                    // Counted after the update, so the tick just stored is included: with 51 weeks
                    // deposited, this tick makes 52 and the finish dialog shows instead of the
                    // congratulation. Clearing a tick shows neither.
                    if (depositRepository.queryCount(new TotalDepositedQuery(deposit.getGoalId())) == 52) {
                        activity.showFinishDialog();
                    } else {
                        activity.showCongratulations(deposit.getWeek());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return deposits == null ? 0 : deposits.size();
    }

    static class DepositHolder extends RecyclerView.ViewHolder {
        final TextView week;
        final TextView date;
        final TextView value;
        final CheckBox check;

        DepositHolder(View itemView) {
            super(itemView);
            week = (TextView) itemView.findViewById(R.id.item_deposit_week);
            date = (TextView) itemView.findViewById(R.id.item_deposit_date);
            value = (TextView) itemView.findViewById(R.id.item_deposit_value);
            check = (CheckBox) itemView.findViewById(R.id.item_deposit_check);
        }
    }
}
