/*
 * Serves one page, a GoalsFragment, titled with main_tab_goal whatever the position.
 */
package com.lanvato.fiftytwoweeks.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanvato.fiftytwoweeks.R;
import com.lanvato.fiftytwoweeks.fragment.GoalsFragment;

/**
 * The home tabs: the goals saved on this device.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    public MainPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment each call; FragmentPagerAdapter calls this only when the fragment manager
        // holds none for the position.
        return new GoalsFragment();
    }

    @Override
    public int getCount() {
        // With one page, the only position passed in is 0.
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(R.string.main_tab_goal);
    }
}
