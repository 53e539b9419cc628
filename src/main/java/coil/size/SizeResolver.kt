package coil.size

import androidx.annotation.MainThread
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * A fixed or dynamic size used to clamp the size of images loaded into memory.
 *
 * @see RealSizeResolver
 */
interface SizeResolver {

    /**
     * Return a [Size] that represents the dimensions of the target.
     *
     * @see RealSizeResolver
     */
    @MainThread
    suspend fun size(): Size

    /**
     * Lets Kotlin callers write SizeResolver(size) while Java callers use
     * SizeResolver.create(size).
     */
    companion object {

        /** Create a SizeResolver that represents a fixed [size]. */
        @JvmStatic
        @JvmName("create")
        operator fun invoke(size: Size): SizeResolver = RealSizeResolver(size)
    }
}
