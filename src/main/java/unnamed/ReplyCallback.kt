/*
 * Receives a single reply message, which may be null.
 */
package unnamed

interface ReplyCallback {
	fun reply(message: Any?)
}
