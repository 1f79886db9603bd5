/*
 * Passes every value unchanged to the wrapped collector and also carries an int kind.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CollectorAdapter(private val collector: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) = collector.emit(value)
}
