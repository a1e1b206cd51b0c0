/*
 * Shows the stored goals in a vertical list and opens the goal wizard from its button.
 * onCreateView builds the list and wires the button once. onResume reads all rows of the goals
 * table and sets a fresh adapter each time, so goals saved while the screen was away show up on
 * return.
 */
package com.lanvato.fiftytwoweeks.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.database.ContextSingleton;

import com.lanvato.fiftytwoweeks.R;
import com.lanvato.fiftytwoweeks.adapter.GoalsAdapter;
import com.lanvato.fiftytwoweeks.data.local.query.FindAll;
import com.lanvato.fiftytwoweeks.database.repository.GoalRepository;

/**
 * Lists the goals of the local database, as stored each time the screen comes to the front.
 */
public class GoalsFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goals, container, false);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.goals_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The button starts the goal wizard at its first step.
        view.findViewById(R.id.goals_fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is named by a string, so renaming that activity is not caught at
                // compile time and only fails when the button is tapped.
                startActivity(new Intent().setClassName(v.getContext(), "com.lanvato.fiftytwoweeks.views.GoalActivity"));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        GoalRepository goalRepository = new GoalRepository(ContextSingleton.getInstance(getContext()));
        // requireView is valid here because onResume follows onCreateView; the list is looked up
        // again since no reference to it is kept.
        RecyclerView recyclerView = (RecyclerView) requireView().findViewById(R.id.goals_recycler);
        recyclerView.setAdapter(new GoalsAdapter(goalRepository.list(new FindAll("goals"))));
    }
}
