// Stands in for the obfuscated name of androidx.fragment.app.FragmentPagerAdapter.
package androidx.fragment.app

typealias q0_2 = FragmentPagerAdapter
