package unnamed

interface ValueFlow {
	suspend fun collect(collector: ValueCollector)
}
