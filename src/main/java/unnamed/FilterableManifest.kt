/*
 * Declares copy, which takes a list of keys and returns an object.
 */
package unnamed

interface FilterableManifest {
	fun copy(keys: List<*>): Any
}
