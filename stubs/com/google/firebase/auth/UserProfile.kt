// Stands in for Firebase Authentication's default user info as decompiled callers read it: its fields.
package com.google.firebase.auth

class UserProfile(@JvmField val uid: String, @JvmField val email: String?, @JvmField var displayName: String?)
