/*
 * Serves several unrelated callback interfaces from one class. Each override casts boundObject to
 * the type it expects and forwards the call, so a mismatched object throws ClassCastException.
 * Only attachCompleter reads tag; every other method ignores it. An instance therefore works only
 * through the interface that matches the object it was built with.
 */
package app.callbacks

import androidx.arch.core.util.Function
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.CameraController
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.daltevan.smartshop.base.utils.ResponseUtils
import com.daltevan.smartshop.connectcard.fragments.CommonWelcomeFragment
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement
import com.daltevan.smartshop.shopping.adapters.CartItemAdapter
import com.daltevan.smartshop.shopping.fragments.pager.CartItemsFragment
import java9.util.function.BiPredicate
import java9.util.function.BooleanSupplier
import java9.util.function.LongFunction
import java9.util.stream.LongStream
import java9.util.stream.StreamSupport
import java9.util.stream.a7_2
import java9.util.stream.b8
import java9.util.stream.j7_2

class ActionDispatcher (
	val tag : Int,
	val boundObject : Any
) : CallbackToFutureAdapter.Resolver<Void>, Function<Any?, Any?>, ResponseUtils.OnRetryClickCallback,
	CartItemAdapter.ItemClickCallback, BiPredicate<Any?, Any?>, LongFunction<Any>, BooleanSupplier
{
	// Feeds t through the multi-consumer into a fresh buffer and returns a sequential LongStream
	// over whatever it emitted, empty if it emitted nothing.
	override fun apply(t: Long): Any {
		val  longMapMultiConsumer =boundObject as LongStream.LongMapMultiConsumer
		// collect the mapped values into a buffer and stream them
		val  buffer = a7_2.c()
		longMapMultiConsumer.accept(t, buffer)
		return StreamSupport.longStream(buffer.j(), false)
	}

	// Tag 0 wraps the completer in an ExecutorTask with mode 0 and submits it, and the returned
	// string only labels the future. Any other tag leaves the completer unused.
	override fun attachCompleter(d: CallbackToFutureAdapter.Completer<Void>): Any {
		when(tag){
		0 -> {
			val  focusControl =boundObject as androidx.camera.camera2.internal.g_2
			val  task = ExecutorTask(focusControl, d, 0)
			focusControl.b.execute(task)
			return "cancelFocusAndMetering"
		}
		else -> {
			val  surface =boundObject as DeferrableSurface
			// The served DeferrableSurface keeps its termination completer to itself.
			return "DeferrableSurface-termination($surface)"
		}
		}
	}

	override fun apply(input: Any?): Any? {
		val  cameraController =boundObject as CameraController
		// Any input other than a ProcessCameraProvider throws here. The result is always null. The
		// served CameraController keeps its provider to itself.
		input as ProcessCameraProvider
		return null
	}

	// Returns the result of a single tryAdvance call, so true means an element was passed on and
	// false means none remained.
	override fun getAsBoolean(): Boolean {
		val  spliteratorWrapper : j7_2 =boundObject as b8
		return spliteratorWrapper.d.tryAdvance(spliteratorWrapper.e);
	}
	override fun onItemClick(item: SmartShopShoppedElement) {
		val  cartItemsFragment =boundObject as CartItemsFragment
		// Sets the tapped item on the quantity dialog and refreshes it before showing, so the
		// dialog displays this item rather than the previous one.
		cartItemsFragment.quantityDialog.shoppedElement = item; cartItemsFragment.quantityDialog.refresh(); cartItemsFragment.quantityDialog.show();
	}

	override fun onRetryClick() {
		val  commonWelcomeFragment =boundObject as CommonWelcomeFragment
		commonWelcomeFragment.restoreShoppingCart()
	}

	// negation of the wrapped predicate
	override fun test(t: Any?, u: Any?): Boolean {
		val  bi =boundObject as BiPredicate<Any?, Any?>
		return !bi.test(t, u)
	}
}
