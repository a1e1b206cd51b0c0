package auth

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.ads2.ActivityHost

/**
 * Base of the wizard screens: inflates the binding through the given lambda, uses its root as the
 * content view, and gives the screen its ad host.
 */
abstract class BaseActivity<T : ViewBinding>(private val bindingInflater: (LayoutInflater) -> T) : app.core.BaseActivity() {

    private var _binding: T? = null
    val binding: T @JvmName("requireBinding") get() = _binding!!

    private val activityHost by lazy { ActivityHost(this) }

    fun getBinding(): T = binding

    internal fun getActivityHost(): ActivityHost = activityHost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = bindingInflater.invoke(layoutInflater)
        setContentView(binding.root)
    }
}
