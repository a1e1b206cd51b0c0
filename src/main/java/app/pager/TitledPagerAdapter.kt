/*
 * Serves pager pages from two parallel lists that callers fill. The page count follows fragments,
 * so each fragment needs a title at the same index, and every item must be a Fragment for
 * getItem's cast to succeed.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TitledPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    val fragments = ArrayList<Any>()
    val titles = ArrayList<CharSequence>()

    override fun getItem(position: Int): Fragment = fragments[position] as Fragment

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
