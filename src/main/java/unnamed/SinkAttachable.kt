/*
 * Accepts a payload sink and is told when the stream is cancelled.
 */
package unnamed

interface SinkAttachable {
	fun attachSink(sink: PayloadSink)

	fun onCancel()
}
