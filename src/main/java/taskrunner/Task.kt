package taskrunner

import okhttp3.internal.concurrent.TaskQueue

/**
 * A unit of work that is held by a [TaskQueue].
 *
 * Subclass this and implement [runOnce] to define your work.
 *
 * @property name human-friendly name to use when describing this task.
 * @property daemon true to mark this task as a daemon task; defaults to true.
 */
abstract class Task(
  val name: String,
  private val daemon: Boolean = true
) {
  /** The queue that holds this task, or null until it is added to one. */
  var queue: TaskQueue? = null
    /**
     * Assigned only through insertIntoQueue.
     */
    private set

  /**
   * This is the next time to run the task, in nanoseconds.
   * -1 for no scheduled execution.
   */
  var nextExecuteNanos: Long = -1L

  abstract fun runOnce(): Long

  fun isDaemon() = daemon

  /**
   * A task belongs to at most one queue. Adding it again to the same queue does nothing, and
   * adding it to any other queue throws.
   */
  fun insertIntoQueue(queue: TaskQueue) {
    val existingQueue: TaskQueue? = this.queue
    when {
      existingQueue === queue -> return
      existingQueue != null -> throw kotlin.IllegalStateException("task is in multiple queues")
      else -> this.queue = queue
    }
  }

  override fun toString() = name
}
