// Stands in for Firebase Authentication's AuthResult under its obfuscated name yc.d_2: d0() is the user,
// whose d is its default user info and that info's c the uid.
package yc

import com.google.firebase.auth.AuthResult

class d_2(result: AuthResult) {

    private val user = User(Info(result.user!!.uid))

    fun d0() = user

    class User(@JvmField val d: Info)

    class Info(@JvmField val c: String)
}
