/*
 * Holds the goal list it is given and binds each goal's name and formatted total to a row; a click
 * on a row opens GoalDetailActivity for that row's goal.
 */
package com.lanvato.fiftytwoweeks.adapter;

import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.goals.CurrencyFormatter;

import com.lanvato.fiftytwoweeks.R;
import com.lanvato.fiftytwoweeks.model.Goal;
import com.lanvato.fiftytwoweeks.views.GoalDetailActivity;

import java.util.List;

/**
 * One row a goal: its name and total; a tap opens the goal.
 */
public class GoalsAdapter extends RecyclerView.Adapter<GoalsAdapter.GoalHolder> {

    private final List<Goal> goals;

    public GoalsAdapter(List<Goal> goals) {
        this.goals = goals;
    }

    @NonNull
    @Override
    public GoalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goal_gen0, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoalHolder holder, int position) {
        // Captured by the click listener below; each bind installs a new listener, so a recycled
        // row opens the goal it now shows.
        final Goal goal = goals.get(position);
        holder.name.setText(goal.getName());
        // A null total shows as 0.0; any other total must be numeric text for parseDouble.
        holder.total.setText(CurrencyFormatter.format(goal.getTotalValue() == null ? 0.0 : Double.parseDouble(goal.getTotalValue())));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), GoalDetailActivity.class);
                // The goal travels only as its id under the key "goal_id"; the detail screen must
                // read that same key.
                intent.putExtra("goal_id", goal.getId());
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null; size() is called on it directly.
        return goals.size();
    }

    static class GoalHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView total;

        GoalHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.item_goal_name);
            total = (TextView) itemView.findViewById(R.id.item_goal_total);
        }
    }
}
