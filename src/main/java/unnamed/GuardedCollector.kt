package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

class GuardedCollector(private val collector: ValueCollector, private val context: CoroutineContext) : ValueCollector {
	private var released = false

	override suspend fun emit(value: Any?) {
		check(!released && coroutineContext == context)
		collector.emit(value)
	}

	fun release() {
		released = true
	}
}
