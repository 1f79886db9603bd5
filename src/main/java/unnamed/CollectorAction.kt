package unnamed

fun interface CollectorAction {
	suspend fun run(collector: ValueCollector)
}
