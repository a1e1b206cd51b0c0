// Stands in for the children of Realtime Database's DataSnapshot (obfuscated as pd.a_2): a snapshot of
// each named child, in key order.
package pd

import ce.m_2

class a_2(private val snapshot: b_2, private val children: Iterator<m_2>) : Iterable<b_2> {
    override fun iterator(): Iterator<b_2> = object : Iterator<b_2> {
        override fun hasNext() = children.hasNext()

        override fun next(): b_2 = children.next().let { b_2(ce.i_2(it.b), snapshot.b.d(it.a.c)) }
    }
}
