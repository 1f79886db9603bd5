/*
 * Forwards values only while the collector has not been released, and only from the coroutine
 * context it was created for.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

class GuardedCollector(private val collector: FlowCollector<Any?>, private val context: CoroutineContext) : FlowCollector<Any?> {
	private var released = false

	override suspend fun emit(value: Any?) {
		// Emitting after release, or from any other context, throws IllegalStateException.
		check(!released && coroutineContext == context)
		collector.emit(value)
	}

	fun release() {
		released = true
	}
}
