/*
 * Gson object constructor that never builds anything: every construct call throws JsonIOException
 * with the stored message.
 */
package unnamed

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor

class FailingConstructor(private val message: String, val kind: Int) : ObjectConstructor<Any?> {
	override fun construct(): Any? = throw JsonIOException(message)
}
