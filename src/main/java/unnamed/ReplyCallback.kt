package unnamed

interface ReplyCallback {
	fun reply(o: Any?)
}
