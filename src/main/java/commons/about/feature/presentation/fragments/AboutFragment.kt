/*
 * Builds the about list from items the host activity supplies. onAttach requires the host to
 * implement Callbacks, and onCreateView adds one card per item to aboutItems. Button clicks and a
 * final onBind go back to the host, whose reference is held only between attach and detach.
 */
package commons.about.feature.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import commons.about.feature.databinding.AboutBinding
import commons.about.feature.databinding.AboutItemBinding
import commons.about.feature.domain.model.AboutItem

/** The cards the host lists; a card's button goes back to the host. */
class AboutFragment : Fragment() {

    private var callbacks: Callbacks? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = context as? Callbacks
            ?: throw RuntimeException("$context must implement AboutFragment.Callbacks")
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AboutBinding.inflate(inflater, container, false)
        // With no host, the empty container is returned and onBind is skipped.
        val callbacks = callbacks ?: return binding.root
        for (item in callbacks.getItems()) {
            val card = AboutItemBinding.inflate(inflater, binding.aboutItems, true)
            card.aboutTitle.text = item.title
            card.aboutDescription.text = item.description
            if (item.icon != null) card.aboutIcon.setImageDrawable(item.icon) else card.aboutIcon.visibility = View.GONE
            card.aboutButton.text = item.buttonName
            // The listener reads the field, not the local copy, so a click after detach does
            // nothing.
            card.aboutButton.setOnClickListener { this.callbacks?.onItemClick(item) }
        }
        // Runs after all cards are added, so the host sees the filled list.
        callbacks.onBind(binding)
        return binding.root
    }

    interface Callbacks {
        fun getItems(): List<AboutItem>
        fun onItemClick(item: AboutItem)
        fun onBind(binding: AboutBinding)
    }
}
