/*
 * Base activity that hosts finance screens in a single container and swaps them with a fade
 * through showFragment.
 */
package finances2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lanvato.fiftytwoweeks.R

abstract class FinancesContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This layout must provide financesFragmentHolder before showFragment is called.
        setContentView(R.layout.activity_finances_container)
    }

    fun showFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .replace(R.id.financesFragmentHolder, fragment)
            .setPrimaryNavigationFragment(fragment)
            .commitAllowingStateLoss()
        // commitAllowingStateLoss lets the swap happen after state is saved, but popBackStack
        // would throw then, so it runs only while state is unsaved.
        if (!supportFragmentManager.isStateSaved)
            supportFragmentManager.popBackStack()
    }
}
