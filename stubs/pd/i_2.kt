// Stands in for Realtime Database's component (obfuscated as pd.i_2): a() is the database at an address,
// one for each address.
package pd

class i_2 internal constructor() {

    private val databases = HashMap<String, h_2>()

    @Synchronized
    fun a(address: String): h_2 = databases.getOrPut(address) { h_2() }
}
