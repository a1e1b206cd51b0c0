/*
 * Base for view-binding goal screens: every subclass gets the main_goal options menu, whose help
 * item opens the how-it-works screen while other items fall through to the parent.
 */
package app.auth

import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.viewbinding.ViewBinding
import base.BaseViewBindingActivity
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.presentation.views.HowItWorksActivity

abstract class GoalBaseActivity<T : ViewBinding>(
    bindingInflater: (LayoutInflater) -> T
) : BaseViewBindingActivity<T>(bindingInflater) {

    /**
     * Final, so subclasses cannot replace the menu, though they may still override
     * onOptionsItemSelected.
     */
    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_goal, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_help -> {
                startActivity(Intent(this, HowItWorksActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
