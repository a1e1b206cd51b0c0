package com.lanvato.fiftytwoweeks.presentation.views

import android.os.Looper
import android.view.View
import com.lanvato.fiftytwoweeks.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {

    @Test
    fun loginAndRegisterOpenTheirScreens() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        intro.findViewById<View>(R.id.introLogin).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        intro.findViewById<View>(R.id.introRegister).performClick()
        assertEquals(RegisterActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
    }
}
