/*
 * Serves three callback interfaces by casting boundObject to the type each one needs. Each
 * instance works only through the interface that matches what it was built with.
 */
package app.callbacks

import android.database.Cursor
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.daltevan.smartshop.base.utils.ResponseUtils
import com.daltevan.smartshop.base.views.barcode.NewBarcodeScannerActivity
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore

class ResultCallbackHandler (
	val boundObject : Any
) : CallbackToFutureAdapter.Resolver<Void>, ResponseUtils.OnRetryClickCallback, SQLiteEventStore.a_2<Any?, Any?>
{
	override fun apply(input: Any?): Any? {
		val  sQLiteEventStore =boundObject as SQLiteEventStore
		val  cursor =input as Cursor
		// every row is recorded as dropped after reaching the retry limit
		while (cursor.moveToNext()) {
			// Column 0 is read as the dropped count and column 1 as the log source, so the query
			// behind this cursor must select them in that order.
			val  droppedCount = cursor.getInt(0)
			val  logSource = cursor.getString(1)
			sQLiteEventStore.recordLogEventDropped(droppedCount.toLong(), LogEventDropped.Reason.MAX_RETRIES_REACHED, logSource)
		}
		return null
	}
	override fun attachCompleter(d: CallbackToFutureAdapter.Completer<Void>): Any {
		val  camera =boundObject as androidx.camera.camera2.internal.b
		val  task = DispatchTask(1, camera, d)
		camera.c.execute(task)
		// getAndIncrement gives each release label a fresh request number, for example 0 on the
		// first call and 1 on the next.
		return "Release[request=" + camera.m.getAndIncrement() + "]"
	}
	override fun onRetryClick() {
		val  newBarcodeScannerActivity =boundObject as NewBarcodeScannerActivity
		newBarcodeScannerActivity.chooseShop();
	}

}
