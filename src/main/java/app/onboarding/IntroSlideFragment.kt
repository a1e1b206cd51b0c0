/*
 * Shows one onboarding slide: a title, a message and an illustration passed in through the
 * argument Bundle built by newInstance. onCreate copies the arguments into fields, onCreateView
 * inflates the layout and builds the binding, throwing if a required view is missing, and
 * onViewCreated fills the views from those fields.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.lanvato.fiftytwoweeks.R
import databinding.IntroSlideBinding
import drawables.illustrationOf
import views.ViewFinder

class IntroSlideFragment : Fragment() {

    // Binding
    private var binding: IntroSlideBinding? = null

    private var title: String? = null
    private var message: String? = null
    /**
     * Stays -1 when no arguments are set; if a Bundle is present but lacks the key, getInt returns
     * 0 instead.
     */
    private var imageResId: Int = -1

    companion object {

        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val IMAGE_RES_ID = "image_res_id"

        // Construtor
        fun newInstance(title: String, message: String, imageResId: Int): IntroSlideFragment {
            // The values travel in the arguments Bundle, so they are restored when the system
            // recreates the fragment.
            val fragment = IntroSlideFragment()
            val args = Bundle()
            args.putString(TITLE, title)
            args.putString(MESSAGE, message)
            args.putInt(IMAGE_RES_ID, imageResId)
            fragment.arguments = args
            return fragment
        }
    }

    // Setup argumentos
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(TITLE)
            message = it.getString(MESSAGE)
            imageResId = it.getInt(IMAGE_RES_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_base_intro, container, false)
        // Tracks the view being looked up, for the error message
        var missingId = R.id.baseIntroImage
        val image = ViewFinder.findChildView(R.id.baseIntroImage, view) as AppCompatImageView?
        if (image != null) {
            missingId = R.id.baseIntroMessage
            val messageView = ViewFinder.findChildView(R.id.baseIntroMessage, view) as AppCompatTextView?
            if (messageView != null) {
                missingId = R.id.baseIntroTitle
                val titleView = ViewFinder.findChildView(R.id.baseIntroTitle, view) as AppCompatTextView?
                if (titleView != null) {
                    // The cast requires the layout root to be a LinearLayout.
                    val root = view as LinearLayout
                    binding = IntroSlideBinding(root, image, messageView, titleView)
                    return root
                }
            }
        }
        // missingId names the first lookup that returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is assigned in onCreateView, which runs before this callback.
        binding!!.title.text = title
        binding!!.message.text = message
        // Any exception from illustrationOf, for example for an unknown ID, is swallowed, and the
        // image is set to null instead.
        binding!!.image.setImageDrawable(runCatching { requireContext().illustrationOf(imageResId) }.getOrNull())
    }
}
