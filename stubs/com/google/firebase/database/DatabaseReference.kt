// Stands in for Firebase Realtime Database's DatabaseReference.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.DocumentMapper
import java.security.SecureRandom

class DatabaseReference internal constructor(database: FirebaseDatabase, path: List<String>) : Query(database, path) {

    val key: String? get() = path.lastOrNull()

    fun child(pathString: String) = DatabaseReference(database, path + FirebaseDatabase.segments(pathString))

    /** The same as child(path); the name the decompiled callers use. */
    fun d(pathString: String) = child(pathString)

    /** A child under a new push id: the time of the push, then random characters, so ids sort in push order. */
    fun push(): DatabaseReference = child(pushId())

    fun setValue(value: Any?): Task<Void> {
        database.write(path, value?.let { DocumentMapper.toFields(mapOf("value" to it))["value"] })
        return Tasks.forResult(null)
    }

    fun removeValue() = setValue(null)

    private companion object {
        const val PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
        val random = SecureRandom()
        var lastPushTime = 0L
        val lastRandom = IntArray(12)

        @Synchronized
        fun pushId(): String {
            var now = System.currentTimeMillis()
            val time = CharArray(8)
            for (i in 7 downTo 0) {
                time[i] = PUSH_CHARS[(now % 64).toInt()]
                now /= 64
            }
            if (System.currentTimeMillis() != lastPushTime) {
                for (i in 0 until 12) lastRandom[i] = random.nextInt(64)
            } else {
                var i = 11
                while (i >= 0 && lastRandom[i] == 63) lastRandom[i--] = 0
                if (i >= 0) lastRandom[i]++
            }
            lastPushTime = System.currentTimeMillis()
            return String(time) + lastRandom.joinToString("") { PUSH_CHARS[it].toString() }
        }
    }
}
