// Stands in for Cloud Storage for Firebase's StorageTask, UploadTask and FileDownloadTask: the transfer is done
// when the task is made, and the task hands on its outcome.
package com.google.firebase.storage

import android.app.Activity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

abstract class StorageTask<R> internal constructor(outcome: Result<R>) : Task<R>() {

    private val task: Task<R> = outcome.fold({ Tasks.forResult(it) }, { Tasks.forException(it as Exception) })

    override fun isComplete() = task.isComplete
    override fun isSuccessful() = task.isSuccessful
    override fun isCanceled() = task.isCanceled
    override fun getResult(): R = task.result
    override fun <X : Throwable> getResult(exceptionType: Class<X>): R = task.getResult(exceptionType)
    override fun getException() = task.exception

    override fun addOnSuccessListener(listener: OnSuccessListener<in R>) = apply { task.addOnSuccessListener(listener) }
    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in R>) = apply { task.addOnSuccessListener(executor, listener) }
    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in R>) = apply { task.addOnSuccessListener(activity, listener) }
    override fun addOnFailureListener(listener: OnFailureListener) = apply { task.addOnFailureListener(listener) }
    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener) = apply { task.addOnFailureListener(executor, listener) }
    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener) = apply { task.addOnFailureListener(activity, listener) }
    override fun addOnCompleteListener(listener: OnCompleteListener<R>) = apply { task.addOnCompleteListener(listener) }
    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<R>) = apply { task.addOnCompleteListener(executor, listener) }
    override fun addOnCompleteListener(activity: Activity, listener: OnCompleteListener<R>) = apply { task.addOnCompleteListener(activity, listener) }
    override fun addOnCanceledListener(listener: OnCanceledListener) = apply { task.addOnCanceledListener(listener) }
    override fun addOnCanceledListener(executor: Executor, listener: OnCanceledListener) = apply { task.addOnCanceledListener(executor, listener) }
    override fun addOnCanceledListener(activity: Activity, listener: OnCanceledListener) = apply { task.addOnCanceledListener(activity, listener) }

    override fun <C> continueWith(continuation: Continuation<R, C>) = task.continueWith(continuation)
    override fun <C> continueWith(executor: Executor, continuation: Continuation<R, C>) = task.continueWith(executor, continuation)
    override fun <C> continueWithTask(continuation: Continuation<R, Task<C>>) = task.continueWithTask(continuation)
    override fun <C> continueWithTask(executor: Executor, continuation: Continuation<R, Task<C>>) = task.continueWithTask(executor, continuation)
    override fun <C> onSuccessTask(continuation: SuccessContinuation<R, C>) = task.onSuccessTask(continuation)
    override fun <C> onSuccessTask(executor: Executor, continuation: SuccessContinuation<R, C>) = task.onSuccessTask(executor, continuation)
}

class UploadTask internal constructor(val storage: StorageReference, outcome: Result<TaskSnapshot>) : StorageTask<UploadTask.TaskSnapshot>(outcome) {

    class TaskSnapshot internal constructor(val storage: StorageReference, val bytesTransferred: Long) {
        val totalByteCount: Long get() = bytesTransferred
    }
}

class FileDownloadTask internal constructor(outcome: Result<TaskSnapshot>) : StorageTask<FileDownloadTask.TaskSnapshot>(outcome) {

    class TaskSnapshot internal constructor(val bytesTransferred: Long) {
        val totalByteCount: Long get() = bytesTransferred
    }
}
