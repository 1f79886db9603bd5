/*
 * Builds text for reflection error messages.
 */
package unnamed

import java.lang.reflect.Constructor

object ReflectionHelper {
	/**
	 * A constructor of pkg.Foo taking an int and a String gives "pkg.Foo#Foo(int, String)".
	 */
	fun describeConstructor(c: Constructor<*>): String =
		c.declaringClass.name + "#" + c.declaringClass.simpleName + c.parameterTypes.joinToString(", ", "(", ")") { it.simpleName }

	/**
	 * Comparing the class name as a string needs no compile-time reference to that exception
	 * class; any other exception gives an empty note.
	 */
	fun troubleshootingNote(e: Exception): String =
		if (e.javaClass.name == "java.lang.reflect.InaccessibleObjectException") {
			"\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#reflection-inaccessible"
		} else {
			""
		}
}
