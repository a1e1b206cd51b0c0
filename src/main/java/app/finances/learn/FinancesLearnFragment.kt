/*
 * Hosts a screen built from a web view, a pull-to-refresh layout and an empty-state panel. On
 * attach it resolves two callbacks, first from the parent fragment and then from the host context,
 * and it fails if either is missing. onCreateView inflates the layout, checks that a fixed list of
 * child views exists and wraps four of them in MainContentViews. onViewCreated hands that binding
 * to the item callback, and onDestroyView drops it again.
 */
package app.finances.learn

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import databinding.MainContentViews
import app.listeners2.FinancesMainFragment.MainFragmentListener
import com.lanvato.fiftytwoweeks.R
import zf.b_2

class FinancesLearnFragment : Fragment() {
    /**
     * Set only once every required view has been found in onCreateView, and cleared in
     * onDestroyView; outside that span it is null.
     */
    var binding: MainContentViews? = null
    var mainListener: MainFragmentListener? = null
    var itemListener: OnItemClickedListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        var listener: MainFragmentListener? = null
        // The parent fragment is tried first, so a nested fragment reports to its container even
        // if the activity also implements the interface.
        if (parentFragment is MainFragmentListener) {
            listener = parentFragment as MainFragmentListener?
        }
        if (listener == null) {
            if (context is MainFragmentListener) {
                listener = context
            }
            if (listener == null) {
                throw RuntimeException("$context must implement OnMainFragmentListener")
            }
        }
        mainListener = listener
        // The item callback uses the same parent-then-context lookup; if either lookup fails,
        // attaching throws, so itemListener is non-null once onAttach returns.
        var callback: OnItemClickedListener? = null
        if (parentFragment is OnItemClickedListener) {
            callback = parentFragment as OnItemClickedListener?
        }
        if (callback == null) {
            if (context is OnItemClickedListener) {
                callback = context
            }
            if (callback == null) {
                throw RuntimeException("$context must implement OnItemClickedListener")
            }
        }
        itemListener = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_finances_learn, container, false)
        // Tracks the view being looked up so a missing one can be reported
        var id = R.id.appCompatImageView
        // Views are checked in a fixed order, and id moves forward just before each check; if
        // guideline5 is null, id still holds R.id.guideline5 when the chain falls through, and
        // that name is reported.
        if ((b_2.z(R.id.appCompatImageView, view) as AppCompatImageView?) != null) {
            id = R.id.appCompatTextView4
            if ((b_2.z(R.id.appCompatTextView4, view) as AppCompatTextView?) != null) {
                id = R.id.appCompatTextView5
                if ((b_2.z(R.id.appCompatTextView5, view) as AppCompatTextView?) != null) {
                    id = R.id.empty_state
                    val emptyState = b_2.z(R.id.empty_state, view) as ConstraintLayout?
                    if (emptyState != null) {
                        id = R.id.guideline
                        if ((b_2.z(R.id.guideline, view) as Guideline?) != null) {
                            id = R.id.guideline4
                            if ((b_2.z(R.id.guideline4, view) as Guideline?) != null) {
                                id = R.id.guideline5
                                if ((b_2.z(R.id.guideline5, view) as Guideline?) != null) {
                                    id = R.id.guideline6
                                    if ((b_2.z(R.id.guideline6, view) as Guideline?) != null) {
                                        id = R.id.guideline7
                                        if ((b_2.z(R.id.guideline7, view) as Guideline?) != null) {
                                            id = R.id.swipeLayout
                                            val swipeLayout =
                                                b_2.z(R.id.swipeLayout, view) as SwipeRefreshLayout?
                                            if (swipeLayout != null) {
                                                id = R.id.webview
                                                val webView = b_2.z(R.id.webview, view) as WebView?
                                                if (webView != null) {
                                                    // The layout's root must be a FrameLayout, or this
                                                    // cast throws ClassCastException.
                                                    val root = view as FrameLayout
                                                    // Only four views are kept; the image, texts and
                                                    // guidelines are checked for presence but not
                                                    // stored.
                                                    binding = MainContentViews(
                                                        root,
                                                        emptyState,
                                                        swipeLayout,
                                                        webView
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the first missing id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed; the
        // next onCreateView builds a fresh one.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding!! holds here because onCreateView either set binding or threw before this runs.
        if (itemListener != null) {
            itemListener!!.bindBinding(binding!!)
        }
    }

    /**
     * bindBinding runs once per view creation, so the implementer may receive a new binding each
     * time the view is rebuilt.
     */
    interface OnItemClickedListener {
        fun bindBinding(binding: MainContentViews)
    }
}
