/*
 * Bridges a PendingTask's completion to a waiting continuation. It resumes with the result,
 * cancels when the task was cancelled, or resumes with a failure built by AppUtils.toFailure. It
 * reads the constructor's task, not the completedTask argument.
 */
package tasks

import app.verify.AppUtils
import coroutines.ResumableContinuation
import coroutines.ResumableContinuationImpl
import taskapi.CompletionListener
import taskapi.PendingTask

class TaskCompletionListener<TResult>(taskSource: ResumableContinuationImpl, private val task: PendingTask<TResult>) : CompletionListener<TResult> {
    private val taskSource: ResumableContinuation = taskSource

    override fun onComplete(completedTask: PendingTask<TResult>) {
        // The exception is checked first, so a task with an exception is always reported as a
        // failure, even if it is also cancelled.
        val exception = task.exception
        if (exception == null) {
            // A cancelled task cancels the waiting continuation instead of resuming it
            if (task.isCanceled) {
                taskSource.cancel(null)
            } else {
                val result = task.result
                taskSource.resumeWith(result)
            }
        } else {
            val appException = AppUtils.toFailure(exception)
            taskSource.resumeWith(appException)
        }
    }
}
