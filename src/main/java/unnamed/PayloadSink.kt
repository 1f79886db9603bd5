/*
 * Accepts one map payload per call.
 */
package unnamed

interface PayloadSink {
	fun accept(payload: Map<*, *>)
}
