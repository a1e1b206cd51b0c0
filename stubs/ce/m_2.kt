// Stands in for Realtime Database's NamedNode (obfuscated as ce.m_2): a child's key a and its node b.
package ce

class m_2(@JvmField val a: b_2, @JvmField val b: n_2)
