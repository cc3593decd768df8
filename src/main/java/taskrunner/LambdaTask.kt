/*
 * Adapts a lambda into a Task whose runOnce calls it, returning -1.
 */
package taskrunner

internal class LambdaTask(
  private val block: () -> Unit,
  name: String,
  daemon2: Boolean
) : Task(
  name = name,
  daemon = daemon2
) {
  override fun runOnce(): Long {
    block()
    return -1L
  }
}
