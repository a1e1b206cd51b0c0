/*
 * Each use of one of these properties calls findViewById again, because nothing is cached.
 */
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lanvato.fiftytwoweeks.R

// The views of activity_main, looked up by id on the activity that shows it.

val Activity.fragmentContainer: FrameLayout
    get() = findViewById(R.id.fragmentContainer)

/**
 * Use these only after the activity has set activity_main as its content. A view that is not found
 * throws at the call instead of giving null.
 */
val Activity.appUpdateLayout: LinearLayout
    get() = findViewById(R.id.appUpdateLayout)

val Activity.appUpdateButton: Button
    get() = findViewById(R.id.appUpdateButton)

val Activity.progressBar: ProgressBar
    get() = findViewById(R.id.progressBar)

val Activity.textMessage: TextView
    get() = findViewById(R.id.textMessage)
