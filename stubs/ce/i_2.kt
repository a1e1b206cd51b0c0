// Stands in for Realtime Database's IndexedNode (obfuscated as ce.i_2): the node c, iterated as its
// named children in key order.
package ce

class i_2(@JvmField val c: n_2) : Iterable<m_2> {
    override fun iterator(): Iterator<m_2> = c.children.entries.map { m_2(b_2(it.key), it.value) }.iterator()
}
