/*
 * Runs one of four deferred actions chosen by tag, casting boundObject and arg to the types that
 * branch needs. Any tag other than 0, 1 or 2 takes the last branch.
 */
package app.callbacks

import androidx.camera.core.UseCase
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import java.util.Collections
import java.util.concurrent.Executor

class SwitchRunnable (
	val tag : Int,
	val boundObject : Any,
	val arg : Any
) : Runnable
{
	override fun run() {
		when(tag){
		0 -> {
			val  camera =boundObject as androidx.camera.camera2.internal.b
			val  useCase =arg as UseCase
			camera.e("Use case $useCase INACTIVE", null)
			// The id joins the name and the hash code, so "Preview" with hash 12345 gives
			// "Preview12345" and same-named instances stay distinct.
			val  useCaseId = useCase.name + useCase.hashCode()
			camera.a.setUseCaseInactive(useCaseId)
			camera.q(); }
		1 -> {
			val  transport =boundObject as LocationManagerCompat.h
			val  executor =arg as Executor
			// only notify if the executor is still the registered one
			if (transport.c === executor) {
				transport.b.onStarted()
			} }
		2 -> {
			val  policy =boundObject as FragmentStrictMode.Policy
			val  violation =arg as Violation
			policy.listener.onViolation(violation) }
		else -> {
			val  queryDatabase =boundObject as androidx.room.w_2
			val  query =arg as String
			queryDatabase.b.onQuery(query, Collections.emptyList()) }
		}

	}

}
