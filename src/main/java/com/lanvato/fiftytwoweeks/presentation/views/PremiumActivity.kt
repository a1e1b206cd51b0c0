/*
 * Sets up three buttons: buy, get premium through the partner app, and close. The billing manager
 * reports purchases back to this activity through BillingListener, and it is made this activity's
 * listener in onCreate, before any button can start a purchase.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.util.PartnerAppLauncher
import lib.billing.core.manager.BillingListener
import lib.billing.core.manager.BillingManager
import java.lang.ref.WeakReference

/**
 * Offers the ad-free version: buying it, or getting it with the partner app. Closes once the
 * purchase is found.
 */
class PremiumActivity : AppCompatActivity(), BillingListener {

    /**
     * The manager is created on first use and reaches the activity only through a weak reference.
     */
    private val billingManager by lazy { BillingManager(WeakReference(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)
        billingManager.setListener(this)

        findViewById<Button>(R.id.premiumBuyButton).setOnClickListener { billingManager.launchPurchase() }
        findViewById<Button>(R.id.premiumPartnerButton).setOnClickListener {
            PartnerAppLauncher.launchInstall(this)
        }
        findViewById<Button>(R.id.premiumCloseButton).setOnClickListener { finish() }
    }

    /**
     * When premium is owned, a notice shows and the screen closes. Otherwise the user is told it
     * is not bought and stays here.
     */
    override fun onPurchasesRefreshed(premium: Boolean) {
        if (premium) {
            Toast.makeText(this, R.string.already_premium, Toast.LENGTH_SHORT).show()
            finish()
        } else {
            Toast.makeText(this, R.string.premium_not_bought, Toast.LENGTH_SHORT).show()
        }
    }
}
