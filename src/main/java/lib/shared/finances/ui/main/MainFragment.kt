package lib.shared.finances.ui.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.lanvato.fiftytwoweeks.R
import lib.shared.core.android.extensions.drawable
import lib.shared.finances.adapter.ViewPagerAdapter
import lib.shared.finances.databinding.FragmentMainBinding
import lib.shared.finances.ui.learn.LearnFragment

/**
 * The home's shell: the host's pages first, then the learn page, switched by the bottom
 * navigation. The add button starts a goal from the goals page.
 */
class MainFragment : Fragment() {

    private var listener: Listener? = null
    private var binding: FragmentMainBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Listener
            ?: throw RuntimeException("$context must implement MainFragment.Listener")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMainBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val listener = listener ?: return

        val menu = binding.bottomNavigation.menu
        menu.clear()
        listener.addGoalsMenuItem(menu)
        menu.add(Menu.NONE, R.id.financesActionLearn, Menu.NONE, R.string.finances_learn)
            .icon = requireContext().drawable(R.drawable.ic_finances_learn)

        val adapter = ViewPagerAdapter(childFragmentManager)
        listener.setupViewPager(adapter)
        adapter.addFragment(LearnFragment(), getString(R.string.finances_learn))
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.addButton.visibility = if (position == 0) View.VISIBLE else View.GONE
                if (position == 0) this@MainFragment.listener?.onFeedbackCheckRequested()
            }
        })
        binding.addButton.setOnClickListener {
            this.listener?.onGoalTabSelected(binding.viewPager.currentItem)
        }

        listener.setupBinding(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Back leaves the home only from the first page; from any other page it returns to the first.
     */
    fun canGoBack(): Boolean {
        val pager = binding?.viewPager ?: return true
        if (pager.currentItem == 0) return true
        pager.currentItem = 0
        return false
    }

    interface Listener {
        fun addGoalsMenuItem(menu: Menu): Menu
        fun setupViewPager(viewPager: ViewPagerAdapter)
        fun onGoalTabSelected(position: Int)
        fun onFeedbackCheckRequested()
        fun setupBinding(binding: FragmentMainBinding)
    }
}
