// Stands in for Cloud Storage for Firebase's StorageReference: one object, stored as a local file.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

class StorageReference internal constructor(val storage: FirebaseStorage, val path: String) {

    val name: String get() = path.substringAfterLast('/')

    fun child(pathString: String) =
        StorageReference(storage, (path.split('/') + pathString.split('/')).filter { it.isNotEmpty() }.joinToString("/"))

    private val file: File get() = File(storage.root, path)

    fun putBytes(bytes: ByteArray): UploadTask = UploadTask(this, runCatching {
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
        UploadTask.TaskSnapshot(this, bytes.size.toLong())
    })

    fun putFile(uri: Uri): UploadTask {
        val bytes = runCatching { storage.context.contentResolver.openInputStream(uri)!!.use { it.readBytes() } }
        return bytes.fold({ putBytes(it) }, { UploadTask(this, Result.failure(StorageException(StorageException.ERROR_UNKNOWN, "Cannot read $uri", it))) })
    }

    fun getBytes(maxDownloadSizeBytes: Long): Task<ByteArray> = when {
        !file.isFile -> Tasks.forException(notFound())
        file.length() > maxDownloadSizeBytes ->
            Tasks.forException(StorageException(StorageException.ERROR_UNKNOWN, "The maximum allowed buffer size was exceeded.", null))
        else -> Tasks.forResult(file.readBytes())
    }

    fun getFile(destination: File): FileDownloadTask = FileDownloadTask(runCatching {
        if (!file.isFile) throw notFound()
        destination.parentFile?.mkdirs()
        file.copyTo(destination, true)
        FileDownloadTask.TaskSnapshot(destination.length())
    })

    fun delete(): Task<Void> = if (file.delete()) Tasks.forResult(null) else Tasks.forException(notFound())

    private fun notFound() = StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location.", null)
}
