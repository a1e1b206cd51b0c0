/*
 * Sets the toolbar as the action bar, fills a recycler list with three fixed entries, each an icon
 * and a string, and wires the toolbar's navigation and the policy button to click listeners.
 */
package com.ixtevik.libfinances.ui.privacy

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners2.ActionClickListener
import app.listeners2.NavigationClickListener
import com.lanvato.fiftytwoweeks.R
import ui.security.SecurityItem
import ui.security.SecurityItemAdapter

/**
 * Lists how the user's data is kept, with a link to the privacy policy page.
 */
class SecurityAndPrivacyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_activity_security_privacy)
        val toolbar = findViewById<Toolbar>(R.id.securityToolbar)
        // The toolbar must be the support action bar before the title and up arrow can be set
        // through supportActionBar.
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.finances_security_and_privacy)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Set after setSupportActionBar, which installs its own navigation listener, so this
        // listener is the one that runs on the up arrow.
        toolbar.setNavigationOnClickListener(ActionClickListener(this, 1))

        val items = arrayListOf(
            SecurityItem(R.drawable.ic_finances_user, getString(R.string.security_item_account)),
            SecurityItem(R.drawable.ic_shield_privacy, getString(R.string.security_item_data)),
            SecurityItem(R.drawable.ic_finances_bell, getString(R.string.security_item_notifications))
        )
        with(findViewById<RecyclerView>(R.id.securityList)) {
            // Without a layout manager the list shows no rows; this one stacks the entries
            // vertically in list order.
            layoutManager = LinearLayoutManager(this@SecurityAndPrivacyActivity)
            adapter = SecurityItemAdapter(this@SecurityAndPrivacyActivity, items)
        }
        findViewById<android.view.View>(R.id.privacyPolicyButton).setOnClickListener(NavigationClickListener(this, 1))
    }
}
