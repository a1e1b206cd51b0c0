/*
 * Base fragment that supplies shared auth dependencies: a lazily fetched FirebaseAuth, an
 * ActivityHost for the host activity, a Koin AppViewModel and a permissions launcher.
 */
package app.auth2

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.ads2.ActivityHost
import app.viewmodel.AppViewModel
import com.google.firebase.auth.FirebaseAuth
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseAuthFragment : Fragment() {

  companion object {
    const val NO_VALUE = 0
  }

  /**
   * Serves as the initializer function for lazy, so FirebaseAuth.getInstance runs on first access.
   */
  private object FirebaseAuthProvider : () -> FirebaseAuth {
    override fun invoke(): FirebaseAuth = FirebaseAuth.getInstance()
  }

  val firebaseAuth by lazy(FirebaseAuthProvider)

  /**
   * Lazy because requireActivity throws until the fragment is attached.
   */
  internal val activityHost by lazy { ActivityHost(requireActivity()) }

  val viewModel by viewModel<AppViewModel>()

  /**
   * Registered during field initialization, before the fragment is created; results are ignored.
   */
  private val requestMultiplePermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }
}
