/*
 * Asks for the amount to save and keeps it in AppPreferences between screens. A value saved
 * earlier is filled back into the field. The FAB accepts any non-empty text, stores it and moves
 * on to WhenStartActivity. Back and toolbar-up both return to GoalActivity.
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

public class ValueToSaveActivity extends AppCompatActivity implements View.OnClickListener {

  private TextInputLayout valueInput;
  private AppPreferences prefs;

  private void fillSavedValue() {
    // An empty string means no value is stored, which is what ResumeActivity.clearForm writes.
    if (!prefs.getInitialValue().isEmpty()) {
      EditText v = valueInput.getEditText();
      if (v != null) {
        v.setText(prefs.getInitialValue());
      }
    }
  }

  private void setupViews() {
    FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.value_to_save_fab);
    fab.setOnClickListener(this);
    valueInput = (TextInputLayout) findViewById(R.id.value_to_save_textInput);
    prefs = new AppPreferences(this);
  }

  private void setupToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar);
    setSupportActionBar(toolbar);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle("");
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  public void onBackPressed() {
    // Opens the previous step explicitly and finishes this one before the default back handling
    // runs.
    startActivity(new Intent(this, GoalActivity.class));
    finish();
    super.onBackPressed();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      case android.R.id.home:
        startActivity(new Intent(this, GoalActivity.class));
        finish();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.value_to_save_fab:
        EditText v = valueInput.getEditText();
        if (v != null) {
          // Only emptiness is checked here, and the text is stored as typed; ResumeActivity later
          // parses it with Double.parseDouble.
          if (v.getText().toString().isEmpty()) {
            valueInput.setError(getString(R.string.required_field));
          } else {
            // Turns off any "required field" error left over from an earlier empty submit.
            valueInput.setErrorEnabled(false);

            prefs.setInitialValue(v.getText().toString());
            startActivity(new Intent(this, WhenStartActivity.class));
            finish();
          }
        }
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_value_to_save);
    setupToolbar();
    setupViews();
    // Runs after setupViews because it needs prefs and valueInput to be assigned.
    fillSavedValue();
  }

}
