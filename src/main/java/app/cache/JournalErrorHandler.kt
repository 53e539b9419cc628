/*
 * Handles a journal IOException by flagging the cache; the exception itself is dropped.
 */
package app.cache

import java.io.IOException
import okhttp3.internal.assertionsEnabled
import okhttp3.internal.cache.DiskLruCache

class JournalErrorHandler(
    val cache_ : DiskLruCache) : (IOException) -> Unit {

    override fun invoke(ioe: IOException) {
        // Callers must already hold the cache's monitor when assertions are on.
        if (assertionsEnabled && !Thread.holdsLock(cache_)) {
            throw AssertionError("Thread " + Thread.currentThread().name + " MUST hold lock on " + cache_)
        }
        cache_.hasJournalErrors = true
    }
}
