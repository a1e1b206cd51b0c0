package com.lanvato.fiftytwoweeks.data.model

/** The user document under users/<id>. */
class UserFirebase {
    var id: String? = null
    var email: String? = null
}
