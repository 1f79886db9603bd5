package unnamed

interface ValueCollector {
	suspend fun emit(value: Any?)
}
