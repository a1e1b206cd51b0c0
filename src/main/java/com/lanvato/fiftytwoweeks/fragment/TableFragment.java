/*
 * Builds a read-only table of one goal's deposits. onCreateView reads the stored goal id, loads
 * that goal's deposits once and backs the list with an inline adapter over that fixed list.
 * Changes made while the fragment exists therefore appear only when the view is created again.
 */
package com.lanvato.fiftytwoweeks.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import app.database.ContextSingleton;
import app.goals.CurrencyFormatter;

import com.lanvato.fiftytwoweeks.R;
import com.lanvato.fiftytwoweeks.data.local.query.FindByGoal;
import com.lanvato.fiftytwoweeks.database.repository.DepositRepository;
import com.lanvato.fiftytwoweeks.model.Deposit;
import com.lanvato.fiftytwoweeks.preferences.AppPreferences;

import java.util.List;

/**
 * The whole plan of the goal last opened: week, date, amount and whether it is deposited.
 */
public class TableFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_table, container, false);
        // getGoalId returns 0 when no goal was ever stored, and the query then uses 0 like any
        // other id.
        Integer goalId = new AppPreferences(getContext()).getGoalId();
        final List<Deposit> deposits = new DepositRepository(ContextSingleton.getInstance(getContext()))
                .list(new FindByGoal(goalId));

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.table_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, so an empty anonymous subclass wraps each inflated row;
                // row views are found by id on every bind rather than cached in the holder.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_deposit, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // position indexes the list loaded in onCreateView; below, value is text, so
                // "12.5" parses to 12.5 before CurrencyFormatter formats it, while a null or
                // non-numeric value throws during binding.
                Deposit deposit = deposits.get(position);
                ((TextView) holder.itemView.findViewById(R.id.item_deposit_week)).setText(String.valueOf(deposit.getWeek()));
                ((TextView) holder.itemView.findViewById(R.id.item_deposit_date)).setText(deposit.getDate());
                ((TextView) holder.itemView.findViewById(R.id.item_deposit_value))
                        .setText(CurrencyFormatter.format(Double.parseDouble(deposit.getValue())));
                CheckBox check = (CheckBox) holder.itemView.findViewById(R.id.item_deposit_check);
                // Only a status of exactly 1 checks the box; null is tested first because
                // comparing with 1 unboxes the Integer, and 0 or any other value shows unchecked.
                check.setChecked(deposit.getStatus() != null && deposit.getStatus() == 1);
                // Disabled so the row shows the stored status without letting the user toggle it.
                check.setEnabled(false);
            }

            @Override
            public int getItemCount() {
                return deposits.size();
            }
        });
        return view;
    }
}
