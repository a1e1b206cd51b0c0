/*
 * Holds the views of the finances main screen under a CoordinatorLayout root. It has no inflate or
 * bind: the caller finds the add button, arc layout, bottom bar, overlay, pager and the two icons
 * and passes them in. Only the app bar is looked up here.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixtevik.libfinances.utils.NonSwipeableViewPager;
import com.lanvato.fiftytwoweeks.R;
import com.ogaclejapan.arclayout.ArcLayout;

import android.widget.FrameLayout;

/** View binding of fragment_finances_main: the finances shell's pager, bottom bar and add menu. */
public final class FinancesMainBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final FloatingActionButton addButton;
    public final ArcLayout arcLayout;
    public final BottomNavigationView bottomNav;
    public final FrameLayout overlay;
    public final NonSwipeableViewPager viewPager;
    public final AppCompatImageView moreOptions;
    public final AppCompatImageView premium;
    public final AppBarLayout appBarLayout;

    /**
     * Stores the views as given, with no null or type checks; they should come from the tree under
     * rootView so getRoot matches them.
     */
    public FinancesMainBinding(CoordinatorLayout rootView, FloatingActionButton addButton, ArcLayout arcLayout,
            BottomNavigationView bottomNav, FrameLayout overlay, NonSwipeableViewPager viewPager,
            AppCompatImageView moreOptions, AppCompatImageView premium) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.arcLayout = arcLayout;
        this.bottomNav = bottomNav;
        this.overlay = overlay;
        this.viewPager = viewPager;
        this.moreOptions = moreOptions;
        this.premium = premium;
        // Found under rootView by id mainAppBar; a layout without it leaves appBarLayout null
        // while the passed views are unaffected.
        this.appBarLayout = rootView.findViewById(R.id.mainAppBar);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
