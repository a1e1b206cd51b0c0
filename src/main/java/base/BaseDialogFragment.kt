/*
 * Holds a view binding for a DialogFragment from onCreateView until onDestroyView, where it is
 * cleared before super runs; binding throws NullPointerException outside that span. Subclasses
 * supply the inflate function and cannot override either method.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<T : ViewBinding>(
	private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T
) : DialogFragment() {


	private var _binding: T? = null
	val binding: T get() = _binding!!

	final override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = bindingInflater.invoke(inflater, container, false)
		return binding.root
	}

	final override fun onDestroyView() {
		_binding = null
		super.onDestroyView()
	}
}
