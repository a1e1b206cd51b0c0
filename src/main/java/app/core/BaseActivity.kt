package app.core

import androidx.appcompat.app.AppCompatActivity

/**
 * Root of the app's activities.
 */
abstract class BaseActivity : AppCompatActivity()
