/*
 * Builds SecurityItemAdapter over two items, creates one holder, binds position 1, and checks the
 * count and the text that was bound.
 */
package ui.security

import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.lanvato.fiftytwoweeks.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SecurityItemAdapterTest {

    @Test
    fun bindsTheItemAtThePosition() {
        val context = RuntimeEnvironment.getApplication()
        // The application gets the app theme so the item layout can inflate.
        context.setTheme(R.style.AppTheme)
        val items = arrayListOf(
            SecurityItem(android.R.drawable.ic_lock_lock, "Encrypted backup"),
            SecurityItem(android.R.drawable.ic_secure, "Private by default")
        )
        val adapter = SecurityItemAdapter(context, items)
        // The FrameLayout only serves as the parent for inflation; view type 0 is passed.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0) as SecurityItemViewHolder
        // Position 1 is the second item, so its text is the one expected.
        adapter.onBindViewHolder(holder, 1)

        assertEquals(2, adapter.itemCount)
        assertEquals("Private by default", holder.text.text.toString())
    }
}
