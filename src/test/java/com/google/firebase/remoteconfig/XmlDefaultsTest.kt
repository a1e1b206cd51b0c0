package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseApp
import com.lanvato.fiftytwoweeks.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class XmlDefaultsTest {

    /** What FirebaseInitProvider does when the app starts on a device; Robolectric starts providers lazily. */
    @Before
    fun startFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
    }

    @Test
    fun valuesComeFromTheDefaultsResourceAfterFetchAndActivate() {
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(R.xml.remote_config_defaults)

        assertTrue(config.fetchAndActivate().isSuccessful)
        assertTrue(config.getBoolean("ads_enabled"))
        assertFalse(config.getBoolean("show_newsletter"))
        assertEquals("", config.getString("learn_url"))
        assertEquals(0L, config.getLong("version_code_google_play"))
    }
}
