/*
 * fail always throws IllegalStateException, so its Nothing type ends the calling branch.
 */
package unnamed

object Failures {
	fun fail(): Nothing = throw IllegalStateException()
}
