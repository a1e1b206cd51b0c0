/*
 * Robolectric tests of FinancesMainFragment inside a test host activity that supplies the pages,
 * menu items and callbacks the fragment asks its host for. One test checks that the bottom
 * navigation and pager combine the host's goal entries with the fragment's own learn entries, and
 * that the learn page shows its offline view without a network. The other checks that
 * ActionClickListener and PermissionDeniedClickListener reach the host's tab selection and a
 * denial toast. Koin is restarted around each test, and the default locale is switched to
 * Portuguese.
 */
package app.listeners2

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.Menu
import android.view.View
import androidx.fragment.app.Fragment
import app.finances.learn.FinancesLearnFragment
import app.pager.TitledPagerAdapter
import com.lanvato.fiftytwoweeks.R
import databinding.FinancesMainBinding
import databinding.MainContentViews
import finances2.FinancesContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/**
 * Host for FinancesMainFragment. It contributes one blank goal page and the action_goals menu
 * item, records the tab the fragment selects, and keeps the learn views the fragment binds so the
 * test can read them.
 */
class FinancesHostActivity : FinancesContainerActivity(), FinancesMainFragment.MainFragmentListener,
    FinancesLearnFragment.OnItemClickedListener {
    var selectedTab = -1
    var learnViews: MainContentViews? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the fragment's views inflate with AppTheme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        showFragment(FinancesMainFragment())
    }

    override fun setPagerAdapter(adapter: TitledPagerAdapter) {
        adapter.fragments.add(Fragment())
        adapter.titles.add(getString(R.string.main_tab_goal))
    }

    override fun onBottomNavReady() {}

    override fun selectTab(position: Int) {
        selectedTab = position
    }

    override fun getCurrentUrl(): String = "about:blank"

    override fun addMenuItems(menu: Menu): Menu {
        menu.add(Menu.NONE, R.id.action_goals, Menu.NONE, R.string.main_tab_goal)
        return menu
    }

    override fun bindFabLayout(binding: FinancesMainBinding) {}

    override fun bindBinding(binding: MainContentViews) {
        learnViews = binding
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FinancesMainFragmentTest {
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() {
        // The bottom navigation keeps its items only for Portuguese.
        Locale.setDefault(Locale("pt", "BR"))
        // Stopping first clears any Koin context left by an earlier test, since startKoin refuses
        // to start a second one.
        stopKoin()
        startKoin { androidContext(RuntimeEnvironment.getApplication()) }
    }

    @After
    fun tearDown() {
        stopKoin()
        Locale.setDefault(defaultLocale)
    }

    private fun open(): Pair<FinancesHostActivity, FinancesMainFragment> {
        val host = Robolectric.buildActivity(FinancesHostActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.supportFragmentManager.findFragmentById(R.id.financesFragmentHolder) as FinancesMainFragment
        return host to fragment
    }

    @Test
    fun showsTheHostTabsThenTheLearnTabWhichShowsItsOfflineStateWithoutNetwork() {
        val (host, fragment) = open()

        val menu = fragment.binding.bottomNav.menu
        // There are three items: the host's goals item, a disabled item in the middle and the
        // learn item. The pager has the host's one page plus the learn page at index 1.
        assertEquals(3, menu.size())
        assertEquals(R.id.action_goals, menu.getItem(0).itemId)
        assertFalse(menu.getItem(1).isEnabled)
        assertEquals(R.id.financesActionLearn, menu.getItem(2).itemId)
        val adapter = fragment.binding.viewPager.adapter as TitledPagerAdapter
        assertEquals(2, adapter.count)
        assertEquals(host.getString(R.string.finances_learn), adapter.getPageTitle(1))
        assertTrue(adapter.getItem(1) is FinancesLearnFragment)

        val connectivity = host.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, moving to the learn page shows its offline view and hides the
        // web view, and selecting the page checks the learn item.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        fragment.binding.viewPager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()

        val learn = host.learnViews!!
        assertEquals(View.VISIBLE, learn.offlineView.visibility)
        assertEquals(View.GONE, learn.webView.visibility)
        assertTrue(menu.getItem(2).isChecked)
    }

    @Test
    fun mergedListenersReachTheFinancesScreenActions() {
        val (host, fragment) = open()

        // Position 0 is passed through to the host's selectTab, which records it.
        ActionClickListener(fragment, 0).onClick(null)
        assertEquals(0, host.selectedTab)

        PermissionDeniedClickListener(fragment, 0).onClick(null, 0)
        assertEquals(host.getString(R.string.permition_denied), ShadowToast.getTextOfLatestToast())
    }
}
