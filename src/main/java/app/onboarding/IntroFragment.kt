/*
 * Hosts an onboarding screen: a swipeable pager of slides with a dot indicator and register, login
 * and anonymous buttons. The host, either the parent fragment or the activity, supplies the slides
 * and receives button clicks through OnMainFragmentListener, resolved in onAttach. onCreateView
 * looks up every required child view and builds the binding, throwing if any is absent.
 * onViewCreated then wires the adapter, page transformer, indicator and click handlers, and
 * onDestroyView drops the binding.
 */
package app.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.lanvato.fiftytwoweeks.R
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import databinding.IntroBinding
import views.ViewFinder

class IntroFragment : Fragment() {

    // Binding
    private var _binding: IntroBinding? = null
    /**
     * Non-null accessor for _binding, usable only between onCreateView and onDestroyView; reading
     * it outside that window throws NullPointerException.
     */
    val binding: IntroBinding
        get() = _binding!!
    private var listener: OnMainFragmentListener? = null

    interface OnMainFragmentListener {
        fun onRegisterClicked()
        fun onLoginClicked()
        fun onAnonymousClicked()

        // Slides
        fun getSlides(): ArrayList<SliderArg>
    }

    data class SliderArg(
        val title: String,
        val message: String,
        val drawableRes: Int,
    )

    companion object {
        private const val DEFAULT_INDEX: Int = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the listener takes precedence over the activity; if
        // neither does, attaching fails at once.
        listener = parentFragment as? OnMainFragmentListener ?: context as? OnMainFragmentListener
            ?: throw RuntimeException("$context must implement OnMainFragmentListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_intro, container, false)
        // Tracks the view being looked up, for the error message
        var missingId = R.id.introAnonnymous
        // The lookups are nested and missingId is updated just before each one, so when control
        // falls through to the throw, missingId names the first view that was not found.
        val anonymous = ViewFinder.findChildView(R.id.introAnonnymous, view) as MaterialButton?
        if (anonymous != null) {
            missingId = R.id.introIndicator
            val indicator = ViewFinder.findChildView(R.id.introIndicator, view) as DotsIndicator?
            if (indicator != null) {
                missingId = R.id.introLogin
                val login = ViewFinder.findChildView(R.id.introLogin, view) as MaterialButton?
                if (login != null) {
                    missingId = R.id.introProgressBar
                    // The progress bar and the linear layout are only checked for presence;
                    // neither is passed to IntroBinding.
                    if ((ViewFinder.findChildView(R.id.introProgressBar, view) as ProgressBar?) != null) {
                        missingId = R.id.introRegister
                        val register = ViewFinder.findChildView(R.id.introRegister, view) as MaterialButton?
                        if (register != null) {
                            missingId = R.id.introViewPager
                            val viewPager = ViewFinder.findChildView(R.id.introViewPager, view) as ViewPager?
                            if (viewPager != null) {
                                missingId = R.id.layoutLoading
                                val loadingLayout = ViewFinder.findChildView(R.id.layoutLoading, view) as FrameLayout?
                                if (loadingLayout != null) {
                                    missingId = R.id.linearLayout
                                    if ((ViewFinder.findChildView(R.id.linearLayout, view) as LinearLayout?) != null) {
                                        // The cast requires the inflated root to be a FrameLayout,
                                        // otherwise it throws ClassCastException.
                                        _binding = IntroBinding(
                                            view as FrameLayout, anonymous, indicator, login, register, viewPager,
                                            loadingLayout
                                        )
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the ID into a
        // readable name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup Slider
        val slides = listener?.getSlides() ?: arrayListOf()
        // childFragmentManager is used because the slide fragments live inside this fragment. A
        // null listener yields an empty list, so the pager shows no pages.
        val adapter = SliderAdapter(childFragmentManager, slides)
        val transformer = PageTransformer()
        // Passing false keeps the normal drawing order; the transformer fades and scales pages as
        // they scroll.
        binding.viewPager.setPageTransformer(false, transformer)
        binding.viewPager.adapter = adapter
        binding.indicator.setViewPager(binding.viewPager)

        // Setup Click Listeners
        binding.register.setOnClickListener { listener?.onRegisterClicked() }
        // Each button forwards to the host callback of the matching name.
        binding.anonymous.setOnClickListener { listener?.onAnonymousClicked() }
        binding.login.setOnClickListener { listener?.onLoginClicked() }
    }

    /**
     * Inner class, so it keeps a reference to the enclosing fragment. Pages are built per position
     * from the slides list; a position outside the list throws IndexOutOfBoundsException.
     */
    inner class SliderAdapter(fm: FragmentManager, val slides: List<SliderArg>) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return slides.size
        }

        override fun getItem(position: Int): Fragment {
            val slide: SliderArg = slides[position]
            return IntroSlideFragment.newInstance(slide.title, slide.message, slide.drawableRes)
        }
    }

    /**
     * Fade-and-zoom transition. position is the page's offset from the current page in page
     * widths: 0 is centered, -1 is one page to the left and 1 is one page to the right.
     */
    class PageTransformer : ViewPager.PageTransformer {
        override fun transformPage(view: View, position: Float) {
            val pageWidth = view.width
            when {
                position < -1 -> // [-Infinity,-1)
                    // This page is way off-screen to the left.
                    view.alpha = 0f
                // Pages leaving to the left stay fully opaque at normal size and position.
                position <= 0 -> {
                    view.alpha = 1f
                    view.translationX = 0f
                    view.scaleX = 1f
                    view.scaleY = 1f
                }
                // Pages coming in from the right are moved back against the swipe, so they seem to
                // emerge behind the current page. Example: at position 0.5, alpha is 0.5,
                // translationX is -0.5 times the width, and scale is 0.75 + 0.5 × 0.25 = 0.875.
                position <= 1 -> {
                    view.alpha = 1 - position
                    view.translationX = pageWidth * -position
                    // Scale the page down (between 0.75 and 1)
                    val scaleFactor: Float = (0.75f + (1 - Math.abs(position)) * (1f - 0.75f))
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                }
                else -> // (1,+Infinity]
                    // This page is way off-screen to the right.
                    view.alpha = 0f
            }
        }
    }
}
