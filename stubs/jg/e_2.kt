// Stands in for the obfuscated name of Firebase Remote Config (FirebaseRemoteConfig).
package jg

typealias e_2 = com.google.firebase.remoteconfig.FirebaseRemoteConfig
