// Stands in for Realtime Database's ChildKey (obfuscated as ce.b_2): c is the key's text.
package ce

class b_2(@JvmField val c: String) {
    override fun toString() = c
}
