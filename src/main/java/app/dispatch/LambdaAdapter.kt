/*
 * Pairs two objects, primary and secondary, and reads them according to which interface method is
 * called. It can act as a consumer, a composed long operator, a future resolver or a map-loaded
 * callback. Each method casts both fields to its own fixed types, so an instance only fits the
 * roles its constructor arguments match.
 */
package app.dispatch

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java9.util.function.Consumer
import java9.util.function.LongUnaryOperator

class LambdaAdapter(
    val primary: Any,
    val secondary: Any
) : CallbackToFutureAdapter.Resolver<Any?>, LongUnaryOperator, GoogleMap.OnMapLoadedCallback, Consumer<Any?> {

    override fun accept(value: Any?) {
        val done = primary as AtomicBoolean
        val seen = secondary as ConcurrentMap<Any?, Boolean>
        @Suppress("UNCHECKED_CAST")
        if (value == null) {
            done.set(true)
        } else {
            seen.putIfAbsent(value, java.lang.Boolean.TRUE)
        }
    }

    override fun applyAsLong(operand: Long): Long {
        val head = primary as LongUnaryOperator
        val tail = secondary as LongUnaryOperator
        // Head runs first and tail second. With head x+1 and tail x*2, operand 3 gives 8.
        return tail.applyAsLong(head.applyAsLong(operand))
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val slot = primary as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>
        val tag = secondary as String
        slot.set(completer)
        // A tag of "preview" gives the debug description "preview-Surface".
        return "$tag-Surface"
    }

    override fun onMapLoaded() {
        val map = primary as GoogleMap
        val camera = secondary as CameraPosition
        map.moveCamera(CameraUpdateFactory.newCameraPosition(camera))
    }
}
