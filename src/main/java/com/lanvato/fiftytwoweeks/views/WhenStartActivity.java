/*
 * Asks for the goal's start date and stores it as text in AppPreferences. The field shows the
 * saved date, or today's date when none is saved. Tapping it opens a DatePickerDialog seeded from
 * the calendar field, and onDateSet writes the chosen date back to both. The FAB saves whatever
 * the field shows and opens ResumeActivity. Back and up return to ValueToSaveActivity.
 */
package com.lanvato.fiftytwoweeks.views;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.lanvato.fiftytwoweeks.R;
import com.lanvato.fiftytwoweeks.preferences.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WhenStartActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener,
    View.OnClickListener {

  private EditText dateInput;
  /**
   * Starts at the current moment and changes only through onDateSet. A date loaded from
   * preferences does not update it, so the picker opens on today or on the last picked date.
   */
  private Calendar calendar;
  private AppPreferences prefs;

  private void loadSavedDate() {
    if (!prefs.getStartDate().isEmpty()) {
      dateInput.setText(prefs.getStartDate());
    } else {
      dateInput.setText(formatDate());
    }
  }

  private void setupViews() {
    FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.when_start_fab);
    fab.setOnClickListener(this);
    dateInput = (EditText) findViewById(R.id.when_start_editText_date);
    dateInput.setOnClickListener(this);
    calendar = Calendar.getInstance();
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
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.when_start_fab:
        // Stores the text in the mask_date format, which ResumeActivity parses with the same mask
        // and Locale.ROOT.
        prefs.setStartDate(dateInput.getText().toString());
        startActivity(new Intent(this, ResumeActivity.class));
        finish();
        break;
      case R.id.when_start_editText_date:
        showDatePicker();
        break;
    }
  }

  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    calendar.set(Calendar.YEAR, year);
    // DatePicker months are zero-based, the same as Calendar.MONTH, so the value can be passed
    // through unchanged.
    calendar.set(Calendar.MONTH, monthOfYear);
    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    dateInput.setText(formatDate());
  }

  private void showDatePicker() {
    new DatePickerDialog(this, R.style.DialogThemeDatePicker, this, calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
  }

  /**
   * Uses Locale.ROOT and the same mask as ResumeActivity, so the text parses back without
   * locale-specific month names or digits.
   */
  public String formatDate() {
    Date date = calendar.getTime();
    SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.mask_date), Locale.ROOT);
    return sdf.format(date);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_when_start);
    setupToolbar();
    setupViews();
    // Needs prefs and dateInput, so it must come after setupViews.
    loadSavedDate();
  }

  @Override
  public void onBackPressed() {
    startActivity(new Intent(this, ValueToSaveActivity.class));
    finish();
    super.onBackPressed();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      case android.R.id.home:
        startActivity(new Intent(this, ValueToSaveActivity.class));
        finish();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

}
