/*
 * Base for about screens: onCreate shows about_activity and makes its toolbar the action bar with
 * an up arrow and the about title. A subclass then fills aboutFragmentContainer through
 * setAboutFragment.
 */
package commons.about.feature.presentation

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lanvato.fiftytwoweeks.R

/** An about screen: a toolbar with back, and the fragment the subclass sets. */
abstract class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.about_activity)
        setSupportActionBar(findViewById(R.id.aboutToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.about_title)
    }

    /**
     * Call after super.onCreate so the container exists; each call replaces whatever fragment sat
     * there.
     */
    fun setAboutFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.aboutFragmentContainer, fragment)
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes this activity instead of navigating to a parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
