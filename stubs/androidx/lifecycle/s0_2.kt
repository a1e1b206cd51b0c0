// Stands in for the obfuscated name of androidx.lifecycle.ViewModel.
package androidx.lifecycle

typealias s0_2 = ViewModel
