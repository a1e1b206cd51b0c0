// Stands in for the obfuscated name of androidx.fragment.app.FragmentManager.
package androidx.fragment.app

typealias k0_2 = FragmentManager
