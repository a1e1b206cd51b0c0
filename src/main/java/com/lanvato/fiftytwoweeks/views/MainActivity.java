/*
 * Home screen: a tabbed ViewPager of pages from MainPagerAdapter, plus a rate-the-app prompt shown
 * at most once a day. onCreate starts crash reporting and OneSignal push before setting the
 * layout. setupViews then builds the toolbar and tabs and calls checkRateDialog. shouldShowRate
 * keeps a stored timestamp, checkRateDialog resets it whenever it decides to prompt, and the
 * stored postpone count picks the plain dialog or the one with a checkbox.
 */
package com.lanvato.fiftytwoweeks.views;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.crashlytics.android.Crashlytics;
import com.lanvato.fiftytwoweeks.R;
import com.lanvato.fiftytwoweeks.adapter.MainPagerAdapter;
import com.lanvato.fiftytwoweeks.preferences.AppPreferences;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

import java.util.Calendar;

public class MainActivity extends AppCompatActivity {

    private AppPreferences appPreferences;

    private void setupViews() {
        // Preferences are created first because checkRateDialog, called at the end, reads them.
        appPreferences = new AppPreferences(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ViewPager viewPager = (ViewPager) findViewById(R.id.main_viewpager);
        viewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.main_tab_layout);
        tabLayout.setupWithViewPager(viewPager);

        checkRateDialog();
    }

    // True once a day has passed since the stored rate time; stores it on first run.
    private boolean shouldShowRate() {
        Long timeForRate = appPreferences.getRateTime();
        boolean returnValue;
        // 0 means no time was stored yet: the first run only stores the current time and shows
        // nothing.
        if (timeForRate == 0) {
            appPreferences.saveRateTime();
            returnValue = false;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.add(Calendar.DAY_OF_MONTH, -1);

            // True when the stored time is more than a day ago. If it was stored at 10:00 one day,
            // the prompt can appear just after 10:00 the next day but not at 09:00.
            returnValue =  calendar.getTimeInMillis() > timeForRate;
        }
        return returnValue;
    }

    public void openStore(String appPackageName) {
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public void checkRateDialog() {
        if (shouldShowRate()) {
            // The time is reset before any dialog is built, so even when rating is disabled and
            // nothing shows, the next check waits another day.
            appPreferences.saveRateTime();
            Integer times = appPreferences.getRateLaterCount();

            // Fewer than 2 postponements gets the plain dialog; 2 or more gets the variant with an
            // opt-out checkbox.
            if (times < 2) {
                showRateDialog();
            } else {
                showRateDialogWithCheckbox();
            }
        }
    }

    public void showRateDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialogTheme);

        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_rate, null);
        alertDialog.setView(dialogView)
                .setPositiveButton(R.string.rate_give_five_stars, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        appPreferences.disableRate();
                        openStore(getPackageName());
                    }
                })
                .setNegativeButton(R.string.rate_not_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each "not now" raises the count that moves later prompts to the checkbox
                        // dialog.
                        appPreferences.incrementRateLaterCount();
                    }
                });

        Boolean firstTime = appPreferences.isRateEnabled();

        if (firstTime) {
            alertDialog.create();
            alertDialog.show();
        }
    }

    public void showRateDialogWithCheckbox() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialogTheme);

        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_rate, null);

        final CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.checkbox);
        // Only this variant makes the checkbox in the shared dialog_rate layout visible.
        checkBox.setVisibility(View.VISIBLE);

        alertDialog.setView(dialogView)
                .setPositiveButton(getString(R.string.rate_give_five_stars), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openStore(getPackageName());
                        appPreferences.disableRate();
                    }
                })
                .setNegativeButton(getString(R.string.rate_not_now), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "Not now" with the box checked disables rating for good. Unchecked, it
                        // records nothing, not even a postponement.
                        if (checkBox.isChecked()) {
                            appPreferences.disableRate();
                        }
                    }
                });

        Boolean firstTime = appPreferences.isRateEnabled();

        if (firstTime) {
            alertDialog.create();
            alertDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crashlytics is set up through Fabric before the layout and views. OneSignal is then told
        // to show pushes as notifications even while the app is in the foreground and to
        // unsubscribe when notifications are turned off.
        Fabric.with(this, new Crashlytics());
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        setContentView(R.layout.activity_main_tabs);
        setupViews();
    }
}
