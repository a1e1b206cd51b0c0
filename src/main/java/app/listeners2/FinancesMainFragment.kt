package app.listeners2

import analytics.Analytics
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.AnimatedVectorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateInterpolator
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ixtevik.libfinances.utils.NonSwipeableViewPager
import com.lanvato.fiftytwoweeks.R
import com.ogaclejapan.arclayout.ArcLayout
import utils.AppUtils
import databinding.FinancesMainBinding
import databinding.MainContentViews
import dialogs.AlertDialogBuilder
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import java.net.URISyntaxException
import java.util.Locale
import app.finances.learn.FinancesLearnFragment
import app.pager.TitledPagerAdapter
import zf.CommonUtils
import extensions.hide

class FinancesMainFragment : Fragment(), FinancesLearnFragment.OnItemClickedListener {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws if it is
     * read outside that window, for example from an animation callback after the view is gone.
     */
    var _binding: FinancesMainBinding? = null
    val binding: FinancesMainBinding
        get() = _binding!!
    var listener: MainFragmentListener? = null
    var itemClickListener: FinancesLearnFragment.OnItemClickedListener? = null
    var contentViews: MainContentViews? = null
    /**
     * Set when the web view is blanked or sent back to lastUrl; the next onPageFinished clears the
     * web view's history and resets the flag, so Back inside the web view cannot reach the pages
     * shown before.
     */
    var clearHistoryOnLoad: Boolean = false
    /**
     * Turns false after the first intercepted external link shows its dialog, so later external
     * links are blocked without a dialog.
     */
    var showDialogOnExternalLink = true
    var lastUrl = "about:blank"
    /**
     * Read only in onRequestPermissionsResult, and only after its isInitialized check.
     */
    lateinit var pendingDownload: DownloadManager.Request
    /**
     * Holds the most recent external-link dialog so onStop can dismiss it.
     */
    lateinit var dialog: AlertDialog

    /**
     * Until this runs contentViews is null, and every web-view step in the page listener and the
     * web client is skipped by its safe calls.
     */
    override fun bindBinding(contentViews: MainContentViews) {
        this.contentViews = contentViews
        with(contentViews) {
            webView?.settings?.javaScriptEnabled = true
            webView?.webViewClient = MainWebViewClient()

            // Pull-to-refresh is off, so the refresh layout only shows the loading state that the
            // page listener and MainWebViewClient set.
            refreshLayout?.isEnabled = false

            webView?.setDownloadListener(WebDownloadListener(this@FinancesMainFragment))
        }

        // The same views are passed on to the item-click listener chosen in onAttach.
        itemClickListener?.bindBinding(contentViews)
    }

