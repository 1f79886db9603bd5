/*
 * Records the payload delivered for each request and the last failure reported through fail.
 */
package unnamed

class CallDispatcher {
	val delivered = HashMap<CallRequest, CallPayload>()
	var error: CallError? = null

	fun deliver(request: CallRequest, payload: CallPayload) {
		// A request delivered twice keeps only the later payload, because HashMap put replaces the
		// earlier one.
		delivered[request] = payload
	}

	companion object {
		fun fail(dispatcher: CallDispatcher, error: CallError) {
			dispatcher.error = error
		}
	}
}
