/*
 * Inflates the subclass's binding in onCreate and makes its root the content view, then clears it
 * in onDestroy, so binding is usable only in between. FirebaseAuth and ActivityHost are each
 * created on first access, not at construction.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.ads2.ActivityHost
import app.core.BaseActivity
import com.google.firebase.auth.FirebaseAuth

abstract class BaseViewBindingActivity<T : ViewBinding>(private val bindingInflater: (LayoutInflater) -> T) : BaseActivity() {

	private val firebaseAuthLazy = lazy { FirebaseAuth.getInstance() }
	val firebaseAuth: FirebaseAuth get() = firebaseAuthLazy.value

	private var _binding: T? = null
	val binding: T get() = _binding!!

	internal val activityHost: ActivityHost by lazy { ActivityHost(this) }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		_binding = bindingInflater.invoke(layoutInflater)
		setContentView(binding.root)
	}

	final override fun onDestroy() {
		_binding = null
		super.onDestroy()
	}
}
