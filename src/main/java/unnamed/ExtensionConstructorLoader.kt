/*
 * Loads a constructor, which may be null, and may throw ClassNotFoundException.
 */
package unnamed

import java.lang.reflect.Constructor

fun interface ExtensionConstructorLoader {
	@Throws(ClassNotFoundException::class)
	fun loadConstructor(): Constructor<*>?
}
