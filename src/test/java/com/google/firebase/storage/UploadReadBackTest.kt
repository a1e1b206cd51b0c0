package com.google.firebase.storage

import android.net.Uri
import com.google.firebase.FirebaseApp
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UploadReadBackTest {

    /** What FirebaseInitProvider does when the app starts on a device; Robolectric starts providers lazily. */
    @Before
    fun startFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
    }

    @Test
    fun anUploadedFileDownloadsWithTheSameBytes() {
        val source = File(RuntimeEnvironment.getApplication().cacheDir, "goals.db").apply { writeText("week 1: 10.0") }
        val reference = FirebaseStorage.getInstance().reference.child("backups/u1").child("goals.db")

        val upload = reference.putFile(Uri.fromFile(source))
        val copy = File(RuntimeEnvironment.getApplication().cacheDir, "restored.db")
        reference.getFile(copy)

        assertEquals(12L, upload.result.bytesTransferred)
        assertEquals("week 1: 10.0", copy.readText())
        val missing = reference.child("other.db").getBytes(1024)
        assertEquals(StorageException.ERROR_OBJECT_NOT_FOUND, (missing.exception as StorageException).errorCode)
        assertTrue(reference.putFile(Uri.fromFile(File(source.parent, "none.db"))).exception is StorageException)
    }
}
