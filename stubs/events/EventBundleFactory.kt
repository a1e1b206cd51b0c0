// Stands in for the obfuscated name of androidx.core.os.bundleOf: create(pairs) is bundleOf(*pairs).
package events

import android.os.Bundle
import androidx.core.os.bundleOf

object EventBundleFactory {
    @JvmStatic
    fun create(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
