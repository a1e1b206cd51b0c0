// Stands in for Realtime Database's @Exclude: a getter so marked is left out of the value a write stores.
package com.google.firebase.database

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class Exclude
