/*
 * Gson object constructor: kind 3 allocates the target class without running any constructor, and
 * other kinds invoke the target as a no-argument constructor.
 */
package unnamed

import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import java.lang.reflect.Constructor

class KindedConstructor(val kind: Int, private val target: Any) : ObjectConstructor<Any?> {
	override fun construct(): Any? {
		if (kind == 3) {
			return UnsafeAllocator.INSTANCE.newInstance(target as Class<*>)
		}
		val constructor = target as Constructor<*>
		try {
			return constructor.newInstance()
		} catch (e: Exception) {
			// Any invocation failure is rethrown as a RuntimeException naming the constructor,
			// with the original exception as its cause.
			throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.describeConstructor(constructor) + "' with no args", e)
		}
	}
}
