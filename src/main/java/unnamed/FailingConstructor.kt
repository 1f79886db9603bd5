package unnamed

import com.google.gson.JsonIOException

class FailingConstructor(private val message: String, val kind: Int) : InstanceConstructor {
	override fun construct(): Any? = throw JsonIOException(message)
}
