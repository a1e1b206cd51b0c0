// Stands in for Firebase Authentication's email sign-in operation (obfuscated as
// com.google.firebase.auth.a_2): a() runs it as signInWithEmailAndPassword.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class a_2(
    auth: FirebaseAuth,
    private val email: String,
    isLink: Boolean,
    link: String?,
    private val password: String,
    tenantId: String?,
) {

    fun a(auth: FirebaseAuth, tenantId: String?, action: Any?): Task<yc.d_2> =
        auth.signInWithEmailAndPassword(email, password).onSuccessTask { Tasks.forResult(yc.d_2(it!!)) }
}
