/*
 * Starts the app as the manifest names it, then checks what that start left behind: Koin resolves
 * each listed service, and the most-recent-activity tracker follows one screen from setup to
 * destroy.
 */
package com.lanvato.fiftytwoweeks

import activity.tracker.MostRecentActivityService
import app.model.ItemSource
import app.prefs4.AppPrefsStore
import app.remoteconfig.RemoteConfig
import app.state3.ContentResolver2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.appcompat.app.AppCompatActivity

@RunWith(RobolectricTestRunner::class)
class MainAppTest {

    /**
     * Koin is global across tests in one JVM, so stopping it lets the next test's app start it
     * again.
     */
    @After
    fun stopApp() = stopKoin()

    @Test
    fun startsKoinWithTheAppModulesAndTracksTheActivityInFront() {
        val koin = GlobalContext.get()
        listOf(
            ItemSource::class, ContentResolver2::class, RemoteConfig::class, AppPrefsStore::class,
            FirebaseFirestore::class, FirebaseAnalytics::class
        ).forEach { assertNotNull(koin.get<Any>(it)) }

        // The tracker holds a screen only while it lives: once set up it is current, and once
        // destroyed it is cleared to null.
        val tracker = koin.get<MostRecentActivityService>()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        assertSame(controller.get(), tracker.getCurrentActivity())
        controller.pause().stop().destroy()
        assertNull(tracker.getCurrentActivity())
    }
}
