// Stands in for the obfuscated base class of the security SDK's word-set holder: w() hands out the
// set of words.
package a5

abstract class d_2 {
    abstract fun w(): HashSet<String>
}
