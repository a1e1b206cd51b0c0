/*
 * Detail screen for one goal: a circular progress view, a collapsing toolbar title with the amount
 * saved, and the list of the goal's deposits. onCreate calls setupToolbar, initData, setupViews
 * and updateTitle in that order, because initData creates the repositories, goal id and views the
 * later steps use. The app bar's offset listener keeps scrollRange and verticalOffset current, and
 * updateTitle reads them to choose a collapsed or an expanded title. Menu items open a table
 * screen, a rename dialog or a delete confirmation, and back and up both go to MainActivity.
 */
package com.lanvato.fiftytwoweeks.views;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import at.grabner.circleprogress.CircleProgressView;

import com.lanvato.fiftytwoweeks.R;
import com.lanvato.fiftytwoweeks.adapter.GoalDetailsAdapter;
import app.database.ContextSingleton;
import com.lanvato.fiftytwoweeks.database.repository.DepositRepository;
import com.lanvato.fiftytwoweeks.database.repository.GoalRepository;
import com.lanvato.fiftytwoweeks.database.query.DepositsByGoalQuery;
import com.lanvato.fiftytwoweeks.data.local.query.FindById;
import com.lanvato.fiftytwoweeks.database.query.TotalDepositedQuery;
import com.lanvato.fiftytwoweeks.model.Deposit;
import com.lanvato.fiftytwoweeks.model.Goal;
import com.lanvato.fiftytwoweeks.preferences.AppPreferences;
import app.goals.CurrencyFormatter;
import com.lanvato.fiftytwoweeks.widgets.SubheadTextView;

import java.util.List;

public class GoalDetailActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {

