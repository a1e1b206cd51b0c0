/*
 * Shows a goal total and posts a ShareTask to the share layout. onCreate looks up every required
 * child of the inflated layout, throws with the failing id's resource name if one is absent, and
 * keeps four of them in a ShareGoalBinding that the other methods read through the lateinit
 * binding. shareGoalImage runs once at the end of onCreate and again from the share menu item. The
 * permission lambda and launcher offer another path: it asks for both storage permissions first
 * and, once all are granted, shares and closes the screen.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.lanvato.fiftytwoweeks.R
import androidx.core.content.ContextCompat
import databinding.ShareGoalBinding
import app.listeners2.ShareTask
import zf.CommonUtils as ViewLookup
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ShareGoalActivity : AppCompatActivity() {
    companion object {
        const val REQUEST_CODE = 0
    }

    lateinit var binding: ShareGoalBinding
    /**
     * Builds a file name from the error_share string, the current time and ".png", and a path from
     * a separator plus the app label. It then posts a ShareTask with them to shareLayout, so the
     * task runs later on the UI thread rather than inside this call, and binding must already be
     * set.
     */
    fun shareGoalImage() {
        // The pattern gives year.month.day, the literal word at, the 24-hour time and the zone;
        // the lazy delegate is local, so the format is rebuilt on every call.
        val dateFormat by lazy { SimpleDateFormat("yyyy.MM.dd 'at' HH:mm:ss z", Locale.getDefault()) }
        val goalFileName = getString(R.string.error_share) + dateFormat.format(Date()) + ".png"
        val context: Context = applicationContext
        // The path is one separator followed by the app's label, so an app labelled Savings gives
        // /Savings.
        val goalPath = File.separator + context.applicationInfo.loadLabel(context.packageManager)

        binding.shareLayout.post( ShareTask(this@ShareGoalActivity, goalFileName, goalPath, 1) )
    }

    /**
     * The callback gets a map from each requested permission to its grant result. A single denial
     * skips sharing and leaves the screen open. An empty map also passes, since all is true when
     * there are no entries.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { it ->
        if (it.entries.all { it.value }) {
            shareGoalImage()
            supportFinishAfterTransition()
        }
    }

    // Returns whether both storage permissions are granted; otherwise asks for them
    val permissionCheck: () -> Boolean = {
        var hasPermission = false
        if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            hasPermission = true
        } else {
            val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // The request is asynchronous, so this call still returns false, and sharing happens
            // later in permissionLauncher's callback.
            permissionLauncher.launch(permissions)
        }
        hasPermission
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Inflated with no parent, so the root is attached only by setContentView below.
        val view: View = layoutInflater.inflate(R.layout.activity_share_goal, null, false)

        // Every required child must be present; the first missing one is reported by its id
        var missingId = 0
        // Returning null from the labelled block stops at the first failed lookup. Only the last
        // four lookups are kept; the others are checked for presence only.
        val inflated = run bind@{
            missingId = R.id.appCompatImageView3
            ViewLookup.findChildViewById<AppCompatImageView>(missingId, view) ?: return@bind null
            missingId = R.id.appCompatTextView11
            ViewLookup.findChildViewById<AppCompatTextView>(missingId, view) ?: return@bind null
            missingId = R.id.currencySymbol
            ViewLookup.findChildViewById<AppCompatTextView>(missingId, view) ?: return@bind null
            missingId = R.id.guideline11
            ViewLookup.findChildViewById<Guideline>(missingId, view) ?: return@bind null
            missingId = R.id.guideline12
            ViewLookup.findChildViewById<Guideline>(missingId, view) ?: return@bind null
            missingId = R.id.guideline13
            ViewLookup.findChildViewById<Guideline>(missingId, view) ?: return@bind null
            missingId = R.id.guideline15
            ViewLookup.findChildViewById<Guideline>(missingId, view) ?: return@bind null
            missingId = R.id.guideline21
            ViewLookup.findChildViewById<Guideline>(missingId, view) ?: return@bind null
            missingId = R.id.guideline23
            ViewLookup.findChildViewById<Guideline>(missingId, view) ?: return@bind null
            missingId = R.id.guideline24
            ViewLookup.findChildViewById<Guideline>(missingId, view) ?: return@bind null
            missingId = R.id.guideline28
            ViewLookup.findChildViewById<Guideline>(missingId, view) ?: return@bind null
            missingId = R.id.guideline29
            ViewLookup.findChildViewById<Guideline>(missingId, view) ?: return@bind null
            missingId = R.id.guideline30
            ViewLookup.findChildViewById<Guideline>(missingId, view) ?: return@bind null
            missingId = R.id.guideline31
            ViewLookup.findChildViewById<Guideline>(missingId, view) ?: return@bind null
            missingId = R.id.linearLayoutCompat
            ViewLookup.findChildViewById<LinearLayoutCompat>(missingId, view) ?: return@bind null
            missingId = R.id.pig
            ViewLookup.findChildViewById<AppCompatImageView>(missingId, view) ?: return@bind null
            missingId = R.id.shareLayout
            val shareLayout = ViewLookup.findChildViewById<ConstraintLayout>(missingId, view) ?: return@bind null
            missingId = R.id.toolbar
            val toolbar = ViewLookup.findChildViewById<Toolbar>(missingId, view) ?: return@bind null
            missingId = R.id.valueTotal
            val valueTotal = ViewLookup.findChildViewById<AppCompatTextView>(missingId, view) ?: return@bind null
            // The root itself is cast to ConstraintLayout, so a layout with another root type
            // throws ClassCastException here instead of the missing-view error.
            ShareGoalBinding(view as ConstraintLayout, shareLayout, toolbar, valueTotal)
        }
        if (inflated == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = inflated
        setContentView(view)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setTitle("")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // The Double's text form with the dot swapped for a comma: 52.5 shows as 52,5, and a
        // missing extra shows as 0,0. Large values keep the exponent form, so 1.0E7 shows as
        // 1,0E7.
        binding.valueTotal.text = "${intent.getDoubleExtra("value", 0.0)}".replace(".", ",")
        // Shares once on creation without checking storage permissions first.
        shareGoalImage()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up button simply finishes this screen.
            android.R.id.home -> {
                finish()
                true
            }

            R.id.action_share -> {
                // Each tap posts a new ShareTask with a freshly timestamped file name.
                shareGoalImage()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
