// Stands in for Firebase Authentication's create-account operation (obfuscated as
// com.google.firebase.auth.d_2): a() runs it as createUserWithEmailAndPassword.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class d_2(auth: FirebaseAuth, private val email: String, private val password: String) {

    fun a(auth: FirebaseAuth, tenantId: String?, action: Any?): Task<yc.d_2> =
        auth.createUserWithEmailAndPassword(email, password).onSuccessTask { Tasks.forResult(yc.d_2(it!!)) }
}
