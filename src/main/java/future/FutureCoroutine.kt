package future

import java9.util.concurrent.CompletableFuture
import java9.util.function.BiConsumer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * The coroutine behind customFuture: its result or failure completes the future, and a future
 * completed from outside cancels the coroutine.
 */
@InternalCoroutinesApi
class FutureCoroutine<T>(
    context: CoroutineContext,
    private val future: CompletableFuture<T>
) : AbstractCoroutine<T>(context, true, true), BiConsumer<T?, Throwable?> {

    override fun accept(value: T?, exception: Throwable?) {
        cancel()
    }

    override fun onCompleted(value: T) {
        future.complete(value)
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        future.completeExceptionally(cause)
    }
}
