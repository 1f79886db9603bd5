/*
 * Handles a decoded message and replies through the given callback.
 */
package unnamed

interface MessageReceiver {
	fun handleMessage(message: Any?, reply: ReplyCallback)
}
