package com.daltevan.smartshop.base.utils

import java9.util.concurrent.CompletableFuture

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.newCoroutineContext

import future.FutureCoroutine

/**
 * Creates a [CompletableFuture] and runs a new coroutine in the context
 * of the given [CoroutineScope], completing the future with its result.
 *
 * @throws IllegalArgumentException if [start] is lazy, because a lazy
 * start is not supported by this coroutine builder.
 */
@ExperimentalCoroutinesApi
@InternalCoroutinesApi
fun <T: Any> CoroutineScope.customFuture(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
): CompletableFuture<T> {
    // A lazy start is rejected because the coroutine is started at once below.
    require(!start.isLazy) { "$start start is not supported" }
    // Merges the scope's context with the given context.
    val newContext = newCoroutineContext(context)
    val future = CompletableFuture<T>()
    val coroutine = FutureCoroutine(newContext, future)
    // The listener is registered before start, so cancelling the returned future cancels the
    // coroutine even while the block is running.
    future.whenComplete(coroutine) // notifies the coroutine when the future completes
    coroutine.start(start, coroutine, block)
    return future
}
