package unnamed

class AbortingCollector(private val predicate: CollectPredicate, private val collector: ValueCollector) : ValueCollector {
	override suspend fun emit(value: Any?) {
		if (!predicate.test(value)) {
			throw FlowAbortedException(this)
		}
		collector.emit(value)
	}
}
