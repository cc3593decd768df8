/*
 * Declares three internal enum constants; @PublishedApi lets public inline code reference them.
 */
package coroutine

@SinceKotlin("1.3")
@PublishedApi
internal enum class CoroutineSingletons { COROUTINE_SUSPENDED, UNDECIDED, RESUMED }
