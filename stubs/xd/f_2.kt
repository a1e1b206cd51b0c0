// Stands in for Realtime Database's ParsedUrl (obfuscated as xd.f_2): a is the database's address
// (scheme and host), b the path the URL names below it.
package xd

class f_2(@JvmField val a: String, @JvmField val b: ud.k_2)