    override fun onStop() {
        super.onStop()
        // The isInitialized check is needed because dialog is lateinit and stays unset until an
        // external link is intercepted.
        if (::dialog.isInitialized) dialog.run { if(isShowing) dismiss() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 121 is handled; results for other codes are ignored.
        when(requestCode) {
            121 -> {
                // An empty grantResults array counts as a denial and shows the denied toast.
                if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // If permission is granted but no request is pending, nothing is enqueued and
                    // no toast appears.
                    if (::pendingDownload.isInitialized) {
                        val dm = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
                        dm?.enqueue(pendingDownload)
                        Toast.makeText(requireContext(), getString(R.string.downloading_file), Toast.LENGTH_LONG).show()
                    }
                }
                else {
                    Toast.makeText(requireContext(), getString(R.string.permition_denied), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held; binding must not be read
        // after this.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_finances_main, container, false)

        // Every required child is looked up in turn; the first missing id is reported.
        var id = R.id.financesBottomAppBar
        if ((CommonUtils.findChildViewById(id, root) as BottomAppBar?) != null) {
            id = R.id.financesMainAddButton
            val addButton = CommonUtils.findChildViewById(id, root) as FloatingActionButton?
            if (addButton != null) {
                id = R.id.financesMainArcLayout
                val arcLayout = CommonUtils.findChildViewById(id, root) as ArcLayout?
                if (arcLayout != null) {
                    id = R.id.financesMainBottomNav
                    val bottomNav = CommonUtils.findChildViewById(id, root) as BottomNavigationView?
                    if (bottomNav != null) {
                        id = R.id.financesMainOverlay
                        val overlay = CommonUtils.findChildViewById(id, root) as FrameLayout?
                        if (overlay != null) {
                            id = R.id.financesMainViewPager
                            val viewPager = CommonUtils.findChildViewById(id, root) as NonSwipeableViewPager?
                            if (viewPager != null) {
                                id = R.id.mainAppBar
                                if ((CommonUtils.findChildViewById(id, root) as AppBarLayout?) != null) {
                                    id = R.id.mainMoreOptions
                                    val moreOptions = CommonUtils.findChildViewById(id, root) as AppCompatImageView?
                                    if (moreOptions != null) {
                                        id = R.id.mainPremium
                                        val premium = CommonUtils.findChildViewById(id, root) as AppCompatImageView?
                                        if (premium != null) {
                                            // The binding is built only when all nine lookups
                                            // succeed; the bottom app bar and the app bar are
                                            // checked but not kept in it.
                                            _binding = FinancesMainBinding(
                                                root as CoordinatorLayout, addButton, arcLayout, bottomNav,
                                                overlay, viewPager, moreOptions, premium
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
        }
        // id still holds the last id looked up, which is the missing one; for example, a layout
        // without mainPremium gets that name in the message.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

            // A parent fragment that implements the interface wins over the host context; if
            // neither does, attaching fails with a RuntimeException. The same rule picks
            // itemClickListener below.
            listener = (parentFragment as? MainFragmentListener)
                ?: if (context is MainFragmentListener) {
                    context
                } else {
                    throw RuntimeException("$context must implement OnMainFragmentListener")
                }
            itemClickListener = (parentFragment as? FinancesLearnFragment.OnItemClickedListener)
                ?: if (context is FinancesLearnFragment.OnItemClickedListener) {
                    context
                } else {
                    throw RuntimeException("$context must implement OnItemClickedListener")
                }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val menu = binding.bottomNav.menu
        menu.clear()
        this.listener?.addMenuItems(menu)
        // A disabled, untitled item with id -1 sits between the listener's items and Learn; it has
        // no pager page, so the check below expects one fewer page than menu items.
        menu.add(0, -1, 0, "").isEnabled = false
        menu.add(0, R.id.financesActionLearn, 0, R.string.finances_learn)
            .setIcon(AppUtils.getDrawable(requireContext(), R.drawable.ic_finances_learn))

        val pagerAdapter = TitledPagerAdapter(childFragmentManager)
        this.listener?.setPagerAdapter(pagerAdapter)
        val learnFragment = FinancesLearnFragment()
        val learnTitle = getString(R.string.finances_learn)
        pagerAdapter.fragments.add(learnFragment)
        pagerAdapter.titles.add(learnTitle)

        // Example: if addMenuItems adds one item, the menu holds three, so after setPagerAdapter
        // and the Learn page the adapter must hold two pages; any other count throws.
        if (pagerAdapter.count != binding.bottomNav.menu.size() - 1) {
            throw IllegalArgumentException(
                "Inconsistency detected. Adapter items count != Bottom Navigation menu item count."
            )
        }

        binding.run {
            viewPager.adapter = pagerAdapter
            // Keeps up to three pages on each side of the current one alive, so switching does not
            // recreate them.
            viewPager.offscreenPageLimit = 3
            viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // Page 1 goes with menu item 2, the Learn entry after the placeholder: the
                    // choice is logged, the listener's current URL is stored, and the web view
                    // stays hidden under the refresh indicator until onPageFinished shows it.
                    if(position == 1){
                        Analytics.getInstance().logEvent(bundleOf(
                            "MENU_BOTTOM" to "LEARN"
                        ), "CHOOSE_SCREEN_CLICKED")

                        lastUrl = this@FinancesMainFragment.listener?.getCurrentUrl() ?: "about:blank"
                        contentViews?.refreshLayout?.isRefreshing = true
                        contentViews?.webView?.visibility = View.GONE

                        // Online when the active network has a Wi-Fi, cellular, ethernet or bluetooth transport.
                        val connectivityManager =
                            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork = connectivityManager.activeNetwork
                        val capabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
                        // No active network, or a network with none of these four transports,
                        // counts as offline.
                        val isOnline = capabilities != null && (
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))

                        if(isOnline) {
                            contentViews?.offlineView?.hide()
                            contentViews?.webView?.loadUrl(lastUrl)
                        }
                        else {
                            // When offline, the offline view takes the web view's place and no
                            // load is started.
                            contentViews?.offlineView?.visibility = View.VISIBLE
                            contentViews?.webView?.hide()
                        }
                        binding.bottomNav.menu.getItem(2).isChecked = true
                    }
                    else{
                        // Any other page checks menu item 0 and loads about:blank, with
                        // clearHistoryOnLoad set so that the blank page's finish wipes the earlier
                        // history.
                        binding.bottomNav.menu.getItem(0).isChecked = true
                        contentViews?.webView?.loadUrl("about:blank")
                        clearHistoryOnLoad = true
                    }
                }
            })
        }
        // A tap on the add button here only closes the arc, and only while it is shown;
        // bindFabLayout runs later with the same binding.
        this.listener?.let { listener ->
            listener.onBottomNavReady()
            binding.run {
                addButton.setOnClickListener(View.OnClickListener {
                    if(arcLayout.isShown) animateArcClose()
                })
            }
        }

        // Tapping the overlay closes a shown arc the same way.
        binding.overlay.run {
            setOnClickListener(View.OnClickListener {
                if(binding.arcLayout.isShown) animateArcClose()
            })
        }

        this.listener?.bindFabLayout(binding)

        // For any default locale whose language is not Portuguese, the bottom navigation menu is
        // emptied after all of the setup above.
        if(Locale.getDefault().language != "pt"){
            binding.bottomNav.menu.clear()
        }
    }

    /**
     * Collapses all arc children into the add button at once: each fades out while moving by its
     * offset to the button, e.g. a child 120 px left of and 80 px above it gets translationX 0→120
     * and translationY 0→80.
     */
    fun animateArcClose(){
        val items = ArrayList<Animator>()
        val anim = AnimatorSet()

        binding.run {

            (arcLayout.childCount - 1 downTo 0).forEach { i ->
                val fabView = arcLayout.getChildAt(i)
                val distanceX = addButton.x - fabView.x
                val distanceY = addButton.y - fabView.y

                val closingHolders = arrayOf(
                    PropertyValuesHolder.ofFloat("alpha", 1f, 0f),
                    PropertyValuesHolder.ofFloat("translationX", 0f, distanceX),
                    PropertyValuesHolder.ofFloat("translationY", 0f, distanceY)
                )

                val closing = ObjectAnimator.ofPropertyValuesHolder(fabView, *closingHolders)

                // Each child's own reset listener restores its translation and hides it when its
                // animation ends.
                closing.addListener(ViewResetListener(fabView))
                items.add(closing)
            }

            anim.apply {
                // All children share one 275 ms set; the anticipate interpolator first pulls them
                // slightly back before they move toward the button, and OverlayFadeEndListener
                // hides the overlay when the whole set ends.
                duration = 275
                interpolator = AnticipateInterpolator()
                playTogether(items)

                addListener(OverlayFadeEndListener(this@FinancesMainFragment))
                start()
            }

            val closeDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.avd_close_plus)
            addButton.setImageDrawable(closeDrawable)
            // The close-to-plus icon animates only if the drawable is an AnimatedVectorDrawable;
            // otherwise it is shown still.
            if (closeDrawable is AnimatedVectorDrawable) closeDrawable.start()
        }
    }

    /**
     * Back leaves the screen only from the first page; from any other page it returns to the first.
     */
    fun canGoBack(): Boolean {
        // With no view (before onCreateView or after onDestroyView), it reports that the screen
        // may be left.
        val pager = _binding?.viewPager ?: return true
        if (pager.currentItem == 0) return true
        pager.currentItem = 0
        return false
    }

    /**
     * Must be implemented by the parent fragment or by the context this
     * fragment is attached to.
     */
    interface MainFragmentListener {
        fun setPagerAdapter(adapter: TitledPagerAdapter)
        fun onBottomNavReady()
        fun selectTab(position: Int)
        /**
         * A null result makes page 1 load about:blank.
         */
        fun getCurrentUrl(): String?
        fun addMenuItems(menu: Menu): Menu
        fun bindFabLayout(binding: FinancesMainBinding)

    }

    companion object : FinancesMainCompanion

    /** The type the merged listeners give the companion. */
    interface FinancesMainCompanion

    /**
     * Its callbacks switch the refresh indicator and web view visibility on whatever contentViews
     * holds at that moment.
     */
    inner class MainWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            // The flag is reset here, so only the first load that finishes after it was set clears
            // the history.
            if(this@FinancesMainFragment.clearHistoryOnLoad) {
                this@FinancesMainFragment.clearHistoryOnLoad = false
                view?.clearHistory()
            }
            super.onPageFinished(view, url)
            contentViews?.refreshLayout?.isRefreshing = false
            contentViews?.webView?.visibility = View.VISIBLE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            contentViews?.refreshLayout?.isRefreshing = true
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.startsWith("intent://")) {
                try {
                    val mAppContext = view.context
                    // try to parse the url
                    val intent: Intent? = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    if (intent != null) {
                        // Only let the page reach activities that a browser could open.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // With component and selector cleared, the intent can resolve only through
                        // implicit matching, so the page cannot name a specific activity.
                        intent.component = null
                        intent.selector = null
                        // If an installed activity handles the intent, it is started and returning
                        // true stops the web view from loading the URL.
                        if (mAppContext.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            mAppContext.startActivity(intent)
                        } else {
                            val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                            if(fallbackUrl != null) {
                                if (fallbackUrl.startsWith("market://")) {
                                    var opened = false
                                    try{
                                        val intent1 = Intent(Intent.ACTION_VIEW)
                                        intent1.data = Uri.parse(fallbackUrl)
                                        requireActivity().startActivity(intent1)
                                        view.loadUrl(lastUrl)
                                        clearHistoryOnLoad = true
                                        opened = true
                                    } catch (e: ActivityNotFoundException){
                                        // If no app takes it, a web store address is built from
                                        // the fallback's host and query and loaded, and false is
                                        // returned.
                                        val uri = Uri.parse(fallbackUrl)
                                        view.loadUrl(
                                            "http://play.google.com/store/apps/"
                                                    + uri.host
                                                    + "?" + uri.query)
                                    }
                                    return opened
                                }
                                // Other fallbacks load only for http or https schemes, compared
                                // case-insensitively; any other scheme is dropped, and true is
                                // returned either way.
                                val fallbackScheme = Uri.parse(fallbackUrl).scheme?.lowercase(Locale.ROOT)
                                if (fallbackScheme == "http" || fallbackScheme == "https") {
                                    view.loadUrl(fallbackUrl)
                                }
                            }
                        }
                        return true
                    }
                } catch (ex: URISyntaxException) {
                    Log.e("TAG", "Can't resolve intent://", ex)
                }
            } else if (Uri.parse(url).let { it.scheme?.lowercase(Locale.ROOT) != "https" ||
                    it.host?.lowercase(Locale.ROOT)?.removePrefix("www.") != "tools.ixtevik.app" }) {
                if (showDialogOnExternalLink) {
                    val builder = AlertDialogBuilder(requireContext())
                    builder.prepare()
                    builder.params.cancelable = false
                    val alertDialog = builder.create()
                    alertDialog.show()

                    dialog = alertDialog
                    alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

                    with(Handler(Looper.getMainLooper())) {
                        // After 2500 ms the main-thread handler runs ShareTask with the URL and
                        // web view; the dismiss listener gets the same handler and runnable.
                        val runnable = ShareTask(this@FinancesMainFragment, url, view, 0)
                        dialog.setOnDismissListener(DismissCallbackRemover(this, runnable))
                        this.postDelayed(runnable, 2500)
                    }

                    showDialogOnExternalLink = false
                }
                return true
            }

            // Returning false lets the web view itself load pages of the allowed host.
            return false
        }
    }
}
