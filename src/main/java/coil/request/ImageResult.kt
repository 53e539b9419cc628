package coil.request

import android.graphics.drawable.Drawable
import coil.decode.DataSource
import coil.memory.MemoryCache

/**
 * A sealed class representing the result of executing an [ImageRequest].
 */
sealed class ImageResult {

    /** The [ImageRequest] that was used to create this result. */
    abstract val request: ImageRequest

    /** The [Drawable] returned by the request, or `null` if the request did not produce a [Drawable]. */
    abstract val drawable: Drawable?

    /**
     * Data related to how this result was executed.
     */
    data class Metadata(
        /** The [MemoryCache.Key] used to read/write the result to the memory cache. */
        val memoryCacheKey: MemoryCache.Key?,

        /** Is `true` if this result was sampled. */
        val isSampled: Boolean,

        /** The [DataSource] that loaded the image. */
        val dataSource: DataSource,

        /** Is `true` if a placeholder memory cache key was present. */
        val isPlaceholderMemoryCacheKeyPresent: Boolean,
    )
}
