/*
 * Hosts a TableFragment in the activity_container view, tagged with the fragment's simple class
 * name.
 */
package com.lanvato.fiftytwoweeks.views;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.lanvato.fiftytwoweeks.R;
import com.lanvato.fiftytwoweeks.fragment.TableFragment;

public class TableGoalDetailsActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_table_goal_details);
    // On recreation the fragment manager restores the existing fragment, so adding only when no
    // state is saved avoids a second copy.
    if (savedInstanceState == null) {
      getSupportFragmentManager()
        .beginTransaction()
        .add(R.id.activity_container, new TableFragment(), TableFragment.class.getSimpleName())
        .commit();
    }
  }
}
