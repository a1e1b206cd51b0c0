package base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.ads2.ActivityHost
import app.core.BaseActivity

/**
 * Inflates the binding through the given lambda, uses its root as the content view, and gives the
 * screen its ad host.
 */
abstract class BaseBindingActivity<T : ViewBinding>(private val bindingInflater: (LayoutInflater) -> T) : BaseActivity() {

	private var _binding: T? = null
	val binding: T get() = _binding!!

	internal val activityHost: ActivityHost by lazy { ActivityHost(this) }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		_binding = bindingInflater.invoke(layoutInflater)
		setContentView(binding.root)
	}
}
