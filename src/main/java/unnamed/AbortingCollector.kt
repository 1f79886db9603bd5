/*
 * Forwards values to the wrapped collector until the predicate rejects one, then stops collection
 * by throwing FlowAbortedException, so the rejected value is never forwarded.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class AbortingCollector(private val predicate: CollectPredicate, private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		if (!predicate.test(value)) {
			throw FlowAbortedException(this)
		}
		collector.emit(value)
	}
}
