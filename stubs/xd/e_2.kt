// Stands in for Realtime Database's Pair (obfuscated as xd.e_2).
package xd

class e_2<A, B>(@JvmField val a: A, @JvmField val b: B)
