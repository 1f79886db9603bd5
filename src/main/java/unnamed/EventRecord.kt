/*
 * Immutable event message: scheme, optional value, duration in milliseconds, id and raw data.
 */
package unnamed

class EventRecord(val schemeIdUri: String, val value: String?, val durationMs: Long, val id: Long, val messageData: ByteArray)
