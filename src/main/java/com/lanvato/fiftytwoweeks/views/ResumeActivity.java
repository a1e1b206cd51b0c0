/*
 * Shows a summary of the goal entered on the earlier screens and, on save, stores it together with
 * a 52-week deposit plan. The objective, start date and initial value come from AppPreferences.
 * computeFinalWeek derives the week 52 date, the week 52 deposit and the total for display, and
 * saveGoal inserts the Goal, reads back its id and lets generateWeeks insert one Deposit per week.
 * The deposit for week n is n times the initial value, so an initial value of 10 gives 520 in week
 * 52 and a total of 10 × 1378 = 13780. After saving, the form preferences are cleared and
 * MainActivity opens.
 */
package com.lanvato.fiftytwoweeks.views;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvato.fiftytwoweeks.R;
import app.database.ContextSingleton;
import com.lanvato.fiftytwoweeks.database.repository.DepositRepository;
import com.lanvato.fiftytwoweeks.database.repository.GoalRepository;
import com.lanvato.fiftytwoweeks.data.local.query.TableQuery;
import com.lanvato.fiftytwoweeks.model.Deposit;
import com.lanvato.fiftytwoweeks.model.Goal;
import com.lanvato.fiftytwoweeks.preferences.AppPreferences;
import com.lanvato.fiftytwoweeks.receiver.AlarmReceiver;
import app.goals.CurrencyFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ResumeActivity extends AppCompatActivity implements View.OnClickListener {

  private GoalRepository goalRepository;
  private DepositRepository weekRepository;
  private AppPreferences formPrefs;
  /**
   * Written only by computeFinalWeek and read by bindViews right after that call; holds the last
   * week's deposit, not the total.
   */
  private Double finalValue;
  /**
   * Stays null until generateWeeks assigns it, and scheduleReminder depends on it, so it can only
   * be called from inside generateWeeks.
   */
  private SimpleDateFormat dateFormat;

  /**
   * Sets a one-shot wake-up alarm at 20:00 on the deposit's date that broadcasts to AlarmReceiver
   * with the goal id and week as extras.
   */
  private void scheduleReminder(Deposit deposit) throws ParseException {

    AlarmManager alarmMgr = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
    Intent intent = new Intent(this, AlarmReceiver.class);
    intent.putExtra("goal_id", deposit.getGoalId());
    intent.putExtra("week", deposit.getWeek());

    // The request code is the current time in milliseconds truncated to int, which keeps separate
    // calls from reusing one PendingIntent.
    PendingIntent alarmIntent = PendingIntent
        .getBroadcast(this, (int) System.currentTimeMillis(), intent,
            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

    Calendar alarmTime = Calendar.getInstance();
    alarmTime.setTime(dateFormat.parse(deposit.getDate()));
    alarmTime.set(Calendar.HOUR_OF_DAY, 20);
    alarmTime.set(Calendar.MINUTE, 0);

    // getSystemService may return null; in that case no alarm is set and no error is raised.
    if (alarmMgr != null) {
      alarmMgr.set(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(), alarmIntent);
    }
  }

  /**
   * The goal must already carry its database id, because each inserted Deposit references it
   * through setGoalId.
   */
  private void generateWeeks(Goal goal) throws ParseException {

    Calendar cal = Calendar.getInstance();
    dateFormat = new SimpleDateFormat(getString(R.string.mask_date), Locale.ROOT);
    cal.setTime(dateFormat.parse(goal.getStartDate()));

    Double value = 0.00;
    for (Integer week = 1; week <= 52; week++) {
      Deposit deposit = new Deposit();
      // Running total, so after week 52 it equals initial × (1 + 2 + … + 52) = initial × 1378.
      value += ((double) week * Double.parseDouble(goal.getInitialValue()));
      deposit.setGoalId(goal.getId());
      deposit.setWeek(week);
      deposit.setDate(dateFormat.format(cal.getTime()));
      deposit.setValue(String.valueOf(((double) week * Double.parseDouble(goal.getInitialValue()))));
      deposit.setStatus(0);
      weekRepository.insert(deposit);

      /*reminder*/
      if (week == 1) {
        // Only week 1 gets a reminder; the other 51 deposits are stored without an alarm.
        scheduleReminder(deposit);
      }

      // On the last pass the goal row is updated with the total and with the week 52 date as the
      // end date.
      if (week == 52) {
        goal.setTotalValue(String.valueOf(value));
        goal.setEndDate(dateFormat.format(cal.getTime()));
        goalRepository.update(goal);
      }
      // The date advances after the checks, so week n falls on start + 7·(n−1) days and week 52
      // falls 357 days after the start.
      cal.add(Calendar.DATE, 7);
    }
  }

  /**
   * Creates the repositories that saveGoal needs later. A start date that fails to parse stops it
   * after the week 1 labels, and a non-numeric initial value makes parseDouble throw
   * NumberFormatException.
   */
  private void bindViews() throws ParseException {
    Button saveButton = (Button) findViewById(R.id.resume_button_save);
    saveButton.setOnClickListener(this);

    goalRepository = new GoalRepository(ContextSingleton.getInstance(this));
    weekRepository = new DepositRepository(ContextSingleton.getInstance(this));
    formPrefs = new AppPreferences(this);

    TextView summaryGoal = (TextView) findViewById(R.id.resume_goal);
    summaryGoal.setText(formPrefs.getObjective());

    TextView summaryWeek01Date = (TextView) findViewById(R.id.resume_week1_date);
    summaryWeek01Date.setText(formPrefs.getStartDate());

    TextView summaryWeek01Value = (TextView) findViewById(R.id.resume_week1_value);
    summaryWeek01Value
        .setText(CurrencyFormatter.format(Double.parseDouble(formPrefs.getInitialValue())));

    Goal goal = new Goal();
    goal.setName(formPrefs.getObjective());
    goal.setInitialValue(formPrefs.getInitialValue());
    goal.setStartDate(formPrefs.getStartDate());
    // Must run before the week 52 and total labels, because it fills the end date and the total
    // and sets finalValue.
    goal = computeFinalWeek(goal);

    TextView summaryWeek52Date = (TextView) findViewById(R.id.resume_week52_date);
    summaryWeek52Date.setText(goal.getEndDate());

    TextView summaryWeek52Value = (TextView) findViewById(R.id.resume_week52_value);
    summaryWeek52Value.setText(CurrencyFormatter.format(finalValue));

    TextView summaryTotal = (TextView) findViewById(R.id.resume_value_total);
    summaryTotal.setText(CurrencyFormatter.format(Double.parseDouble(goal.getTotalValue())));
  }

  private void setupToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar);
    setSupportActionBar(toolbar);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle("");
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  /**
   * Empty strings are what ValueToSaveActivity and WhenStartActivity read as "nothing saved", so
   * the next goal starts with a blank value and today's date.
   */
  private void clearForm() {
    formPrefs.setObjective("");
    formPrefs.setStartDate("");
    formPrefs.setInitialValue("");
  }

  private void saveGoal() throws ParseException {
    Goal goal = new Goal();
    goal.setName(formPrefs.getObjective());
    goal.setInitialValue(formPrefs.getInitialValue());
    goal.setStartDate(formPrefs.getStartDate());
    goal.setStatus(1);
    goalRepository.insert(goal);

    // The deposits need the new goal's id, which insert does not hand back, so it is read back
    // with findLastId on the goals table.
    goal.setId(goalRepository.findLastId(new TableQuery("goals")));

    generateWeeks(goal);
    // Clearing comes after generateWeeks, so a ParseException leaves the preferences intact and
    // the user stays on this screen.
    clearForm();

    startActivity(new Intent(this, MainActivity.class));
    finish();
  }

  /**
   * Runs the same weekly schedule as generateWeeks without storing anything. The loop always
   * returns at week 52, so the trailing null is never reached.
   */
  public Goal computeFinalWeek(Goal goal) throws ParseException {
    Calendar cal = Calendar.getInstance();
    // A local formatter, so it leaves the dateFormat field untouched.
    SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.mask_date), Locale.ROOT);
    cal.setTime(dateFormat.parse(goal.getStartDate()));

    Double value = 0.00;
    for (Integer week = 1; week <= 52; week++) {

      value += ((double) week * Double.parseDouble(goal.getInitialValue()));

      if (week == 52) {

        goal.setTotalValue(String.valueOf(value));
        goal.setEndDate(dateFormat.format(cal.getTime()));
        finalValue = (double) week * Double.parseDouble(goal.getInitialValue());
        return goal;

      }
      cal.add(Calendar.DATE, 7);
    }

    return null;
  }

  @Override
  public void onBackPressed() {
    // Back goes explicitly to the start-date screen, and this activity is finished.
    startActivity(new Intent(this, WhenStartActivity.class));
    finish();
    super.onBackPressed();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      case android.R.id.home:
        startActivity(new Intent(this, WhenStartActivity.class));
        finish();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.resume_button_save:
        try {
          saveGoal(); // gerar metas
        } catch (ParseException e) {
          e.printStackTrace();
        }
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_resume);
    setupToolbar();

    try {
      bindViews();
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

}
