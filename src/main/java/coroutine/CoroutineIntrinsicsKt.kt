/*
 * Gives Java callers static access, through @JvmStatic, to three coroutine helpers; each one only
 * forwards its arguments to CoroutineIntrinsicsJvm or CoroutineIntrinsicsBase and returns that
 * result unchanged.
 */
package coroutine

import kotlin.coroutines.Continuation

class CoroutineIntrinsics : CoroutineIntrinsicsBase() {
    companion object {
        @SinceKotlin("1.3")
        @JvmStatic
        fun createCoroutineUnintercepted(
            function: Function2<*, *, *>,
            receiver: Any?,
            continuation: Continuation<*>
        ): Continuation<*> {
            return CoroutineIntrinsicsJvm.createCoroutineUnintercepted(function, receiver, continuation)
        }

        @SinceKotlin("1.3")
        @JvmStatic
        fun intercepted(continuation: Continuation<*>): Continuation<*> {
            return CoroutineIntrinsicsJvm.intercepted(continuation)
        }

        /**
         * Reads from the base class, not from the JVM helper.
         */
        @JvmStatic
        fun getCoroutineSuspended(): Any {
            return CoroutineIntrinsicsBase.getCoroutineSuspended()
        }
    }
}
