/*
 * About-style screen built on AboutActivity that shows one item made of the app title, a two-part
 * explanation and an icon. onCreate attaches an AboutFragment, and item clicks come back through
 * onItemClick, which logs an analytics event only for the how-it-works link and then opens the
 * clicked item's URL.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.lanvato.fiftytwoweeks.R
import commons.about.feature.config.AppLinks
import commons.about.feature.databinding.AboutBinding
import commons.about.feature.domain.model.AboutItem
import commons.about.feature.presentation.AboutActivity
import commons.about.feature.presentation.fragments.AboutFragment
import commons.about.shared.ui.utils.AboutUtils

class HowItWorksActivity : AboutActivity(), AboutFragment.Callbacks {
    private val analytics by lazy { Firebase.analytics }

    override fun getItems(): List<AboutItem> {
        val title = getString(R.string.about_app_title)
        // The two explanation strings are joined with a blank line between them.
        val description =
            getString(R.string.about_explanation) + "\n\n" + getString(R.string.about_explanation_continuation)

        val nameAndroid = "Remover botão"
        val icon = AboutUtils.getDrawable(this, R.drawable.ic_about_52)
        return listOf(
            AboutItem(title, description, nameAndroid, icon = icon),
        )
    }

    override fun onItemClick(item: AboutItem) {
        // Only the how-it-works URL is logged; every item, including unmatched ones, still has its
        // URL opened below.
        when (item.url) {
            AppLinks.howItWorksUrl -> {
                Firebase.analytics.logEvent("LANVATO_HOW_WORKS_CLICKED", null)
            }
        }
        AboutUtils.openUrl(this, item.url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setAboutFragment(AboutFragment())
    }


    /**
     * No extra work is done on the about layout binding.
     */
    override fun onBind(binding: AboutBinding) {}
}
