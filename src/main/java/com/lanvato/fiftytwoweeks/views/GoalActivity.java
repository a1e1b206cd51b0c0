/*
 * First step of goal setup. It asks for the objective, requires it to be non-empty, saves it to
 * AppPreferences and moves on to ValueToSaveActivity. When the screen opens, a saved objective is
 * put back into the field. Pressing back clears the objective, start date and initial value before
 * going to MainActivity, while the toolbar's up button goes there without clearing them.
 */
package com.lanvato.fiftytwoweeks.views;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.lanvato.fiftytwoweeks.R;
import com.lanvato.fiftytwoweeks.preferences.AppPreferences;

public class GoalActivity extends AppCompatActivity implements View.OnClickListener {

    private TextInputLayout objectiveLayout;
    private AppPreferences goalPreferences;

    /**
     * Must run before restoreObjective, which reads goalPreferences.
     */
    private void initViews(){
        FloatingActionButton fabGoal = (FloatingActionButton) findViewById(R.id.goal_fab);
        fabGoal.setOnClickListener(this);
        objectiveLayout = (TextInputLayout) findViewById(R.id.goal_textInput_objective);
        goalPreferences = new AppPreferences(this);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void restoreObjective() {
        if (!goalPreferences.getObjective().isEmpty()) {
            EditText editText = objectiveLayout.getEditText();
            if (editText != null) {
                editText.setText(goalPreferences.getObjective());
            }
        }
    }

    /**
     * Sets the objective, start date and initial value to empty strings, which restoreObjective
     * treats as nothing saved.
     */
    private void clearPreferences() {
        goalPreferences.setObjective("");
        goalPreferences.setStartDate("");
        goalPreferences.setInitialValue("");
    }

    @Override
    public void onBackPressed() {
        clearPreferences();

        // MainActivity is started and this activity finished before the default back handling
        // runs.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();

        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Unlike back, up keeps the stored values, so the objective is restored the next
                // time this screen opens.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                returnValue = true;
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goal_fab:
                EditText editText = objectiveLayout.getEditText();
                if (editText != null) {
                    // An empty field shows the required-field error and stays on this screen. A
                    // non-empty one hides the error, saves the text and replaces this screen with
                    // ValueToSaveActivity.
                    if (editText.getText().toString().isEmpty()) {
                        objectiveLayout.setError(getString(R.string.required_field));
                    } else {
                        objectiveLayout.setErrorEnabled(false);

                        goalPreferences.setObjective(editText.getText().toString());

                        Intent intent = new Intent(this, ValueToSaveActivity.class);
                        startActivity(intent);

                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goal);
        setupToolbar();
        initViews();
        restoreObjective();
    }
}
