/*
 * Logging helpers for tasks: logTask writes a fine-level line with the queue, the message padded
 * to 22 characters and the task name, and formatDuration renders nanosecond durations.
 */
package taskrunner

import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner

internal fun Task.logTask(queue: TaskQueue, message: String) = logFinished(queue, message)

/** Formats a duration in nanoseconds as rounded s, ms or µs, right-aligned to six characters. */
internal fun formatDuration(nanos: Long): String {
  return String.format(
    "%6s", when {
      nanos <= -999500000 -> "${(nanos - 500000000) / 1000000000}" + " s "
      nanos <= -999500 -> "${(nanos - 500000) / 1000000}" + " ms"
      nanos <= 0 -> "${(nanos - 500) / 1000}" + " µs"
      // Halves round away from zero: 1500 ns gives (1500+500)/1000 = 2 µs, and -1500 ns gives -2
      // µs on the line above.
      nanos < 999500 -> "${(nanos + 500) / 1000}" + " µs"
      nanos < 999500000 -> "${(nanos + 500000) / 1000000}" + " ms"
      else -> "${(nanos + 500000000) / 1000000000}" + " s "
    }
  )
}

private fun Task.logFinished(queue: TaskQueue, message: String) {
  TaskRunner.logger.fine(
    "${queue} ${String.format(
      "%-22s",
      message
    )}: ${this.name}"
  )
}
