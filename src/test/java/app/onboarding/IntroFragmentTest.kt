/*
 * Hosts IntroFragment in a test activity to check two things. The pager shows the slides the host
 * returns from getSlides, and the login, anonymous and register buttons each reach the matching
 * listener method. The host records each callback in clicks, so the order of the list matches the
 * order of the clicks.
 */
package app.onboarding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.lanvato.fiftytwoweeks.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IntroFragmentTest {

    class Host : AppCompatActivity(), IntroFragment.OnMainFragmentListener {
        val clicks = mutableListOf<String>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            // The container id is used both for the FrameLayout and for the add call. commitNow
            // attaches the fragment before onCreate returns, so its views exist once setup() is
            // done.
            setContentView(android.widget.FrameLayout(this).apply { id = android.R.id.content + 1 })
            supportFragmentManager.beginTransaction().add(android.R.id.content + 1, IntroFragment()).commitNow()
        }

        override fun onRegisterClicked() { clicks += "register" }
        override fun onLoginClicked() { clicks += "login" }
        override fun onAnonymousClicked() { clicks += "anonymous" }
        override fun getSlides() = arrayListOf(
            IntroFragment.SliderArg("Save", "Week by week", R.mipmap.ic_launcher),
            IntroFragment.SliderArg("Remind", "Every week", R.mipmap.ic_launcher),
        )
    }

    @Test
    fun showsTheHostSlidesAndRoutesTheButtons() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val pager = host.findViewById<ViewPager>(R.id.introViewPager)!!
        // Two slides from getSlides give a pager count of 2.
        assertEquals(2, pager.adapter!!.count)

        host.findViewById<android.view.View>(R.id.introLogin)!!.performClick()
        host.findViewById<android.view.View>(R.id.introAnonnymous)!!.performClick()
        host.findViewById<android.view.View>(R.id.introRegister)!!.performClick()
        assertEquals(listOf("login", "anonymous", "register"), host.clicks)
    }
}
