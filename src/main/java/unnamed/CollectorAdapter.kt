package unnamed

class CollectorAdapter(private val collector: ValueCollector, val kind: Int) : ValueCollector {
	override suspend fun emit(value: Any?) = collector.emit(value)
}
