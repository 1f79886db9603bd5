/*
 * Folds each value into the shared state with the transform and emits the new state.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StateForwardingCollector(private val state: SharedState, private val collector: FlowCollector<Any?>, private val transform: CollectTransform) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		val next = transform.apply(state.value, value)
		// The state is stored before emitting, so with a summing transform, a state of 0 and
		// values 1 and 2, the emitted states are 1 and 3.
		state.value = next
		collector.emit(next)
	}
}