    private Integer goalId;
    private DepositRepository depositRepository;
    private GoalRepository goalRepository;
    private CircleProgressView progressView;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppPreferences appPreferences;
    /**
     * Both start at -1, so their sum is -2, not 0, before the first offset callback. The first
     * updateTitle from onCreate therefore shows the expanded title.
     */
    private int scrollRange = -1;
    private int verticalOffset = -1;
    private List<Deposit> deposits;

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.goal_detail_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initData() {
        appPreferences = new AppPreferences(this);
        // 0 means the intent carried no goal id, so the id last stored in preferences is used. A
        // real id is stored, so a later launch without the extra shows the same goal.
        goalId = getIntent().getIntExtra("goal_id", 0);

        if (goalId == 0) {
            goalId = appPreferences.getGoalId();
        } else {
            appPreferences.setGoalId(goalId);
        }

        depositRepository = new DepositRepository(ContextSingleton.getInstance(this));
        goalRepository = new GoalRepository(ContextSingleton.getInstance(this));
        progressView = (CircleProgressView) findViewById(R.id.main_circleView);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.main_collapsing);

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.main_appbar);
        appBarLayout.addOnOffsetChangedListener(this);
    }

    private void setupRecycler() {
        RecyclerView rvDeposits = (RecyclerView) findViewById(R.id.main_rv_goal_details);
        rvDeposits.setHasFixedSize(true);
        rvDeposits.setNestedScrollingEnabled(false);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDeposits.setLayoutManager(mLayoutManager);

        rvDeposits.setAdapter(new GoalDetailsAdapter(this, deposits, this));
    }

    private void setupViews() {
        // loadDeposits must run first: it fills the deposits field that setupRecycler hands to the
        // adapter.
        loadDeposits();
        setupRecycler();
    }

    private void showEditNameDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialogTheme);

        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_edit_name, null);

        TextInputLayout layout = (TextInputLayout) dialogView.findViewById(R.id.goal_detail_alert_goal_name);

        EditText editText = layout.getEditText();
        // The goal is read once, when the dialog is built. The save handler renames and stores
        // this same object.
        final Goal goal = goalRepository.findById(goalId);
        if (editText != null) {
            editText.setText(goal.getName());
        }

        alertDialog.setView(dialogView)
                .setPositiveButton(R.string.goal_detail_alert_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AlertDialog alertDialog = (AlertDialog) dialog;
                        TextInputLayout layout = (TextInputLayout) alertDialog.findViewById(R.id.goal_detail_alert_goal_name);
                        if (layout != null) {
                            EditText editText = layout.getEditText();
                            if (editText != null) {
                                // AlertDialog buttons close the dialog after their listener runs,
                                // so an empty name only shows a toast and the dialog closes
                                // without saving.
                                if (editText.getText().toString().isEmpty()) {
                                    Toast.makeText(GoalDetailActivity.this, R.string.goal_detail_alert_required_field_error, Toast.LENGTH_SHORT).show();
                                } else {
                                    layout.setErrorEnabled(false);
                                    goal.setName(editText.getText().toString());
                                    goalRepository.update(goal);
                                    Toast.makeText(GoalDetailActivity.this, R.string.goal_detail_alert_save_success, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                })
                .setNegativeButton(R.string.goal_detail_alert_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.create();
        alertDialog.show();
    }

    private void showDeleteDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialogTheme);
        alertDialog.setTitle(R.string.goal_detail_alert_delete_goal)
                .setPositiveButton(R.string.goal_detail_alert_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes by id, then starts MainActivity and finishes this screen.
                        goalRepository.delete(goalId);
                        Intent intent = new Intent(GoalDetailActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton(R.string.goal_detail_alert_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.create();
        alertDialog.show();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The offset is 0 when the app bar is fully expanded and negative as it collapses,
        // reaching minus the total scroll range when fully collapsed. Both values are stored for
        // updateTitle, which picks the title from them.
        this.scrollRange = appBarLayout.getTotalScrollRange();
        this.verticalOffset = i;

        if (scrollRange + i == 0) {
            updateTitle();
        } else {
            updateTitle();
        }
    }

    public void showCongratulations(Integer week) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialogTheme);

        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_congratulations, null);

        SubheadTextView title = (SubheadTextView) dialogView.findViewById(R.id.title);
        // The week number sits between two string parts, e.g. week 10 gives part1, then "10", then
        // part2.
        title.setText(getString(R.string.dialog_conglatulations_title_part1) + week + getString(R.string.dialog_conglatulations_title_part2));

        alertDialog.setView(dialogView).setPositiveButton(R.string.rate_understand, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        alertDialog.create();
        alertDialog.show();
    }

    public void openStore(String appPackageName) {
        // Tries the store app's market URI first. If no activity handles it,
        // ActivityNotFoundException leads to the web URL for the same package.
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public void updateTitle() {

        // The total is recomputed on every call by summing each deposit row DepositsByGoalQuery
        // returns for this goal, with each value parsed from text. A null list gives 0.0.
        List<Deposit> depositList = depositRepository.list(new DepositsByGoalQuery(goalId));
        Double total = 0.0;
        if (depositList != null) {
            for (Deposit deposit : depositList) {
                total += Double.parseDouble(deposit.getValue());
            }
        }
        // Collapsed when the offset cancels the range, e.g. range 300 and offset -300; the title
        // is then the collapsed label followed by the total. Otherwise it is the total in bold, a
        // slash and the goal's total value, e.g. the formatted 150 in bold, then "/", then the
        // formatted goal total.
        if (scrollRange + verticalOffset == 0) {
            collapsingToolbar.setTitle(getString(R.string.goal_detail_title_collapsed) + CurrencyFormatter.format(total));
        } else {
            Goal goal = goalRepository.findById(goalId);
            String title = "<b>" + CurrencyFormatter.format(total) + "</b>/" + CurrencyFormatter.format(Double.parseDouble(goal.getTotalValue()));
            collapsingToolbar.setTitle(Html.fromHtml(title));
        }
    }

    public void loadDeposits() {
        // Rows come from a FindById query on "goals_details" for this goal id and become the
        // adapter's list.
        deposits = depositRepository.list(new FindById("goals_details", goalId));
        // Counts what TotalDepositedQuery returns for this goal. The progress call gets 52 and 52
        // minus that count, e.g. a count of 10 gives iterationPercent(52, 42).
        Integer total = depositRepository.queryCount(new TotalDepositedQuery(goalId));
        progressView.setValue(CurrencyFormatter.iterationPercent(52, 52 - total));
    }

    public void showRateDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialogTheme);

        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_rate, null);

        alertDialog.setView(dialogView)
                .setPositiveButton(R.string.rate_give_five_stars, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Rating is disabled before the store opens, so later prompts that check
                        // isRateEnabled stay hidden.
                        appPreferences.disableRate();
                        openStore(GoalDetailActivity.this.getPackageName());
                    }
                })
                .setNegativeButton(R.string.rate_not_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Counts postponements. MainActivity switches to its checkbox dialog once
                        // this count reaches 2.
                        appPreferences.incrementRateLaterCount();
                    }
                });

        Boolean firstTime = appPreferences.isRateEnabled();
        Boolean dialogDismissed = appPreferences.isDetailRateShown();

        // Shown only while rating is enabled and this screen's prompt has never been shown.
        // Marking it shown right after showing limits it to once, whichever button is pressed.
        if (firstTime && !dialogDismissed) {
            alertDialog.create();
            alertDialog.show();
            appPreferences.setDetailRateShown();
        }
    }

    public void showFinishDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialogTheme);

        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_congratulations_finish, null);

        alertDialog.setView(dialogView)
                .setPositiveButton(R.string.rate_understand, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

        alertDialog.create();
        alertDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.goal_detail_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue;
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                returnValue = true;
                break;
            case R.id.menu_info:
                // Opens the table screen without finishing this one or passing any extra.
                Intent intentGoalDetails = new Intent(this, TableGoalDetailsActivity.class);
                startActivity(intentGoalDetails);
                returnValue = true;
                break;
            case R.id.menu_edit_name:
                showEditNameDialog();
                returnValue = true;
                break;
            case R.id.menu_delete:
                showDeleteDialog();
                returnValue = true;
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity and finishes this screen before the default back handling runs.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goal_detail_circle);
        setupToolbar();
        initData();
        setupViews();
        updateTitle();
    }
}
