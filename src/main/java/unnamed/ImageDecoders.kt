/*
 * Holds a single shared object exposed as defaultFactory.
 */
package unnamed

object ImageDecoders {
	val defaultFactory = Any()
}
