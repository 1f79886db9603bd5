package unnamed

fun interface InstanceConstructor {
	fun construct(): Any?
}
