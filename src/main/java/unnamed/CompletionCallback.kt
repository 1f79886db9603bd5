/*
 * Notified when a call request finishes, with a CallError or null.
 */
package unnamed

interface CompletionCallback {
	fun onComplete(request: CallRequest, error: CallError?)
}
