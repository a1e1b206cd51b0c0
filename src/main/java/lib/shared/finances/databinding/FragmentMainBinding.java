package lib.shared.finances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanvato.fiftytwoweeks.R;

/** View binding of lib_fragment_main. */
public final class FragmentMainBinding {
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    public final ImageView toolbar;
    public final ImageView premiumButton;
    public final ViewPager viewPager;
    public final BottomNavigationView bottomNavigation;
    public final FloatingActionButton addButton;

    private FragmentMainBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.appBarLayout = rootView.findViewById(R.id.mainAppBar);
        this.toolbar = rootView.findViewById(R.id.mainToolbarLogo);
        this.premiumButton = rootView.findViewById(R.id.mainPremium);
        this.viewPager = rootView.findViewById(R.id.mainViewPager);
        this.bottomNavigation = rootView.findViewById(R.id.mainBottomNavigation);
        this.addButton = rootView.findViewById(R.id.mainAddButton);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lib_fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentMainBinding((CoordinatorLayout) root);
    }
}
