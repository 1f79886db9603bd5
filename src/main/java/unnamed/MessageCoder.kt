/*
 * Converts between byte buffers and message objects in both directions.
 */
package unnamed

import java.nio.ByteBuffer

interface MessageCoder {
	fun decode(message: ByteBuffer): Any?

	fun encode(message: Any?): ByteBuffer?
}
