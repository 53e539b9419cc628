/*
 * Adapts five callback interfaces to whatever boundObject holds, casting it on each call. Only
 * attachCompleter reads tag: 0 stores the completer on the capture session, and any other value
 * leaves it unused.
 */
package app.callbacks

import android.os.Bundle
import androidx.camera.core.CameraX
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentResultListener
import com.daltevan.smartshop.base.utils.ResponseUtils
import com.daltevan.smartshop.connectcard.fragments.AuthorizationFragment
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import java9.util.function.BooleanSupplier
import java9.util.stream.j7_2
import java9.util.stream.t7

class TaggedCallbackDispatcher (
	val tag : Int,
	val boundObject : Any
) : CallbackToFutureAdapter.Resolver<Void>, FragmentResultListener, ResponseUtils.OnRetryClickCallback, BreadcrumbSource, BooleanSupplier
{
	override fun attachCompleter(d: CallbackToFutureAdapter.Completer<Void>): Any {
		when(tag){
    0 -> 			{
				val session = boundObject as androidx.camera.camera2.internal.j_2;
				// The completer is kept on the session rather than completed here, so the future
				// stays pending until something completes it through that field.
				session.r = d; return "StartStreamingFuture[session=$session]"
			}
		else -> {
				val camerax = boundObject as CameraX;
				// The served CameraX keeps its shutdown lock and future to itself.
				return "CameraX shutdown"
			}
		}
	}

	override fun onFragmentResult(requestKey: String, result: Bundle) {
		// Generic parameter types are erased, so this cast checks only that boundObject is a
		// two-argument function. The call's result is discarded.
		val callback = boundObject as (String, Bundle) -> Any?
		callback(requestKey, result)
	}

	override fun onRetryClick() {
		val  retryCallback =boundObject as AuthorizationFragment.RetryCallback
		// Retrying reruns the card connection on the callback's outer object.
		retryCallback.outer.connectCard()
	}

	override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) {
		val  proxy =boundObject as AnalyticsDeferredProxy
		// The served proxy keeps its source and queue to itself; its deferred source queues a
		// handler registered while disabled and passes it to the current source.
		proxy.getDeferredBreadcrumbSource().registerBreadcrumbHandler(handler)
	}

	// One tryAdvance step: true when an element was handed on, false when none was left.
	override fun getAsBoolean(): Boolean {
		val  spliteratorWrapper : j7_2 =boundObject as t7
		return spliteratorWrapper.d.tryAdvance(spliteratorWrapper.e);
	}

}
