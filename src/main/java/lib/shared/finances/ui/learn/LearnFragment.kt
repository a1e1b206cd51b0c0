package lib.shared.finances.ui.learn

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.ixtevik.libfinances.utils.AdConfig
import lib.shared.core.android.extensions.gone
import lib.shared.core.android.extensions.visible
import lib.shared.finances.databinding.FragmentLearnBinding

/** The learn page: the host's learn address in a web view. */
class LearnFragment : Fragment() {

    private var callback: Callback? = null
    private var binding: FragmentLearnBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? Callback
            ?: throw RuntimeException("$context must implement LearnFragment.Callback")
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLearnBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val callback = callback ?: return

        if (callback.getAdConfig() == null) binding.adContainer.gone() else binding.adContainer.visible()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                this@LearnFragment.binding?.progressBar?.visible()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                this@LearnFragment.binding?.progressBar?.gone()
            }
        }
        val url = callback.getLearnUrl()
        if (url.isNotBlank()) binding.webView.loadUrl(url)
        callback.onViewBound(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    interface Callback {
        fun getLearnUrl(): String
        /** Where the learn page shows an ad; null shows none. */
        fun getAdConfig(): AdConfig?
        fun onViewBound(binding: FragmentLearnBinding)
    }
}
