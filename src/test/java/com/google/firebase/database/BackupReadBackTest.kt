package com.google.firebase.database

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackupReadBackTest {

    class Backup {
        var created_at: Long = 0
        var file_path: String? = null
    }

    @Test
    fun theLastPushedBackupReadsBack() {
        val backups = FirebaseDatabase.getInstance().getReference("users-backup").child("u1")
        backups.push().setValue(Backup().apply { created_at = 1; file_path = "first.db" })
        val second = backups.push()
        second.setValue(Backup().apply { created_at = 2; file_path = "second.db" })

        val found = ArrayList<Pair<String?, Backup?>>()
        backups.orderByKey().limitToLast(1).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                snapshot.children.forEach { found.add(it.key to it.getValue(Backup::class.java)) }
            }

            override fun onCancelled(error: DatabaseError) = Unit
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, found.size)
        assertEquals(second.key, found[0].first)
        assertEquals("second.db", found[0].second!!.file_path)
        assertEquals(2L, backups.get().result.childrenCount)
    }
}
