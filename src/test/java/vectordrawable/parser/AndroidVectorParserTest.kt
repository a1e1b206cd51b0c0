/*
 * Uses an app layout as the XML source and advances the parser to the first AppCompatTextView
 * start tag. It obtains layout_weight from that tag's attributes and checks getNamedFloatAttribute
 * both ways: it returns the attribute's value when the named attribute is present, and the default
 * when it is absent.
 */
package vectordrawable.parser

import android.util.Xml
import org.robolectric.RuntimeEnvironment
import com.lanvato.fiftytwoweeks.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AndroidVectorParserTest {

    @Test
    fun namedFloatIsReadWhenPresentElseDefault() {
        val resources = RuntimeEnvironment.getApplication().resources
        val xml = resources.getLayout(R.layout.layout_security_item)
        // Skips events until a start tag whose name ends in AppCompatTextView, so the attribute
        // set read below is that tag's.
        while (!(xml.eventType == XmlPullParser.START_TAG && xml.name.endsWith("AppCompatTextView"))) {
            xml.next()
        }
        val parser = AndroidVectorParser(xml)
        // The TypedArray holds layout_weight at index 0, which both calls below use.
        val a = resources.obtainAttributes(Xml.asAttributeSet(xml), intArrayOf(android.R.attr.layout_weight))

        // layout_weight is present on the tag and reads 1; alpha is absent, so the 0.5 default
        // comes back.
        assertEquals(1f, parser.getNamedFloatAttribute(a, "layout_weight", 0, 0f), 0f)
        assertEquals(0.5f, parser.getNamedFloatAttribute(a, "alpha", 0, 0.5f), 0f)
        // Releases the TypedArray once both reads are done.
        a.recycle()
    }
}
