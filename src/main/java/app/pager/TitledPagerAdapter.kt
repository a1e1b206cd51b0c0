package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.k0_2
import androidx.fragment.app.q0_2

class TitledPagerAdapter(fm: k0_2) : q0_2(fm) {
    val fragments = ArrayList<Any>()
    val titles = ArrayList<CharSequence>()

    override fun getItem(position: Int): Fragment = fragments[position] as Fragment

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * titles must be kept in step with fragments. A position past the end of titles throws.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
