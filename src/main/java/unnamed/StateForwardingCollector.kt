package unnamed

class StateForwardingCollector(private val state: SharedState, private val collector: ValueCollector, private val transform: CollectTransform) : ValueCollector {
	override suspend fun emit(value: Any?) {
		val next = transform.apply(state.value, value)
		state.value = next
		collector.emit(next)
	}
}
